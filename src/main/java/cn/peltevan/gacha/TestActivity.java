/*
 * Debug screen for switching the API server, toggling the floating debug window and opening
 * screens by URL or game id. onCreate sets both switches to match the current state before it
 * registers this activity as their listener. onCheckedChanged then sends each toggle to its
 * handler. Enabling the debug window first needs overlay permission. The result comes back through
 * onActivityResult on Android M and later, or through onRequestPermissionsResult on earlier
 * versions. Both paths end in changeDebugWindow. The activity is registered on EventBus from
 * onCreate until onDestroy, so it can receive DWcloseEvent and uncheck the window switch.
 */
package cn.peltevan.gacha;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.Common;
import cn.peltevan.common.debug.DWcloseEvent;
import cn.peltevan.common.debug.DebugWindow;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.Run;
import cn.peltevan.common.util.StatusBarUtil;
import cn.peltevan.gacha.api.ApiConfig;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.game.presenter.GameDetailPresenter;
import cn.peltevan.gacha.module.game.template.main.GameTemplateActivity;
import cn.peltevan.gacha.module.game.template.qa.questionpage.QuestionDetailActivity;
import cn.peltevan.gacha.module.gquan.AllGquanActivity;
import cn.peltevan.gacha.util.GameState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.sw_testing)
    Switch mSwTesting;
    @BindView(R.id.et_url)
    EditText mEtUrl;
    @BindView(R.id.sw_window)
    Switch mSwWindow;
    @BindView(R.id.et_game_id)
    EditText mEtGameId;

    /**
     * One request code for both permission paths; both result callbacks match on it.
     */
    private static final int CODE_REQ_WINDOW = 10086;

    /**
     * Created on the first check-game click and reused afterwards.
     */
    private GameDetailPresenter mGameDetailPresenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setStatusBarColor(Color.WHITE, this);
        ButterKnife.bind(this);

        // The state is set before the listener is attached, so restoring it does not start the
        // permission flow.
        mSwWindow.setChecked(DebugWindow.isOpen());
        mSwWindow.setOnCheckedChangeListener(this);

        // The switch is on whenever the current base URL is not the production one. It is set
        // before the listener below, so no server change or toast fires on open.
        if (ApiConfig.apiBaseUrl.equals("http://api.service.example/")) {
            mSwTesting.setChecked(false);
        } else {
            mSwTesting.setChecked(true);
        }
        mSwTesting.setOnCheckedChangeListener(this);
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.btn_open)
    public void onOpenClick() {
        String url = mEtUrl.getText().toString();
        Router.launchUrl(this, url);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both switches share this listener, so the source view decides which handler runs.
        if (buttonView == mSwWindow) {
            onDebugWindowCheckChanged();
        } else if (buttonView == mSwTesting) {
            onTestCheckChanged(isChecked);
        }
    }

    private void onTestCheckChanged(boolean isChecked) {
        if (isChecked) {
            ApiConfig.apiBaseUrl = "http://test.api.service.example/";
            // The API service is reset after every base URL change so later requests use the new
            // server.
            ApiService.resetApiService();
            ToastUtil.show("已连接测试服");
        } else {
            ApiConfig.apiBaseUrl = "http://api.service.example/";
            ApiService.resetApiService();
            ToastUtil.show("已连接正式服");

        }
    }

    private void onDebugWindowCheckChanged() {
        // From M on, overlay access is a special setting granted on a system screen instead of
        // through a runtime permission dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, CODE_REQ_WINDOW);
            } else {
                changeDebugWindow();
            }
        } else {
            int result = PermissionChecker.checkSelfPermission(Common.context, android.Manifest.permission.SYSTEM_ALERT_WINDOW);
            if (result != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.SYSTEM_ALERT_WINDOW}, CODE_REQ_WINDOW);
            } else {
                changeDebugWindow();
            }
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The resultCode is ignored and canDrawOverlays is checked again, because the settings
        // screen does not report a grant. This intent is only launched on M and later, so the
        // M-only call is reached only there.
        if (requestCode == CODE_REQ_WINDOW && Settings.canDrawOverlays(this)) {
            changeDebugWindow();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The length check covers an interrupted request, which returns empty results.
        if (requestCode == CODE_REQ_WINDOW && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            changeDebugWindow();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DWcloseEvent event) {
        // Unchecking fires onCheckedChanged. Once permission is held, that reaches
        // changeDebugWindow, which calls DebugWindow.close.
        mSwWindow.setChecked(false);
    }

    private void changeDebugWindow() {
        // Acts on the switch's current state, not on the value at the time of the request. If the
        // user turned it off while the permission screen was open, the window is closed instead.
        if (mSwWindow.isChecked()) {
            DebugWindow.open();
        } else {
            DebugWindow.close();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btn_quanzi)
    public void onQuanziClick() {
        startActivity(new Intent(this, AllGquanActivity.class));
    }

    @OnClick(R.id.btn_check_game)
    public void onCheckGameClick() {
        // Parsing input such as empty or "abc" throws NumberFormatException, which the catch below
        // shows as a toast.
        String idStr = mEtGameId.getText().toString().trim();
        try {
            long id = Long.parseLong(idStr);
            if (mGameDetailPresenter == null) {
                mGameDetailPresenter = new GameDetailPresenter(new GameDetailPresenter.GameDetailView() {
                    @Override
                    public void onGetGame(Game game) {
                        // Shows the game's state as worked out by GameState.checkState.
                        GameState state = GameState.checkState(game);
                        ToastUtil.show(state.toString());
                    }

                    @Override
                    public void onGetGameFailed(Throwable e) {

                    }
                });
            }
            mGameDetailPresenter.getGame(id);
        } catch (Exception e) {
            ToastUtil.show("error:" + e.getMessage());
        }
    }

    @OnClick(R.id.btn_enter_template)
    public void onEnterTemplateClick() {
        String idStr = mEtGameId.getText().toString().trim();
        try {
            long id = Long.parseLong(idStr);
            GameTemplateActivity.launch(this, id);
        } catch (Exception e) {
            ToastUtil.show("error:" + e.getMessage());
        }
    }

    @OnClick(R.id.btn_enter_game)
    public void onEnterGameClick() {
        String idStr = mEtGameId.getText().toString().trim();
        try {
            long id = Long.parseLong(idStr);
            GameDetailActivity.launch(this, id);
        } catch (Exception e) {
            ToastUtil.show("error:" + e.getMessage());
        }
    }

    @OnClick(R.id.btn_q_a)
    public void onFAQClick() {
        QuestionDetailActivity.launch(this, "111");
    }

    @OnClick(R.id.btn_test1)
    public void onTest1Click() {
        showLoadingDialog();
        // Hides the loading dialog again after 2000 ms on the main thread.
        Run.onMain(this::hideLoadingDialog, 2000L);
    }

    @OnClick(R.id.btn_test2)
    public void onTest2Click() {
    }

}
