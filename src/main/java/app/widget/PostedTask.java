package app.widget;

import android.graphics.Typeface;

/**
 * Hands a loaded typeface to a font callback on the thread that runs it.
 */
public final class PostedTask implements Runnable {
    public final BindingHolder holder;
    public final FontCallback callback;
    public final Typeface typeface;
    public final int kind;

    public PostedTask(BindingHolder holder, FontCallback callback, Typeface typeface, int kind) {
        this.holder = holder;
        this.callback = callback;
        this.typeface = typeface;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.callback.onFontLoaded(this.typeface);
    }
}
