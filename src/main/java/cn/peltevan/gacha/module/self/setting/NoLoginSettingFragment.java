/*
 * Settings screen for when no user is signed in, offering login, registration and the about page.
 * onCreateView sets the title and shows or hides an update marker from the app-wide guluHasUpdate
 * flag. Clicks are bound by id to onClick: register starts RegisterActivity, about pushes
 * AppAboutFragment onto the back stack, and login calls isAndLogin.
 */
package cn.peltevan.gacha.module.self.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.register.RegisterActivity;

import com.peltevan.gulutool.statistics.Statistics;

/**
 * 未登录状态时的设置页面
 */
public class NoLoginSettingFragment extends BaseFragment {
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.iv_update_tip)
    ImageView ivUpdateTip;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_no_login, container, false);
        ButterKnife.bind(this, view);
        ((ContentActivity) getActivity()).setTopTitle(R.string.gulu_settings);
        // Runs once per view creation, after ButterKnife has bound ivUpdateTip.
        queryGuluUpdateState();
        return view;
    }

    /**
     * 输入 fragment 统计页面停留时间
     */
    @Override
    public void onResume() {
        super.onResume();
        Statistics.enterPage(PageType.setting, "设置首页" , null);
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.setting, "设置首页", null);
    }

    /**
     * 设置界面更新GUI是否有更新的状态
     */
    private void queryGuluUpdateState() {
        // Read only when the view is built, so a flag change while this screen is open shows up
        // only after it is rebuilt.
        if (GuluguluApp.guluHasUpdate) {
            ivUpdateTip.setVisibility(View.VISIBLE);
        } else {
            ivUpdateTip.setVisibility(View.GONE);
        }
    }

    /**
     * One handler for three views, told apart by id.
     */
    @OnClick({R.id.tv_login, R.id.tv_register, R.id.tv_about})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                isAndLogin();
                break;
            case R.id.tv_register:
                startActivity(new Intent(getContext(), RegisterActivity.class));
                break;
            case R.id.tv_about:
                // Put on the back stack so the back button returns here; fl_container is the host
                // activity's container.
                getFragmentTransaction().addToBackStack(null).replace(R.id.fl_container, new AppAboutFragment()).commit();
                break;
        }
    }
}
