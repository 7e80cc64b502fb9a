/*
 * Tests HoverMenuListView's hover reporting and submenu keys over a two-entry menu whose first
 * entry has a submenu. show builds the list in a fresh activity and wires hover, click and close
 * listeners that all append to one event list; it then idles the looper so rows exist. hover and
 * key drive the list, and each test compares the whole event list.
 */
package app.widget;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import menu.MenuEntry;
import menu.MenuListAdapter;
import menu.MenuModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HoverMenuListViewTest {
    private final List<String> events = new ArrayList<>();
    /**
     * "sub" has an empty submenu, which is enough for hasSubMenu; "plain" has none.
     */
    private final MenuModel menu = new MenuModel(List.of(new MenuEntry("sub", new MenuModel(List.of())), new MenuEntry("plain", null)));
    private HoverMenuListView list;

    private void show(boolean withHeader) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        this.list = new HoverMenuListView(activity, true);
        if (withHeader) {
            // A header makes child indexes run one ahead of adapter positions.
            this.list.addHeaderView(new TextView(activity));
        }
        this.list.setAdapter(new MenuListAdapter(this.menu));
        this.list.setHoverListener(new ItemHoverListener() {
            @Override
            public void onItemHoverEnter(MenuModel menu, MenuEntry item) {
                HoverMenuListViewTest.this.events.add("enter " + item.title);
            }

            @Override
            public void onItemHoverExit(MenuModel menu, MenuEntry item) {
                HoverMenuListViewTest.this.events.add("exit " + item.title);
            }
        });
        this.list.setOnItemClickListener((parent, view, position, id) -> this.events.add("click " + position));
        // closeAll is recorded to show whether the close key asked to close every menu.
        this.menu.setCloseListener((closed, closeAll) -> this.events.add("close " + closeAll));
        activity.setContentView(this.list);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void hover(int action, int child) {
        View row = this.list.getChildAt(child);
        // x 5 and one pixel below the row's top put the pointer inside that row.
        this.list.onHoverEvent(MotionEvent.obtain(0, 0, action, 5, row.getTop() + 1, 0));
    }

    private boolean key(int selection, int keyCode) {
        this.list.setSelection(selection);
        // The selection takes effect on layout, so the looper is idled before the key reaches the
        // list.
        shadowOf(Looper.getMainLooper()).idle();
        return this.list.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void hoverReportsChangesAndEndsOnExit() {
        show(false);
        hover(MotionEvent.ACTION_HOVER_MOVE, 0);
        hover(MotionEvent.ACTION_HOVER_MOVE, 0);
        hover(MotionEvent.ACTION_HOVER_MOVE, 1);
        hover(MotionEvent.ACTION_HOVER_EXIT, 1);
        // A repeated move over the same row reports nothing new. Moving to row 1 exits sub and
        // enters plain, and the exit event ends plain.
        assertEquals(List.of("enter sub", "exit sub", "enter plain", "exit plain"), this.events);
    }

    @Test
    public void hoverAndCloseKeyLookPastHeaderView() {
        show(true);
        hover(MotionEvent.ACTION_HOVER_MOVE, 1);
        hover(MotionEvent.ACTION_HOVER_MOVE, 0);
        assertTrue(key(1, KeyEvent.KEYCODE_DPAD_LEFT));
        // With the header at child 0, child 1 is sub, and hovering the header reports an exit
        // without a new enter. Selection 1 is sub as well, counted past the header, and the left
        // key closes the menu.
        assertEquals(List.of("enter sub", "exit sub", "close false"), this.events);
    }

    @Test
    public void openKeyClicksEnabledEntryWithSubmenuAndCloseKeyClosesMenu() {
        show(false);
        assertTrue(key(0, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertTrue(key(0, KeyEvent.KEYCODE_DPAD_LEFT));
        // The open key on the entry with a submenu clicks position 0; the close key then closes
        // with closeAll false.
        assertEquals(List.of("click 0", "close false"), this.events);
    }

    @Test
    public void openKeyIsConsumedWithoutClickForPlainOrDisabledEntry() {
        show(false);
        // The open key is still consumed for an entry with no submenu or a disabled row, but
        // nothing is clicked.
        assertTrue(key(1, KeyEvent.KEYCODE_DPAD_RIGHT));
        this.list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        this.list.getSelectedView().setEnabled(false);
        assertTrue(this.list.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)));
        assertEquals(List.of(), this.events);
    }

    @Test
    @Config(qualifiers = "ar-ldrtl")
    public void rightToLeftSwapsOpenAndCloseKeys() {
        show(false);
        // Under a right-to-left layout, left opens and right closes.
        assertTrue(key(0, KeyEvent.KEYCODE_DPAD_LEFT));
        assertTrue(key(0, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(List.of("click 0", "close false"), this.events);
    }
}
