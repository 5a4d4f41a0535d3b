/*
 * A Toolbar that replaces the standard title area with the toolbar_detail_title layout and exposes
 * that layout's views as public fields that callers fill in or show and hide. Every constructor
 * calls init after the Toolbar setup, so the lookups happen once per instance.
 */
package cn.peltevan.gacha.gquan.module.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.peltevan.gacha.R;

public class DetailToolbar extends Toolbar {

    public LinearLayout linearContainer;
    public ImageView mBackIv;
    public TextView mTitleTv;
    public ImageView mSettingIv;
    public TextView mSubTitleTv;
    public TextView mSubCountTv;
    public ImageView mSubBackIv;
    public View mRootView;
    public View mSubRootView;

    public DetailToolbar(Context context) {
        super(context);
        init();
    }

    public DetailToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DetailToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Zero start and end insets let the inflated layout span the full toolbar width instead of
        // starting after the default content inset.
        setContentInsetsAbsolute(0, 0);
        // Because this toolbar is the root, the layout is attached to it and the call returns the
        // toolbar itself, so the lookups below search its whole tree; any id missing from the
        // layout leaves its field null.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.toolbar_detail_title, this);

        linearContainer = (LinearLayout) view.findViewById(R.id.linearContainer);
        mBackIv = (ImageView)view.findViewById(R.id.back_iv);
        mTitleTv = (TextView)view.findViewById(R.id.title_tv);
        mSettingIv = (ImageView)view.findViewById(R.id.setting_iv);
        mSubTitleTv = (TextView)view.findViewById(R.id.sub_title_tv);
        mSubCountTv = (TextView)view.findViewById(R.id.sub_count_tv);
        mSubBackIv = (ImageView)view.findViewById(R.id.sub_back_iv);
        mRootView = view.findViewById(R.id.title_rl);
        mSubRootView = view.findViewById(R.id.sub_title_rl);

    }

}
