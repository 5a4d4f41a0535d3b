/*
 * A dialog that collects a phone number to preregister for a game. It prefills the number saved in
 * shared preferences and shows a warning from the first two digits as the user types. On continue
 * it checks the full number with RegexUtil, saves it and sends the request through
 * GamePreregistPresenter. The result comes back as a GamePreEvent on the default EventBus, which
 * the dialog listens to only while attached. showInTransparentActivity can open it from places
 * that have no activity.
 */
package cn.peltevan.gacha.module.game.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.Common;
import cn.peltevan.common.base.BaseTextWatcher;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.RegexUtil;
import cn.peltevan.common.util.SpUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.TransparentActivity;
import cn.peltevan.gacha.base.ui.dialog.BaseDialog;
import cn.peltevan.gacha.module.game.event.GamePreEvent;
import cn.peltevan.gacha.module.game.presenter.GamePreregistPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PreregistDialog extends BaseDialog {

    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.tv_warning)
    TextView mTvWarning;

    private long mGameId;

    public PreregistDialog(@NonNull Context context, long gameId) {
        super(context);
        setContentView(R.layout.dialog_preregist);
        ButterKnife.bind(this);
        mGameId = gameId;

        // The watcher is attached before the prefill, so setText runs it and sets the clear icon
        // and warning for the saved number. mTextWatcher is a field initializer, so it is already
        // set when the constructor body runs.
        mEtNum.addTextChangedListener(mTextWatcher);
        String lastString = SpUtil.getSp().getString("preregist_phone_num", null);
        if (!TextUtils.isEmpty(lastString)) {
            mEtNum.setText(lastString);
            // Puts the cursor after the prefilled digits.
            mEtNum.setSelection(lastString.length());
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with the unregister on detach, so events arrive only while the
        // dialog is shown, and each attach registers once.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_continue)
    public void onContinueClicked() {
        // The input is trimmed before matching. On success the dialog stays open until the result
        // event arrives.
        String num = mEtNum.getText().toString().trim();
        if (RegexUtil.isMobilePhoneNum(num)) {
            mTvWarning.setVisibility(View.GONE);
            SpUtil.getSp().putString("preregist_phone_num", num);
            GamePreregistPresenter.preGame(mGameId, num);
        } else {
            mTvWarning.setVisibility(View.VISIBLE);
        }

    }

    @Subscribe
    public void onEvent(GamePreEvent event) {
        // Success shows a toast and dismisses. Failure shows a toast and keeps the dialog open so
        // the number can be sent again.
        if (event.success) {
            NewToast.show("预约成功", true);
            dismiss();
        } else {
            NewToast.show("预约失败", false);
        }
    }

    @OnClick(R.id.iv_clear)
    public void onViewClicked() {
        // The empty text runs the watcher, which hides the clear icon and the warning.
        mEtNum.setText("");
    }

    private BaseTextWatcher mTextWatcher = new BaseTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Visibility is set only when it would actually change.
            if (!TextUtils.isEmpty(s) && mIvClear.getVisibility() != View.VISIBLE) {
                mIvClear.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(s) && mIvClear.getVisibility() != View.GONE) {
                mIvClear.setVisibility(View.GONE);
            }

            // A quick prefix check on the first two digits; the full check runs on continue.
            // Examples: empty or "13" hides the warning, while "2", "10" and "11" show it.
            if (s.length() > 0 && s.charAt(0) != '1') {
                mTvWarning.setVisibility(View.VISIBLE);
            } else if (s.length() > 1 && (
                    s.charAt(1) == '0'
                    || s.charAt(1) == '1')
            ) {
                mTvWarning.setVisibility(View.VISIBLE);
            } else {
                mTvWarning.setVisibility(View.GONE);
            }
        }
    };

    public static void showInTransparentActivity(long gameId) {
        // Common.context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to start one from
        // it. The dialog kind and the game id go along as extras.
        Intent intent = new Intent(Common.context, TransparentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("dialog_type", "pre_game");
        intent.putExtra("game_id", gameId);
        Common.context.startActivity(intent);
    }
}
