/*
 * Tests the smaller BindingHolder roles under Robolectric: logging an ad load failure, caching a
 * remote text, posting a tag error to a WebView, choosing a text classifier, opening a URL and
 * building colour stops. Each test builds its own holder through a different constructor and
 * checks the outcome through the returned values or Robolectric shadows.
 */
package app.widget;

import android.app.Application;
import android.content.Intent;
import android.os.RemoteException;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.internal.ads.l5_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import web.WebViewHolder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BindingHolderWebTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void loadFailureLogsAndCompletesWithNull() {
        List<Object> results = new ArrayList<>();
        new BindingHolder("https://ads.test/a", results::add).onLoadFailed(new l5_2("timeout"));
        // The callback receives exactly one null, and the last log line names both the URL and the
        // error message.
        assertEquals(1, results.size());
        assertNull(results.get(0));
        String logged = ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).msg;
        assertTrue(logged.contains("https://ads.test/a") && logged.contains("timeout"));
    }

    @Test
    public void remoteTextIsReadOnceOrNullOnRemoteException() {
        int[] reads = {0};
        // The counter records how many reads happen; the second toString must not read again.
        BindingHolder text = new BindingHolder(() -> "remote " + ++reads[0]);
        assertEquals("remote 1", text.toString());
        assertEquals("remote 1", text.toString());
        // A RemoteException from the source yields null instead of propagating.
        assertNull(new BindingHolder(() -> {
            throw new RemoteException("gone");
        }).toString());
    }

    @Test
    public void tagErrorIsPostedToWebViewEscaped() {
        WebView webView = new WebView(this.context);
        new BindingHolder(new WebViewHolder(webView), "id'1").reportTagError("a\\b\nc");
        // Single quotes, backslashes and newlines are escaped before the id and message go into
        // the single-quoted script.
        assertEquals("window.postMessage({'paw_id': 'id\\'1', 'error': 'a\\\\b\\nc'}, '*');", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void textClassifierComesFromExtraElseFromService() {
        BindingHolder holder = new BindingHolder(new TextView(this.context));
        // With extra unset, the classifier comes from the system TextClassificationManager.
        assertSame(this.context.getSystemService(TextClassificationManager.class).getTextClassifier(), holder.getTextClassifier());
        // An empty anonymous class compiles because every method of TextClassifier has a default.
        TextClassifier own = new TextClassifier() {
        };
        holder.extra = own;
        assertSame(own, holder.getTextClassifier());
    }

    @Test
    public void openUrlStartsViewIntentInNewTask() {
        assertTrue(new BindingHolder(this.context, 0, "app.browser").openUrl("https://ads.test/b"));
        // The shadow records the started intent instead of launching anything.
        Intent intent = shadowOf(this.context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://ads.test/b", intent.getDataString());
        assertEquals("app.browser", intent.getPackage());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void colourStopsAreEvenOrPaired() {
        // Two colours given without positions get the stops 0 and 1.
        assertArrayEquals(new float[]{0f, 1f}, (float[]) new BindingHolder(1, 2).extra, 0f);
        BindingHolder three = new BindingHolder(1, 2, 3);
        assertArrayEquals(new int[]{1, 2, 3}, (int[]) three.data);
        // Three colours get evenly spaced stops, with a step of 1/(3-1) = 0.5.
        assertArrayEquals(new float[]{0f, 0.5f, 1f}, (float[]) three.extra, 0f);
        BindingHolder paired = new BindingHolder(new ArrayList(List.of(4, 5)), new ArrayList(List.of(0.2f, 0.7f)));
        assertArrayEquals(new int[]{4, 5}, (int[]) paired.data);
        assertArrayEquals(new float[]{0.2f, 0.7f}, (float[]) paired.extra, 0f);
        // Two colours with only one position throw instead of being padded.
        assertThrows(IndexOutOfBoundsException.class, () -> new BindingHolder(new ArrayList(List.of(4, 5)), new ArrayList(List.of(0.2f))));
    }
}
