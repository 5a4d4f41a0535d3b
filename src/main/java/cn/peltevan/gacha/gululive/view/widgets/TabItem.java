/*
 * Shows one tab as a text label over a background view, and restyles both when its owner marks it
 * selected or unselected. setWhiteTheme picks one of two palettes: a light one with fixed hex
 * colours, or a dark one with platform colours. onClick and onUnClick read that choice each time
 * they run.
 */
package cn.peltevan.gacha.gululive.view.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.peltevan.gacha.R;

public class TabItem extends MenuItem{

    private TextView tv;
    private LinearLayout background;
    /**
     * Defaults to false, so a tab uses the dark palette until setWhiteTheme(true) is called.
     */
    boolean isWhiteTheme;

    public TabItem(Context context) {
        super(context);
        init(context);
    }

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TabItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Only the text colour changes here; the background keeps whatever onClick or onUnClick last
     * set.
     */
    public void setWhiteTheme(boolean whiteTheme) {
        isWhiteTheme = whiteTheme;
        if (isWhiteTheme){
            tv.setTextColor(Color.parseColor("#999999"));
        }else{
            tv.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    private void init(Context context) {
        // Inflated with this view as the parent, so text1 and background are found among its own
        // children; every setter depends on init having run.
        LayoutInflater.from(context).inflate(R.layout.tool_tab, this);
        tv = (TextView) findViewById(android.R.id.text1);
        background = (LinearLayout) findViewById(android.R.id.background);
    }


    @Override
    public void setItem(Object obj) {
        super.setItem(obj);
        // The label is the item's toString(), so obj must not be null.
        tv.setText(obj.toString());
    }

    @Override
    public void onClick(int buttonId) {
        if (isWhiteTheme){
            tv.setTextColor(Color.parseColor("#60cd4c"));
            background.setBackgroundColor(Color.parseColor("#cdcdcd"));
        }else{
            tv.setTextColor(getResources().getColor(android.R.color.holo_orange_dark));
            background.setBackgroundColor(getResources().getColor(android.R.color.black));
        }
    }

    @Override
    public void onUnClick(int buttonId) {
        if (isWhiteTheme){
            tv.setTextColor(Color.parseColor("#999999"));
            background.setBackgroundColor(Color.parseColor("#ffffff"));
        }else{
            tv.setTextColor(getResources().getColor(android.R.color.white));
            background.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }
    }
}
