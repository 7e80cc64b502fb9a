/*
 * Stand-in for recyclerview's full-span item record, which is not served here.
 */
package androidx.recyclerview.widget;

public class l1_2 {
    /** The item's adapter position. */
    public int k;

    public l1_2(int k) {
        this.k = k;
    }
}
