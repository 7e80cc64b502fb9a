/*
 * Stand-in for appcompat's menu row, which is not served here: a text view bound to one menu
 * entry that shows its title.
 */
package androidx.appcompat.view.menu;

import android.content.Context;
import android.widget.TextView;

import menu.MenuEntry;

public class ListMenuItemView extends TextView {
    private MenuEntry itemData;

    public ListMenuItemView(Context context) {
        super(context);
    }

    /** Binds this row to an entry and shows its title. */
    public void initialize(MenuEntry itemData) {
        this.itemData = itemData;
        setText(itemData.title);
    }

    public MenuEntry getItemData() {
        return this.itemData;
    }
}
