package app.widget;

import android.content.Context;
import android.widget.ListView;

/**
 * The ListView of a popup list. The popup window that holds it never takes focus, so while the
 * list owns the focus it reports itself focused.
 */
public class PopupListView extends ListView {
    public final boolean ownsFocus;

    public PopupListView(Context context, boolean ownsFocus) {
        super(context, null, android.R.attr.dropDownListViewStyle);
        this.ownsFocus = ownsFocus;
    }

    @Override
    public boolean hasFocus() {
        return this.ownsFocus || super.hasFocus();
    }

    @Override
    public boolean isFocused() {
        return this.ownsFocus || super.isFocused();
    }

    @Override
    public boolean hasWindowFocus() {
        return this.ownsFocus || super.hasWindowFocus();
    }
}
