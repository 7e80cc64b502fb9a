package pending;

import result.StatusResult;

/**
 * What a finished call hands its listeners.
 */
public final class Completion {
    public final StatusResult result;

    public Completion(StatusResult result) {
        this.result = result;
    }
}
