/*
 * Holds one of many unrelated roles in a single class, chosen by the constructor: the constructor
 * sets kind and gives data and extra the types that role needs. The roles include gradient colour
 * stops, a table of span values with a list of items that track positions, one-based binding of
 * query arguments, searching a range of child views against flag masks, settling an operation's
 * state and result, and sending status results to callbacks held in weak maps. Apart from
 * toString, no method reads kind. Each method casts data and extra to the types its role expects,
 * so calling it on an instance built for a different role fails with a ClassCastException.
 */
package app.widget;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.webkit.SafeBrowsingResponse;
import android.widget.TextView;

import androidx.lifecycle.x_2;
import androidx.recyclerview.widget.l1_2;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.o1_2;

import boundary.BoundaryProxies;
import checks.NullChecks;
import client.RemoteTextSource;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.j5;
import com.google.android.gms.internal.ads.l5_2;
import com.google.android.gms.internal.ads.lm;
import com.google.android.gms.internal.ads.pr;

import concurrent.SettableResult;
import events.AdActionCallback;
import events.AdEventCallback;
import executor.MainThreadExecutor;
import font.FontResult;
import fragment.FragmentStore;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import mediation.MediationListener;

import org.chromium.support_lib_boundary.SafeBrowsingResponseBoundaryInterface;

import pending.Completion;
import pending.CompletionListener;
import pending.PendingCall;
import query.BoundQuery;
import result.StatusResult;
import services.AdServices;
import state.OperationState;
import statement.ArgumentBinder;
import tasks.PostedRunnable;
import util.AdLog;
import util.ResultCallback;
import web.WebViewHolder;
import work.FailureState;
import work.SuccessState;
import work.WorkOperation;

public final class BindingHolder implements BoundQuery, WorkOperation, j5, pr, AdEventCallback, AdActionCallback, CompletionListener {
    // Selects which of the behaviours below this instance provides.
    public int kind;
    /**
     * Primary payload, whose type depends on the constructor, for example a TextView, an int[]
     * span table, a Map, a Context or a String.
     */
    public Object data;
    /**
     * Secondary payload, for example the Object[] bind arguments, the item list that goes with the
     * span table, gradient offsets, a Handler or a SettableResult.
     */
    public Object extra;

    /**
     * Rejects null here so that getTextClassifier can later call getContext on the stored view
     * without a check.
     */
    public BindingHolder(TextView textView) {
        this.kind = 0;
        if (textView == null) {
            throw new NullPointerException();
        }
        this.data = textView;
    }

    /**
     * The o1_2 created here is reused by findViewRange and checkViewBounds, which overwrite its
     * fields on every call.
     */
    public BindingHolder(m0_2 callback) {
        this.kind = 8;
        this.data = callback;
        this.extra = new o1_2();
    }

    public BindingHolder(FragmentStore fragmentStore) {
        this.kind = 6;
        NullChecks.checkNotNull(fragmentStore, "fragmentManager");
        this.data = fragmentStore;
        this.extra = new CopyOnWriteArrayList();
    }

    /**
     * The argument order is crossed: first goes into extra and second into data.
     */
    public BindingHolder(lm first, lm second) {
        this.kind = 22;
        this.extra = first;
        this.data = second;
    }

    /**
     * onLoadFailed logs data as the URL and then completes extra with null.
     */
    public BindingHolder(String str, ResultCallback callback) {
        this.kind = 19;
        this.data = str;
        this.extra = callback;
    }

    /**
     * Delegates with kind 10 and a null extra; getValue returns the stored string.
     */
    public BindingHolder(String str) {
        this(str, 10, null);
    }

    /**
     * The text is read once, here. If the remote call fails, the error is logged and the text
     * stays null, so toString for kind 17 then returns null.
     */
    public BindingHolder(RemoteTextSource source) {
        this.kind = 17;
        this.extra = source;
        String str;
        try {
            str = source.getText();
        } catch (RemoteException e) {
            AdLog.error("", e);
            str = null;
        }
        this.data = str;
    }

    /**
     * reportTagError reads data as the id it posts and extra as the holder of the WebView that
     * runs the script.
     */
    public BindingHolder(WebViewHolder webViewHolder, String str) {
        this.kind = 26;
        this.extra = webViewHolder;
        this.data = str;
    }

    /**
     * Only kind is set; data and extra stay null.
     */
    public BindingHolder(io.flutter.view.e_2 view) {
        this.kind = 7;
    }

