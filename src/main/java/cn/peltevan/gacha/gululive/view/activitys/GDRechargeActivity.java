/*
 * Runs payment for the one GDProduct passed in under "key_product". It shows a RechargeFragment
 * and swaps in a RechargeResultFragment in fragContainer once a result arrives. Results come in
 * two ways: through the fragment's listener, which carries an order id and result string, and
 * through onActivityResult, which reads a "pay_result" extra and pairs it with mOrderId. Both ways
 * report to RechargeNotifyPresenter.rechargeClientNotfiy. The static weixinBundle holds a result
 * intent that onResume replays, and onPayResult posts success on the EventBus, where GDBuyActivity
 * receives it.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;

import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.component.ActivityComponent;
import cn.peltevan.gacha.eventBusEvent.PayResultEvent;
import cn.peltevan.gacha.gululive.base.BaseToolBarActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.RechargeNotifyPresenter;
import cn.peltevan.gacha.gululive.view.PayResultView;
import cn.peltevan.gacha.gululive.view.fragments.RechargeFragment;
import cn.peltevan.gacha.gululive.view.fragments.RechargeResultFragment;

import com.google.gson.Gson;
import com.peltevan.basedomain.entity.GDProduct;
import com.peltevan.basedomain.entity.PayResult;
import com.peltevan.gulutool.statistics.Statistics;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Func3;

public class GDRechargeActivity extends BaseToolBarActivity<LiveComponent> implements PayResultView{

    private GDProduct gdProduct;
    private int selectedGbs;
    /**
     * Shared by all instances. When it is non-null at onResume it is handled once through
     * onActivityResult and then cleared.
     */
    public static Intent weixinBundle;
    /**
     * Order id sent along with results from onActivityResult. It is 0 until setOrderId is called.
     */
    private int mOrderId;

    @Inject
    RechargeNotifyPresenter rechargeNotifyPresenter;

    @NonNull
    @Override
    public LiveComponent initComponent(@NonNull ActivityComponent appComponent) {
        LiveComponent component = appComponent.provideLiveComponent();
        component.inject(this);
        return component;
    }


    @Override
    public void init(Bundle savedState) {
       // The extra must be present, because gdProduct is used on the very next line.
       gdProduct = (GDProduct)getIntent().getSerializableExtra("key_product");

       selectedGbs = gdProduct.getGbeans();

       //初始Fragment
       Bundle bundle = new Bundle();
       bundle.putSerializable("key_product",gdProduct);
       RechargeFragment rechargeFragment = RechargeFragment.newInstance(bundle);
       // The arguments are order id, raw result string and success flag. All three go into the
       // result fragment's bundle, and the first two also go to the presenter.
       rechargeFragment.setRechargeListener(new Func3<Integer, String, Boolean, Void>() {
           @Override
           public Void call(Integer orderId, String payResult, Boolean aBoolean) {
               LogUtil.d("----------onChargeResult orderId is  " + orderId + " payResult");
               FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
               rechargeNotifyPresenter.rechargeClientNotfiy(orderId, payResult);
               Bundle bundle = new Bundle();
               bundle.putInt("orderId", orderId);
               bundle.putString("payResult", payResult);
               bundle.putBoolean("isSuccess", aBoolean);
               RechargeResultFragment rechargeResultFragment = RechargeResultFragment.newInstance(bundle);
               // commitAllowingStateLoss lets the swap go through even if the callback fires after
               // state was saved, at the cost of losing it on restore.
               transaction.replace(R.id.fragContainer, rechargeResultFragment).commitAllowingStateLoss();
               return null;
           }
       });
       FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
       transaction.add(R.id.fragContainer, rechargeFragment);
       transaction.commit();

       LogUtil.d("-11111111---init to getHomeFlow");

    }

    @Override
    protected void onToolbarBackClick() {
        super.onToolbarBackClick();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (weixinBundle != null) {
            // The zero request and result codes do no harm, because onActivityResult reads only
            // the intent. Clearing the field afterwards stops the same intent being handled again
            // on a later resume.
            onActivityResult(0, 0, weixinBundle);
            weixinBundle = null;
        }
    }

    public void setOrderId(int orderId) {
        mOrderId = orderId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        LogUtil.d("----onActivityResult ");
        if (data != null) {
            String pay_result = data.getExtras().getString("pay_result");

            // The raw value is wrapped in a PayResult and turned into JSON with Gson before it is
            // sent with mOrderId.
            PayResult resultbean = new PayResult();
            resultbean.setPay_result(pay_result);
            Gson gson = new Gson();
            String payResult = gson.toJson(resultbean);
            // resultbean: {"pay_result":"success"}
            LogUtil.d("  payResult is " + payResult);
            rechargeNotifyPresenter.rechargeClientNotfiy(mOrderId, payResult);
            // Matching ignores case. success records a statistics event with the rmb price and
            // shows the success page, fail shows the failure page, and cancel only shows a toast.
            // Any other value is still reported to the presenter but changes nothing on screen.
            if (pay_result.equalsIgnoreCase("success")) {
                showMessage(getString(R.string.tips_alipay_pay_success));
                HashMap map = new HashMap<>();
                map.put("rmb",gdProduct.getRmb());
                Statistics.onEventWithMapValue("充值成功",map);
                jumpToResult(true);
            } else if (pay_result.equalsIgnoreCase("fail")) {
                jumpToResult(false);
                showMessage(getString(R.string.gulu_charge_notify_title_pay_failure_new));
            }else if (pay_result.equalsIgnoreCase("cancel")){
                showMessage(getString(R.string.tips_alipay_pay_cancel));
            }
        }

    }


    /**
     * The result fragment made here carries only isSuccess, unlike the listener path, which also
     * passes orderId and payResult.
     */
    private void jumpToResult(boolean isSuccess){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        Bundle bundle = new Bundle();
        bundle.putBoolean("isSuccess", isSuccess);
        RechargeResultFragment rechargeResultFragment = RechargeResultFragment.newInstance(bundle);
        transaction.replace(R.id.fragContainer, rechargeResultFragment).commitAllowingStateLoss();
    }

    public void showMessage(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.live_activity_recharge;
    }

    @Override
    protected String getTitleString() {
        return "G豆充值";
    }

    @Override
    public void onPayResult(boolean success) {
        if (success){
            EventBus.getDefault().post(new PayResultEvent());
        }
    }
}
