/*
 * Runs a payment cashier screen: it lists the payment channels passed in the fragment arguments,
 * lets the user pick one, and on the pay button asks the server for a recharge order. Before the
 * request, the four platform tokens are read, and any token equal to "clean" sends the user to
 * login and stops the payment. The server reply picks the payment SDK by platform id: Alipay
 * receives a Base64-decoded order string, WeChat receives a PayReq built from the extra data, and
 * UnionPay receives the prepay id as its transaction number. Alipay results and server failures go
 * to the host activity's notify page. The adapter and the fragment share the row choice icons
 * through a static list, which the click handler repaints and onDestroyView clears.
 */
package cn.peltevan.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.peltevan.common.model.CreditsProductPaymentPlatform;
import cn.peltevan.common.model.ExData;
import cn.peltevan.common.model.MTUserInfo;
import cn.peltevan.common.model.PaymentInfo;
import cn.peltevan.common.model.RechargeData;
import cn.peltevan.common.model.RechargeInfo;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.network.Network;
import cn.peltevan.gacha.network.impl.PlatformImpl;
import cn.peltevan.pay.AliPay.AliPay;
import cn.peltevan.pay.AliPay.PayResult;
import cn.peltevan.pay.AliPay.PayResultCallBack;
import cn.peltevan.pay.comm.RecyclerViewDividerItemDecoration;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GuluChargeCashierDeskFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = GuluChargeCashierDeskFragment.class.getSimpleName();
    /**
     * Product price read from the arguments; being static, it is shared by every instance of this
     * fragment.
     */
    private static long price;
    private GuluChargeRootActivity root;
    private static String productId;
    private static String productName;
    /**
     * Credited amount shown on the screen and in the success message; onCreate resets it to 0
     * because the static value would otherwise outlive the previous screen.
     */
    private static long amount;
    /**
     * Charset used to turn the decoded Alipay bytes into the order string.
     */
    private static final String encode = "utf-8";
    private TextView tvAmount;
    private Button btnPay;
    private RecyclerView revChannels;
    private IWXAPI api;
    /**
     * Platform id of the last clicked channel row, sent as the recharge platform id; it stays null
     * until a row is clicked.
     */
    String userPayType;
    int jumpPageResId;
    /**
     * Choice icons of every bound row, filled by the adapter and repainted on each click; it is
     * static so the static adapter class can reach it.
     */
    static List<ImageView> listIvChoices;
    /**
     * False while a recharge request is in flight; the row click handler ignores clicks until it
     * is true again.
     */
    boolean _enabled;
    ChargeChannelAdapter ccAdapter;
    MTUserInfo mtUserInfo;
    PlatformImpl platFormApi;

    /**
     * Current recharge request; it is cancelled before a new one starts so that only one reply
     * reaches the observer.
     */
    private Subscription subScription = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a GuluChargeRootActivity, or this cast throws.
        root = (GuluChargeRootActivity) getActivity();
        platFormApi = new PlatformImpl();
        amount = 0;
        mtUserInfo = Utils.getMtUserInfo();
        listIvChoices = new ArrayList<>();

        _enabled = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gulu_charge_fragment_cashier_desk, container, false);

        // initView must run first because initData and initEvent use the views it looks up.
        initView(view);
        initData();
        initEvent();
        return view;
    }

    private void initView(View view) {
        // Replaces the inflated layout params so the page fills its parent.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);

        tvAmount = (TextView) view.findViewById(R.id.tv_amount);
        btnPay = (Button) view.findViewById(R.id.but_pay);

        revChannels = (RecyclerView) view.findViewById(R.id.rev_pay_channels);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void initData() {
        /**
         * 注册，建议初始化后就注册
         */
        try {
            // The API must be registered before weixinCallback sends a PayReq; any failure here is
            // only logged.
            api = WXAPIFactory.createWXAPI(root.getContext(), null);
            api.registerApp("YOUR_WECHAT_APP_ID");
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }

        // The adapter is created and attached before the arguments are read, so setData can fill
        // it directly.
        ccAdapter = new ChargeChannelAdapter(getContext());
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);

        revChannels.setAdapter(ccAdapter);
        revChannels.setHasFixedSize(true);
        revChannels.setLayoutManager(llm);
        revChannels.addItemDecoration(new RecyclerViewDividerItemDecoration(getContext(), 1));

        Bundle receiveArgs = getArguments();
        if (receiveArgs != null) {
            // If "channels" is absent, getSerializable gives null and getItemCount reports zero
            // rows.
            ccAdapter.setData((List<CreditsProductPaymentPlatform>) receiveArgs.getSerializable("channels"));

            productId = receiveArgs.getString("productId", "'");
            productName = receiveArgs.getString("productName", "");
            price = receiveArgs.getLong("price", 0);
            amount = receiveArgs.getLong("amount", 0);

            tvAmount.setText(getString(R.string.gulu_charge_amount, amount));

            // fixForPayPrice widens the long price to a double, so a price of 600 reaches the
            // format as 600.0.
            btnPay.setText(getString(R.string.gulu_charge_but_pay_text, fixForPayPrice()));

            jumpPageResId = receiveArgs.getInt("jumpPage", 0);
        }

        // A click records the platform id and enables the pay button; while a request is in
        // flight, _enabled blocks clicks.
        ccAdapter.setOnClickListener(new ChargeChannelAdapter.OnItemClickListener() {
            @Override
            public void ItemClickListener(final String payType, final ImageView ivChoice) {
                if (_enabled) {
                    Log.i(TAG, "payType: " + payType);

                    userPayType = payType;

                    btnPay.setEnabled(true);

                    // The selected row's icon gets icon_choice2 and every other icon in the shared
                    // list gets icon_choice3, so only the clicked row shows as chosen.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for(ImageView item : listIvChoices) {
                                if (item == ivChoice) {
                                    item.setImageResource(R.drawable.icon_choice2);
                                } else {
                                    item.setImageResource(R.drawable.icon_choice3);
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay();
            }
        });
    }

    /**
     * Returns the price unchanged as a double for the button text format.
     */
    private double fixForPayPrice(){
        return price;
    }

    @Override
    public void onClick(View view) {
        pay();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The icons belong to the destroyed views, so the shared list is emptied before the next
        // view binds new rows.
        listIvChoices.clear();
    }

    private void pay() {
        // Each token is checked in turn; on the first "clean" one, getTokenData has already shown
        // the toast, cleared the token and opened login, so the payment stops here.
        for (Utils.TokenType type : new Utils.TokenType[]{Utils.TokenType.BK, Utils.TokenType.IK, Utils.TokenType.LK, Utils.TokenType.RID}) {
            if ("clean".equals(getTokenData(type))) {
                return;
            }
        }
        // The tokens are read again here, so each call goes back to Utils for its value.
        RechargeInfo rechargeInfo = new RechargeInfo();
        rechargeInfo.setBk(getTokenData(Utils.TokenType.BK));
        rechargeInfo.setIk(getTokenData(Utils.TokenType.IK));
        rechargeInfo.setLk(getTokenData(Utils.TokenType.LK));
        rechargeInfo.setPlatformId(userPayType);
        rechargeInfo.setProductId(productId);
        rechargeInfo.setRid(getTokenData(Utils.TokenType.RID));
        Log.i(TAG, "rechargeInfo: " + rechargeInfo);
        // The button and the channel list stay disabled until onCompleted or onError turns them
        // back on.
        btnPay.setEnabled(false);
        revChannels.setEnabled(false);
        _enabled = false;

        unSubscription();

        // The request runs on the IO scheduler and its callbacks run on the main thread, so they
        // can touch the views.
        subScription = Network.getUserApi().recharge(rechargeInfo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<RechargeData>>() {

                    @Override
                    public void onCompleted() {
                        btnPay.setEnabled(true);
                        revChannels.setEnabled(true);
                        _enabled = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the controls are re-enabled and the failure page is shown.
                        Log.e(TAG, e.getMessage(), e);

                        btnPay.setEnabled(true);
                        revChannels.setEnabled(true);
                        _enabled = true;

                        payFailure();
                    }

                    @Override
                    public void onNext(ApiResultModel<RechargeData> rechargeDataApiResultModel) {
                        RechargeData rechargeData = rechargeDataApiResultModel.getData();
                        Log.i(TAG, "payData: " + rechargeData);

                        // A reply without data counts as a failure.
                        if (rechargeData != null) {
                            try {
                                String channel = rechargeData.getPlatformId();
                                PaymentInfo paymentInfo = rechargeData.getPaymentInfo();

                                String prepayId = paymentInfo.getPrepayId();

                                // An id other than the three handled here does nothing. A null id
                                // or null payment info throws inside the try block, so it is only
                                // logged and no failure page appears.
                                switch (channel) {
                                    case "alip":
                                        alipayCallback(prepayId);
                                        break;
                                    case "wchp":
                                        weixinCallback(paymentInfo.getExData());
                                        break;
                                    case "cnup":
                                        upPayCallback(prepayId);
                                        break;
                                }
                            } catch (Exception e) {
                                Log.e(TAG, e.getMessage(), e);
                            }
                        } else {
                            payFailure();
                        }
                    }
                });
    }

    /**
     * Reads one platform token. On "clean" it shows an expiry toast, clears the access token and
     * opens the login screen, then still returns the value so that pay can stop. The login
     * activity is looked up by class name; if that class cannot be loaded, the error is only
     * logged.
     */
    private String getTokenData(Utils.TokenType tokenType){
        String data = Utils.getPlatformToken(getContext(), tokenType);
        if(data.equals("clean")){
            NewToast.show(R.string.tips_token_past_failure,false);

            Utils.cleanAccesstoken(getContext());

            try{
                Intent intent = new Intent(getActivity(), Class.forName("cn.peltevan.gacha.module.login.LoginActivity"));
                getActivity().startActivity(intent);
            }catch (Exception e){
                Log.e(TAG,e.getMessage(),e);
            }
        }
        return data;
    }

    private void paySuccess() {
        // Passes flag 0 and puts the credited amount into the message; payFailure passes flag 1.
        root.jumpNotifyFragment("n6", 0, getString(R.string.gulu_charge_notify_success, amount));
    }

    private void payFailure() {
        root.jumpNotifyFragment("n7", 1, getString(R.string.gulu_charge_notify_failure));
    }

    private void alipayCallback(String payTradeNo) {
        // The prepay id holds the Alipay order string in Base64; it is decoded to bytes and then
        // read as UTF-8.
        byte[] value = Base64.decode(payTradeNo, Base64.DEFAULT);

        String payInfo = null;
        try {
            payInfo = new String(value, encode);
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, e.getMessage(), e);
        }


        new AliPay(getActivity(), payInfo, new PayResultCallBack() {
            @Override
            public void onPayResult(PayResult result, int payFlag) {
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultStatus = result.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    if (root != null) {
                        root.showMessage(getString(R.string.tips_alipay_pay_success));
                    }

                    paySuccess();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    // 判断resultStatus 为“8000”则代表支付结果正在确认中。
                    if (root != null) {
                        root.showMessage(getString(R.string.tips_alipay_pay_confirming));
                    }

                    // The confirming status also routes to the failure page.
                    payFailure();
                } else {
                    // 用户中途取消
                    if (root != null) {
                        root.showMessage(getString(R.string.tips_alipay_pay_cancel));
                    }
                }
            }
        });
    }

    private void weixinCallback(ExData exData) {
        // Every field of the request is copied from the server's extra data without change.
        PayReq request = new PayReq();

        request.appId = exData.getAppId();
        request.partnerId = exData.getPartnerId();
        request.prepayId = exData.getPrepayId();
        request.packageValue = exData.getPackageValue();
        request.nonceStr = exData.getNonceStr();
        request.timeStamp = exData.getTimeStamp();
        request.sign = exData.getSign();

        LogUtil.d("______11111111_____appId is " + exData.getAppId() + "  prepayId is " + exData.getPrepayId() + " _____pacageValue is " + exData.getPackageValue() + " nonceStr is "
                + exData.getNonceStr());
        LogUtil.d("--1111-timeStamp is " + exData.getTimeStamp() + "   sign is " + exData.getSign());

        // A false return from sendReq is reported as WeChat not being installed.
        if (!api.sendReq(request)) {
            root.showMessage(getString(R.string.tips_weixin_pay_not_install));
        }
    }

    private void upPayCallback(String payTradeNo) {
        // The prepay id is passed as the UnionPay transaction number.
        int ret = UPPayAssistEx.startPay(getActivity(), null, null, payTradeNo, "00");

        // Only -1 triggers the plugin install; other return values are not handled here.
        if (ret == -1) {
            /**
             * 也许这台设备上没有安装银联支付控件，或者使用了旧的支付控件
             *  安装并更新银联支付控件
             */
            UPPayAssistEx.installUPPayPlugin(root.getContext());
        }
    }

    /**
     * Binds each payment platform to a row with its icon, name and optional sub title, and reports
     * row clicks with the row's choice icon to the listener.
     */
    public static class ChargeChannelAdapter extends RecyclerView.Adapter<ChargeChannelAdapter.ChannelItemViewHolder> {

        List<CreditsProductPaymentPlatform> data;
        Context _context;
        LayoutInflater _layoutInflater;
        OnItemClickListener _listener;

        public ChargeChannelAdapter(Context context) {
            _context = context;
            _layoutInflater = LayoutInflater.from(_context);
        }

        @Override
        public ChannelItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ChannelItemViewHolder(_layoutInflater.inflate(R.layout.item_charge_channel, parent, false));
        }

        @Override
        public void onBindViewHolder(final ChannelItemViewHolder holder, int position) {
            final CreditsProductPaymentPlatform item = data.get(position);

            // Looks up a drawable whose name equals the platform id, so channel "alip" needs a
            // drawable named alip; getIdentifier returns 0 when no such drawable exists.
            holder.ivIcon.setImageResource(_context.getResources().getIdentifier(item.getPlatformId(), "drawable", _context.getPackageName()));
            holder.tvTitle.setText(item.getName());

            String subTitle = setSubTitle(item.getPlatformId());
            // Rows for unknown ids get an empty sub title and keep the layout's visibility for
            // that view.
            if (!TextUtils.isEmpty(subTitle)) {
                holder.tvSubTitle.setVisibility(View.VISIBLE);
                holder.tvSubTitle.setText(subTitle);
            }

            // Each bind adds the icon once; a recycled view is not added again.
            if (!GuluChargeCashierDeskFragment.listIvChoices.contains(holder.ivChoice)) {
                GuluChargeCashierDeskFragment.listIvChoices.add(holder.ivChoice);
            }

            // _listener must be set before any row is clicked; initData sets it right after
            // filling the adapter.
            holder.linContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    _listener.ItemClickListener(item.getPlatformId(), holder.ivChoice);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list, such as when no "channels" argument was given, shows no rows.
            return (data == null) ? 0 : data.size();
        }

        public void setOnClickListener(OnItemClickListener listener) {
            _listener = listener;
        }

        public class ChannelItemViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linContainer;
            ImageView ivIcon;
            TextView tvTitle;
            TextView tvSubTitle;
            ImageView ivChoice;

            public ChannelItemViewHolder(View itemView) {
                super(itemView);
                linContainer = (LinearLayout) itemView.findViewById(R.id.lin_channel_container);
                ivIcon = (ImageView) itemView.findViewById(R.id.iv_channel_icon);
                tvTitle = (TextView) itemView.findViewById(R.id.tv_channel_title);
                tvSubTitle = (TextView) itemView.findViewById(R.id.tv_channel_sub_title);
                ivChoice = (ImageView) itemView.findViewById(R.id.iv_channel_choice);
            }
        }

        /**
         * Maps the three known platform ids to their sub title strings; any other id gives an
         * empty string.
         */
        private String setSubTitle(String platformId) {
            String subTitle;

            switch (platformId) {
                case "alip":
                    subTitle = _context.getString(R.string.gulu_charge_sub_title_alipay);
                    break;
                case "wchp":
                    subTitle = _context.getString(R.string.gulu_charge_sub_title_weixin);
                    break;
                case "cnup":
                    subTitle = _context.getString(R.string.gulu_charge_sub_title_union);
                    break;
                default:
                    subTitle = "";
                    break;
            }

            return subTitle;
        }

        public void setData(List<CreditsProductPaymentPlatform> creditsProductPaymentPlatforms) {
            // The list is kept by reference, not copied, and every row is redrawn.
            data = creditsProductPaymentPlatforms;

            notifyDataSetChanged();
        }

        public interface OnItemClickListener {
            void ItemClickListener(String payType, ImageView ivChoice);
        }
    }

    /**
     * Does nothing when no request has started or it is already unsubscribed; otherwise it cancels
     * the pending recharge reply.
     */
    public void unSubscription(){
        if(subScription != null && !subScription.isUnsubscribed()){
            subScription.unsubscribe();
        }
    }
}
