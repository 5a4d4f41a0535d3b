/*
 * Wires a screen header layout made of a back button, a title and an optional right-hand text
 * action. The constructor finds the views, shows the right text only when a more callback is
 * given, and attaches the click handlers. setBackCallback can later override back, which otherwise
 * pops the fragment back stack.
 */
package cn.peltevan.gacha.gquan.module.widget;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.peltevan.gacha.R;

import rx.functions.Func0;

public class CHeaderWidget {

    private Func0 mBackCallback;
    private Func0 mMoreCallback;
    protected FragmentManager mFragmentManager;

    ImageButton btnBack;

    TextView textMore;

    TextView textTopTitle;

    /**
     * The int is passed to setText as a string resource id, as in setTitle(int).
     */
    public void setTextMoreText(int alertSendBtn) {
        this.textMore.setText(alertSendBtn);
    }


    public void hideRightTv() {
        if (textMore != null) textMore.setVisibility(View.GONE);
    }




    public void setTextMoreColor(int color) {
        this.textMore.setTextColor(color);
    }

    public void setTitle(int innopalsetting) {
        textTopTitle.setText(innopalsetting);
    }

    public void setTitle(String title) {
        textTopTitle.setText(title);
    }

    public CHeaderWidget(View view, FragmentManager fragmentManager, int nameId, Func0 moreCallback) {
        // bindView must run before the visibility and title calls, since those calls use the views
        // it finds.
        bindView(view);
        mFragmentManager = fragmentManager;
        mMoreCallback = moreCallback;
        int visibility = moreCallback == null ? View.GONE : View.VISIBLE;
        textMore.setVisibility(visibility);
        textTopTitle.setText(nameId);
        bindClick();
    }

    private void bindView(View view) {
        btnBack = (ImageButton) view.findViewById(R.id.btnBack);
        textMore = (TextView) view.findViewById(R.id.textMore);
        textTopTitle = (TextView) view.findViewById(R.id.textTopTitle);
    }

    private void bindClick() {
        btnBack.setOnClickListener(v -> {
            // The back callback is read at click time, so setBackCallback also takes effect after
            // construction.
            if (mBackCallback != null) {
                mBackCallback.call();
            } else {
                mFragmentManager.popBackStack();
            }
        });
        textMore.setOnClickListener(v -> {
            if (mMoreCallback != null) mMoreCallback.call();
        });
    }

    public void setBackCallback(Func0 callback) {
        mBackCallback = callback;
    }

    public void setBtnBack(int back) {
        btnBack.setImageResource(back);
    }
}
