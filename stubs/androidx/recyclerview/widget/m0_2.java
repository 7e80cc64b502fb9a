/*
 * Stand-in for recyclerview's bounds-check callback of one direction, which is not served here.
 */
package androidx.recyclerview.widget;

import android.view.View;

public class m0_2 {
    /** 0 for horizontal, else vertical. */
    public final int a;
    public final o0_2 b;

    public m0_2(int a, o0_2 b) {
        this.a = a;
        this.b = b;
    }

    /** The parent's end, less its padding. */
    public int d() {
        return this.a == 0 ? this.b.parent.getWidth() - this.b.parent.getPaddingRight() : this.b.parent.getHeight() - this.b.parent.getPaddingBottom();
    }

    /** The child's start. */
    public int c(View view) {
        return this.a == 0 ? view.getLeft() : view.getTop();
    }

    /** The child's end. */
    public int b(View view) {
        return this.a == 0 ? view.getRight() : view.getBottom();
    }
}