    public BindingHolder(AbstractAdViewAdapter abstractAdViewAdapter, MediationListener listener) {
        this.kind = 16;
        this.data = abstractAdViewAdapter;
        this.extra = listener;
    }

    /**
     * Shares kind 12 with the next constructor, but this one fills data and the other fills extra,
     * so only one of the two is set.
     */
    public BindingHolder(SafeBrowsingResponse safeBrowsingResponse) {
        this.kind = 12;
        this.data = safeBrowsingResponse;
    }

    public BindingHolder(InvocationHandler invocationHandler) {
        this.kind = 12;
        // Wraps the handler in a proxy that implements the boundary interface.
        this.extra = (SafeBrowsingResponseBoundaryInterface) BoundaryProxies.createProxy(SafeBrowsingResponseBoundaryInterface.class, invocationHandler);
    }

    /**
     * Three-stop gradient: the colours sit at offsets 0, 0.5 and 1.
     */
    public BindingHolder(int startColor, int centerColor, int endColor) {
        this.kind = 2;
        this.data = new int[]{startColor, centerColor, endColor};
        this.extra = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Unlike the overload below, the int comes second here and the last argument becomes extra.
     */
    public BindingHolder(Object data, int kind, Object extra) {
        this.kind = kind;
        this.data = data;
        this.extra = extra;
    }

    /**
     * The first argument becomes extra and the second becomes data.
     */
    public BindingHolder(Object extra, Object data, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.data = data;
    }

    /**
     * Builds a kind 22 holder from two lm instances, one made with a null argument and one with
     * the no-argument constructor.
     */
    public static BindingHolder createDefault() {
        return new BindingHolder(new lm(null), new lm());
    }

    @Override
    public String toString() {
        switch (kind) {
            case 17:
                return (String) data;
            default:
                return super.toString();
        }
    }

    /**
     * Two-stop gradient at offsets 0 and 1.
     */
    public BindingHolder(int startColor, int endColor) {
        this.kind = 2;
        this.data = new int[]{startColor, endColor};
        this.extra = new float[]{0.0f, 1.0f};
    }

    /**
     * Reads extra as an Object[]; a null array binds nothing. Float and Double go to bindDouble;
     * Long, Integer, Short and Byte go to bindLong, and so does Boolean as 1 or 0. bindString
     * takes the value before the position. For example, args {null, 3, "a"} give bindNull(1),
     * bindLong(2, 3) and bindString("a", 3). An unsupported type throws only after the earlier
     * positions have been bound.
     */
    @Override
    public final void bindArgs(ArgumentBinder binder) {
        Object[] args = (Object[]) this.extra;
        if (args != null) {
            for (int index = 0; index < args.length; index++) {
                // Bind positions are one-based.
                int position = index + 1;
                Object arg = args[index];
                if (arg == null) {
                    binder.bindNull(position);
                } else if (arg instanceof byte[]) {
                    binder.bindBlob(position, (byte[]) arg);
                } else {
                    if (arg instanceof Float) {
                        binder.bindDouble(position, ((Float) arg).floatValue());
                    } else if (arg instanceof Double) {
                        binder.bindDouble(position, ((Double) arg).doubleValue());
                    } else {
                        if (arg instanceof Long) {
                            binder.bindLong(position, ((Long) arg).longValue());
                        } else if (arg instanceof Integer) {
                            binder.bindLong(position, ((Integer) arg).intValue());
                        } else if (arg instanceof Short) {
                            binder.bindLong(position, ((Short) arg).shortValue());
                        } else if (arg instanceof Byte) {
                            binder.bindLong(position, ((Byte) arg).byteValue());
                        } else if (arg instanceof String) {
                            binder.bindString((String) arg, position);
                        } else if (arg instanceof Boolean) {
                            binder.bindLong(position, ((Boolean) arg).booleanValue() ? 1L : 0L);
                        } else {
                            throw new IllegalArgumentException("Cannot bind " + arg + " at index " + position + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                        }
                    }
                }
            }
        }
    }

    /**
     * Sizes both arrays from colors, so offsets must have at least as many entries. Elements are
     * unboxed, so a null entry throws.
     */
    public BindingHolder(ArrayList colors, ArrayList offsets) {
        this.kind = 2;
        int size = colors.size();
        this.data = new int[size];
        this.extra = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.data)[i] = ((Integer) colors.get(i)).intValue();
            ((float[]) this.extra)[i] = ((Float) offsets.get(i)).floatValue();
        }
    }

