/*
 * Takes a code typed by the user and submits it to the redeem endpoint. On success the screen
 * closes and shows a success toast; on failure it stays open and shows the error text. The click
 * handler rejects empty input and stores the text in redeem, which loadData then reads, so
 * loadData only runs after that assignment.
 */
package cn.peltevan.gacha.module.self.credit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.PostRedeemInfo;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.network.ErrorHandler;

import com.peltevan.gulutool.statistics.Statistics;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreditRedeemActivity extends ContentActivity {
    @BindView(R.id.et_credit_redeem)
    EditText etCreditRedeem;
    @BindView(R.id.tv_credit_redeem)
    TextView tvCreditRedeem;
    /**
     * The code last read from the input; only the click handler sets it, right before loadData.
     */
    private String redeem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_redeem);
        ButterKnife.bind(CreditRedeemActivity.this);
        setTopTitle(R.string.text_credit_redeem_title);
    }

    @Override public void onResume() {
        super.onResume();
        Statistics.enterPage(PageType.creditsRedeem, "G币兑换", null);
    }

    @Override public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.creditsRedeem, "G币兑换", null);
    }

    @OnClick({
            R.id.textMore, R.id.tv_credit_redeem
    })
    @Override
    public void onClick(View view) {
        // textMore is bound to this handler but has no case below, so only the superclass acts on
        // it.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_credit_redeem:
                redeem = etCreditRedeem.getText().toString();
                // Only an empty field is rejected; whitespace-only text passes and is sent
                // unchanged.
                if (TextUtils.isEmpty(redeem)) {
                    ToastUtil.show(R.string.text_credit_redeem_no_empty);
                } else {
                    loadData();
                }
                break;
        }
    }

    private void loadData() {
        PostRedeemInfo postRedeemInfo = new PostRedeemInfo();
        postRedeemInfo.setCode(redeem);
        // Clears any previous request held in subscription before a new one is stored there, for
        // example after a repeated tap.
        unsubscribe();
        if (!isFinishing()) {
            showLoadingDialog();
        }
        subscription = ApiService.getApi(UserApi.class).getUserCreditsRedeem(postRedeemInfo)
                .cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<Long>>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        // Errors leave the screen open so the user can correct the code and try
                        // again.
                        NewToast.show(ErrorHandler.getErrorMessage(e), false);
                    }

                    @Override
                    public void onNext(ApiResultModel<Long> balance) {
                        // The returned balance is not used; success is taken from onNext being
                        // called.
                        finish();
                        ToastUtil.show(R.string.text_credit_redeem_success);
                    }
                });
    }
}
