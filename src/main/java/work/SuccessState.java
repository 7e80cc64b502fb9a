package work;

import state.OperationState;

/**
 * The state of an operation that succeeded.
 */
public class SuccessState extends OperationState {
}