    /**
     * Sets up data and extra for the given kind. Kind 14 calls updateState only after both fields
     * are set, because updateState reads them. Kind 29 builds the two synchronized weak maps that
     * notifyCallbacks reads. Any other kind gets a lock and an insertion-ordered map.
     */
    public BindingHolder(int kind, Object kindObj) {
        this.kind = kind;
        switch (kind) {
            case 14:
                this.data = new x_2();
                this.extra = new SettableResult();
                updateState(WorkOperation.INITIAL_STATE);
                break;
            case 20:
                this.data = new ConcurrentHashMap();
                this.extra = new AtomicInteger(0);
                break;
            case 29:
                this.data = Collections.synchronizedMap(new WeakHashMap());
                this.extra = Collections.synchronizedMap(new WeakHashMap());
                break;
            default:
                this.data = new ReentrantLock();
                this.extra = new LinkedHashMap();
                break;
        }
    }

    @Override
    public final String getValue() {
        return (String) this.data;
    }

    /**
     * Fills the span table with -1, the empty marker the span methods use, and drops the item
     * list. The array's length is kept.
     */
    public void reset() {
        int[] spans = (int[]) this.data;
        if (spans != null) {
            Arrays.fill(spans, -1);
        }
        this.extra = null;
    }

    /**
     * Passes data as the Context and extra as the second argument to the URL handler. Always
     * returns true.
     */
    @Override
    public final boolean openUrl(String url) {
        Context context = (Context) this.data;
        String extraValue = (String) this.extra;
        AdServices.INSTANCE.utils.handleUrl(context, extraValue, url);
        return true;
    }

    /**
     * Completing the callback with null, even on failure, means whoever waits on it still receives
     * a result.
     */
    @Override
    public void onLoadFailed(l5_2 error) {
        AdLog.warn("Failed to load URL: " + ((String) this.data) + "\n" + error.toString());
        ((ResultCallback) this.extra).complete(null);
    }

    /**
     * Does nothing when position already fits. For example, with no array and position 3, the new
     * length is max(3, 10) + 1 = 11, all -1. With length 11 and position 30, the length doubles to
     * 22 and then 44, the 11 old values are copied, and slots 11 to 43 are set to -1.
     */
    public void ensureCapacity(int position) {
        int[] old = (int[]) this.data;
        if (old == null) {
            this.data = new int[Math.max(position, 10) + 1];
            Arrays.fill((int[]) this.data, -1);
        } else if (position >= old.length) {
            int length = old.length;
            while (length <= position) {
                length *= 2;
            }
            this.data = new int[length];
            System.arraycopy(old, 0, (int[]) this.data, 0, old.length);
            Object grown = this.data;
            Arrays.fill((int[]) grown, old.length, ((int[]) grown).length, -1);
        }
    }

