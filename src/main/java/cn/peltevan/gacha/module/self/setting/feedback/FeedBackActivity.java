/*
 * Screen where the user sends feedback or reaches a QQ group. onCreate inflates the layout, binds
 * the views with ButterKnife and relabels the title bar's text view as a submit button. The single
 * onClick dispatcher routes the back icon, the QQ row and that submit text to their handlers.
 * Submitting reads both text fields, posts them through FeedBackApi on the io scheduler and
 * handles the reply on the main thread; the screen closes only when the reply reports success. The
 * Unbinder kept from onCreate is released in onDestroy.
 */
package cn.peltevan.gacha.module.self.setting.feedback;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.PackageUtil;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.FeedBackApi;
import cn.peltevan.gacha.base.ui.dialog.SimpleDialog;
import cn.peltevan.gacha.network.BaseObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.et_contact_info)
    EditText mEtContactInfo;
    @BindView(R.id.et_feedback_content)
    EditText mEtFeedbackContent;
    @BindView(R.id.rl_qq)
    RelativeLayout mRlQQ;
    @BindView(R.id.iv_back)
    ImageView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_text)
    TextView mTvSubmit;
    private Unbinder mUnBinder;

    /**
     * Starts this screen from any Context; no extras are put on the intent, so the screen needs no
     * input state.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);

    }

    /**
     * Deep link opened through an implicit intent when QQ is installed; it is passed to Uri.parse
     * unchanged.
     */
    private static String QQ_LINK = "mqqopensdkapi://bizAgent/qm/qr?link=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D2egWcnkvC8oZNYZHafOg0Cvi_hsVESsm";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        mUnBinder = ButterKnife.bind(this);
        mTvTitle.setText(R.string.text_setting_feedback);
        // The title bar's tv_text view serves as the submit button, so it is made visible and
        // relabelled here; its clicks reach doSubmitFeedback through the tv_text case below.
        mTvSubmit.setVisibility(View.VISIBLE);
        mTvSubmit.setText("提交");
    }

    /**
     * ButterKnife wires this one method to all three IDs, so each ID here must exist in
     * activity_feedback.
     */
    @OnClick({R.id.iv_back, R.id.rl_qq, R.id.tv_text})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                super.onBackPressed();
                break;
            case R.id.rl_qq:
                jumpToQQ();
                break;
            case R.id.tv_text:
                doSubmitFeedback();
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding runs after super.onDestroy and releases the bound view fields; code reaching
        // those fields after this point would find them cleared.
        mUnBinder.unbind();
    }

    /**
     * 提交反馈
     */
    private void doSubmitFeedback() {
        // Both fields are sent exactly as typed, empty strings included; no length or format check
        // happens before the request.
        String contactInfo = mEtContactInfo.getText().toString();
        String strContent = mEtFeedbackContent.getText().toString();
        ApiService.getApi(FeedBackApi.class)
                .sendFeedback(contactInfo, strContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResultModel<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        NewToast.show("提交失败", false);
                        // The failure toast is shown first, then BaseObserver's own error handling
                        // runs.
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ApiResultModel<String> model) {
                        // Only code 200 counts as success and finishes the screen; any other code,
                        // for example 500, keeps the screen open with the typed text so the user
                        // can submit again.
                        if (model.getCode() == 200) {
                            NewToast.show("提交反馈成功", true);
                            FeedBackActivity.this.finish();
                        } else {
                            NewToast.show("提交失败", false);
                        }
                    }
                });
    }

    /**
     * 跳转QQ
     */
    private void jumpToQQ() {
        // With QQ installed the user is asked before leaving the app; otherwise the group number
        // is copied so it can be pasted into QQ by hand.
        if (PackageUtil.isQQInstall(this, "com.tencent.mobileqq")) {
            new SimpleDialog(this)
                    .setMessage(R.string.text_feedback_jumpto_qq)
                    .setNegativeButton("否")
                    .setPositiveButton("是", (d, w) -> {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(QQ_LINK));
                        startActivity(intent);
                        d.dismiss();
                    }).show();
        } else {//复制QQ群号
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Both the clip label and the clip text are taken from the same group-number string
            // resource.
            ClipData data = ClipData.newPlainText(getResources().getString(R.string.app_about_qq_account), getResources().getString(R.string.app_about_qq_account));
            cm.setPrimaryClip(data);
            NewToast.show("QQ群号已复制", true);
        }
    }


}
