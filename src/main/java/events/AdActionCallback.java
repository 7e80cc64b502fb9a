package events;

/**
 * Opens the URLs that an ad asks for.
 */
public interface AdActionCallback {
    boolean openUrl(String url);
}
