package result;

import com.google.android.gms.common.api.Status;

/**
 * A result holding the status that it was made with.
 */
public final class StatusResult {
    public final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }
}
