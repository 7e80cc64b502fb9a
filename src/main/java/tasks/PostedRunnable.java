package tasks;

import app.widget.BindingHolder;
import app.widget.FontCallback;

/**
 * Hands the result code of a failed font request to a font callback on the thread that runs it.
 */
public final class PostedRunnable implements Runnable {
    public final BindingHolder holder;
    public final FontCallback callback;
    public final int code;
    public final int kind;

    public PostedRunnable(BindingHolder holder, FontCallback callback, int code, int kind) {
        this.holder = holder;
        this.callback = callback;
        this.code = code;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.callback.onFontFailed(this.code);
    }
}
