/*
 * Check-in area of TaskCenterActivity, which also serves as the SignInView for its own
 * SignInPresenter. Tapping the area sends a check-in request only when a cached Checkin exists and
 * is not completed. onSignInResult then shows the reward, caches the new Checkin and updates the
 * streak label. The success dialog appears only after the user has tapped in this holder.
 */
package cn.peltevan.gacha.module.self.taskcenter;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Checkin;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.self.signin.SignInDialog;

public class SignInViewHolder implements View.OnClickListener, SignInView {

    @BindColor(R.color.gray66)
    int gray_dark;
    @BindColor(R.color.grayc7)
    int gray_primary;
    @BindColor(R.color.color_FF6180)
    int color_FF6180;

    @BindView(R.id.tv_gb)
    TextView mTvGb;
    @BindView(R.id.rl_sign_in)
    RelativeLayout mLlSignkIn;
    @BindView(R.id.tv_sign_state)
    TextView mTvSignState;

    private final Activity mActivity;
    private final SignInPresenter mPresenter;
    /**
     * Set on tap so that onSignInResult shows the dialog only after a user tap; nothing resets it,
     * so once set, every later completed result also shows the dialog.
     */
    private boolean mBlnClicked = false;

    public SignInViewHolder(TaskCenterActivity taskCenterActivity) {
        // Fields are bound against the activity's view tree, so tv_gb, rl_sign_in and
        // tv_sign_state must be in its layout.
        ButterKnife.bind(this, taskCenterActivity);
        mActivity = taskCenterActivity;
        mLlSignkIn.setOnClickListener(this);
        mPresenter=new SignInPresenter(this);
    }

    @Override
    public void onClick(View v) {
        Checkin checkIn = UserUtils.getCheckin();
        // With no cached Checkin, or one already completed, the tap does nothing.
        if (checkIn != null && checkIn.getCompleted() == Checkin.CompletedEnum.no) {
            mBlnClicked = true;
            mPresenter.requestSignIn();
        }
    }

    @Override
    public void onSignInResult(Checkin data) {
        // The reward text is written before the completion check, so it updates whichever branch
        // follows.
        mTvGb.setText("G币 +" + data.getCredits());
        //缓存签到信息
        UserUtils.setCheckin(data);
        //判断是否己签到
        if (data.getCompleted() == Checkin.CompletedEnum.yes) {
            // With 5 days this reads "已连续签到5天".
            mTvSignState.setText("已连续签到" + data.getDays() + "天");
            if (mBlnClicked) {
                //显示签到成功后的提示Dialog
                SignInDialog signInDialog = new SignInDialog.Builder(mActivity)
                        .setCheckIn(data)
                        .build();
                signInDialog.show();
            }
        } else {
            // An incomplete result shows the tap-to-sign prompt instead of the streak.
            mTvSignState.setText(R.string.click_to_sign);
        }
    }
}
