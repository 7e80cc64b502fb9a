/*
 * Shows menu entries in a popup list that reports to a listener which entry the pointer is over
 * and turns directional keys into opening or closing submenus. On hover, the pointer's list
 * position is converted to an adapter position by removing header rows. Only a change of hovered
 * entry is reported, and the exit for the old entry comes before the enter for the new one. The
 * open and close keys are fixed once, in the constructor, from the layout direction.
 */
package app.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import menu.MenuEntry;
import menu.MenuListAdapter;
import menu.MenuModel;

public final class HoverMenuListView extends PopupListView {
    /**
     * Hover tracking runs only while a listener is set.
     */
    public ItemHoverListener hoverListener;
    /**
     * The entry last reported as entered. It is compared by identity and is null when nothing is
     * hovered.
     */
    public MenuEntry hoveredItem;
    public final int submenuCloseKey;
    public final int submenuOpenKey;

    public HoverMenuListView(Context context, boolean ownsFocus) {
        super(context, ownsFocus);
        // The keys swap for right-to-left layouts.
        if (View.LAYOUT_DIRECTION_RTL == context.getResources().getConfiguration().getLayoutDirection()) {
            this.submenuOpenKey = KeyEvent.KEYCODE_DPAD_LEFT;
            this.submenuCloseKey = KeyEvent.KEYCODE_DPAD_RIGHT;
        } else {
            this.submenuOpenKey = KeyEvent.KEYCODE_DPAD_RIGHT;
            this.submenuCloseKey = KeyEvent.KEYCODE_DPAD_LEFT;
        }
    }

    /**
     * pointToPosition counts header rows, so their number is subtracted before the adapter is
     * indexed. A hover exit, a point outside any row, or a header row yields null. The event
     * always also goes to super.
     */
    @Override
    public final boolean onHoverEvent(MotionEvent motionEvent) {
        MenuEntry item;
        if (this.hoverListener != null) {
            ListAdapter adapter = getAdapter();
            int headersCount;
            MenuListAdapter menuAdapter;
            if (adapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) adapter;
                headersCount = headerViewListAdapter.getHeadersCount();
                menuAdapter = (MenuListAdapter) headerViewListAdapter.getWrappedAdapter();
            } else {
                menuAdapter = (MenuListAdapter) adapter;
                headersCount = 0;
            }
            int position;
            // The conditions short-circuit from left to right, so position is assigned and
            // adjusted only when the event is not an exit.
            if (motionEvent.getAction() != MotionEvent.ACTION_HOVER_EXIT && (position = pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY())) != INVALID_POSITION && (position -= headersCount) >= 0 && position < menuAdapter.getCount()) {
                item = menuAdapter.getItem(position);
            } else {
                item = null;
            }
            MenuEntry previousItem = this.hoveredItem;
            if (previousItem != item) {
                MenuModel menu = menuAdapter.menu;
                if (previousItem != null) {
                    this.hoverListener.onItemHoverExit(menu, previousItem);
                }
                this.hoveredItem = item;
                if (item != null) {
                    this.hoverListener.onItemHoverEnter(menu, item);
                }
            }
        }
        return super.onHoverEvent(motionEvent);
    }

    /**
     * Keys are handled here only when a row is selected; otherwise they go to super. The open key
     * clicks the row only if it is enabled and has a submenu, but it is consumed either way. The
     * close key clears the selection and closes the menu, passing false.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        ListMenuItemView listMenuItemView = (ListMenuItemView) getSelectedView();
        if (listMenuItemView != null && keyCode == this.submenuOpenKey) {
            if (listMenuItemView.isEnabled() && listMenuItemView.getItemData().hasSubMenu()) {
                performItemClick(listMenuItemView, getSelectedItemPosition(), getSelectedItemId());
            }
            return true;
        }
        if (listMenuItemView != null && keyCode == this.submenuCloseKey) {
            setSelection(INVALID_POSITION);
            ListAdapter adapter = getAdapter();
            // The menu model sits on the wrapped adapter when headers are present.
            if (adapter instanceof HeaderViewListAdapter) {
                adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            }
            ((MenuListAdapter) adapter).menu.close(false);
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    public void setHoverListener(ItemHoverListener hoverListener) {
        this.hoverListener = hoverListener;
    }
}
