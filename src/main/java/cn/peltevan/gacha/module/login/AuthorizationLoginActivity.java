/*
 * Handles a deep link in which another app asks to sign in with this app's account. initData
 * Base64-decodes the link's authority into an AuthAppInfo. If its action is "auth", auth refreshes
 * the local token through initPlatform and then shows the requesting app's icon and name next to
 * the current user's avatar. When the user confirms, authAndLogin gets a result string from
 * PlatformImpl and SendDataToAuthApp passes it back by opening a URI built from the requester's
 * app ID. Constants.enterAuth is set on entry and cleared once data is sent back, and an
 * AuthorEvent starts the whole flow again.
 */
package cn.peltevan.gacha.module.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.AuthApp;
import cn.peltevan.common.model.AuthAppInfo;
import cn.peltevan.common.model.MTUserInfo;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.GsonUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.AuthApi;
import cn.peltevan.gacha.eventBusEvent.AuthorEvent;
import cn.peltevan.gacha.impl.PlatformImpl;

import com.peltevan.gulutool.statistics.Statistics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AuthorizationLoginActivity extends BaseActivity {

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.textTopTitle)
    TextView textTopTitle;
    @BindView(R.id.textMore)
    TextView textMore;
    @BindView(R.id.widget_c_header)
    RelativeLayout widgetCHeader;
    @BindView(R.id.iv_gulu_icon)
    ImageView ivGuluIcon;
    @BindView(R.id.tv_gulu_name)
    TextView tvGuluName;
    @BindView(R.id.iv_game_icon)
    ImageView ivGameIcon;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.iv_avatar_icon)
    CircleImageView ivAvatarIcon;
    @BindView(R.id.tv_avatar_name)
    TextView tvAvatarName;
    @BindView(R.id.btn_back_game)
    TextView btnBackGame;
    @BindView(R.id.btn_authorization_login)
    TextView btnAuthorizationLogin;
    @BindView(R.id.btn_change_account)
    TextView btnChangeAccount;

    /**
     * Request parsed from the incoming link; stays null until initData parses it, and is read by
     * auth, authAndLogin and SendDataToAuthApp.
     */
    private AuthAppInfo authAppInfo;

    /**
     * The requesting app's details, fetched from the server by getAuthAppInfo.
     */
    private AuthApp authApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorization_login);
        // Marks that the authorization flow is active; SendDataToAuthApp clears it.
        Constants.enterAuth = true;
        ButterKnife.bind(this);
        // Registration is needed for onAuthor to receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initData();
    }

    /**
     * Any failure in the try block sends it to the catch, which shows a toast and finishes: no
     * data URI, bad Base64, bad JSON or a null action. A parsed request whose action is not "auth"
     * opens LoginActivity instead, and this activity stays open.
     */
    private void initData() {
        textTopTitle.setText(getResources().getString(R.string.text_gulugulgu_login));
        if (getIntent() == null) {
            finish();
        } else {
            try {
                // The whole Base64 payload is carried in the URI authority (the host part), not in
                // the path or query.
                byte[] authorityBytes = Base64.decode(getIntent().getData().getAuthority(), Base64.DEFAULT);
                authAppInfo = GsonUtil.toBean(new String(authorityBytes), AuthAppInfo.class);
                if (authAppInfo != null && authAppInfo.getAction().equals("auth")) {
                    auth();
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
            } catch (Exception e) {
                Log.d("", e.getMessage(), e);
                NewToast.show(R.string.gulu_third_login_auth_failure, false);
                finish();
            }
        }

    }

    /**
     * Fills in the signed-in user's avatar and nickname from local storage; an empty avatar URL
     * shows the default drawable.
     */
    private void initGuluAppInfo() {
        UserFull userFull = UserUtils.getUserFull(this);
        User user = userFull.getUser();

        if (user != null) {
            String avatarPath = user.getAvatorUrl();
            if (TextUtils.isEmpty(avatarPath)) {
                ivAvatarIcon.setImageResource(R.drawable.default_avatar);
            } else {
                AliImage.load(avatarPath).into(ivAvatarIcon);
            }

            tvAvatarName.setText(user.getNickname());
        }
    }

    @OnClick({R.id.btnBack, R.id.btn_back_game, R.id.btn_change_account, R.id.btn_authorization_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
            case R.id.btn_back_game:
                finish();
                break;
            case R.id.btn_authorization_login:
                authAndLogin();
                break;
            case R.id.btn_change_account:
                Intent intent = new Intent(this, LoginActivity.class);
                // Request code 3 identifies the result of the account switch.
                startActivityForResult(intent, 3);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Cancels any earlier subscription first. It fetches on the IO scheduler and updates views on
     * the main thread. Both onCompleted and onError close the loading dialog that auth opened.
     */
    private void getAuthAppInfo(String appId) {
        unsubscribe();
        subscription = ApiService.getApi(AuthApi.class).getAuthAppInfo(appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<AuthApp>>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        NewToast.show("网络请求错误", false);
                    }

                    @Override
                    public void onNext(ApiResultModel<AuthApp> authAppApiResultModel) {
                        authApp = authAppApiResultModel.getData();
                        // A null payload leaves the game icon and name as they were.
                        if (authApp != null) {
                            String icon = authApp.getIconImage().getUrl();
                            AliImage.load(icon).into(ivGameIcon);
                            tvGameName.setText(authApp.getName());
                        }
                    }
                });
    }

    /**
     * Shows the loading dialog, then checks in order: no platform user info opens LoginActivity; a
     * missing request, or an empty lk, app ID or app RID, shows a failure toast. Each branch
     * closes the dialog.
     */
    private void authAndLogin() {
        if (!this.isFinishing()) {
            showLoadingDialog();
        }

        MTUserInfo info = UserUtils.getMtUserInfo();

        if (info == null) {
            hideLoadingDialog();
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            String lk = info.getLk();
            if (authAppInfo == null) {
                ToastUtil.show(R.string.gulu_third_login_auth_failure);
                hideLoadingDialog();
                return;
            }
            String gpid = authAppInfo.getAppID();
            String grid = authAppInfo.getAppRID();
            String gchannel = authAppInfo.getAppChannel();

            if (TextUtils.isEmpty(lk) || TextUtils.isEmpty(gpid) || TextUtils.isEmpty(grid)) {
                ToastUtil.show(R.string.gulu_third_login_auth_failure);
                hideLoadingDialog();
                return;
            }

            // An empty channel is sent as "" rather than null.
            if (TextUtils.isEmpty(gchannel)) {
                gchannel = "";
            }

            PlatformImpl platformImpl = new PlatformImpl();
            // A non-empty result string goes back to the requesting app; an empty result or the
            // error callback shows the failure toast instead.
            platformImpl.authAndLogin(lk, gchannel, gpid, grid, new Func1<String, Void>() {
                @Override
                public Void call(String s) {
                    hideLoadingDialog();
                    if (!TextUtils.isEmpty(s)) {
                        SendDataToAuthApp(s);
                    } else {
                        NewToast.show(R.string.gulu_third_login_auth_failure, false);
                    }
                    return null;
                }
            }, new Func0<Void>() {
                @Override
                public Void call() {
                    hideLoadingDialog();
                    NewToast.show(R.string.gulu_third_login_auth_failure, false);
                    return null;
                }
            });
        }
    }

    public void SendDataToAuthApp(String data) {
        JSONObject object = new JSONObject();
        try {
            object.put("requestID", authAppInfo.getRequestID());
            object.put("data", data);
        } catch (JSONException e) {
            Log.d("", e.getMessage(), e);
        }
        String dataStr = object.toString();

        String base64 = Base64.encodeToString(dataStr.getBytes(), Base64.DEFAULT);
        String url = authAppInfo.getAppID() + "://" + base64;
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        startActivity(intent);

        // Asks the system to close open system dialogs before this activity finishes.
        Intent intent2 = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        sendBroadcast(intent2);

        Constants.enterAuth = false;
        finish();
    }

    /**
     * Chain of steps: initPlatform yields a usable lk or null, and a non-empty lk goes to reqAuth.
     * On success the API service is reset, the user is registered with statistics, local data is
     * reloaded, the requester's info is fetched (its callbacks close the dialog) and the user's
     * info is shown. A null lk or a reqAuth failure closes the dialog and goes to login; an
     * initPlatform failure shows an error toast.
     */
    public void auth() {
        if (!this.isFinishing()) {
            showLoadingDialog();
        }

        initPlatform(new Func1<String, Void>() {
            @Override
            public Void call(String s) {
                if (!TextUtils.isEmpty(s)) {
                    PlatformImpl platformImpl = new PlatformImpl();

                    platformImpl.reqAuth(getApplicationContext(), s, new Func0<Void>() {
                        @Override
                        public Void call() {
                            ApiService.resetApiService();
                            // Relies on the stored UserFull having a non-null user after reqAuth
                            // succeeds.
                            Statistics.registerSuperProperty(UserUtils.getUserFull(AuthorizationLoginActivity.this).getUser().getUserId());
                            Statistics.authSuccess(false, UserUtils.getRegSource(AuthorizationLoginActivity.this.getApplicationContext()));
                            UserUtils.loadLocalData(getApplicationContext());
                            getAuthAppInfo(authAppInfo.getAppID());
                            initGuluAppInfo();
                            return null;
                        }
                    }, new Func0<Void>() {
                        @Override
                        public Void call() {
                            hideLoadingDialog();
                            toLogin();
                            return null;
                        }
                    });
                } else {
                    hideLoadingDialog();
                    toLogin();
                }
                return null;
            }
        }, new Func0<Void>() {
            @Override
            public Void call() {
                NewToast.show(R.string.error_message, false);
                hideLoadingDialog();
                return null;
            }
        });

    }

    /**
     * Calls reqGetIK first, then reads the stored LK. An empty LK passes null. When bkPostDue is
     * false the LK is passed as it is; otherwise changeLk swaps it for a new one, and if that
     * fails the access token is cleared and null is passed. A reqGetIK failure goes to
     * errorCallback.
     */
    private void initPlatform(final Func1<String, Void> callback, final Func0<Void> errorCallback) {
        final PlatformImpl platform = new PlatformImpl();

        platform.reqGetIK(new Func1<String, Void>() {
            @Override
            public Void call(String s) {
                final String lk = UserUtils.getLocalPlatToken(getApplicationContext(), UserUtils.TokenType.LK);
                if (TextUtils.isEmpty(lk)) {
                    callback.call(null);
                } else {
                    if (!UserUtils.bkPostDue(getApplicationContext())) {
                        if (callback != null) {
                            callback.call(lk);
                        }
                    } else {
                        platform.changeLk(lk, new Func1<String, Void>() {
                            @Override
                            public Void call(String s) {
                                if (callback != null)
                                    callback.call(s);
                                return null;
                            }
                        }, new Func0() {
                            @Override
                            public Object call() {
                                UserUtils.cleanAccesstoken(getApplicationContext());
                                callback.call(null);
                                return null;
                            }
                        });
                    }
                }
                return null;
            }

        }, new Func0<Void>() {
            @Override
            public Void call() {
                if (errorCallback != null)
                    errorCallback.call();
                return null;
            }
        });
    }

    /**
     * The "auth_login" extra marks this login as started from the authorization flow.
     */
    private void toLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("auth_login", "auth_login");
        startActivity(intent);
    }

    /**
     * Runs on the main thread and repeats initData with the activity's current intent, so the
     * request is parsed and authorized again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthor(AuthorEvent authorEvent) {
        initData();
    }
}
