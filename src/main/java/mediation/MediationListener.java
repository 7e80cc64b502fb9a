package mediation;

/**
 * A listener of a mediated ad.
 */
public interface MediationListener {
}
