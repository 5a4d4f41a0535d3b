/*
 * Signs the user in either with an account name and password or through QQ, Weibo or WeChat
 * authorization via the UMeng social SDK, then stores the session and finishes. The password path
 * runs onClick, guluLogin (reqGetIK, then reqLogin), OnLoginSuccess and setData. The social path
 * runs onClick, thirdAuthLogin, the two-stage umAuthListener, thirdToLogin, getLogin (reqGetIK,
 * then a per-platform grant) and setData. setData saves the user, requests authorization and then
 * does the post-login work: statistics, caching the follow list, events and the result intent. The
 * nickname and avatarUrl fields carry profile data from the social callback into setData, and two
 * flags enable the login button only when both fields have text.
 */
package cn.peltevan.gacha.module.login;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Enum.RegSource;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.MTUserInfo;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.User;
import cn.peltevan.common.ui.toast.LoginNewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.DeviceUuidFactory;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.eventBusEvent.AuthorEvent;
import cn.peltevan.gacha.eventBusEvent.LoginedEvent;
import cn.peltevan.gacha.eventBusEvent.SelfFragmentRedPoint;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.rx.RetryWithDelay;
import cn.peltevan.gacha.gululive.rx.SimpleSubscriber;
import cn.peltevan.gacha.impl.PlatformImpl;
import cn.peltevan.gacha.impl.UserOperationImpl;
import cn.peltevan.gacha.module.register.FindPswActivity;
import cn.peltevan.gacha.module.register.RegisterActivity;
import cn.peltevan.gacha.module.self.userinfo.gameprefer.GamePreferActivity;
import cn.peltevan.gacha.module.widget.DoubleWaveView;
import cn.peltevan.gacha.util.SoftInputObserver;
import cn.peltevan.gacha.util.SoftInputUtil;
import cn.peltevan.gacha.util.cache.CacheHelper;

import com.github.mzule.activityrouter.annotation.Router;
import com.peltevan.basedata.net.LiveApiService;
import com.peltevan.basedata.net.api.service.RoomApi;
import com.peltevan.basedomain.entity.AttentionUserList;
import com.peltevan.gulutool.statistics.Statistics;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;

/**
 * Registers this activity under the route "login" with the activityrouter library, so it can be
 * opened by route name as well as by class.
 */
@Router("login")
public class LoginActivity extends BaseActivity {

    /**
     * Prefix for the log line written when a Weibo profile string fails to parse as JSON.
     */
    private static final String TAG = LoginActivity.class.getSimpleName();
    //登录后是否进入游戏偏好页面
    private boolean mToGamePrefer;
    /**
     * Lets the user leave without logging in; onCreate hides it whenever a non-empty "auth_login"
     * extra is passed.
     */
    @BindView(R.id.btnLook)
    TextView btnLook;

    @BindView(R.id.textLoginName)
    EditText textLoginName;

    @BindView(R.id.textLoginPass)
    EditText textLoginPass;

    @BindView(R.id.login_edit_layout)
    RelativeLayout editLayout;
    @BindView(R.id.login_root_view)
    LinearLayout rootView;
    @BindView(R.id.login_wave_view)
    DoubleWaveView waveView;
    @BindView(R.id.login_gulu_icon)
    ImageView loginIcon;
    @BindView(R.id.login_gulu_layout)
    RelativeLayout loginLayout;

    @BindView(R.id.tv_login_qq)
    ImageView btnQQ;

    @BindView(R.id.tv_login_weiBo)
    ImageView btnWeiBo;

    @BindView(R.id.tv_login_weiXin)
    ImageView btnWeiXin;

    @BindView(R.id.btn_reg)
    TextView btnRegister;

    @BindView(R.id.btn_login)
    Button btnLogin;

    @BindView(R.id.tv_login_find_password)
    TextView tvFind;

    @BindView(R.id.iv_user_name_clear)
    ImageView userNameClose;

    @BindView(R.id.iv_user_password_clear)
    ImageView passWordClose;

