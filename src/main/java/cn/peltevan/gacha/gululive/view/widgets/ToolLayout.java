/*
 * Lays out the items of a Menu side by side in a centred horizontal row and selects one item at a
 * time. Each item's view id is set to its list position. onClick passes that id to switchStyle,
 * which calls onClick on the chosen item and onUnClick on the others before notifying
 * OnFootClickListener. The Menu from the latest addMenu call is kept and read on every later
 * click.
 */
package cn.peltevan.gacha.gululive.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public class ToolLayout extends LinearLayout implements View.OnClickListener{
    private Menu menu;
    private String TAG = getClass().getName();
    private OnFootClickListener onFootClickListener;


    public ToolLayout(Context context) {
        super(context);
        init(context);
    }

    public ToolLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ToolLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    private void init(Context context) {
        LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        this.setLayoutParams(lp);

        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER);

    }

    /**
     * Items added this way get a click listener but no item is styled as focused at first.
     */
    public void addMenu(Menu menu) {
        this.menu = menu;
        List<MenuItem> menuItems = menu.getMenuItems();
        int id = 0;
        for (MenuItem menuItem : menuItems) {
            addItem(menuItem, id++);
        }

    }

    /**
     * focusIndex must lie between 0 and size-1, or get throws IndexOutOfBoundsException; an empty
     * menu adds nothing and selects nothing. The initial selection calls the item's onClick
     * directly, so the listener is not notified.
     */
    public void addMenu(Menu menu, int focusIndex) {
        this.menu = menu;
        List<MenuItem> menuItems = menu.getMenuItems();
        if (menuItems.size() > 0){
            int id = 0;
            for (MenuItem menuItem : menuItems) {
                addItem(menuItem, id++);
            }
            menuItems.get(focusIndex).onClick(focusIndex);

        }


    }
    /**
     * The same LayoutParams object is given to every item and its gravity is set to CENTER, so a
     * later change to it affects all items.
     */
    public void addMenu(Menu menu, int focusIndex, LayoutParams layoutParams) {
        this.menu = menu;
        List<MenuItem> menuItems = menu.getMenuItems();
        if (menuItems.size() > 0){
            int id = 0;
            for (MenuItem menuItem : menuItems) {
                addItem(menuItem, id++, layoutParams);
            }
            menuItems.get(focusIndex).onClick(focusIndex);

        }


    }

    private void addItem(MenuItem menuItem, int id) {
        LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        menuItem.setGravity(Gravity.CENTER);
        menuItem.setLayoutParams(lp);
        // The id equals the item's position, which onClick and switchStyle rely on; each addMenu
        // call appends views and numbers them from 0 again.
        menuItem.setId(id);
        menuItem.setOnClickListener(this);
        this.addView(menuItem, lp);
    }

    private void addItem(MenuItem menuItem, int id, LayoutParams lp) {
        lp.gravity = Gravity.CENTER;
        menuItem.setGravity(Gravity.CENTER);
        menuItem.setLayoutParams(lp);
        menuItem.setId(id);
        menuItem.setOnClickListener(this);
        this.addView(menuItem,lp);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a click changes neither the style nor anything else.
        if (onFootClickListener != null){
            int id = v.getId();
            switchStyle(id);
            onFootClickListener.onItemClick(this, menu, id);
        }
    }

    /**
     * With three items and focusIndex 1, item 1 gets onClick(1) and items 0 and 2 get onUnClick,
     * while an index outside the list unselects every item. addMenu must have run first so menu is
     * set.
     */
    public void switchStyle(int focusIndex){
        List<MenuItem> items = menu.getMenuItems();
        for(int i = 0; i < items.size();i++){
            MenuItem menuItem = items.get(i);
            if (i == focusIndex){
                menuItem.onClick(i);
            }else{
                menuItem.onUnClick(i);
            }
        }
    }

    public void setOnFootClickListener(OnFootClickListener onFootClickListener) {
        this.onFootClickListener = onFootClickListener;
    }

    public interface OnFootClickListener{
        void onItemClick(ToolLayout toolLayout, Menu menu, int menuPosition);
    }
}
