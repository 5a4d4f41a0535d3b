/*
 * Inflates a fixed toolbar layout into an app-compat Toolbar and binds its views to public fields.
 * The layout holds a back icon, a title and two right-side text views. Every constructor runs the
 * same setup, so callers can set text and listeners on these fields however the toolbar was
 * created.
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

public class ComicToolBar extends Toolbar {

    @BindView(R.id.root_rl)
    public RelativeLayout rootRl;
    @BindView(R.id.toolbar_back)
    public ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar_right_tv)
    public TextView toolbarRightTv;
    @BindView(R.id.toolbar_right02_tv)
    public TextView toolbarRight02Tv;


    public ComicToolBar(Context context) {
        super(context);
        init();
    }

    public ComicToolBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ComicToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Clears the Toolbar's default content insets, so the inflated layout can span the full
        // width.
        setContentInsetsAbsolute(0, 0);
        LayoutInflater.from(getContext()).inflate(R.layout.toolbar_comic, this);
        // Runs after inflate, because the ids only exist once the layout is attached to this
        // toolbar.
        ButterKnife.bind(this);
    }
}
