/*
 * Settings screen for the content activity. When logged out it shows only login and register
 * entries; when logged in it shows the notification, stranger-message and live-push switches,
 * phone binding and logout. onCreateView binds the views, attaches the switch listeners and fills
 * the update and cache rows. onViewCreated then asks the server for the live-push state, and
 * onStart reloads the stored user and sets the switches through bindSettingData. Each switch
 * change is sent to the server, and the reply is written back into the shared user field, which
 * bindSettingData reads.
 */
package cn.peltevan.gacha.module.self.setting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.cache.ACache;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.ApplicationVersion;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.PostUserInfo;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.util.GlideCacheUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.SpUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.eventBusEvent.LoginedEvent;
import cn.peltevan.gacha.eventBusEvent.SelfFragmentRedPoint;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.rx.SimpleSubscriber;
import cn.peltevan.gacha.impl.UserOperationImpl;
import cn.peltevan.gacha.module.dialog.ClearCacheConfirmDialog;
import cn.peltevan.gacha.module.gquan.event.RefreshEvent;
import cn.peltevan.gacha.module.register.RegisterActivity;
import cn.peltevan.gacha.module.self.setting.feedback.FeedBackActivity;
import cn.peltevan.gacha.module.widget.LoginOutConfirmPopWindow;
import cn.peltevan.gacha.module.widget.UpdateDialog;

import com.excelliance.lbsdk.IQueryUpdateCallback;
import com.excelliance.lbsdk.LebianSdk;
import com.peltevan.basedata.net.LiveApiService;
import com.peltevan.basedata.net.api.service.LiveApi;
import com.peltevan.basedomain.entity.AttentionUserList;
import com.peltevan.gulutool.statistics.Statistics;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Func0;
import rx.functions.Func1;

//设置
public class SettingFragment extends BaseFragment {
    public static final String TAG = "SettingFragment";
    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    @BindView(R.id.ll_about)
    LinearLayout ll_about;
    @BindView(R.id.ll_update)
    LinearLayout ll_update;
    @BindView(R.id.ll_black_list)
    LinearLayout layoutBlacklist;
    @BindView(R.id.tv_update_tips)
    TextView tv_update_tips;
    @BindView(R.id.tv_update_tips2)
    TextView tv_update_tips2;
    @BindView(R.id.tv_cache_size)
    TextView tv_cache_size;
    @BindView(R.id.ll_clear_cache)
    LinearLayout ll_clear_cache;
    @BindView(R.id.tv_logout)
    TextView tv_logout;
    @BindView(R.id.switchNotify)
    SwitchCompat switchNotify;
    @BindView(R.id.switchLetter)
    SwitchCompat switchLetter;
    @BindView(R.id.switchLiveJush)
    SwitchCompat switchLiveJush;
    @BindView(R.id.ll_nologin)
    LinearLayout ll_nologin;
    @BindView(R.id.ll_normal_items)
    LinearLayout ll_normal_items;
    @BindView(R.id.ll_register)
    LinearLayout ll_register;
    @BindView(R.id.ll_bind_items)
    LinearLayout mLlBindItems;
    @BindView(R.id.ll_phone_bind)
    LinearLayout mLlPhoneBind;
    @BindView(R.id.tv_phone_bind)
    TextView mTvPhoneBind;
    @BindView(R.id.iv_bind_arrow)
    ImageView mIvBindArrow;

    /**
     * Created on first use by showClearCacheConfirmDialog and then reused, so its clear listener
     * is attached only once.
     */
    private ClearCacheConfirmDialog mClearCacheDialog;
    /**
     * Current user shared by onStart, both user-info switch callbacks and bindSettingData.
     * bindSettingData dereferences it, so it must be set before any call there.
     */
    User user;

    private ApplicationVersion mApplicationVersionInfo = null;