    /**
     * Walks indices from fromIndex toward toIndex, stepping by 1 or -1, with toIndex excluded.
     * Before each test the four bound values are written into the shared o1_2. A child that passes
     * preferredFlags is returned at once. Otherwise the last child that passes acceptableFlags is
     * kept, because later matches overwrite earlier ones. A flag value of 0 skips that test. If
     * fromIndex equals toIndex, the result is null.
     */
    public View findViewRange(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        int parentStart;
        m0_2 callback = (m0_2) this.data;
        int orientation = callback.a;
        // The value of callback.a chooses whether the first bound comes from B() or z().
        if (orientation != 0) {
            parentStart = callback.b.B();
        } else {
            parentStart = callback.b.z();
        }
        int parentEnd = callback.d();
        int step = toIndex > fromIndex ? 1 : -1;
        View view = null;
        while (fromIndex != toIndex) {
            View child = callback.b.u(fromIndex);
            int childStart = callback.c(child);
            int childEnd = callback.b(child);
            o1_2 boundFlags = (o1_2) this.extra;
            boundFlags.c = parentStart;
            boundFlags.d = parentEnd;
            boundFlags.e = childStart;
            boundFlags.f = childEnd;
            if (preferredFlags != 0) {
                boundFlags.b = preferredFlags;
                if (boundFlags.a()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                boundFlags.b = acceptableFlags;
                if (boundFlags.a()) {
                    view = child;
                }
            }
            fromIndex += step;
        }
        return view;
    }

    /**
     * When extra is null, a classifier is fetched from the view's system service on every call and
     * is not stored. If the service is missing, NO_OP is returned.
     */
    public TextClassifier getTextClassifier() {
        Object obj;
        if (((TextClassifier) this.extra) == null) {
            TextClassificationManager textClassificationManager = (TextClassificationManager) ((TextView) this.data).getContext().getSystemService(TextClassificationManager.class);
            if (textClassificationManager != null) {
                obj = textClassificationManager.getTextClassifier();
            } else {
                obj = TextClassifier.NO_OP;
            }
            return (TextClassifier) obj;
        }
        return (TextClassifier) this.extra;
    }

    /**
     * Returns -1 when there is no array or position is past its end. The matched item is the first
     * one in list order whose k is at least position, not necessarily the nearest. For example,
     * with length 20, position 5 and the next item at 9, slots 5 through 9 are cleared and 10 is
     * returned. With no item, or one past the end, everything from position to the end is cleared
     * and the length is returned.
     */
    public int findPositionAfter(int position) {
        int[] spans = (int[]) this.data;
        if (spans != null && position < spans.length) {
            int found = -1;
            List list = (List) this.extra;
            if (list != null) {
                // Drop the item stored for this exact position.
                l1_2 match = null;
                // Scans from the end, so if several items share this position, only the last one
                // is removed.
                for (int index = list.size() - 1; index >= 0; index--) {
                    l1_2 item = (l1_2) list.get(index);
                    if (item.k == position) {
                        match = item;
                        break;
                    }
                }
                if (match != null) {
                    list.remove(match);
                }
                // Take the first remaining item at or after the position.
                int size = list.size();
                int next = -1;
                for (int index = 0; index < size; index++) {
                    if (((l1_2) list.get(index)).k >= position) {
                        next = index;
                        break;
                    }
                }
                if (next != -1) {
                    l1_2 item = (l1_2) list.get(next);
                    // The matched item is removed from the list, so a later call does not return
                    // it again.
                    list.remove(next);
                    found = item.k;
                }
            }
            if (found == -1) {
                Arrays.fill(spans, position, spans.length, -1);
                return spans.length;
            }
            int end = Math.min(found + 1, spans.length);
            Arrays.fill(spans, position, end, -1);
            return end;
        }
        return -1;
    }

    /**
     * Same setup as one step of findViewRange, but for a single view and with the fixed mask
     * 0x6003 in place of flags from the caller.
     */
    public boolean checkViewBounds(View view) {
        int parentStart;
        o1_2 boundFlags = (o1_2) this.extra;
        m0_2 callback = (m0_2) this.data;
        if (callback.a != 0) {
            parentStart = callback.b.B();
        } else {
            parentStart = callback.b.z();
        }
        int parentEnd = callback.d();
        int childStart = callback.c(view);
        int childEnd = callback.b(view);
        boundFlags.c = parentStart;
        boundFlags.d = parentEnd;
        boundFlags.e = childStart;
        boundFlags.f = childEnd;
        boundFlags.b = 0x6003;
        return boundFlags.a();
    }

    /**
     * Does nothing without an array or when position is past its end. For example, with length 11,
     * position 4 and count 2, slots 4 to 8 move to 6 to 10, the last two old values fall off,
     * slots 4 and 5 become -1, and every item with k of 4 or more gains 2.
     */
    public void shiftForInsert(int position, int count) {
        int[] spans = (int[]) this.data;
        if (spans != null) {
            if (position < spans.length) {
                int end = position + count;
                // Grows the array first so that position + count is a valid index before the copy.
                ensureCapacity(end);
                int[] current = (int[]) this.data;
                System.arraycopy(current, position, current, end, (current.length - position) - count);
                Arrays.fill(current, position, end, -1);
                List list = (List) this.extra;
                if (list != null) {
                    for (int size = list.size() - 1; size >= 0; size--) {
                        l1_2 item = (l1_2) list.get(size);
                        int itemPosition = item.k;
                        if (itemPosition >= position) {
                            item.k = itemPosition + count;
                        }
                    }
                }
            }
        }
    }

    /**
     * For example, with length 11, position 4 and count 2, slots 6 to 10 move down to 4 to 8 and
     * slots 9 and 10 become -1. Items with k 4 or 5 are removed, and items with k of 6 or more
     * lose 2. The loop runs backwards so that removing by index skips no item.
     */
    public void shiftForDelete(int position, int count) {
        int[] spans = (int[]) this.data;
        if (spans == null || position >= spans.length) {
            return;
        }
        int end = position + count;
        ensureCapacity(end);
        int[] current = (int[]) this.data;
        System.arraycopy(current, end, current, position, (current.length - position) - count);
        Arrays.fill(current, current.length - count, current.length, -1);
        List list = (List) this.extra;
        if (list != null) {
            for (int size = list.size() - 1; size >= 0; size--) {
                l1_2 item = (l1_2) list.get(size);
                int itemPosition = item.k;
                if (itemPosition >= position) {
                    if (itemPosition < end) {
                        list.remove(size);
                    } else {
                        item.k = itemPosition - count;
                    }
                }
            }
        }
    }

    /**
     * Logs the error, then posts a message with the id in data and the error to the page. Both
     * values are escaped first, and the script's result is ignored.
     */
    public void reportTagError(String str) {
        AdLog.warn("Failed to generate query info for the tagging library, error: ".concat(String.valueOf(str)));
        String format = String.format("window.postMessage({'paw_id': '%1$s', 'error': '%2$s'}, '*');", escapeForScript((String) this.data), escapeForScript(str));
        ((WebViewHolder) this.extra).webView.evaluateJavascript(format, null);
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeForScript(String value) {
        // Backslashes are replaced first so the backslashes added for quotes and newlines are not
        // doubled again. A null value becomes the text "null".
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * extra must be another BindingHolder whose extra is a Map; this holder's PendingCall is
     * removed from that map as a key.
     */
    @Override
    public final void unregister(Completion completion) {
        ((Map) ((BindingHolder) this.extra).extra).remove((PendingCall) this.data);
    }

    /**
     * A resultCode of 0 posts a PostedTask carrying the value; any other code posts a
     * PostedRunnable carrying the code. Both go to the Handler in extra, so the callback runs on
     * that handler's thread.
     */
    public final void dispatchEvent(FontResult result) {
        int code = result.resultCode;
        if (code == 0) {
            FontCallback callback = (FontCallback) this.data;
            ((Handler) this.extra).post(new PostedTask(this, callback, result.value, 1));
            return;
        }
        FontCallback callback2 = (FontCallback) this.data;
        ((Handler) this.extra).post(new PostedRunnable(this, callback2, code, 3));
    }

    /**
     * Swaps liveState.d under the lock liveState.a and records whether the old value was x_2.i;
     * only then is liveState.h posted to the main thread. A success or failure state also settles
     * the SettableResult in extra. Any other state leaves it as it is.
     */
    public final void updateState(OperationState state) {
        boolean wasUnset;
        x_2 liveState = (x_2) this.data;
        synchronized (liveState.a) {
            wasUnset = liveState.d == x_2.i;
            liveState.d = state;
        }
        if (wasUnset) {
            MainThreadExecutor.getInstance().postToMainThread(liveState.h);
        }
        if (state instanceof SuccessState) {
            ((SettableResult) this.extra).set((SuccessState) state);
        } else if (state instanceof FailureState) {
            FailureState failure = (FailureState) state;
            ((SettableResult) this.extra).setException(failure.cause);
        }
    }

    /**
     * Each map is copied under its own lock, and deliver is called only on the copies, so no lock
     * is held during delivery and callbacks may change the maps. When includeAll is false, only
     * keys mapped to true are delivered.
     */
    public final void notifyCallbacks(boolean includeAll, Status status) {
        HashMap hashMap;
        synchronized (((Map) this.data)) {
            hashMap = new HashMap((Map) this.data);
        }
        HashMap hashMap2;
        synchronized (((Map) this.extra)) {
            hashMap2 = new HashMap((Map) this.extra);
        }
        Iterator it = hashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (includeAll || ((Boolean) entry.getValue()).booleanValue()) {
                android.support.v4.media.b_2.y(entry.getKey());
                ((PendingCall) entry.getKey()).deliver(new StatusResult(status));
            }
        }
        Iterator it2 = hashMap2.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it2.next();
            if (includeAll || ((Boolean) entry2.getValue()).booleanValue()) {
                ((PendingCall) entry2.getKey()).deliver(new StatusResult(status));
            }
        }
    }
}
