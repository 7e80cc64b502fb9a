/*
 * Checks four uses of BindingHolder under Robolectric: binding query arguments by type, following
 * an operation's state, notifying pending calls, and posting font results. A shared recording
 * binder turns each bind call into a "position type value" string, so whole call sequences can be
 * compared as lists. Tests that post to the main looper idle it before asserting, because nothing
 * posted runs until then.
 */
package app.widget;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.x_2;

import com.google.android.gms.common.api.Status;

import concurrent.SettableResult;
import font.FontResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pending.PendingCall;
import state.OperationState;
import statement.ArgumentBinder;
import work.FailureState;
import work.SuccessState;
import work.WorkOperation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BindingHolderDataTest {
    /**
     * Collects the binder calls in order; the first test clears it between checks.
     */
    private final List<String> calls = new ArrayList<>();

    private final ArgumentBinder binder = new ArgumentBinder() {
        @Override
        public void bindNull(int position) {
            BindingHolderDataTest.this.calls.add(position + " null");
        }

        @Override
        public void bindBlob(int position, byte[] value) {
            BindingHolderDataTest.this.calls.add(position + " blob " + value.length);
        }

        @Override
        public void bindDouble(int position, double value) {
            BindingHolderDataTest.this.calls.add(position + " double " + value);
        }

        @Override
        public void bindLong(int position, long value) {
            BindingHolderDataTest.this.calls.add(position + " long " + value);
        }

        // The value comes first in this signature, but the record still puts the position first,
        // like the other methods.
        @Override
        public void bindString(String value, int position) {
            BindingHolderDataTest.this.calls.add(position + " string " + value);
        }
    };

    @Test
    public void boundQueryBindsEachArgumentByType() {
        // Positions are one-based. Float 1.5 and double 2.5 both bind as doubles; Long, Integer,
        // Short and Byte bind as longs; true binds as long 1.
        BindingHolder query = new BindingHolder("SELECT 1", 10, new Object[]{null, new byte[2], 1.5f, 2.5, 3L, 4, (short) 5, (byte) 6, "s", true});
        query.bindArgs(this.binder);
        assertEquals("SELECT 1", query.getValue());
        assertEquals(List.of("1 null", "2 blob 2", "3 double 1.5", "4 double 2.5", "5 long 3", "6 long 4", "7 long 5", "8 long 6", "9 string s", "10 long 1"), this.calls);
        this.calls.clear();
        // With no argument array, nothing is bound.
        new BindingHolder("SELECT 1").bindArgs(this.binder);
        assertEquals(List.of(), this.calls);
        BindingHolder unsupported = new BindingHolder("SELECT 1", 10, new Object[]{1, new Object()});
        // The plain Object at position 2 throws only after position 1 has been bound, so that
        // earlier call stays recorded.
        assertThrows(IllegalArgumentException.class, () -> unsupported.bindArgs(this.binder));
        assertEquals(List.of("1 long 1"), this.calls);
    }

    @Test
    public void operationStatePostsLiveValueOnceAndSettlesResult() throws Exception {
        BindingHolder operation = new BindingHolder(14, null);
        // The holder keeps the observed value in data and the settle-once result in extra, and the
        // casts here and below rely on that.
        x_2 live = (x_2) operation.data;
        // The initial state is posted, so it shows only after the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(WorkOperation.INITIAL_STATE, live.value);
        OperationState other = new OperationState();
        operation.updateState(new OperationState());
        operation.updateState(other);
        // Two updates made before idling leave only the last one visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(other, live.value);
        // Intermediate states leave the result unsettled; a SuccessState settles it with the state
        // itself as the value.
        assertFalse(((SettableResult) operation.extra).isDone());
        SuccessState success = new SuccessState();
        operation.updateState(success);
        assertSame(success, ((SettableResult) operation.extra).get());

        BindingHolder failing = new BindingHolder(14, null);
        IllegalStateException cause = new IllegalStateException();
        failing.updateState(new FailureState(cause));
        // A FailureState settles the result exceptionally, and get() wraps its cause in an
        // ExecutionException.
        ExecutionException thrown = assertThrows(ExecutionException.class, () -> ((SettableResult) failing.extra).get());
        assertSame(cause, thrown.getCause());
    }

    @Test
    public void notifierDeliversToTrueOrAllCallsWhichThenUnregister() {
        BindingHolder notifier = new BindingHolder(29, null);
        // extra maps each pending call to a flag that decides whether a non-forced notification
        // reaches it.
        Map calls = (Map) notifier.extra;
        PendingCall wanted = new PendingCall();
        PendingCall other = new PendingCall();
        calls.put(wanted, true);
        calls.put(other, false);
        // Each listener is tied to its call and the notifier; when the call finishes, it removes
        // that call from the notifier's map.
        wanted.addListener(new BindingHolder(wanted, 0, notifier));
        other.addListener(new BindingHolder(other, 0, notifier));
        PendingCall held = new PendingCall();
        ((Map) notifier.data).put(held, true);
        Status first = new Status();
        // With false, only calls flagged true are delivered, so other stays pending and stays in
        // the map.
        notifier.notifyCallbacks(false, first);
        assertSame(first, held.result.status);
        assertSame(first, wanted.result.status);
        assertNull(other.result);
        assertEquals(Map.of(other, false), calls);
        Status second = new Status();
        // With true, every remaining call is delivered, so the map ends up empty.
        notifier.notifyCallbacks(true, second);
        assertSame(second, other.result.status);
        assertTrue(calls.isEmpty());
    }

    @Test
    public void fontResultIsPostedToHandler() {
        List<Object> results = new ArrayList<>();
        FontCallback callback = new FontCallback() {
            @Override
            public void onFontLoaded(Typeface typeface) {
                results.add(typeface);
            }

            @Override
            public void onFontFailed(int code) {
                results.add(code);
            }
        };
        BindingHolder holder = new BindingHolder(callback, 0, new Handler(Looper.getMainLooper()));
        // dispatchEvent posts instead of calling, so nothing arrives until the looper runs. Code 0
        // then reaches onFontLoaded with the typeface, and code 3 reaches onFontFailed, in posting
        // order.
        holder.dispatchEvent(new FontResult(0, Typeface.DEFAULT));
        holder.dispatchEvent(new FontResult(3, null));
        assertEquals(List.of(), results);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Typeface.DEFAULT, 3), results);
    }
}
