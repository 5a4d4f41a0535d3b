/*
 * Shows a recharge screen for the product passed in the arguments, lets the user pick one of three
 * payment rows, and asks PayPresenter for an order when the pay button is pressed. Each row click
 * sets currentSelected (0, 1 or 2) and cid (1, 3 or 4) together and moves the checked icon. The
 * presenter answers through onGenerateOrderSuccess or onGenerateOrderFail. A result of 0 passes
 * the order to toRecharge, which sends its payTradeNo to the Alipay, WeChat or UnionPay branch
 * chosen by currentSelected. Alipay outcomes reach the listener from setRechargeListener as order
 * id, result JSON and a success flag.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.component.FragmentComponent;
import cn.peltevan.gacha.gululive.base.BaseDaggerFragment;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.PayPresenter;
import cn.peltevan.gacha.gululive.view.activitys.GDRechargeActivity;
import cn.peltevan.gacha.gululive.view.interfaces.PayView;
import cn.peltevan.pay.AliPay.AliPay;
import cn.peltevan.pay.AliPay.PayResult;
import cn.peltevan.pay.AliPay.PayResultCallBack;

import com.google.gson.Gson;
import com.peltevan.basedomain.entity.ChargeData;
import com.peltevan.basedomain.entity.GDProduct;
import com.peltevan.basedomain.entity.PayOrder;
import com.peltevan.gulutool.statistics.Statistics;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import javax.inject.Inject;

import rx.functions.Func3;

public class RechargeFragment extends BaseDaggerFragment<LiveComponent> implements PayView {
    /**
     * Read from the "key_product" argument in init; supplies the bean count, the price text, the
     * product id for orders and the rmb value for statistics.
     */
    private GDProduct gdProduct;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.but_pay)
    Button butPay;
    @BindView(R.id.imageviewSign)
    ImageView imageviewSign;
    @BindView(R.id.imageAlip)
    ImageView imageAlip;
    @BindView(R.id.imageviewWechat)
    ImageView imageviewWechat;
    @BindView(R.id.imageviewWp)
    ImageView imageviewWp;
    @BindView(R.id.imageviewYL)
    ImageView imageviewYL;
    @BindView(R.id.imageviewYp)
    ImageView imageviewYp;

    /**
     * Tokens loaded once in init through UserUtils and sent unchanged with every generateOrder
     * call.
     */
    private String bk;
    private String lk;
    private String ik;
    private String rid;
    /**
     * Channel id sent with the order; it starts at 1 so that the default currentSelected of 0
     * (Alipay) is paired with the matching id.
     */
    private int cid;
    /**
     * The row icon that is checked now, kept so the next selection can reset it to unchecked; null
     * until the first row is tapped.
     */
    private ImageView lastSelected;
    /**
     * WeChat API handle built in init and used only by weixinCallback to send the PayReq.
     */
    private IWXAPI api;

    /**
     * Receives the order id, the JSON of the Alipay result and true for success or false for
     * failure; may be null, in which case results are dropped.
     */
    Func3<Integer, String, Boolean, Void> rechargeListener;

    @Inject
    PayPresenter payPresenter;

    @Inject
    Gson gson;

    /**
     * Wraps the arguments, which must hold a serializable GDProduct under "key_product" for init
     * to read.
     */
    public static RechargeFragment newInstance(Bundle args) {
        RechargeFragment rechargeFragment = new RechargeFragment();
        rechargeFragment.setArguments(args);
        return rechargeFragment;
    }

    public void setRechargeListener(Func3<Integer, String, Boolean, Void> listener) {
        rechargeListener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvAmount.setText(gdProduct.getGbeans() + " ");
    }

    @Override
    public void init() {
        gdProduct = (GDProduct) getArguments().getSerializable("key_product");
        butPay.setText("确认支付:￥" + gdProduct.getRmb() + "元");

        cid = 1;
        bk = UserUtils.getLocalPlatToken(getActivity(), UserUtils.TokenType.BK);
        lk = UserUtils.getLocalPlatToken(getActivity(), UserUtils.TokenType.LK);
        ik = UserUtils.getLocalPlatToken(getActivity(), UserUtils.TokenType.IK);
        rid = UserUtils.getLocalPlatToken(getActivity(), UserUtils.TokenType.RID);
        try {
            api = WXAPIFactory.createWXAPI(getActivity(), null);
            api.registerApp("YOUR_WECHAT_APP_ID");
        } catch (Exception e) {
            LogUtil.e("----exception is " + e);
        }
    }

    /**
     * Payment branch index used by both onClick and toRecharge; its default of 0 means Alipay when
     * no row has been tapped.
     */
    int currentSelected;
    /**
     * Set from each generated order so the Alipay callback can report that order's id.
     */
    private PayOrder mPayorder;

    @OnClick({R.id.relaAl, R.id.relaWp, R.id.relaYp, R.id.but_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_pay:
                //进行支付
                butPay.setEnabled(false);
                // All three branches send the same request; the channel differs only through the
                // cid set by the row click.
                switch (currentSelected) {
                    case 0:
                        payPresenter.generateOrder(gdProduct.getProductId(), cid, rid, ik, bk, lk);
                        break;
                    case 1:
                        LogUtil.d("---gdProducrId is "+gdProduct.getProductId()+"  cid is "+cid);
                        payPresenter.generateOrder(gdProduct.getProductId(), cid, rid, ik, bk, lk);
                        break;
                    case 2:
                        payPresenter.generateOrder(gdProduct.getProductId(), cid, rid, ik, bk, lk);
                        break;
                }
                break;
            // Example: tapping relaAl and then relaWp checks imageviewWp, unchecks imageAlip and
            // sets cid to 3. Tapping the same row twice keeps it checked because of the inequality
            // test.
            case R.id.relaAl:
                currentSelected = 0;
                cid = 1;
                butPay.setEnabled(true);
                imageAlip.setImageResource(R.drawable.icon_checked);
                if (lastSelected != null && lastSelected != imageAlip)
                    lastSelected.setImageResource(R.drawable.icon_unchecked);
                lastSelected = imageAlip;
                break;
            case R.id.relaWp:
                cid = 3;
                currentSelected = 1;
                butPay.setEnabled(true);
                imageviewWp.setImageResource(R.drawable.icon_checked);
                if (lastSelected != null && lastSelected != imageviewWp)
                    lastSelected.setImageResource(R.drawable.icon_unchecked);
                lastSelected = imageviewWp;
                break;
            case R.id.relaYp:
                currentSelected = 2;
                butPay.setEnabled(true);
                cid = 4;
                imageviewYp.setImageResource(R.drawable.icon_checked);
                if (lastSelected != null && lastSelected != imageviewYp)
                    lastSelected.setImageResource(R.drawable.icon_unchecked);
                lastSelected = imageviewYp;
                break;
            default:
        }
    }

    /**
     * Starts UnionPay with the order's payTradeNo; a return of -1 leads to the plugin install
     * prompt instead.
     */
    private void upPayCallback(String payUrl) {
        int supportUnionPay = UPPayAssistEx.startPay(getActivity(), null, null, payUrl, "00");
        if (supportUnionPay == -1) {
            LogUtil.d("----银联支付----没安装插件");
            UPPayAssistEx.installUPPayPlugin(getActivity());
        }
    }


    /**
     * payTradeNo holds Base64 text that is decoded to a UTF-8 order string for AliPay.
     */
    private void alipayCallback(String PayInfo) {
        byte[] b = Base64.decode(PayInfo, Base64.DEFAULT);
        String tb = null;
        try {
            tb = new String(b, "utf-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.e("----exception is " + e);
        }
        AliPay alipay = new AliPay(getActivity(), tb, new PayResultCallBack() {
            @Override
            public void onPayResult(PayResult payResult, int resultStatue) {
                String resultSatus = payResult.getResultStatus();
                String paYresult = gson.toJson(payResult);
                LogUtil.e("---------resultSatus is " + resultSatus + "  paYresult is " + paYresult);
                // Status "9000" reports success and logs a statistics event with the product
                // price, "8000" reports failure, and any other status reports nothing.
                if (TextUtils.equals(resultSatus, "9000")) {
                    paySuccess(mPayorder.getOrderId(), paYresult);
                    HashMap map = new HashMap<>();
                    map.put("rmb", gdProduct.getRmb());
                    Statistics.onEventWithMapValue("充值成功", map);
                } else if (TextUtils.equals(resultSatus, "8000")) {
                    payFailure(mPayorder.getOrderId(), paYresult);
                }
            }
        });

    }

    private void paySuccess(int orderId, String result) {
        if (rechargeListener != null)
            rechargeListener.call(orderId, result, true);
    }

    private void payFailure(int orderId, String result) {
        if (rechargeListener != null)
            rechargeListener.call(orderId, result, false);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.live_gdrecharge;
    }

    @Override
    public LiveComponent initComponent(@NonNull FragmentComponent fragmentComponent) {
        LiveComponent liveComponent = fragmentComponent.provideLiveComponent();
        liveComponent.inject(this);
        return liveComponent;
    }


    /**
     * Copies each field of the decoded ChargeData into a PayReq; if sendReq returns false, a toast
     * tells the user.
     */
    private void weixinCallback(ChargeData exData) {
        PayReq request = new PayReq();
        request.appId = exData.getAppId();
        LogUtil.d("___________appId is " + exData.getAppId() + "  prepayId is " + exData.getPrepayId() + " _____pacageValue is " + exData.getPackageValue() + " nonceStr is " + exData.getNonceStr());
        request.partnerId = exData.getPartnerId();
        request.prepayId = exData.getPrepayId();
        request.packageValue = exData.getPackageValue();
        request.nonceStr = exData.getNonceStr();
        request.timeStamp = exData.getTimeStamp();
        request.sign = exData.getSign();
        LogUtil.d("---timeStamp is " + exData.getTimeStamp() + "   sign is " + exData.getSign());
        if (!api.sendReq(request)) {
            ToastUtil.show(getString(R.string.tips_weixin_pay_not_install));
        }
    }


    @Override
    public void onGenerateOrderSuccess(PayOrder payOrder) {
        mPayorder = payOrder;
        switch (payOrder.getResult()) {
            case 0://right
                toRecharge(payOrder);
                break;
            case 100007://参数错误,无法支付
                ToastUtil.show("参数错误,无法支付");
                break;
            case 140001://请先登录
                ToastUtil.show("请先登录");
                break;
            case 150001://用户不存在
                ToastUtil.show("用户不存在");
                break;
            case 900011://支付产品不存在
                ToastUtil.show("支付产品不存在");
                break;
            case 900012://生成支付订单失败
                ToastUtil.show("抱歉,生成支付订单失败了,请稍后再试!");
                break;
        }
    }

    /**
     * The host activity must be a GDRechargeActivity, because it is told the order id before
     * payment starts.
     */
    private void toRecharge(PayOrder payOrder) {
        ((GDRechargeActivity) getActivity()).setOrderId(payOrder.getOrderId());
        switch (currentSelected) {
            case 0:
                alipayCallback(payOrder.getPayTradeNo());
                break;
            case 1:
                // For WeChat, payTradeNo is Base64 of a UTF-8 JSON document that Gson parses into
                // ChargeData.
                byte[] b = Base64.decode(payOrder.getPayTradeNo(), Base64.DEFAULT);
                LogUtil.d("-------payTradeNo is " + payOrder.getPayTradeNo());
                String tb = null;
                try {
                    tb = new String(b, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    LogUtil.e("----exception is " + e);
                }
                ChargeData chargeData = gson.fromJson(tb, ChargeData.class);
                LogUtil.d("---chargeData is " + chargeData);
                weixinCallback(chargeData);
                break;
            case 2:
                upPayCallback(payOrder.getPayTradeNo());
                break;
            default:
                break;
        }
        // Re-enabled once the payment SDK has been handed the order, whatever the outcome.
        butPay.setEnabled(true);
    }

    @Override
    public void onGenerateOrderFail(Throwable throwable) {
        LogUtil.e("----onGenerateOrderFail is " + throwable);
        butPay.setEnabled(true);
    }
}
