/*
 * Runs the recharge flow inside one Activity by swapping fragments into a single root container,
 * and keeps its own list of the fragments it has shown. onCreate reads the "payInfo" bundle from
 * the launch Intent and opens the cashier-desk fragment; jumpNotifyFragment later puts a result
 * screen on top. goBack walks that list backwards, leaving the Activity from the result screen or
 * the first screen, and otherwise showing the previous fragment again. Payment results reach
 * onActivityResult either directly or through the static onWxPayBundle, which onResume drains.
 */
package cn.peltevan.gacha.module.charge;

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
import cn.peltevan.gacha.R;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 支付模块，Activity
 */
public class GuluChargeRootActivity extends BaseAty {
    /**
     * 充值比率
     */
    public final static double CHARGE_RATE = 10.00;
    /**
     * 支付成功状态
     */
    public static final String NOTIFY_PAY_SUCCESS = "n6";
    /**
     * 支付失败状态
     */
    public static final String NOTIFY_PAY_FAILURE = "n7";
    private static final String TAG = GuluChargeRootActivity.class.getSimpleName();
    /**
     * 待处理的支付结果，onResume时交给onActivityResult处理
     */
    public static Intent onWxPayBundle = null;
    /**
     * Assigned in initView before initToolbar runs, since initToolbar dereferences it.
     */
    Toolbar toolbar;
    TextView toolbarTitle;
    private Context mContext;
    private InputMethodManager imm;//输入法
    private int enterAnimId;
    private int outAnimId;
    /**
     * Container id that every fragment transaction replaces; it is set in initData, so initData
     * must run before jumpChargeChannelFragment, as onCreate orders it.
     */
    private int rootViewId;
    private GuluChargeCashierDeskFragment mtpChargeChannelFragment;//充值渠道界面
    private GuluChargeNotifyFragment mtpNotifyFragment;//充值结果提醒界面
    /**
     * 当前Aty下的Fragment集合,可用于判断当前Fragment为第几层显示
     */
    private ArrayList fragments = new ArrayList();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gulu_charge_activity_root);
        mContext = this;
        enterAnimId = R.anim.mtp_enter_from_right;
        outAnimId = R.anim.mtp_exit_to_left;
        // Fetched once here and reused by goBack and onHideSoftInput.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        initView();
        initData();
        initEvent();


        // The launch Intent must carry extras; the nested "payInfo" bundle may be absent, in which
        // case the cashier fragment gets empty arguments.
        jumpChargeChannelFragment(getIntent().getExtras().getBundle("payInfo"));


    }


    private void initToolbar() {

        toolbarTitle.setText(R.string.gulu_charge_title_recharge);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's own title is hidden so only toolbarTitle shows text, while the up arrow
        // stays visible.
        getSupportActionBar().setDisplayShowTitleEnabled(false);



        // The toolbar arrow goes through goBack, the same as the system back key, so both follow
        // the fragment-list rules.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

    }


    /**
     * Lets a fragment replace the title that initToolbar set.
     */
    public void setTitleText(String title) {
        toolbarTitle.setText(title);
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
        // Emptying the list makes any later goBack on this instance do nothing.
        fragments.clear();
    }

    @Override
    public void onBackPressed() {
        // The system back key is routed to goBack, which alone decides when the default back
        // handling runs.
        goBack();
    }

    @Override
    protected void onResume() {
        // Forces portrait on every resume.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        //有待处理的支付结果时，交给onActivityResult处理
        if (onWxPayBundle != null) {
            // The pending Intent goes through onActivityResult with zero request and result codes,
            // which that method never reads; clearing the field afterwards means each result is
            // handled once.
            onActivityResult(0, 0, onWxPayBundle);
            onWxPayBundle = null;

        }
        super.onResume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only sees touches no child view consumed, so tapping empty space
        // hides the keyboard.
        onHideSoftInput(event);
        return super.onTouchEvent(event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.i(TAG, "onActivityResult in");
        // Only the "pay_result" extra is checked, case-insensitively. Example: "SUCCESS" shows the
        // success toast and finishes the Activity; "fail" and "cancel" only show a toast and leave
        // the current screen; any other value, or none, shows nothing.
        if (data != null) {
            Bundle bundle = data.getExtras();
            String pay_result = bundle.getString("pay_result");
            System.out.println("pay_result:" + pay_result);
            Log.i(TAG, "pay_result:" + pay_result);

            if ("success".equalsIgnoreCase(pay_result)) {
                showMessage(getString(R.string.tips_alipay_pay_success));
                finish();
            } else if ("fail".equalsIgnoreCase(pay_result)) {
                showMessage(getString(R.string.gulu_charge_notify_title_pay_failure));

            } else if ("cancel".equalsIgnoreCase(pay_result)) {
                showMessage(getString(R.string.tips_alipay_pay_cancel));
            }


        }
    }

    /**
     * 按下时隐藏虚拟键盘
     *
     * @param ev
     */
    public void onHideSoftInput(MotionEvent ev) {
        // Only ACTION_DOWN acts; both a focused view and its window token are needed to hide the
        // keyboard.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                break;
        }
    }

    /**
     * 消息提示
     */
    public void showMessage(String msg) {
        ToastUtil.show( msg);
    }


    /**
     * 返回上一级页面
     */
    public void goBack() {
        // Empty list does nothing. Example: [desk, notify] leaves the Activity because the top is
        // the notify screen; [desk] leaves too; [desk, A, B] shows A again and becomes [desk, A].
        if (fragments.size() > 0) {
            if (fragments.get(fragments.size() - 1) instanceof GuluChargeNotifyFragment) {
                super.onBackPressed();
            } else if (1 == fragments.size()) {
                cancelPay(false);
                super.onBackPressed();
            } else {
                cancelPay(false);
                // The fragment object kept in the list is reattached, not created anew.
                Fragment tempFragment = (Fragment) fragments.get(fragments.size() - 2);
                if (getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // commitAllowingStateLoss lets the swap run even after the Activity state was
                // saved, at the cost of that swap being lost on restore.
                getSupportFragmentManager().beginTransaction().replace(rootViewId, tempFragment).commitAllowingStateLoss();
                // Depth is tracked only by this list; none of these transactions is added to the
                // FragmentManager back stack.
                fragments.remove(fragments.size() - 1);

            }
        }
    }

    private void cancelPay(boolean finish) {
        if (finish) {
            if (fragments.size() > 0 && (fragments.get(fragments.size() - 1) instanceof GuluChargeCashierDeskFragment)) {


            }
        }
    }

    /**
     * 获取当前页面Aty
     *
     * @return
     */
    public Context getContext() {
        return mContext;
    }


    /**
     * 获取dialog对象
     */
    public Dialog getHugDialogObj() {
        // loadingDialog is inherited from BaseAty.
        return loadingDialog;
    }

    /**
     * 获取InputMethodManager对象
     *
     * @return
     */
    public InputMethodManager getImm() {
        if (imm != null) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        return imm;
    }

    /**
     * 跳转到充值渠道界面
     */
    public void jumpChargeChannelFragment(Bundle extra) {
        mtpChargeChannelFragment = new GuluChargeCashierDeskFragment();
        Bundle bundle = new Bundle();

        // Without extras or an "info" entry, the fragment gets an empty argument bundle.
        if (extra != null) {
            if (extra.containsKey("info")) {

                MtPayInfo payInfo = (MtPayInfo) extra.getSerializable("info");


                bundle.putString("productId", payInfo.getProductId());
                bundle.putString("productName", payInfo.getProductName());
                bundle.putLong("price", payInfo.getPrice());
                bundle.putLong("amount", payInfo.getAmount());
                bundle.putInt("jumpPage", payInfo.getTokenPassJumpPage());
                // The channels list must be a Serializable List such as ArrayList, or this cast
                // throws; a null list passes.
                bundle.putSerializable("channels", (Serializable) payInfo.getChannels());
            }

        }
        mtpChargeChannelFragment.setArguments(bundle);
        // The tag lets other code look the fragment up through findFragmentByTag.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.in_alpha, R.anim.out_alpha).replace(rootViewId, mtpChargeChannelFragment, "chargeChannelFragment").commitAllowingStateLoss();
        // Each call appends another entry, so calling it twice stacks two cashier screens in the
        // list.
        fragments.add(mtpChargeChannelFragment);
    }

    /**
     * 跳转到充值结果提醒界面
     *
     * @param source
     * @param flag
     * @param result
     */
    public void jumpNotifyFragment(String source, int flag, String result) {
        // Arguments are passed through unchanged; once this screen is on top, back leaves the
        // Activity instead of returning to the cashier.
        mtpNotifyFragment = new GuluChargeNotifyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putInt("flag", flag);
        bundle.putString("result", result);
        mtpNotifyFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.in_alpha, R.anim.out_alpha).replace(rootViewId, mtpNotifyFragment, "notifyFragment").commitAllowingStateLoss();
        fragments.add(mtpNotifyFragment);
    }

}
