package work;

import state.OperationState;

/**
 * The state of an operation that failed, with its cause.
 */
public class FailureState extends OperationState {
    public final Throwable cause;

    public FailureState(Throwable cause) {
        this.cause = cause;
    }
}
