package state;

/**
 * A state of an operation.
 */
public class OperationState {
}
