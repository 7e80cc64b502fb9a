package menu;

/**
 * One entry of a menu: its title and the submenu that it opens, if any.
 */
public final class MenuEntry {
    public final CharSequence title;
    public final MenuModel subMenu;

    public MenuEntry(CharSequence title, MenuModel subMenu) {
        this.title = title;
        this.subMenu = subMenu;
    }

    public boolean hasSubMenu() {
        return this.subMenu != null;
    }
}
