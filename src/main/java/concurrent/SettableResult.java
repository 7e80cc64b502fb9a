package concurrent;

import java.util.concurrent.CompletableFuture;

/**
 * A future that its owner settles with a value or a failure.
 */
public final class SettableResult extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable cause) {
        return completeExceptionally(cause);
    }
}
