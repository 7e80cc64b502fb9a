/*
 * Adapts one menu's entries to list rows: the count and items come from the entries list, and the
 * position doubles as the id. Rows are ListMenuItemView instances, reused when the list offers one
 * and filled from the entry at that position.
 */
package menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

/**
 * Shows the entries of one menu as list rows.
 */
public final class MenuListAdapter extends BaseAdapter {
    public final MenuModel menu;

    public MenuListAdapter(MenuModel menu) {
        this.menu = menu;
    }

    @Override
    public int getCount() {
        return this.menu.entries.size();
    }

    @Override
    public MenuEntry getItem(int position) {
        return this.menu.entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view of any other type is ignored and a fresh row is made instead.
        ListMenuItemView view = convertView instanceof ListMenuItemView ? (ListMenuItemView) convertView : new ListMenuItemView(parent.getContext());
        view.initialize(getItem(position));
        return view;
    }
}
