/*
 * Stand-in for the minifier's null check.
 */
package android.support.v4.media;

public final class b_2 {
    /** Throws NullPointerException when value is null. */
    public static void y(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
