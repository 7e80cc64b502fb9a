package events;

import com.google.android.gms.internal.ads.l5_2;

/**
 * Told when an ad fails to load.
 */
public interface AdEventCallback {
    void onLoadFailed(l5_2 error);
}
