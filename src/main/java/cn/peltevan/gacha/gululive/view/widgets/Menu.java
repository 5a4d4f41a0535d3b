package cn.peltevan.gacha.gululive.view.widgets;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries a ToolLayout shows, in order.
 */
public class Menu {
    private final List<MenuItem> menuItems = new ArrayList<>();

    /**
     * The items are views of that context.
     */
    public Menu(Context context) {
    }

    public void addMenuItem(MenuItem menuItem) {
        menuItems.add(menuItem);
    }

    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    public MenuItem getMenuItem(int position) {
        return menuItems.get(position);
    }
}
