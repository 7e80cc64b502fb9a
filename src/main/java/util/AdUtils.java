package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Helpers of the ads code.
 */
public class AdUtils {
    public static final UiHandler UI_HANDLER = new UiHandler();

    /**
     * Opens url in a new task, limited to the app package extraValue when it is not null.
     */
    public void handleUrl(Context context, String extraValue, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extraValue != null) {
            intent.setPackage(extraValue);
        }
        context.startActivity(intent);
    }
}
