/*
 * A Toolbar whose content is a custom layout with a back button, a centred title and an operation
 * text, bound to public fields so callers can set them directly. Every constructor runs init.
 */
package cn.peltevan.gacha.module.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.gacha.R;

public class CenterTitleToolBar extends Toolbar {

    @BindView(R.id.root_rl)
    public RelativeLayout rootRl;
    @BindView(R.id.toolbar_back)
    public ImageView toolbarBack;

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    @BindView(R.id.toolbar_operation)
    public TextView toolbarOperation;

    public CenterTitleToolBar(Context context) {
        super(context);
        init();
    }

    public CenterTitleToolBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CenterTitleToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){

        // Zero insets let the inflated layout span the full toolbar width.
        setContentInsetsAbsolute(0, 0);

        LayoutInflater.from(getContext()).inflate(R.layout.toolbar_title_center, this);

        // Binding must come after the inflate, because the views it looks up are the children just
        // added.
        ButterKnife.bind(this);
    }
}
