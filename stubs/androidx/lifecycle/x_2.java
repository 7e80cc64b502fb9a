/*
 * Stand-in for lifecycle's live data, which is not served as a jar: a value posted to the main
 * thread. a is the lock, d the pending value, i the marker for nothing pending, and h the task
 * that makes the pending value current.
 */
package androidx.lifecycle;

public class x_2 {
    public static final Object i = new Object();
    public final Object a = new Object();
    public volatile Object d = i;
    public volatile Object value;
    public final Runnable h = () -> {
        synchronized (this.a) {
            this.value = this.d;
            this.d = i;
        }
    };
}
