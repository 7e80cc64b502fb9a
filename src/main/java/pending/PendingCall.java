package pending;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import result.StatusResult;

/**
 * A call waiting for its result. The first delivery finishes it and tells its listeners; later
 * deliveries change nothing.
 */
public final class PendingCall {
    public final List<CompletionListener> listeners = new CopyOnWriteArrayList<>();
    public StatusResult result;

    public void addListener(CompletionListener listener) {
        this.listeners.add(listener);
    }

    public void deliver(StatusResult result) {
        synchronized (this) {
            if (this.result != null) {
                return;
            }
            this.result = result;
        }
        Completion completion = new Completion(result);
        for (CompletionListener listener : this.listeners) {
            listener.unregister(completion);
        }
    }
}
