package app.widget;

import android.graphics.Typeface;

/**
 * Told the outcome of a font request: the typeface on success, the result code on failure.
 */
public interface FontCallback {
    void onFontLoaded(Typeface typeface);

    void onFontFailed(int code);
}
