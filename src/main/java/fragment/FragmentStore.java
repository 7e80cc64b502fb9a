package fragment;

/**
 * The fragments of an activity.
 */
public class FragmentStore {
}
