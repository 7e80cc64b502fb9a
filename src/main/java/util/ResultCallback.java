package util;

/**
 * Told the result of an operation.
 */
public interface ResultCallback {
    void complete(Object result);
}
