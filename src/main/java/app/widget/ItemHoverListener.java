package app.widget;

import menu.MenuEntry;
import menu.MenuModel;

/**
 * Told when the pointer starts and stops hovering over an entry of a menu list.
 */
public interface ItemHoverListener {
    void onItemHoverEnter(MenuModel menu, MenuEntry item);

    void onItemHoverExit(MenuModel menu, MenuEntry item);
}
