package font;

import android.graphics.Typeface;

/**
 * The outcome of a font request: result code 0 with the typeface, or another code.
 */
public final class FontResult {
    public final int resultCode;
    public final Typeface value;

    public FontResult(int resultCode, Typeface value) {
        this.resultCode = resultCode;
        this.value = value;
    }
}