    @BindView(R.id.iv_user_password_visiable)
    ImageView passWordVisiable;
    /**
     * Current state of the visibility toggle, flipped through changeShowPassword each time the eye
     * icon is tapped.
     */
    private boolean isShowPassword;

    /**
     * True while the name field holds text, set by its focus listener and text watcher;
     * changeLoginBtn requires this and passwordright together.
     */
    private boolean usernameRight;
    /**
     * True while the password field holds text, set only by its text watcher.
     */
    private boolean passwordright;
    /**
     * Created and registered in initLoginHeader and unregistered in onDestroy, so initLoginHeader
     * must run in onCreate before the activity can be destroyed.
     */
    private SoftInputObserver softInputObserver;

    /**
     * Obtained in onCreate; used to start authorization, fetch the platform profile and receive
     * forwarded activity results.
     */
    UMShareAPI mShareAPI;
    PlatformImpl platformApi;
    /**
     * Taken from the "returnPage" extra (0 if absent) and handed back unchanged in the result
     * intent built in setData.
     */
    private int returnPage = 0;
    /**
     * Two-stage listener: the first onComplete receives the auth map with the token, then
     * getPlatformInfo fetches the profile. Login continues only when a non-empty profile arrives.
     * Every failure or cancel path shows a toast and re-enables all three social buttons, which
     * onClick disabled.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {

        @Override
        public void onComplete(final SHARE_MEDIA platform, final int action, final Map<String, String> data) {
            mShareAPI.getPlatformInfo(LoginActivity.this, platform, new UMAuthListener() {
                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> userData) {
                    //此回调拿取用户信息
                    if (userData != null && userData.size() > 0) {
                        // Each platform names its avatar and nickname keys differently; a missing
                        // key yields "" rather than null, so setData's isEmpty checks skip it.
                        if (platform == SHARE_MEDIA.WEIXIN) {
                            avatarUrl = userData.containsKey("headimgurl") ? userData.get("headimgurl") : "";
                            nickname = userData.containsKey("nickname") ? userData.get("nickname") : "";
                        }
                        if (platform == SHARE_MEDIA.QQ) {
                            avatarUrl = userData.containsKey("profile_image_url") ? userData.get("profile_image_url") : "";
                            nickname = userData.containsKey("screen_name") ? userData.get("screen_name") : "";

                        }
                        // Weibo puts the profile in a JSON string under "result". If parsing
                        // fails, the error is logged, any earlier values stay, and login still
                        // goes ahead.
                        if (platform == SHARE_MEDIA.SINA) {
                            if (userData.containsKey("result")) {
                                String result = userData.get("result").toString();
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    avatarUrl= jsonObject.optString("profile_image_url", "");
                                    nickname= jsonObject.optString("screen_name", "");
                                } catch (JSONException e) {
                                    LogUtil.e(TAG + "onComplete: " + e.toString());
                                }
                            }
                        }
                        // Passes the outer auth map (token, openid or uid) from the first
                        // callback, not the profile map, because thirdToLogin reads credentials
                        // from it.
                        thirdToLogin(platform, data);
                    } else {
                        // A null or empty profile stops the flow here, so no server login is
                        // attempted.
                        ToastUtil.show(R.string.gulu_third_login_auth_failure);
                        btnQQ.setEnabled(true);
                        btnWeiBo.setEnabled(true);
                        btnWeiXin.setEnabled(true);
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    ToastUtil.show(R.string.gulu_third_login_auth_failure);
                    btnQQ.setEnabled(true);
                    btnWeiBo.setEnabled(true);
                    btnWeiXin.setEnabled(true);
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    ToastUtil.show(R.string.gulu_third_login_auth_failure);
                    btnQQ.setEnabled(true);
                    btnWeiBo.setEnabled(true);
                    btnWeiXin.setEnabled(true);
                }
            });

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.show(R.string.gulu_third_login_auth_failure);
            btnQQ.setEnabled(true);
            btnWeiBo.setEnabled(true);
            btnWeiXin.setEnabled(true);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // Cancel uses its own message string, unlike the error paths, which share the failure
            // text.
            ToastUtil.show(R.string.gulu_third_login_auth_cancel);
            btnQQ.setEnabled(true);
            btnWeiBo.setEnabled(true);
            btnWeiXin.setEnabled(true);
        }
    };
    /**
     * Filled by the social profile callback and read in setData to upload the avatar and to fill a
     * blank nickname. In a password login they keep whatever an earlier social attempt in this
     * activity left, or null.
     */
    String nickname,avatarUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView so the @BindView fields resolve; initLoginHeader and
        // changeOperatorVisiable use those fields and therefore run after it.
        ButterKnife.bind(this);
        initLoginHeader();
        platformApi = new PlatformImpl();
        Intent intent = getIntent();
        if (intent != null) {
            if(!TextUtils.isEmpty(intent.getStringExtra("auth_login"))){
                btnLook.setVisibility(View.GONE);
            }
            returnPage = intent.getIntExtra("returnPage", 0);
            mToGamePrefer = intent.getBooleanExtra("to_game_prefer_after_finished", false);
        }
        // 友盟分享
        mShareAPI = UMShareAPI.get(this);

