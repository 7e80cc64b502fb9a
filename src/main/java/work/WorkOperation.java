package work;

import state.OperationState;

/**
 * An operation whose state is followed.
 */
public interface WorkOperation {
    /** The state of an operation in progress. */
    OperationState INITIAL_STATE = new OperationState();
}
