/*
 * Lets the user pick a credit product and start paying for it. onCreate sets up a three-column
 * grid and then chains two requests: the balance is fetched first, and only a balance value in
 * onNext starts loading the product list, so a failed balance request leaves the grid empty.
 * Tapping a product reaches this screen through the adapter callback, which stores it in
 * currentProduct and shows its price. The recharge button turns that product into an MtPayInfo for
 * GuluChargeRootActivity. Both requests store into the inherited subscription field and call
 * unsubscribe before replacing it.
 */
package cn.peltevan.gacha.module.self.credit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.CreditsProduct;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.CreditRechargeAdapter;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.module.charge.GuluChargeRootActivity;
import cn.peltevan.gacha.module.charge.MtPayInfo;
import cn.peltevan.gacha.network.ErrorHandler;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CreditRechargeActivity extends ContentActivity {
    @BindView(R.id.widget_c_header) RelativeLayout widgetCHeader;
    @BindView(R.id.tv_credit_much) TextView tvCreditMuch;
    @BindView(R.id.gv_credit_product) RecyclerView gvCreditProduct;
    @BindView(R.id.tv_credit_pay_much) TextView tvCreditPayMuch;
    @BindView(R.id.tv_now_recharge) TextView tvNowRecharge;
    private CreditRechargeAdapter creditRechargeAdapter;
    private List<CreditsProduct> result = new ArrayList<>();

    /**
     * Null until the user taps a product; until then the recharge button starts nothing.
     */
    private CreditsProduct currentProduct;

    @Override public void onResume() {
        super.onResume();
        Statistics.enterPage(PageType.creditsRecharge, "G币充值", null);
    }

    @Override public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.creditsRecharge, "G币充值", null);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_recharge);
        ButterKnife.bind(this);

        setTopTitle(R.string.text_credit_recharge);
        setLeftDrawable(R.drawable.icon_arrow_left3);
        setBackground(R.color.gulu_accent);

        creditRechargeAdapter = new CreditRechargeAdapter();
        // Three columns per row in the product grid.
        gvCreditProduct.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        gvCreditProduct.setAdapter(creditRechargeAdapter);

        getUserCreditsBalance();

        creditRechargeAdapter.setCallback(new Func1<CreditsProduct, Void>() {
            @Override public Void call(CreditsProduct creditsProduct) {
                // The price is the product amount followed by the currency unit string, so an
                // amount of 6 shows as "6" followed by that unit.
                tvCreditPayMuch.setText(creditsProduct.getAmount() + getResources().getString(R.string.text_rmb_yuan));
                currentProduct = creditsProduct;
                return null;
            }
        });
    }

    @OnClick(R.id.tv_now_recharge)
    @Override public void onClick(View view) {
        // ContentActivity's onClick receives the click before the recharge case below is checked.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_now_recharge:
                MtPayInfo payInfo = null;
                if (currentProduct != null) {
                    // Field mapping to note: the pay info's price comes from the product amount
                    // (money), its amount from the product credits, and the jump target is the
                    // view id ll_home.
                    payInfo = MtPayInfo.Builder()
                            .setProductId(currentProduct.getProductId())
                            .setProductName(currentProduct.getName())
                            .setPrice(currentProduct.getAmount())
                            .setAmount(currentProduct.getCredits())
                            .setChannels(currentProduct.getPlatforms())
                            .setTokenPassJumpPage(R.id.ll_home);
                }
                if (payInfo != null) {
                    Bundle payBundle = new Bundle();
                    // The charge screen has to read the pay info as a Serializable keyed "info"
                    // inside the Bundle stored under "payInfo".
                    payBundle.putSerializable("info", payInfo);
                    Intent chargeIntent = new Intent(this, GuluChargeRootActivity.class);
                    chargeIntent.putExtra("payInfo", payBundle);
                    startActivity(chargeIntent);
                }
                break;
        }
    }

    /**
     * 获取用户GBi的余额
     */
    private void getUserCreditsBalance() {
        unsubscribe();

        // The loading dialog is skipped while the activity is finishing, so none appears on a
        // screen that is closing.
        if (!isFinishing()) {
            showLoadingDialog();
        }
        // cache() replays the single result; the network call runs on the io scheduler and the
        // callbacks on the main thread, where the views can be touched.
        subscription = ApiService.getApi(UserApi.class)
                .getUserCreditsBalance()
                .cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<Long>>() {
                    @Override public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override public void onError(Throwable e) {
                        hideLoadingDialog();
                        ToastUtil.show(ErrorHandler.getErrorMessage(e));
                    }

                    @Override public void onNext(ApiResultModel<Long> balance) {
                        // Concatenating with "" shows a null balance as "null".
                        tvCreditMuch.setText(balance.getData() + "");
                        // The product list is only requested after a balance value arrives, and
                        // that request replaces the balance subscription.
                        loadDataCreditProduct();
                    }
                });
    }

    private void loadDataCreditProduct() {

        unsubscribe();

        // Unlike the balance request, this dialog is shown without the isFinishing check.
        showLoadingDialog();
        subscription = ApiService.getApi(UserApi.class)
                .getCreditsProduct()
                .cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultList<CreditsProduct>>() {
                    @Override public void onCompleted() {
                        // Completion and error both clear the subscription and close the dialog,
                        // so neither path leaves the dialog on screen.
                        unsubscribe();
                        hideLoadingDialog();
                    }

                    @Override public void onError(Throwable e) {
                        unsubscribe();
                        hideLoadingDialog();
                        ToastUtil.show(ErrorHandler.getErrorMessage(e));
                    }

                    @Override public void onNext(ApiResultList<CreditsProduct> creditsProductApiResultListModel) {
                        // The adapter gets the items of the returned page; selecting one triggers
                        // the callback set in onCreate.
                        creditRechargeAdapter.setData(creditsProductApiResultListModel.getData().getItems());
                    }
                });
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Logs the result code and data, then leaves handling to the superclass.
        Log.i(CreditRechargeActivity.class.getSimpleName(), "resultCode: " + resultCode + ", data: " + data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
