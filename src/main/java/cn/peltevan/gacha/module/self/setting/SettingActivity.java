/*
 * Hosts the settings pages in one container and picks which page to show first. onCreate sets the
 * layout and title, then addPage picks a fragment from the FragmentType intent extra, with
 * SettingFragment as the default. onActivityResult either rebuilds the page or passes the result
 * to a callback that a hosted fragment registered through setCallActivityResult. The back button
 * pops the fragment back stack, and finishes the activity once the stack is empty.
 */
package cn.peltevan.gacha.module.self.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.IActivityResult;
import cn.peltevan.gacha.module.self.userinfo.UserInfoFragment;

import rx.functions.Func3;

/**
 * 设置页面
 */
public class SettingActivity extends ContentActivity implements IActivityResult {
    @BindView(R.id.relative_topbar)
    RelativeLayout relativeTopbar;
    /**
     * Set by a hosted fragment; holds the latest registration and receives each result whose code
     * is not 1.
     */
    private Func3<Integer, Integer, Intent, Void> callActivityResult;

    /**
     * Sent as the serializable FragmentType intent extra to open a page other than the main
     * settings.
     */
    public enum FragmentType {
        info,
        blackList
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);
        setTopTitle(R.string.gulu_settings);
        setRightVisible(false);
        addPage();
    }

    /**
     * Replaces rather than adds, so the container holds one page; it is not put on the back stack,
     * so the back button treats it as the root page.
     */
    private void switchFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.in_alpha, R.anim.out_alpha)
                .replace(R.id.fl_container, fragment)
                .commit();
    }

    private void addPage() {
        // When fragments already exist, e.g. after recreation or on a call from onActivityResult,
        // the main settings page is shown whatever the extra says.
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            switchFragment(new SettingFragment());
        } else {
            // A missing extra falls back to SettingFragment.
            FragmentType fragmentType = (FragmentType) getIntent().getSerializableExtra("FragmentType");
            if (fragmentType != null) {
                switch (fragmentType) {
                    case info:
                        switchFragment(new UserInfoFragment());
                        break;
                    case blackList:
                        switchFragment(new UserBlackListFragment());
                        break;
                    default:
                        switchFragment(new SettingFragment());
                        break;
                }
            } else switchFragment(new SettingFragment());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 rebuilds the page; fragments exist by then, so this shows SettingFragment.
        if (resultCode == 1) {
            addPage();
        } else {
            if (callActivityResult != null) callActivityResult.call(requestCode, resultCode, data);
        }
    }

    @Override
    @OnClick({R.id.btnRight, R.id.btnBack, R.id.tv_top_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                // Only btnBack has a case; the other bound ids reach no branch.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) finish();
                else getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void setCallActivityResult(Func3<Integer, Integer, Intent, Void> callActivityResult) {
        // Replaces any earlier callback, so only one receiver is held at a time.
        this.callActivityResult = callActivityResult;
    }
}
