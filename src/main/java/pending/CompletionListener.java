package pending;

/**
 * Told when a pending call finishes.
 */
public interface CompletionListener {
    void unregister(Completion completion);
}
