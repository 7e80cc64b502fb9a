package util;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on the main looper.
 */
public class UiHandler extends Handler {
    public UiHandler() {
        super(Looper.getMainLooper());
    }
}
