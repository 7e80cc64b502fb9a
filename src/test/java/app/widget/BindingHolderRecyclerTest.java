/*
 * Tests BindingHolder's view-range and span-record helpers under Robolectric. layOut builds one
 * FrameLayout with three children whose edges fall inside or outside the padded area, so the
 * bounds checks and range searches have known answers. The span tests keep an int array in data
 * and a list of items with k fields, and they trace how allocating, clearing and shifting change
 * both.
 */
package app.widget;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.l1_2;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.o0_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BindingHolderRecyclerTest {
    /**
     * Each layOut call sets the padding and adds three more children to this one parent.
     */
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
    private final View[] children = new View[3];

    /** Parent 0-100 padded by 10; children at 0-20 (sticks out), 20-40 (inside), 80-100 (sticks out). */
    private BindingHolder layOut(int orientation) {
        // Padding 10 on a 0-100 parent leaves 10 to 90 as the inner range that children are
        // measured against.
        this.parent.setPadding(10, 10, 10, 10);
        this.parent.layout(0, 0, 100, 100);
        int[][] bounds = {{0, 20}, {20, 40}, {80, 100}};
        for (int i = 0; i < 3; i++) {
            this.children[i] = new View(this.parent.getContext());
            this.parent.addView(this.children[i]);
            // Each child has the same start and end on both axes, so horizontal and vertical
            // checks give the same answers.
            this.children[i].layout(bounds[i][0], bounds[i][0], bounds[i][1], bounds[i][1]);
        }
        return new BindingHolder(new m0_2(orientation, new o0_2(this.parent)));
    }

    @Test
    public void checkViewBoundsTellsWhetherChildIsInsidePaddedParent() {
        BindingHolder horizontal = layOut(0);
        // Child 0 spans 0-20 and starts before the inner edge at 10; child 2 ends at 100, past 90.
        assertFalse(horizontal.checkViewBounds(this.children[0]));
        assertTrue(horizontal.checkViewBounds(this.children[1]));
        assertFalse(horizontal.checkViewBounds(this.children[2]));
        BindingHolder vertical = new BindingHolder(new m0_2(1, new o0_2(this.parent)));
        assertTrue(vertical.checkViewBounds(this.children[1]));
        assertFalse(vertical.checkViewBounds(this.children[2]));
    }

    @Test
    public void findViewRangePrefersPreferredMatchElseLastAcceptable() {
        BindingHolder holder = layOut(0);
        // 0x100: the child's end lies after the parent's start.
        assertSame(this.children[1], holder.findViewRange(0, 3, 0x6003, 0x100));
        // Searching from 2 down to 0 with no preferred flags, children 2, 1 and 0 all end after
        // 10, so the last acceptable child met, child 0, is returned.
        assertSame(this.children[0], holder.findViewRange(2, -1, 0, 0x100));
        // 0x4: the child's start lies before the parent's start, which neither child 1 nor 2 does.
        assertSame(this.children[2], holder.findViewRange(1, 3, 0x4, 0x100));
        // With no acceptable flags and no preferred match, there is nothing to fall back on.
        assertNull(holder.findViewRange(1, 3, 0x4, 0));
        // The empty range from 1 to 1 visits no child.
        assertNull(holder.findViewRange(1, 1, 0x6003, 0x100));
    }

    @Test
    public void ensureCapacityAllocatesThenDoubles() {
        BindingHolder record = new BindingHolder(null, 0, new ArrayList());
        record.ensureCapacity(3);
        // The first call allocates 11 slots even though position 3 needs only 4.
        assertEquals(11, ((int[]) record.data).length);
        ((int[]) record.data)[10] = 7;
        record.ensureCapacity(30);
        int[] spans = (int[]) record.data;
        // Position 30 does not fit in 11 slots, so the length doubles from 11 to 22 to 44, the
        // first length past 30. Old slots are copied and new ones are filled with -1.
        assertEquals(44, spans.length);
        assertEquals(7, spans[10]);
        assertEquals(-1, spans[43]);
        // reset sets every slot back to -1 and drops extra.
        record.reset();
        assertEquals(-1, ((int[]) record.data)[10]);
        assertNull(record.extra);
    }

    @Test
    public void findPositionAfterClearsUpToNextItemOrEnd() {
        List<l1_2> items = new ArrayList<>(List.of(new l1_2(5), new l1_2(12), new l1_2(8), new l1_2(25)));
        BindingHolder record = new BindingHolder(new int[20], 0, items);
        // Starting at 5, the items with k 5 and 12 are removed and 13 is returned; slot 12 becomes
        // -1 while slots 4 and 13 keep 0.
        assertEquals(13, record.findPositionAfter(5));
        assertEquals(List.of(8, 25), items.stream().map(item -> item.k).toList());
        int[] spans = (int[]) record.data;
        assertEquals(0, spans[4]);
        assertEquals(-1, spans[12]);
        assertEquals(0, spans[13]);
        // No remaining item stops the clearing before the 20-slot end, so the array length 20 is
        // returned.
        assertEquals(20, record.findPositionAfter(15));
        assertEquals(-1, spans[19]);
        spans[17] = 3;
        assertEquals(20, record.findPositionAfter(16));
        // Slot 17 was set after the last call and is cleared again, so each call rewrites its
        // whole range.
        assertEquals(-1, spans[17]);
        // Starting at the array end leaves nothing to clear, and -1 is returned.
        assertEquals(-1, record.findPositionAfter(20));
    }

    @Test
    public void shiftsMoveSpansAndItems() {
        List<l1_2> items = new ArrayList<>(List.of(new l1_2(1), new l1_2(3), new l1_2(6)));
        BindingHolder record = new BindingHolder(new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10}, 0, items);
        record.shiftForInsert(2, 3);
        // Inserting 3 at 2 moves slots 2 and up by three places, drops 8, 9 and 10 off the end,
        // and fills slots 2-4 with -1. Items at or after 2 also move up, so k 3 becomes 6 and k 6
        // becomes 9, while 1 stays.
        assertArrayEquals(new int[]{0, 1, -1, -1, -1, 2, 3, 4, 5, 6, 7}, (int[]) record.data);
        assertEquals(List.of(1, 6, 9), items.stream().map(item -> item.k).toList());
        record.shiftForDelete(5, 3);
        // Deleting 3 at 5 removes slots 5-7, moves 8-10 down into them and fills the tail with -1.
        // Item 6 lies inside the deleted range and is removed, and 9 moves down to 6.
        assertArrayEquals(new int[]{0, 1, -1, -1, -1, 5, 6, 7, -1, -1, -1}, (int[]) record.data);
        assertEquals(List.of(1, 6), items.stream().map(item -> item.k).toList());
    }
}
