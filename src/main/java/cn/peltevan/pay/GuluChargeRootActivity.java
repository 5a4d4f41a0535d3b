/*
 * Hosts a payment flow as a hand-kept stack of fragments shown one at a time in a single
 * container. onCreate builds the toolbar, records the container id, then opens the cashier desk
 * fragment with product details taken from the launching intent's "payInfo" bundle. The jump
 * methods replace the container's content and push the new fragment onto the list, and goBack pops
 * it, showing the previous entry or closing the activity. Payment results arrive through
 * onActivityResult, either directly or through the static onWxPayBundle, which onResume replays
 * once.
 */
package cn.peltevan.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.pay.comm.MtPayInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class GuluChargeRootActivity extends BaseAty {

    private static final String TAG = GuluChargeRootActivity.class.getSimpleName();
    public static final double CHARGE_RATE = 10;

    public static final String NOTIFY_PAY_SUCCESS = "n6";
    public static final String NOTIFY_PAY_FAILURE = "n7";

    Toolbar toolbar;
    TextView toolbarTitle;

    private Context mContext;

    /**
     * Fragments in the order the jump methods added them; the last entry is the one on screen, and
     * goBack reads the last and second-to-last entries.
     */
    private ArrayList fragments = new ArrayList();

    /**
     * Container every fragment transaction targets; it is set in initData, so onCreate must call
     * initData before the first jump.
     */
    private int rootViewId;
    private GuluChargeNotifyFragment mtpNotifyFragment;
    private GuluChargeCashierDeskFragment mtpChargeChannelFragment;
    private InputMethodManager imm;

    private int enterAnimId;
    private int outAnimId;

    /**
     * Static hand-off slot for a payment result; when it is non-null at onResume it is passed to
     * onActivityResult and cleared, so each result is handled once.
     */
    public static Intent onWxPayBundle = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gulu_charge_activity_root);

        mContext = this;

        enterAnimId = R.anim.mtp_enter_from_right;
        outAnimId = R.anim.mtp_exit_to_left;

        // Fetched before initView because onHideSoftInput and goBack use it to dismiss the
        // keyboard.
        imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

        initView();
        initData();
        initEvent();

        //默认首先跳转下支付方式选择页面
        jumpChargeChannelFragment(getIntent().getExtras().getBundle("payInfo"));
    }

    private void initToolbar() {
        toolbarTitle.setText(R.string.gulu_charge_title_recharge);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The up arrow routes to goBack, the same as the back key, so both pop fragments in the
        // same way.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    public void setTitleText(String text) {
        toolbarTitle.setText(text);
    }

    @Override
    protected void initView() {
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        initToolbar();
    }

    @Override
    protected void initData() {
        rootViewId = R.id.gulu_charge_root_layout;
    }

    @Override
    protected void initEvent() {


    }

    @Override
    public void finish() {
        super.finish();
        cancelPay(true);
        // Emptying the list after closing means a later goBack on this instance finds nothing to
        // pop.
        fragments.clear();

    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onResume() {
        // Portrait is re-forced on every resume, not only on creation.
        if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The replayed result uses request and result codes of 0; onActivityResult ignores both
        // codes and reads only the "pay_result" extra.
        if(onWxPayBundle != null){
            onActivityResult(0, 0, onWxPayBundle);
            onWxPayBundle = null;
        }
        super.onResume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        onHideSoftInput(event);
        return super.onTouchEvent(event);
    }

    //返回支付结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult in");
        // Matching ignores case, so "SUCCESS" counts as success; any other value, including a
        // missing extra, shows nothing. Only success closes the activity, while fail and cancel
        // leave the user on the current page.
        if (data != null) {
            //处理支付结果
            String result = data.getExtras().getString("pay_result");
            System.out.println("pay_result:" + result);
            Log.i(TAG, "pay_result:" + result);
                    /* 处理返回值
                     * "success" - 支付成功
                     * "fail"    - 支付失败
                     * "cancel"  - 取消支付
                     */
            if ("success".equalsIgnoreCase(result)) {
                showMessage(getString(R.string.tips_alipay_pay_success));
                finish();
            } else if ("fail".equalsIgnoreCase(result)) {
                showMessage(getString(R.string.gulu_charge_notify_title_pay_failure));
            } else if ("cancel".equalsIgnoreCase(result)) {
                showMessage(getString(R.string.tips_alipay_pay_cancel));
            }
        }
    }

    public void onHideSoftInput(MotionEvent ev) {
        // Acting only on ACTION_DOWN hides the keyboard once per gesture, not on every move event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null && v.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    public void showMessage(String message) {
        ToastUtil.show(message);
    }

    /**
     * With a notify fragment on top, the default back action closes the activity whatever the
     * depth; with one entry it also closes; otherwise the previous fragment is shown again.
     * Example: [desk, notify] closes, while [desk, X] shows desk and leaves [desk].
     */
    public void goBack() {
        if (fragments.size() > 0) {
            if (fragments.get(fragments.size() - 1) instanceof GuluChargeNotifyFragment) {//通知页面,直接关闭
                super.onBackPressed();
            } else if (1 == fragments.size()) {
                cancelPay(false);
                super.onBackPressed();
            } else {
                cancelPay(false);
                Fragment tempFragment = (Fragment) fragments.get(fragments.size() - 2);
                if (getCurrentFocus() != null) {//隐藏软键盘
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // commitAllowingStateLoss lets the replace go through even after the activity
                // state has been saved, instead of throwing.
                getSupportFragmentManager().beginTransaction().replace(rootViewId, tempFragment).commitAllowingStateLoss();
                fragments.remove(fragments.size() - 1);
            }
        }
    }

    //取消支付
    private void cancelPay(boolean noEnd) {
        if (noEnd && fragments.size() > 0 && fragments.get(fragments.size() - 1) instanceof GuluChargeCashierDeskFragment) {
        }
    }

    public Context getContext() {
        return mContext;
    }

    public Dialog getHugDialogObj() {
        return loadingDialog;
    }

    public InputMethodManager getImm() {
        if (imm != null) {
            imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        return imm;
    }

    /***
     * 跳转到选择支付方式视图
     */
    public void jumpChargeChannelFragment(Bundle bundle) {
        mtpChargeChannelFragment = new GuluChargeCashierDeskFragment();
        Bundle args = new Bundle();
        // Without an "info" entry the cashier fragment gets empty arguments.
        if (bundle != null && bundle.containsKey("info")) {
            MtPayInfo info = (MtPayInfo) bundle.getSerializable("info");
            args.putString("productId",info.getProductId());
            args.putString("productName",info.getProductName());
            args.putLong("price",info.getPrice());
            args.putLong("amount",info.getAmount());
            args.putInt("jumpPage",info.getTokenPassJumpPage());
            // The cast succeeds only when the concrete list is Serializable; any other list type
            // throws ClassCastException here.
            args.putSerializable("channels", (Serializable) info.getChannels());
        }
        mtpChargeChannelFragment.setArguments(args);
        // The tag lets the fragment be looked up through the FragmentManager.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.in_alpha, R.anim.out_alpha).replace(rootViewId, mtpChargeChannelFragment, "chargeChannelFragment").commitAllowingStateLoss();
        fragments.add(mtpChargeChannelFragment);
    }

    /**
     * Once this notify page is on top, goBack closes the whole activity instead of returning to
     * the cashier desk.
     */
    public void jumpNotifyFragment(String source, int code, String result) {
        mtpNotifyFragment = new GuluChargeNotifyFragment();
        Bundle args = new Bundle();
        args.putString("source",source);
        args.putInt("flag",code);
        args.putString("result",result);
        mtpNotifyFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.in_alpha, R.anim.out_alpha).replace(rootViewId, mtpNotifyFragment,"notifyFragment").commitAllowingStateLoss();
        fragments.add(mtpNotifyFragment);
    }


}
