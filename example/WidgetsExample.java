/*
 * Builds a two-entry menu in a Robolectric activity, drives hover, selection and the submenu keys
 * over it, then binds a two-argument query against an in-memory SQLite table, and finally asks a
 * span lookup about three positions, printing each result. The menu part depends on order: the
 * adapter and listeners are set before the list is shown, and the main looper is idled so rows
 * exist before getChildAt and setSelection are used.
 */
import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.widget.BindingHolder;
import app.widget.HoverMenuListView;
import app.widget.ItemHoverListener;
import app.widget.SpanLookup;

import java.util.List;

import menu.MenuEntry;
import menu.MenuListAdapter;
import menu.MenuModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import statement.ArgumentBinder;

import static org.robolectric.Shadows.shadowOf;

/**
 * A caller's part under Robolectric: a hovered menu list, a bound query and span lookups, each
 * printing what comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsExample {
    @Test
    public void run() {
        // setup() takes the activity through create, start and resume, so it can hold a content
        // view.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MenuModel subMenu = new MenuModel(List.of(new MenuEntry("Inner", null)));
        // Only "Open" has a submenu, so only it can react to the open key.
        MenuModel menu = new MenuModel(List.of(new MenuEntry("Open", subMenu), new MenuEntry("Plain", null)));
        menu.setCloseListener((closed, closeAll) -> System.out.println("menu closed, closeAll " + closeAll));
        HoverMenuListView list = new HoverMenuListView(activity, true);
        list.setAdapter(new MenuListAdapter(menu));
        list.setHoverListener(new ItemHoverListener() {
            @Override
            public void onItemHoverEnter(MenuModel hovered, MenuEntry item) {
                System.out.println("hover enter " + item.title);
            }

            @Override
            public void onItemHoverExit(MenuModel hovered, MenuEntry item) {
                System.out.println("hover exit " + item.title);
            }
        });
        // With no header views, the list position indexes menu.entries directly.
        list.setOnItemClickListener((parent, view, position, id) -> System.out.println("clicked " + menu.entries.get(position).title));
        activity.setContentView(list);
        // Idling runs the pending layout; before it, getChildAt would return null rather than the
        // two rows.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            // Each move lands in the centre of row i, so the hover passes from the first entry to
            // the second.
            list.onHoverEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f, 0));
        }
        // The exit event ends hovering and reports an exit for the entry that was hovered last.
        list.onHoverEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_EXIT, 0, 0, 0));
        list.setSelection(0);
        // The selection only takes effect on the next layout pass, so the looper is idled again
        // before any key is sent.
        shadowOf(Looper.getMainLooper()).idle();
        // The key codes are read from the list rather than fixed, because they swap under a
        // right-to-left layout.
        System.out.println("open key consumed " + list.onKeyDown(list.submenuOpenKey, new KeyEvent(KeyEvent.ACTION_DOWN, list.submenuOpenKey)));
        System.out.println("close key consumed " + list.onKeyDown(list.submenuCloseKey, new KeyEvent(KeyEvent.ACTION_DOWN, list.submenuCloseKey)));

        // create(null) gives an in-memory database that lives only as long as this object.
        SQLiteDatabase database = SQLiteDatabase.create(null);
        database.execSQL("CREATE TABLE t (name TEXT, a INTEGER, b TEXT)");
        // Only the rows 'first' and 'third' match a = 1 and b = 'x'.
        database.execSQL("INSERT INTO t VALUES ('first', 1, 'x'), ('second', 1, 'y'), ('third', 1, 'x')");
        // The two arguments fill the ? markers in order: 1 binds as a long at position 1 and "x"
        // as a string at position 2.
        BindingHolder query = new BindingHolder("SELECT group_concat(name, ', ') FROM t WHERE a = ? AND b = ?", 10, new Object[]{1, "x"});
        SQLiteStatement statement = database.compileStatement(query.getValue());
        // The binder forwards each call to the compiled statement. bindString takes its value
        // before its position, so the arguments are swapped when passed on to SQLiteStatement.
        query.bindArgs(new ArgumentBinder() {
            @Override
            public void bindNull(int position) {
                statement.bindNull(position);
            }

            @Override
            public void bindBlob(int position, byte[] value) {
                statement.bindBlob(position, value);
            }

            @Override
            public void bindDouble(int position, double value) {
                statement.bindDouble(position, value);
            }

            @Override
            public void bindLong(int position, long value) {
                statement.bindLong(position, value);
            }

            @Override
            public void bindString(String value, int position) {
                statement.bindString(position, value);
            }
        });
        // simpleQueryForString returns the first column of the single row, here the concatenated
        // names.
        System.out.println("rows: " + statement.simpleQueryForString());

        SpanLookup spans = new SpanLookup();
        spans.spanGroupCacheEnabled = true;
        // Each position is looked up with a span count of 3.
        for (int position : new int[]{0, 4, 7}) {
            System.out.println("position " + position + ": span " + spans.getSpanIndex(position, 3) + ", group " + spans.getSpanGroupIndex(position, 3));
        }
    }
}