    private  Boolean checkVersion=false;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);

        // Views must be bound before initView and the other steps below, because they all touch
        // the bound fields.
        ButterKnife.bind(this, view);
        ((ContentActivity) getActivity()).setTopTitle(R.string.gulu_settings);
        // Listeners are attached here, before onStart calls bindSettingData. Any later setChecked
        // that changes a switch's state therefore fires its listener and sends a server request.
        initView();
        initBindData();
        setGuluUpdateState();
        checkCacheSize();
        return view;
    }


    /**
     * 处理绑定手机相关
     */
    private void initBindData() {
        // Runs only for a logged-in user. When BIND_SWITCH is off, the whole bind section is
        // hidden.
        if (UserUtils.isLogin(getActivity())) {
            if (!Constants.BIND_SWITCH) {
                mLlBindItems.setVisibility(View.GONE);
            } else {
                User user = UserUtils.getUserFull(getActivity()).getUser();
                // The phone counts as bound only when binding is not required and the stored
                // mobile has exactly 11 characters. Any other case, including an empty number,
                // shows the tap-to-bind prompt.
                if (user.getNeedBindMobile() == YesNo.no &&
                        !TextUtils.isEmpty(user.getMobile()) && user.getMobile().length() == 11) {
                    // A disabled row does not perform clicks, so a bound phone cannot reopen the
                    // bind flow from onClick.
                    mLlPhoneBind.setEnabled(false);
                    // 隐藏手机号中间四位
                    String bindMobile = user.getMobile().substring(0, 3) + "****" + user.getMobile().substring(7);
                    mTvPhoneBind.setText(bindMobile);
                    mTvPhoneBind.setTextColor(getResources().getColor(R.color.gulu_accent));
                    mIvBindArrow.setVisibility(View.GONE);
                } else {
                    mLlPhoneBind.setEnabled(true);
                    mTvPhoneBind.setTextColor(getResources().getColor(R.color.color_999999));
                    mTvPhoneBind.setText("点击绑定");
                }
            }

        }
    }

    private void queryGuluUpdate() {
        showLoadingDialog();
        // Asks the update SDK for a result code and maps it onto the app-wide guluHasUpdate flag.
        // The loading dialog is hidden and the update row refreshed only inside the callback.
        LebianSdk.queryUpdate(getActivity(), new IQueryUpdateCallback() {
            @Override
            public void onUpdateResult(int res) {
                switch (res) {
                    // Code 2 means no update and codes 3 and 4 mean an update exists. Every other
                    // code is treated as no update.
                    case 2:
                        // 没更新
                        GuluguluApp.guluHasUpdate=false;
                        break;
                    case 3:
                    case 4:
                        // 有更新
                        GuluguluApp.guluHasUpdate=true;
                        break;
                    default:
                        GuluguluApp.guluHasUpdate=false;
                        break;
                }
                hideLoadingDialog();
                setGuluUpdateState();
            }
        }, "androidCheck");
    }




    private void initView() {
        if (UserUtils.isLogin(getActivity())) {
            ll_normal_items.setVisibility(View.VISIBLE);
            ll_nologin.setVisibility(View.GONE);
            tv_logout.setVisibility(View.VISIBLE);
            // Sends allow-notification yes or no through changeNotifyToggle. Its success path
            // rebinds every switch from the returned user.
            switchNotify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    LogUtil.d("----onCheckedChanged isChecked is " + isChecked);
                    if (isChecked) {
                        changeNotifyToggle(YesNo.yes);
                    } else {
                        changeNotifyToggle(YesNo.no);
                    }
                }
            });


            // Sends 1 when checked and 0 when not. The same request also fires when setChecked is
            // called from code, as in getLiveJpushStatus and bindSettingData.
            switchLiveJush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    LiveApi liveApi=LiveApiService.getApi("http://liveapi.app.example/",LiveApi.class);
                    LogUtil.d("-------switchLiveJupush onCheckedChanged isChecked is " +isChecked);
                    liveApi.changeLiveJpushStatus(isChecked ? 1:0).compose(new RxCommonTransformer<>()).subscribe(new SimpleSubscriber());

                }
            });

            // Sends the allow-stranger-meet choice. On success the returned user is stored without
            // rebinding. On failure bindSettingData resets the switch to the value held in the
            // stored user.
            switchLetter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    PostUserInfo postUserInfo = new PostUserInfo();
                    UserOperationImpl userOperation = new UserOperationImpl();
                    postUserInfo.setAllowStrangerMeet(isChecked? YesNo.yes: YesNo.no);
                    userOperation.updateUserInfo(postUserInfo, new Func1<User, Void>() {
                        @Override
                        public Void call(User user1) {
                            user = user1;
                            return null;
                        }
                    }, new Func1<String, Void>() {
                        @Override
                        public Void call(String s) {
                            bindSettingData();
                            return null;
                        }
                    });
                }
            });

        } else {
            ll_normal_items.setVisibility(View.GONE);
            ll_nologin.setVisibility(View.VISIBLE);
            tv_logout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The live-push state is fetched once per created view, and its answer may arrive before
        // or after onStart's bindSettingData.
        getLiveJpushStatus();
    }


    public  void  getLiveJpushStatus(){
        LiveApi liveApi=LiveApiService.getApi("http://liveapi.app.example/",LiveApi.class);
        liveApi.getLiveJpushStatus().compose(new RxCommonTransformer<>()).subscribe(new SimpleSubscriber<String>() {
            @Override
            public void onNext(String liveJpushStatus) {
                super.onNext(liveJpushStatus);

                // Only the exact string "0" turns the switch off. Any other answer, including null
                // or empty, turns it on.
                if(!TextUtils.isEmpty(liveJpushStatus) && liveJpushStatus.equals("0")){
                    switchLiveJush.setChecked(false);
                }else{
                    switchLiveJush.setChecked(true);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page enter and leave statistics are paired with onResume and onPause, under the same
        // page type and label.
        Statistics.enterPage(PageType.setting, "设置首页", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.setting, "设置首页", null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebinds from the locally stored user every time the fragment starts, so the switches
        // reflect changes made on other screens.
        if (UserUtils.isLogin(getActivity())) {
            UserFull userFull = UserUtils.getUserFull(getActivity());
            if (userFull != null) {
                // Fetches the stored user a second time rather than reusing userFull, so the value
                // read is the one held by UserUtils at this point.
                user = UserUtils.getUserFull(getActivity()).getUser();
                bindSettingData();
            }
        }
    }

    void bindSettingData() {
        // The live push switch is turned off and unclickable while notifications are off, and turned
        // on again when they come back on; otherwise it keeps the live push state the server gave.
        // Requires a non-null user.
        if (user.getAllowNotification() == User.AllowNotificationEnum.yes) {
            switchNotify.setChecked(true);
            if (!switchLiveJush.isClickable()) switchLiveJush.setChecked(true);
            switchLiveJush.setClickable(true);
        } else {
            switchNotify.setChecked(false);
            switchLiveJush.setChecked(false);
            switchLiveJush.setClickable(false);
        }
        // The stranger-message switch follows the stored user in both branches and does not depend
        // on the notification setting.
        if (user.getAllowStrangerMeet() == User.AllowStrangerMeetEnum.yes) {
            switchLetter.setChecked(true);
        } else {
            switchLetter.setChecked(false);
        }
    }

    /**
     * ButterKnife routes the clicks of all the rows listed here to this one method, and the switch
     * chooses the action by view id.
     */
    @OnClick({R.id.ll_login, R.id.ll_about, R.id.ll_update, R.id.ll_black_list, R.id.ll_feedback, R.id.ll_register, R.id.ll_clear_cache, R.id.ll_phone_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_login:
                doLogin();
                break;
            case R.id.ll_register:
                doRegister();
                break;
            case R.id.ll_about:
                switchFragment(new AppAboutFragment());
                break;
            case R.id.ll_update:
                // When an update is already known, the SDK is queried again, which only refreshes
                // the update row. Otherwise the up-to-date dialog is shown.
                if(GuluguluApp.guluHasUpdate){
                    queryGuluUpdate();
                }else{
                    showAppVersionInfo();
                }
                break;
            case R.id.ll_black_list:
                switchFragment(new UserBlackListFragment());
                break;
            case R.id.ll_feedback:
                FeedBackActivity.launch(getActivity());
                break;
            case R.id.ll_clear_cache:
                showClearCacheConfirmDialog();
                break;
            case R.id.ll_phone_bind:
                // Sets the shared IS_BIND flag before the register screen is started for result
                // with request code 1.
                Constants.IS_BIND = true;
                Intent intentReg = new Intent(getActivity(), RegisterActivity.class);
                startActivityForResult(intentReg, 1);
                break;
        }
    }


    private void showClearCacheConfirmDialog() {
        if (mClearCacheDialog == null) {
            mClearCacheDialog = new ClearCacheConfirmDialog(getActivity())
                    .setOnClickClearListener(new ClearCacheConfirmDialog.OnClickClearListener() {
                        @Override
                        public void onClickClear() {
                            // After clearing the image disk cache, the label is set straight to
                            // 0KB instead of measuring the cache again.
                            GlideCacheUtil.getInstance().clearImageDiskCache(getContext());
                            tv_cache_size.setText("0KB");
                        }
                    });
        }
        mClearCacheDialog.show();
    }

    private void showAppVersionInfo() {
        UpdateDialog.Builder builder = new UpdateDialog.Builder(getActivity());
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setTitle("己经是最新版");

        // Release notes come from shared preferences, and an empty message is shown if none were
        // saved.
        String last_version_releasenote = SpUtil.getSp().getString(Constants.KEY_LATEST_VERSION_NOTES, "");
        builder.setMessage(last_version_releasenote);
        builder.setHeaderBg(R.drawable.bg_latest_version);
        Dialog updateDialog = builder.create();
        // Not cancelable, so the back key and outside touches do not close it. Only the positive
        // button dismisses it.
        updateDialog.setCancelable(false);
        updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returns true only for the search key, which consumes that key. All other keys
                // pass through unhandled.
                return keyCode == KeyEvent.KEYCODE_SEARCH;
            }
        });
        // On KitKat and later the dialog window uses sticky immersive full screen, hiding the
        // status and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            updateDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        if (!updateDialog.isShowing())
            updateDialog.show();
    }

    private void doLogin() {
        isAndLogin();
    }

    private void doRegister() {
        startActivity(new Intent(getContext(), RegisterActivity.class));
    }

    @OnClick(R.id.tv_logout)
    public void onLogOutClick() {
        // Logout runs only after the pop-up's OK button is pressed. Cancelling it leaves the
        // session unchanged.
        LoginOutConfirmPopWindow loginOutConfirmPopWindow = new LoginOutConfirmPopWindow(getActivity());
        loginOutConfirmPopWindow.setOkFunction(new Func0<Void>() {
            @Override
            public Void call() {
                // Drops the token and the cached followed-user list, then resets the API service,
                // so later requests do not reuse the old session.
                UserUtils.cleanAccesstoken(getContext());
                ACache.get(getActivity()).put("attentionIds",new AttentionUserList());
                ApiService.resetApiService();

                Intent intent = new Intent();
                // Tells the caller which page to return to. The extra is delivered with result
                // code 1 when the activity finishes below.
                intent.putExtra("returnPage", R.id.ll_home);

                // Sends the red-point, refresh and logged-out events so that other screens update
                // their state.
                EventBus.getDefault().post(new SelfFragmentRedPoint());
                EventBus.getDefault().post(new RefreshEvent());
                EventBus.getDefault().post(new LoginedEvent().setLogin(false));

                // Replaces the push alias. The callback result is ignored.
                JPushInterface.setAlias(getActivity(), "", new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {

                    }
                });
                // Clears both the persisted login flag and the in-memory one, then unregisters the
                // statistics super properties.
                SpUtil.getSp().putBoolean("loginKey", false);
                UserUtils.getUserFull(getActivity()).setLogin(false);
                Statistics.unRegisterSuperProperty();
                // The result must be set before finish so that the calling activity receives it.
                getActivity().setResult(1, intent);
                getActivity().finish();
                return null;
            }
        });
        loginOutConfirmPopWindow.show(getActivity());
    }

    private void switchFragment(Fragment fragment) {
        // Replaces the settings content in fl_container and adds the change to the back stack, so
        // the back key returns to this screen.
        getFragmentTransaction()
                .addToBackStack(null)
                .replace(R.id.fl_container, fragment)
                .commit();
    }

    private void setGuluUpdateState() {
        // Reads the app-wide flag. With an update it shows the tip and update text; without one it
        // shows the saved version name, or empty text if none is stored.
        if (GuluguluApp.guluHasUpdate) {
            tv_update_tips.setVisibility(View.VISIBLE);
            tv_update_tips2.setText(R.string.text_update_tips);
        } else {
            tv_update_tips.setVisibility(View.GONE);

            String version_name = SpUtil.getSp().getString(Constants.KEY_VERSIONNAME, "");
            tv_update_tips2.setText(version_name);
        }
    }

    private void checkCacheSize() {
        // The size text comes from the image cache helper as a display string and is shown as is.
        String cacheSize = GlideCacheUtil.getInstance().getCacheSize(getContext());
        tv_cache_size.setText(cacheSize);
    }

    /**
     * Posts only the allow-notification field. On success the returned user replaces the shared
     * user and all switches are rebound. On failure nothing changes, so the switch keeps the
     * position the user set.
     */
    private void changeNotifyToggle(YesNo staus) {
        PostUserInfo postUserInfo = new PostUserInfo();
        postUserInfo.setAllowNotification(staus);
        UserOperationImpl userOperation = new UserOperationImpl();
        userOperation.updateUserInfo(postUserInfo, new Func1<User, Void>() {
            @Override
            public Void call(User user1) {
                user = user1;
                // The rebind also updates the live-push switch. Notifications off turns it off and
                // unclickable; notifications back on re-checks it if it had been locked.
                bindSettingData();
                return null;
            }
        }, new Func1<String, Void>() {
            @Override
            public Void call(String s) {
                return null;
            }
        });
    }
}
