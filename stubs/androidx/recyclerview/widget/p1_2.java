/*
 * Stand-in for recyclerview's bounds-check callback type, which is not served here.
 */
package androidx.recyclerview.widget;

public interface p1_2 {
}