        // Wires the focus and text listeners that drive the clear icons, the eye icon and the
        // login button state.
        changeOperatorVisiable();
    }

    /**
     * One ButterKnife click handler for every button and icon, dispatched on the view id.
     */
    @OnClick({R.id.btnLook, R.id.btn_login, R.id.btn_reg, R.id.tv_login_qq, R.id.tv_login_weiBo,
            R.id.tv_login_weiXin, R.id.tv_login_find_password,R.id.iv_user_name_clear,R.id.iv_user_password_clear,R.id.iv_user_password_visiable})
    public void onClick(View v) {
        Intent findPasswordIntent;
        switch (v.getId()) {
            // Leaving without login still posts AuthorEvent when Constants.enterAuth is set, as
            // the successful path in setData does.
            case R.id.btnLook:
                finish();
                if (Constants.enterAuth)
                    EventBus.getDefault().post(new AuthorEvent());
                break;
            case R.id.btn_login:
                // Both fields must be non-empty. The loading dialog is only shown while the
                // activity is not finishing, and guluLogin's failure callbacks hide it again.
                if (!(textLoginName.getText().toString().isEmpty() || textLoginPass.getText().toString().isEmpty())) {
                    if (!isFinishing()) {
                        showLoadingDialog();
                    }
                    guluLogin();
                    Statistics.loginButton();
                } else {
                    ToastUtil.show(R.string.text_login_not_null);
                }
                break;
            case R.id.btn_reg:

                // Request code 1; the result returns through onActivityResult, which passes every
                // result on to the share API.
                Intent intentReg = new Intent(this,RegisterActivity.class);
                startActivityForResult(intentReg, 1);
                Statistics.registerButton();
                break;

            // Clearing the text fires the text watcher, which resets usernameRight and disables
            // the login button; the name icon uses GONE while the password icon below uses
            // INVISIBLE.
            case R.id.iv_user_name_clear:
                textLoginName.setText("");
                userNameClose.setVisibility(View.GONE);
                break;
            case R.id.iv_user_password_clear:
                textLoginPass.setText("");
                passWordClose.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_user_password_visiable:
                // isFastClick filters rapid repeat taps. After the transformation method changes,
                // the selection is put back at the end of the current text so the caret does not
                // jump.
                if (!UserUtils.isFastClick()) {
                    String password = textLoginPass.getText().toString();
                    changeShowPassword(isShowPassword ? false : true);
                    textLoginPass.setSelection(password.length());

                }
                break;
            case R.id.tv_login_find_password:
                findPasswordIntent = new Intent(this,FindPswActivity.class);
                findPasswordIntent.setAction("findPwd");
                startActivity(findPasswordIntent);
                Statistics.findPasswordButton();
                break;

            // Each social button disables itself before authorizing so repeated taps cannot start
            // parallel requests; thirdToLogin or a listener failure path enables it again.
            case R.id.tv_login_qq:
                btnQQ.setEnabled(false);
                thirdAuthLogin(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_login_weiBo:
                btnWeiBo.setEnabled(false);
                thirdAuthLogin(SHARE_MEDIA.SINA);
                break;
            case R.id.tv_login_weiXin:
                btnWeiXin.setEnabled(false);
                thirdAuthLogin(SHARE_MEDIA.WEIXIN);
                break;
        }
    }

   /**
    * Hides the keyboard, may open the game preference page once login has succeeded, and releases
    * the soft input observer registered in initLoginHeader.
    */
   @Override
    public void onDestroy(){
        super.onDestroy();
        hideKeyboard();
        if (mToGamePrefer && UserUtils.isLogin(this)){
            startActivity(new Intent(this,GamePreferActivity.class));
        }

        softInputObserver.unRegister();
    }


    /**
     * HideReturnsTransformationMethod shows the password as plain text and
     * PasswordTransformationMethod masks it; the eye icon is swapped to match.
     */
    public void changeShowPassword(boolean isShow) {
        isShowPassword = isShow;
        if (isShowPassword) {
            HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
            textLoginPass.setTransformationMethod(method);
            passWordVisiable.setImageResource(R.drawable.gulugulu_icon_password_visiable);
        } else {
            PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
            textLoginPass.setTransformationMethod(method);
            passWordVisiable.setImageResource(R.drawable.gulugulu_icon_password_gone);
        }
    }

    /**
     * 第三方登录授权
     */
    private void thirdAuthLogin(final SHARE_MEDIA platform) {
        // Results come back through umAuthListener; some platforms deliver them via
        // onActivityResult, which forwards to mShareAPI.
        mShareAPI.doOauthVerify(this, platform, umAuthListener);
    }


    /**
     * 咕噜登录
     */
    private void guluLogin() {
        // Two chained requests: reqGetIK must succeed before reqLogin is sent with the current
        // field text. The string from reqGetIK is not used here, and a failure at either step only
        // hides the loading dialog.
        platformApi.reqGetIK(new Func1<String, Void>() {
            @Override
            public Void call(String s) {                   // iK
                platformApi.reqLogin(LoginActivity.this, textLoginName.getText().toString(), textLoginPass.getText().toString(), new Func1<String, Void>() {
                    @Override
                    public Void call(String s) {
                        // The login info string from the server is handed on for storage and
                        // authorization.
                        LoginActivity.this.OnLoginSuccess(s);
                        return null;
                    }
                }, new Func0<Void>() {
                    @Override
                    public Void call() {
                        hideLoadingDialog();
                        return null;
                    }
                });
                return null;
            }
        }, new Func0<Void>() {
            @Override
            public Void call() {
                hideLoadingDialog();
                return null;
            }
        });
    }


    /**
     * 登录成功回调
     *
     * @param loginInfo
     */
    private void OnLoginSuccess(String loginInfo) {
        // Records "mt" as the registration source after setData is called; the social paths record
        // theirs before calling setData.
        setData(loginInfo);
        UserUtils.setRegSource(getApplicationContext(), RegSource.mt);
    }

    /**
     * 登录成功后保存用户信息并授权
     *
     * @param loginInfo
     */
    private void setData(final String loginInfo) {
        // setUser stores the login info and passes a string on to reqAuth. reqAuth takes three
        // callbacks: success, a second that posts SelfFragmentRedPoint, and a failure one that
        // clears MTUserInfo. A failure in setUser only hides the loading dialog.
        platformApi.setUser(LoginActivity.this, loginInfo, new Func1<String, Void>() {
            @Override
            public Void call(String s) {
                platformApi.reqAuth(LoginActivity.this, s, new Func0<Void>() {
                    @Override
                    public Void call() {
                        // The user is read once here and reused below for the bind-mobile check.
                        User user = UserUtils.getUserFull(LoginActivity.this).getUser();
                        ApiService.resetApiService();
                        //统计SDK 注册超级属性
                        Statistics.registerSuperProperty(UserUtils.getUserFull(LoginActivity.this).getUser().getUserId());
                        //统计SDK 授权成功
                        Statistics.authSuccess(true, UserUtils.getRegSource(LoginActivity.this.getApplicationContext()));

                        //登录成功获取用户关注列表，存储本地
                        LiveApiService.getApi("http://roomapi.example/", RoomApi.class)
                                .getAllFollowingUid(0)
                                .retryWhen(new RetryWithDelay(3, 1000))
                                .compose(new RxCommonTransformer<List<Integer>>())
                                .doOnNext(new Action1<List<Integer>>() {
                                    @Override
                                    public void call(List<Integer> integers) {
                                        AttentionUserList attentionUserList = new AttentionUserList();
                                        attentionUserList.setAttentionUserIdList(integers);
                                        CacheHelper cacheHelper = new CacheHelper();
                                        cacheHelper.saveLocalCache(attentionUserList, "attentionIds");
                                        LogUtil.d("---setData---AttentionList is " + attentionUserList);
                                        EventBus.getDefault().post(new LoginedEvent());
                                    }
                                })
                                .subscribe(new SimpleSubscriber<>());
                        // With no stored push id, DeviceUuidFactory.getDeviceId is called and its
                        // return value is not used here.
                        String pushId = UserUtils.getPushId(getApplicationContext());
                        LogUtil.d("----pushId is " + pushId);
                        if (TextUtils.isEmpty(pushId)) {
                            DeviceUuidFactory.getDeviceId(LoginActivity.this);
                        }
                        //通知系统接受消息
                        LoginNewToast.show(getResources().getString(R.string.text_login_success), true);
                        GuluguluApp.getInstance().resumeJpushManager();
                        // When binding is switched on and the server flags the user as needing a
                        // mobile, IS_BIND is set and RegisterActivity opens with request code 1;
                        // this activity still finishes further down.
                        if (Constants.BIND_SWITCH) {

                            if (user.getNeedBindMobile() == YesNo.yes) {
                                Constants.IS_BIND = true;
                                Intent intentReg = new Intent(LoginActivity.this,RegisterActivity.class);
                                startActivityForResult(intentReg, 1);
                            }
                        }
                        // For any role other than registered, a non-empty social avatar URL is
                        // uploaded and result code 1 carries returnPage back to the caller. For
                        // registered users no result is set here.
                        if(UserUtils.getUserFull(LoginActivity.this).getUser().getRole() != User.RoleEnum.registered )
                        {
                            LogUtil.d("--role is registed--avatarUrl is "+avatarUrl);
                            if (!TextUtils.isEmpty(avatarUrl)) {
                                UserOperationImpl userOperationApi = new UserOperationImpl();
                                userOperationApi.uploadNetAvatar(avatarUrl, LoginActivity.this);
                            }
                            Intent intent = new Intent();
                            intent.putExtra("returnPage", returnPage);
                            setResult(1, intent);
                        }
                        // If the stored user has no avatar, one is built from avatarUrl, which may
                        // be null or "". Any exception, such as a NullPointerException when
                        // getUser returns null, is printed and ignored.
                        try{
                            if (UserUtils.getUserFull(LoginActivity.this).getUser().getAvatar() == null){
                                Media avatar = new Media();
                                avatar.setUrl(avatarUrl);
                                UserUtils.getUserFull(LoginActivity.this).getUser().setAvatar(avatar);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // The social nickname only fills an empty local nickname; a nickname
                        // already set on the account is never replaced.
                        if (!TextUtils.isEmpty(nickname)){
                            if (UserUtils.getUserFull(LoginActivity.this).getUser()!= null){
                                if (TextUtils.isEmpty(UserUtils.getUserFull(LoginActivity.this).getUser().getNickname())) {
                                    UserUtils.getUserFull(LoginActivity.this).getUser().setNickname(nickname);
                                }
                            }
                        }
                        // Ends the flow like the btnLook branch in onClick: post LoginedEvent,
                        // hide the dialog, finish, then AuthorEvent if enterAuth is set.
                        EventBus.getDefault().post(new LoginedEvent());
                        hideLoadingDialog();
                        finish();
                        if (Constants.enterAuth)
                            EventBus.getDefault().post(new AuthorEvent());
                        return null;
                    }
                }, new Func0<Void>() {
                    @Override
                    public Void call() {
                        // This second callback only posts a red-dot refresh event; it neither
                        // hides the dialog nor finishes.
                        EventBus.getDefault().post(new SelfFragmentRedPoint());

                        return null;
                    }
                }, new Func0<Void>() {
                    @Override
                    public Void call() {

                        // On auth failure the stored MT user info is replaced with an empty
                        // MTUserInfo before the dialog is hidden.
                        UserUtils.setMtUserInfo(LoginActivity.this, new MTUserInfo());
                        hideLoadingDialog();
                        return null;
                    }
                });
                return null;
            }
        }, new Func0<Void>() {
            @Override
            public Void call() {
                hideLoadingDialog();
                return null;
            }
        });

    }


    /**
     * 第三方登录
     */
    private void getLogin(final String accessToken, final String openId, String signature, final SHARE_MEDIA platform) {
        // Like guluLogin, it fetches the IK first, then sends one platform-specific grant request.
        // Only the three listed platforms match; any other leaves the dialog alone after the IK
        // call, and signature is only forwarded for Weibo.
        platformApi.reqGetIK(new Func1<String, Void>() {
            @Override
            public Void call(String s) {                   // iK
                if (platform == SHARE_MEDIA.WEIXIN) {
                    LoginActivity.this.platformApi.reqGrantWeChat(LoginActivity.this, accessToken, openId, new Func1<String, Void>() {
                        @Override
                        public Void call(String loginInfo) {

                            // The source is recorded before setData, so the later authSuccess
                            // statistics call reads "weixin".
                            UserUtils.setRegSource(getApplicationContext(), RegSource.weixin);
                            setData(loginInfo);

                            return null;
                        }
                    }, new Func0<Void>() {
                        @Override
                        public Void call() {
                            ToastUtil.show(R.string.gulu_third_login_auth_failure);
                            hideLoadingDialog();
                            return null;
                        }
                    });
                }
                if (platform == SHARE_MEDIA.QQ) {
                    // QQ grants take only the access token; the openId argument is ignored for
                    // this platform.
                    LoginActivity.this.platformApi.reqGrantQQ(LoginActivity.this, accessToken, new Func1<String, Void>() {
                        @Override
                        public Void call(String loginInfo) {

                            UserUtils.setRegSource(getApplicationContext(), RegSource.qq);
                            setData(loginInfo);

                            return null;
                        }
                    }, new Func0<Void>() {
                        @Override
                        public Void call() {
                            ToastUtil.show(R.string.gulu_third_login_auth_failure);
                            hideLoadingDialog();
                            return null;
                        }
                    });

                }
                if (platform == SHARE_MEDIA.SINA) {
                    LoginActivity.this.platformApi.reqGrantWeiBo(LoginActivity.this, accessToken, openId, signature, new Func1<String, Void>() {
                        @Override
                        public Void call(String loginInfo) {

                            UserUtils.setRegSource(getApplicationContext(), RegSource.weibo);
                            setData(loginInfo);

                            return null;
                        }
                    }, new Func0<Void>() {
                        @Override
                        public Void call() {
                            ToastUtil.show(R.string.gulu_third_login_auth_failure);
                            hideLoadingDialog();
                            return null;
                        }
                    });
                }
                return null;
            }
        }, new Func0<Void>() {
            @Override
            public Void call() {
                hideLoadingDialog();
                return null;
            }
        });
    }

    /**
     * 第三方登录流程
     *
     * @param data
     */
    private void thirdToLogin(final SHARE_MEDIA platform, Map<String, String> data) {
        // The auth map must be non-null, non-empty and contain access_token. For example, a WeChat
        // map with access_token but no openid re-enables the WeChat button and shows the "param
        // less" toast. Weibo likewise needs "uid", which is passed on as openId.
        if (data != null) {
            if (data.size() > 0 && data.containsKey("access_token")) {
                if (!isFinishing()) {
                }
                String openId;
                final String accessToken;
                // The platform's own button is enabled again before the grant request, since the
                // request outcome is reported by toast rather than by button state.
                if (platform == SHARE_MEDIA.WEIXIN) {// 微信登录
                    btnWeiXin.setEnabled(true);
                    if (data.containsKey("openid")) {            //openId
                        openId = data.get("openid");
                        accessToken = data.get("access_token");
                        getLogin(accessToken, openId, "", platform);
                    } else {
                        ToastUtil.show(R.string.gulu_third_login_auth_success_param_less);
                    }

                } else if (platform == SHARE_MEDIA.QQ) {// QQ登录
                    btnQQ.setEnabled(true);
                    accessToken = data.get("access_token");
                    getLogin(accessToken, "", "", platform);
                } else if (platform == SHARE_MEDIA.SINA) {// 微博登录
                    btnWeiBo.setEnabled(true);
                    if (data.containsKey("uid")) {
                        accessToken = data.get("access_token");
                        openId = data.get("uid");
                        getLogin(accessToken, openId, "", platform);
                    } else {
                        ToastUtil.show(R.string.gulu_third_login_auth_success_param_less);
                    }

                } else {
                    // Any platform other than the three handled above resets all buttons and the
                    // dialog without a request.
                    ToastUtil.show(R.string.gulu_third_login_auth_success_unknown_platform);
                    btnQQ.setEnabled(true);
                    btnWeiBo.setEnabled(true);
                    btnWeiXin.setEnabled(true);
                    hideLoadingDialog();
                }
            } else {
                // An empty map, or one without access_token, is treated as a partial success with
                // missing parameters, not as an auth failure.
                ToastUtil.show(R.string.gulu_third_login_auth_success_param_less);
                btnQQ.setEnabled(true);
                btnWeiBo.setEnabled(true);
                btnWeiXin.setEnabled(true);
                hideLoadingDialog();
            }
        } else {
            ToastUtil.show(R.string.gulu_third_login_auth_failure);
            btnQQ.setEnabled(true);
            btnWeiBo.setEnabled(true);
            btnWeiXin.setEnabled(true);
            hideLoadingDialog();
        }
    }


    /**
     * Starts the wave animation, lets a tap on the background hide the keyboard, and animates the
     * header whenever the soft keyboard appears or disappears.
     */
    private void initLoginHeader() {
        waveView.startAnim(true);

        rootView.setOnClickListener(v -> SoftInputUtil.hideSysSoftInput(this));

        // DensityUtil converts dp to pixels: the logo drops 35 dp while the logo block and the
        // form rise 70 dp.
        final int logoTranslationY = DensityUtil.dp2px(35);
        final int layoutTranslationY = DensityUtil.dp2px(70);

        softInputObserver = new SoftInputObserver(rootView);
        softInputObserver.register();
        softInputObserver.setSoftInputListener(new SoftInputObserver.SoftInputListener() {
            @Override
            public void onSoftInputShow(int height) {
                LogUtil.e("LoginActivity","height");
                //软键盘显示
                AnimatorSet set = new AnimatorSet();
                // Keyboard shown: over 300 ms the logo scales to half size and moves down while
                // both layouts move up. Hiding replays the same fixed values in reverse, so show
                // and hide are expected to alternate.
                set.playTogether(
                    ObjectAnimator.ofFloat(loginIcon, "scaleX", 1f, 0.5f),
                    ObjectAnimator.ofFloat(loginIcon, "scaleY", 1f, 0.5f),
                    ObjectAnimator.ofFloat(loginIcon, "translationY", 0f, logoTranslationY),
                    ObjectAnimator.ofFloat(loginLayout, "translationY", 0f, -layoutTranslationY),
                    ObjectAnimator.ofFloat(editLayout, "translationY", 0f, -layoutTranslationY)
                );
                set.setDuration(300);
                set.start();
            }

            @Override
            public void onSoftInputHide() {
                //软键盘隐藏
                AnimatorSet set = new AnimatorSet();
                set.playTogether(
                    ObjectAnimator.ofFloat(loginIcon, "scaleX", 0.5f, 1f),
                    ObjectAnimator.ofFloat(loginIcon, "scaleY", 0.5f, 1f),
                    ObjectAnimator.ofFloat(loginIcon, "translationY", logoTranslationY, 0f),
                    ObjectAnimator.ofFloat(loginLayout, "translationY", -layoutTranslationY, 0f),
                    ObjectAnimator.ofFloat(editLayout, "translationY", -layoutTranslationY, 0f)
                );
                set.setDuration(300);
                set.start();
            }

            // Height changes while the keyboard stays open do not move the header.
            @Override
            public void onSoftInputChanged(int height) {
            }
        });

    }

    /**
     * 清楚图标 和小眼睛切换
     */
    private void changeOperatorVisiable() {
        // Fires on both gaining and losing focus; it hides the password icons and shows the name
        // clear icon only if the name has text.
        textLoginName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                passWordClose.setVisibility(View.INVISIBLE);
                passWordVisiable.setVisibility(View.INVISIBLE);
                if (!TextUtils.isEmpty(textLoginName.getText())) {
                    userNameClose.setVisibility(View.VISIBLE);
                    usernameRight = true;
                }
            }
        });
        textLoginName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Keeps usernameRight in step with the text and re-evaluates the login button on every
            // edit, including the clear button's setText("").
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    userNameClose.setVisibility(View.VISIBLE);
                    usernameRight = true;
                } else {
                    userNameClose.setVisibility(View.INVISIBLE);
                    usernameRight = false;
                }
                changeLoginBtn();
            }
        });
        // Acts only on gaining focus: the name clear icon hides and the password icons show when
        // the password already has text.
        textLoginPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    userNameClose.setVisibility(View.INVISIBLE);
                    if (!TextUtils.isEmpty(textLoginPass.getText())) {
                        passWordClose.setVisibility(View.VISIBLE);
                        passWordVisiable.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        textLoginPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Both password icons show and hide together with the text, and passwordright follows
            // non-emptiness before the button is re-evaluated.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    passWordClose.setVisibility(View.VISIBLE);
                    passWordVisiable.setVisibility(View.VISIBLE);
                    passwordright = true;
                } else {
                    passWordClose.setVisibility(View.INVISIBLE);
                    passWordVisiable.setVisibility(View.INVISIBLE);
                    passwordright = false;
                }

                changeLoginBtn();
            }
        });
    }

    /**
     * Example: name "a" and an empty password give usernameRight true and passwordright false, so
     * the button is disabled; typing one password character enables it.
     */
    public void changeLoginBtn() {
        if (usernameRight && passwordright) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }
    }

    /**
     * Every result, including RegisterActivity's request code 1, is forwarded to mShareAPI so the
     * UMeng SDK can complete authorization. Exceptions from it are printed and ignored, and the
     * loading dialog is shown and hidden around the call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        showLoadingDialog();
        try {
            mShareAPI.onActivityResult(requestCode, resultCode, data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        hideLoadingDialog();

    }

    /**
     * Only delegates to the superclass; close paths such as btnLook and setData go through here.
     */
    @Override
    public void finish(){
        super.finish();
    }


    /**
     * Reports entering the login page to the statistics SDK; onPause reports leaving it.
     */
    @Override
    public void onResume() {
        super.onResume();
        Statistics.enterPage(PageType.login, "登录", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.login, "登录", null);
    }


    /**
     * Does nothing when no view has focus, since a focused view supplies the window token that
     * hideSoftInputFromWindow needs.
     */
    private void hideKeyboard(){
        View view = getCurrentFocus();
        if(view !=null){
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
