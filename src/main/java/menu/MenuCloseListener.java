package menu;

/**
 * Given to a menu by whoever shows it, and told when the menu asks to be closed.
 */
public interface MenuCloseListener {
    void onMenuClosed(MenuModel menu, boolean closeAll);
}
