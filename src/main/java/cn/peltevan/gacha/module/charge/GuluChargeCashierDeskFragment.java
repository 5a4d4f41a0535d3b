/*
 * Runs a cashier screen: it reads the product, price, amount and payment channel list from the
 * fragment arguments, lists the channels in a RecyclerView, and sends a recharge request when the
 * pay button is pressed. The request carries the user's platform tokens and the chosen channel.
 * The server reply is handed to the Alipay, WeChat or UnionPay SDK, and results go to the host
 * activity's notify page. The static listIvChoices is shared between the adapter, which fills it
 * as rows bind, and the row click listener, which re-tints it. The _enabled flag blocks channel
 * selection while a request is pending, and onCreate must run before onCreateView so that root and
 * the list exist when rows bind.
 */
package cn.peltevan.gacha.module.charge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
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
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.impl.PlatformImpl;
import cn.peltevan.pay.AliPay.AliPay;
import cn.peltevan.pay.AliPay.PayResult;
import cn.peltevan.pay.AliPay.PayResultCallBack;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * desc: 收银台页面类
 */
public class GuluChargeCashierDeskFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = GuluChargeCashierDeskFragment.class.getSimpleName();
    /**
     * Charset used to turn the Base64-decoded Alipay order bytes back into a string.
     */
    private static final String encode = "utf-8";//编码格式

    /**
     * Host activity, cast in onCreate; hosting this fragment in any other activity type throws
     * ClassCastException there.
     */
    private GuluChargeRootActivity root;

    private RecyclerView revChannels;
    private TextView tvAmount;
    private Button btnPay;

    /**
     * Static, so it is shared by every instance; set from the "price" argument and shown on the
     * pay button.
     */
    private static long price;

    /**
     * Set from the "amount" argument and shown in the amount label and in the success message.
     */
    private static long amount;
    /**
     * Check-mark views of bound channel rows: the adapter adds them, item clicks re-tint them and
     * onDestroyView empties the list.
     */
    static List<ImageView> listIvChoices;
    private static String productId;
    private static String productName;
    /**
     * WeChat API handle registered in initData and used by weixinCallback to send the payment
     * request.
     */
    private IWXAPI api;
    PlatformImpl platFormApi;
    /**
     * Platform id of the selected channel; it stays null until a row is clicked, and pay sends
     * whatever it holds.
     */
    String userPayType;  //选择支付的类型
    int jumpPageResId;
    ChargeChannelAdapter ccAdapter;
    /**
     * False from the moment a recharge request starts until it completes or fails; item clicks are
     * ignored while it is false.
     */
    boolean _enabled;

    /**
     * Pending recharge call, kept so that unSubscription can cancel it before a new one starts.
     */
    private Subscription subScription = null;
    MTUserInfo mtUserInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = (GuluChargeRootActivity) getActivity();
        platFormApi = new PlatformImpl();
        // Resets the shared amount so that a value from an earlier instance does not remain when
        // no arguments arrive.
        amount = 0;
        mtUserInfo = UserUtils.getMtUserInfo();
        // A fresh list per fragment; it is static so that the static nested adapter can reach it.
        listIvChoices = new ArrayList<>();

        _enabled = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gulu_charge_fragment_cashier_desk, container, false);
        // Views must be looked up first, because initData writes to tvAmount, btnPay and
        // revChannels.
        initView(view);
        initData();
        initEvent();
        return view;
    }

    private void initView(View view) {
        // Makes the root view fill a RelativeLayout parent.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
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

        try {
            // Any failure while creating or registering the WeChat API is only logged.
            api = WXAPIFactory.createWXAPI(root.getContext(), null);
            api.registerApp("YOUR_WECHAT_APP_ID");
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }

        ccAdapter = new ChargeChannelAdapter(getContext());
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        revChannels.setAdapter(ccAdapter);
        revChannels.setHasFixedSize(true);//固定大小不要切换
        revChannels.setLayoutManager(llm);
        revChannels.addItemDecoration(new RecyclerViewDividerItemDecoration(getContext(), llm.getOrientation()));

        // Without arguments the adapter keeps null data, so no channel rows appear and the labels
        // keep their layout text.
        Bundle receiveArgs = getArguments();
        if (null != receiveArgs) {
            // "channels" must hold a serialized List of CreditsProductPaymentPlatform; the cast is
            // unchecked.
            ccAdapter.setData((List<CreditsProductPaymentPlatform>) receiveArgs.getSerializable("channels"));
            productId = receiveArgs.getString("productId", "'");//购买类型
            productName = receiveArgs.getString("productName", ""); //购买名称
            price = receiveArgs.getLong("price", 0L);//购买价格
            amount = receiveArgs.getLong("amount", 0L);//数量

            // Concatenation turns the long into text, for example 100 becomes "100".
            tvAmount.setText(getString(R.string.gulu_charge_amount, amount + ""));
            // fixForPayPrice widens the long price to a double, so a price of 30 is shown as
            // "30.0".
            btnPay.setText(getString(R.string.gulu_charge_but_pay_text, fixForPayPrice() + ""));

            jumpPageResId = receiveArgs.getInt("jumpPage", 0);
        }
        ccAdapter.setOnClickListener(new ChargeChannelAdapter.OnItemClickListener() {
            @Override
            public void ItemClickListener(String payType, final ImageView ivChoice) {
                // A selection stores the channel id, enables the pay button and marks only the
                // clicked row.
                if (_enabled) {
                    Log.i(TAG, "payType: " + payType);
                    userPayType = payType;
                    btnPay.setEnabled(true);

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Rows are compared by reference: the clicked check view gets
                            // icon_choice2 and every other one gets icon_choice3.
                            for (ImageView item : listIvChoices) {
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
     * Returns the stored price unchanged, as a double for the button text.
     */
    private double fixForPayPrice() {
        return price;
    }

    /**
     * Same pay entry as the pay button, for when this fragment itself is registered as a click
     * listener.
     */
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
        // Empties the shared list so that views from the destroyed layout are not re-tinted;
        // binding rows again refills it.
        listIvChoices.clear();
    }

    private void pay() {
        // Each of the four tokens is read; the first one equal to "clean" stops the payment, and
        // getTokenData has already sent the user to login by then.
        for (UserUtils.TokenType type : new UserUtils.TokenType[]{UserUtils.TokenType.BK, UserUtils.TokenType.IK, UserUtils.TokenType.LK, UserUtils.TokenType.RID}) {
            if ("clean".equals(getTokenData(type))) {
                return;
            }
        }
        // Builds the request from the four tokens, the selected channel and the product id.
        RechargeInfo rechargeInfo = new RechargeInfo();
        rechargeInfo.setBk(getTokenData(UserUtils.TokenType.BK));
        rechargeInfo.setIk(getTokenData(UserUtils.TokenType.IK));
        rechargeInfo.setLk(getTokenData(UserUtils.TokenType.LK));
        rechargeInfo.setPlatformId(userPayType);
        rechargeInfo.setProductId(productId);
        rechargeInfo.setRid(getTokenData(UserUtils.TokenType.RID));

        Log.i(TAG, "rechargeInfo: " + rechargeInfo);

        // The button, the list and item selection stay disabled until onCompleted or onError turns
        // them back on, so a second recharge cannot start meanwhile.
        btnPay.setEnabled(false);
        revChannels.setEnabled(false);
        _enabled = false;

        // Cancels any earlier recharge call so that only one subscription is live.
        unSubscription();
        // The network call runs on the io scheduler and the callbacks run on the main thread, so
        // they can touch views directly.
        subScription = ApiService.getApi(UserApi.class).recharge(rechargeInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<RechargeData>>() {
                    @Override
                    public void onCompleted() {
                        // In RxJava, onCompleted follows onNext on success and never follows
                        // onError, so each path re-enables the controls exactly once.
                        btnPay.setEnabled(true);
                        revChannels.setEnabled(true);
                        _enabled = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, e.getMessage(), e);

                        btnPay.setEnabled(true);
                        revChannels.setEnabled(true);
                        _enabled = true;
                        // A network or server error leads to the failure notify page.
                        payFailure();
                    }

                    @Override
                    public void onNext(ApiResultModel<RechargeData> rechargeDataApiResultModel) {
                        RechargeData rechargeData = rechargeDataApiResultModel.getData();
                        Log.i(TAG, "payData: " + rechargeData);

                        // Null data leads to the failure page. Otherwise the server's platformId
                        // selects the SDK: "alip" gets the Base64 prepayId, "wchp" gets exData and
                        // "cnup" gets the prepayId as its trade number. Any other id does nothing.
                        if (rechargeData != null) {
                            try {
                                String channel = rechargeData.getPlatformId();
                                PaymentInfo paymentInfo = rechargeData.getPaymentInfo();
                                String prepayId = paymentInfo.getPrepayId();
                                // A null channel or paymentInfo throws a NullPointerException
                                // here, which the catch below only logs, so no notify page is
                                // shown.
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
                                    default:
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
     * Returns the stored token. When it equals "clean", it also shows a toast, clears the access
     * token and opens the login activity, which is looked up by class name; an error on that
     * lookup is only logged.
     */
    private String getTokenData(UserUtils.TokenType tokenType) {
        String data = UserUtils.getPlatformToken(getContext(), tokenType);
        if (data.equals("clean")) {
            NewToast.show(R.string.tips_token_past_failure, false);
            UserUtils.cleanAccesstoken(getContext());

            try {
                Intent intent = new Intent(getActivity(), Class.forName("cn.peltevan.gacha.module.login.LoginActivity"));
                getActivity().startActivity(intent);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
        return data;
    }

    /**
     * Flag 0 makes the notify fragment show its success icon; the message includes the purchased
     * amount.
     */
    private void paySuccess() {
        root.jumpNotifyFragment("n6", 0, getString(R.string.gulu_charge_notify_success, "" + amount));
    }

    private void payFailure() {
        // Flag 1 makes the notify fragment show its failure icon.
        root.jumpNotifyFragment("n7", 1, getString(R.string.gulu_charge_notify_failure));
    }

    /**
     * 支付宝 返回
     *
     * @param payTradeNo
     */
    private void alipayCallback(String payTradeNo) {
        // The prepayId carries the Alipay order string Base64-encoded and is decoded as UTF-8.
        // UTF-8 is a standard charset, so the catch is not expected to run, and payInfo would stay
        // null if it did.
        byte[] value = Base64.decode(payTradeNo, Base64.DEFAULT);
        String payInfo = null;
        try {
            payInfo = new String(value, encode);
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        // The result arrives in onPayResult. Status "9000" shows the success tip and opens the
        // success page. "8000" shows the confirming tip and opens the failure page. Any other
        // status shows only the cancel tip and leaves the user on the cashier.
        AliPay aliPay = new AliPay(getActivity(), payInfo, new PayResultCallBack() {
            @Override
            public void onPayResult(PayResult result, int payFalg) {
                String resultStatus = result.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    if (root != null) {
                        root.showMessage(getString(R.string.tips_alipay_pay_success));
                    }
                    paySuccess();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    if (root != null) {
                        root.showMessage(getString(R.string.tips_alipay_pay_confirming));
                    }
                    payFailure();
                } else {
                    if (root != null) {
                        root.showMessage(getString(R.string.tips_alipay_pay_cancel));
                    }
                }
            }
        });
    }

    /**
     * 微信支付 返回
     *
     * @param exData
     */
    private void weixinCallback(ExData exData) {

        // Copies the server-supplied WeChat fields into the PayReq one to one, including the sign.
        PayReq request = new PayReq();
        request.appId = exData.getAppId();
        request.partnerId = exData.getPartnerId();
        request.prepayId = exData.getPrepayId();
        request.packageValue = exData.getPackageValue();
        request.nonceStr = exData.getNonceStr();
        request.timeStamp = exData.getTimeStamp();
        request.sign = exData.getSign();

        LogUtil.d("______11111111_____appId is " + exData.getAppId() + "  prepayId is " + exData.getPrepayId() + " _____pacageValue is " + exData.getPackageValue() + " nonceStr is " + exData.getNonceStr());
        LogUtil.d("--1111-timeStamp is " + exData.getTimeStamp() + "   sign is " + exData.getSign());
        // sendReq returning false is reported with the WeChat-not-installed tip.
        if (!api.sendReq(request)) {
            root.showMessage(getString(R.string.tips_weixin_pay_not_install));
        }
    }

    /**
     * 银联支付
     *
     * @param payTradeNo
     */
    private void upPayCallback(String payTradeNo) {
        String mode = "00";//参数说明：“00” – 银联正式环境 ；“01” – 银联测试环境

        // Starts the UnionPay plugin with the trade number. Only PLUGIN_NOT_FOUND is handled: it
        // triggers installing the plugin bundled in assets, and other return codes are not
        // checked.
        int ret = UPPayAssistEx.startPay(getActivity(), null, null, payTradeNo, mode);
        if (ret == UPPayAssistEx.PLUGIN_NOT_FOUND) {
            installUPPayPlugin(getActivity());
        }
    }

    /**
     * 安装银联插件
     *
     * @param context
     * @return 是否已启动安装
     */
    private boolean installUPPayPlugin(Context context) {
        // Copies the bundled plugin APK from assets into the app's files directory, then asks the
        // system installer to open it. Returns true only if the installer activity was started;
        // any IOException leaves it false.
        boolean installed = false;
        try {
            InputStream in = context.getAssets().open("UPPayPluginEx.apk");
            int mode;
            if (Build.VERSION.SDK_INT >= 24) {
                mode = Context.MODE_PRIVATE;
            } else {
                mode = Context.MODE_WORLD_READABLE;
            }
            FileOutputStream fos = context.openFileOutput("UPPayPluginEx.apk", mode);
            byte[] bufffer = new byte[1024];
            int len = 0;
            // Copies in 1 KB chunks until read reports end of stream.
            while ((len = in.read(bufffer)) > 0) {
                fos.write(bufffer, 0, len);
            }
            fos.close();
            in.close();


            // openFileOutput writes into getFilesDir, so this path points at the file just
            // written.
            String parth = context.getFilesDir().getAbsolutePath() + File.separator + "UPPayPluginEx.apk";
            File apkFile = new File(parth);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= 24) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // getUriForFile throws IllegalArgumentException unless a FileProvider with this
                // authority is configured and covers the files directory.
                Uri uri = FileProvider.getUriForFile(context, "cn.peltevan.gacha.fileprovider", apkFile);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            }
            context.startActivity(intent);
            installed = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return installed;
    }

    /**
     * Cancels the current recharge call if it is still running; calling it with no call or a
     * finished one does nothing.
     */
    public void unSubscription() {
        if (subScription != null && !subScription.isUnsubscribed()) {
            subScription.unsubscribe();
        }
    }

    /**
     * 第三方支付渠道列表
     */
    public static class ChargeChannelAdapter extends RecyclerView.Adapter<ChargeChannelAdapter.ChannelItemViewHolder> {

        /**
         * Used to inflate rows, resolve channel icons by name and load subtitle strings.
         */
        Context _context;
        LayoutInflater _layoutInflater;
        /**
         * Channel list; it stays null until setData is called, and getItemCount then reports 0.
         */
        List<CreditsProductPaymentPlatform> data;

        public ChargeChannelAdapter(Context context) {
            this._context = context;
            _layoutInflater = LayoutInflater.from(_context);
        }

        @Override
        public ChannelItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View contentView = _layoutInflater.inflate(R.layout.item_charge_channel, parent, false);
            ChannelItemViewHolder channelItemViewHolder = new ChannelItemViewHolder(contentView);

            return channelItemViewHolder;
        }

        @Override
        public void onBindViewHolder(final ChannelItemViewHolder holder, int position) {
            // The icon is the drawable whose resource name equals the platformId, for example
            // "alip". getIdentifier returns 0 when no such drawable exists.
            final CreditsProductPaymentPlatform item = data.get(position);
            holder.ivIcon.setImageResource(_context.getResources().getIdentifier(item.getPlatformId(), "drawable", _context.getPackageName()));
            holder.tvTitle.setText(item.getName());

            // The subtitle view is made visible only for ids that map to a non-empty subtitle.
            String subTitle = setSubTitle(item.getPlatformId());
            if (!TextUtils.isEmpty(subTitle)) {
                holder.tvSubTitle.setVisibility(View.VISIBLE);
                holder.tvSubTitle.setText(subTitle);
            }

            //添加到集合中
            if (!listIvChoices.contains(holder.ivChoice)) {
                listIvChoices.add(holder.ivChoice);
            }

            holder.linContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requires setOnClickListener to have been called first; the cashier fragment
                    // does this in initData.
                    _listener.ItemClickListener(item.getPlatformId(), holder.ivChoice);
                }
            });
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }

        OnItemClickListener _listener;

        public void setOnClickListener(OnItemClickListener listener) {
            this._listener = listener;
        }

        public interface OnItemClickListener {
            void ItemClickListener(String payType, ImageView ivChoice);
        }

        /**
         * Maps the three known channel ids to subtitle strings; any other id gives "", which keeps
         * the subtitle hidden.
         */
        private String setSubTitle(String payName) {
            String subTitle;
            switch (payName) {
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

        public class ChannelItemViewHolder extends RecyclerView.ViewHolder {

            LinearLayout linContainer;
            ImageView ivIcon;
            TextView tvTitle;
            TextView tvSubTitle;
            ImageView ivChoice;

            /**
             * Looks up the row's views once per holder so that binding does not search the layout
             * again.
             */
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
         * Stores the given list by reference and redraws every row.
         */
        public void setData(List<CreditsProductPaymentPlatform> subChannels) {
            this.data = subChannels;
            notifyDataSetChanged();
        }
    }

}
