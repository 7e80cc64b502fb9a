/*
 * Stand-in for recyclerview's view bound flags, which are not served here. The flags b are four
 * groups of three bits (1 greater, 2 equal, 4 less): the child's start against the parent's start
 * (bits 0-2) and end (bits 4-6), then the child's end against the parent's start (bits 8-10) and
 * end (bits 12-14). A group with no bit set is not checked.
 */
package androidx.recyclerview.widget;

public class o1_2 {
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;

    /** Whether every comparison that the flags ask about holds. */
    public boolean a() {
        return holds(0, this.e, this.c) && holds(4, this.e, this.d) && holds(8, this.f, this.c) && holds(12, this.f, this.d);
    }

    private boolean holds(int shift, int value, int bound) {
        int group = (this.b >> shift) & 7;
        int actual = value > bound ? 1 : value == bound ? 2 : 4;
        return group == 0 || (group & actual) != 0;
    }
}
