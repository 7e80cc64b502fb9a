/*
 * Stand-in for recyclerview's layout manager, which is not served here: it wraps the ViewGroup
 * whose children it lays out.
 */
package androidx.recyclerview.widget;

import android.view.View;
import android.view.ViewGroup;

public class o0_2 {
    public final ViewGroup parent;

    public o0_2(ViewGroup parent) {
        this.parent = parent;
    }

    /** The parent's left padding. */
    public int z() {
        return this.parent.getPaddingLeft();
    }

    /** The parent's top padding. */
    public int B() {
        return this.parent.getPaddingTop();
    }

    /** The child at the given index. */
    public View u(int index) {
        return this.parent.getChildAt(index);
    }
}
