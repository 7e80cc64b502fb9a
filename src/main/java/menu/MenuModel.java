package menu;

import java.util.List;

/**
 * A menu: its entries in order, and the listener of whoever shows it.
 */
public final class MenuModel {
    public final List<MenuEntry> entries;
    public MenuCloseListener closeListener;

    public MenuModel(List<MenuEntry> entries) {
        this.entries = entries;
    }

    public void setCloseListener(MenuCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Asks whoever shows this menu to close it, and with closeAll every menu above it too.
     */
    public void close(boolean closeAll) {
        if (this.closeListener != null) {
            this.closeListener.onMenuClosed(this, closeAll);
        }
    }
}
