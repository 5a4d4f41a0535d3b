/*
 * A LinkableTextView that colors links with the app accent color and acts as its own link-click
 * listener, opening each clicked URL through the app's router.
 */
package cn.peltevan.gacha.gquan.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import cn.peltevan.common.ui.router.Router;
import cn.peltevan.common.ui.widget.LinkableTextView;
import cn.peltevan.gacha.gquan.R;

public class GuluLinkTextView extends LinkableTextView implements LinkableTextView.OnLinkClickListener {

    public GuluLinkTextView(Context context) {
        this(context, null);
    }

    public GuluLinkTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor funnels here, so the link color and listener are set whichever constructor
     * inflation or code uses.
     */
    public GuluLinkTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLinkTextColor(ContextCompat.getColor(context, R.color.gulu_colorAccent));
        setOnLinkClickListener(this);
    }

    @Override
    public void onLinkClick(String url) {
        Router.launchUrl(getContext(), url);
    }
}
