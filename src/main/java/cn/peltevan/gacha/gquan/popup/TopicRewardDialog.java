/*
 * Shows a non-cancelable dialog where the user picks a reward amount from 1 to 5 and submits it
 * for one topic through the GQuan API using RxJava. builder inflates the layout, binds the seven
 * buttons to one click listener through setView, and creates the Dialog. show must follow builder,
 * because it supplies the forum and topic ids and the success callback. Every click goes through
 * onCostomClick, which updates amount and restyles the five amount buttons so only the chosen one
 * is highlighted.
 */
package cn.peltevan.gacha.gquan.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.gacha.gquan.R;
import cn.peltevan.gacha.network.ErrorHandler;
import cn.peltevan.gacha.network.Network;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TopicRewardDialog {

    Dialog rewardDialog;
    ImageButton btnRewardClose;
    TextView btnReward1;
    TextView btnReward2;
    TextView btnReward3;
    TextView btnReward4;
    TextView btnReward5;
    TextView btnRewardOK;
    /**
     * Starts at 2 and is not reset by show, so a reopened dialog keeps the last choice.
     */
    int amount = 2;
    /**
     * In both arrays, index 0 is the unselected style and index 1 the selected one.
     */
    int[] backgrounds = new int[]{R.drawable.btn_write_stroke, R.drawable.btn_green_stroke};
    int[] textColors = new int[]{R.color.gulu_colorNormal2, R.color.white};

    private View view;

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onCostomClick(v);
        }
    };
    private long forumId;
    private long topicId;
    Func1<Topic, Void> callback;
    /**
     * Kept so unSubscription can cancel the pending reward request.
     */
    Subscription subscription;

    /**
     * Creates the instance, binds the views through setView before the Dialog exists, and creates
     * the Dialog with the reward style. The content view is attached later, in show.
     */
    public static TopicRewardDialog builder(Context context) {
        TopicRewardDialog build = new TopicRewardDialog();
        View view = LayoutInflater.from(context).inflate(R.layout.popup_topic_reward, null);
        build.setView(view);
        build.rewardDialog = new Dialog(context, R.style.gulu_gquan_reward_dialog);
        return build;
    }

    /**
     * Stores the target topic and callback, then displays the dialog. Because it is
     * non-cancelable, only the close button or a completed request hides it.
     */
    public TopicRewardDialog show(long forumId, long topicId, Func1<Topic, Void> callback) {
        this.forumId = forumId;
        this.topicId = topicId;
        this.callback = callback;
        rewardDialog.setCancelable(false);
        rewardDialog.setContentView(view);
        rewardDialog.show();
        // Re-enables OK in case the dialog was closed while a request left it disabled.
        btnRewardOK.setEnabled(true);
        setButtons();
        return this;
    }

    private void setButtons() {
        setButtonStyle(btnReward1, amount == 1);
        setButtonStyle(btnReward2, amount == 2);
        setButtonStyle(btnReward3, amount == 3);
        setButtonStyle(btnReward4, amount == 4);
        setButtonStyle(btnReward5, amount == 5);
    }

    /**
     * Index is 1 when selected, else 0. Below API 16 it returns without restyling, so no selection
     * is shown there.
     */
    private void setButtonStyle(TextView btn, boolean selected) {
        if (Build.VERSION.SDK_INT >= 16) {
            btn.setBackground(btn.getResources()
                    .getDrawable(backgrounds[selected ? 1 : 0]));
            btn.setTextColor(btn.getResources()
                    .getColor(textColors[selected ? 1 : 0]));
        }
    }

    /**
     * Every branch falls through to setButtons, so the highlight always matches amount. For
     * example, tapping btnReward4 sets amount to 4 and highlights only that button.
     */
    public void onCostomClick(View view) {
        if (view.getId() == R.id.btnRewardClose) {
            rewardDialog.dismiss();
        } else if (view.getId() == R.id.btnReward1) {
            amount = 1;
        } else if (view.getId() == R.id.btnReward2) {
            amount = 2;
        } else if (view.getId() == R.id.btnReward3) {
            amount = 3;
        } else if (view.getId() == R.id.btnReward4) {
            amount = 4;
        } else if (view.getId() == R.id.btnReward5) {
            amount = 5;
        } else if (view.getId() == R.id.btnRewardOK) {
            // Disabled first so repeated taps cannot send duplicate requests; onCompleted or
            // onError turns it back on.
            btnRewardOK.setEnabled(false);
            putReward();
        }
        setButtons();
    }

    private void putReward() {
        // The request runs on the io scheduler and the observer runs on the main thread, so the
        // view calls inside it touch the UI safely. The selected amount is read when the request
        // is built.
        subscription = Network.getGQuanApi().userPutRewarded(forumId, topicId, amount).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<Topic>>() {
                    @Override
                    public void onCompleted() {
                        // dismiss() detaches the window; the Dialog instance stays reusable for a later show().
                        rewardDialog.dismiss();
                        btnRewardOK.setEnabled(true);
                        unSubscription();
                    }

                    @Override
                    public void onError(Throwable e) {
                        NewToast.show(ErrorHandler.getErrorMessage(e), false);
                        unSubscription();
                        btnRewardOK.setEnabled(true);
                    }

                    @Override
                    public void onNext(ApiResultModel<Topic> topicApiResultModel) {
                        // The callback runs only on code 200. Other codes show the server's message,
                        // and the dialog hides without a callback.
                        if (topicApiResultModel.getCode() == 200 && callback != null) {
                            callback.call(topicApiResultModel.getData());
                        } else if (topicApiResultModel.getCode() != 200) {
                            NewToast.show(topicApiResultModel.getErrorMessage(), false);
                        }
                    }
                });
    }

     /**
      * Does nothing when no request was made or it has already ended.
      */
     public void unSubscription() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Looks up the close, five amount and OK buttons and routes all of them to the shared
     * listener. It must run before show, which uses btnRewardOK.
     */
    public void setView(View view) {
        this.view = view;
        btnRewardClose = (ImageButton) view.findViewById(R.id.btnRewardClose);
        btnReward1 = (TextView) view.findViewById(R.id.btnReward1);
        btnReward2 = (TextView) view.findViewById(R.id.btnReward2);
        btnReward3 = (TextView) view.findViewById(R.id.btnReward3);
        btnReward4 = (TextView) view.findViewById(R.id.btnReward4);
        btnReward5 = (TextView) view.findViewById(R.id.btnReward5);
        btnRewardOK = (TextView) view.findViewById(R.id.btnRewardOK);
        btnRewardClose.setOnClickListener(onClickListener);
        btnReward1.setOnClickListener(onClickListener);
        btnReward2.setOnClickListener(onClickListener);
        btnReward3.setOnClickListener(onClickListener);
        btnReward4.setOnClickListener(onClickListener);
        btnReward5.setOnClickListener(onClickListener);
        btnRewardOK.setOnClickListener(onClickListener);
    }
}
