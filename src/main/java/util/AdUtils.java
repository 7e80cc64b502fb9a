package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Helpers of the ads code.
 */
public class AdUtils {
    /**
     * Opens url in a new task, limited to the app package packageName when it is not null.
     */
    public void handleUrl(Context context, String packageName, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        context.startActivity(intent);
    }
}
