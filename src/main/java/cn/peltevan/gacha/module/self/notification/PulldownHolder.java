/*
 * Drives a pull-down filter menu in the title bar of PassiveCommentActivity. A radio group slides
 * down 137dp while an arrow turns 180 degrees, and both reverse on the next tap. The constructor
 * binds the views from the activity and checks the "all" option. The activity attaches its own
 * selection listener through setOnCheckedChangeListener. currIsOpen flips only when a slide
 * finishes, and the title, arrow and options stay disabled while it runs.
 */
package cn.peltevan.gacha.module.self.notification;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;

public class PulldownHolder {
    private static final int DURATION_PULL_DOWN = 200;
    @BindView(R.id.rb_all)
    RadioButton mRbAll;
    @BindView(R.id.rb_tiezi)
    RadioButton mRbTiezi;
    @BindView(R.id.rg_pull_down)
    RadioGroup mRgPullDown;
    @BindView(R.id.rb_game)
    RadioButton mRbGame;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.fl_transparent)
    View mFlTransparent;
    @BindView(R.id.rl_title)
    View mRlTitle;
    private int dp137;
    private boolean currIsOpen = false;

    public PulldownHolder(PassiveCommentActivity activity) {
        ButterKnife.bind(this, activity);
        mRlTitle.setClickable(true);
        dp137 = DisplayUtil.dp2px(137);
        // Checked here, before any listener can be attached, so this first choice is not reported
        // to the activity.
        mRgPullDown.check(R.id.rb_all);
    }

    /**
     * Each of these views toggles the menu, the options and the overlay included, so picking an
     * option while the menu is open also closes it.
     */
    @OnClick({R.id.fl_transparent, R.id.iv_arrow, R.id.tv_title, R.id.rb_tiezi, R.id.rb_all, R.id.rb_game})
    public void onClick(View v) {
        if (currIsOpen) {
            rotateArrow(-180);
            translateList(-dp137, false);
        } else {
            rotateArrow(180);
            translateList(dp137, true);
        }
    }

    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        mRgPullDown.setOnCheckedChangeListener(listener);
    }

    private void rotateArrow(int rotate) {
        mIvArrow.animate().rotationBy(rotate).setDuration(DURATION_PULL_DOWN).start();
    }

    private void translateList(int translate, boolean isToShow) {
        // The move is relative to the current offset, so an open of +137dp and a close of -137dp
        // cancel out and the group returns to where it started.
        mRgPullDown.animate().translationYBy(translate).setDuration(DURATION_PULL_DOWN).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mRbAll.setEnabled(false);
                mRbTiezi.setEnabled(false);
                mRbGame.setEnabled(false);
                mTvTitle.setEnabled(false);
                mIvArrow.setEnabled(false);
                // The overlay hides as a close begins and appears only after an open ends.
                if (!isToShow) mFlTransparent.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mTvTitle.setEnabled(true);
                mIvArrow.setEnabled(true);
                mRbAll.setEnabled(true);
                mRbTiezi.setEnabled(true);
                mRbGame.setEnabled(true);
                if (isToShow) mFlTransparent.setVisibility(View.VISIBLE);
                // The open state changes once the slide ends, not when the slide is requested.
                currIsOpen = currIsOpen ? false : true;
            }
        }).start();
    }
}
