/*
 * Hosts a single notification list chosen from the launching intent: onCreate inflates the
 * container layout and binds views, then initData reads the notice type and title, sets the top
 * bar and calls addPage. A string extra mLinkType takes precedence over the int extra noticeType,
 * which defaults to 1002. addPage puts the matching fragment into fl_container only when
 * isAndLogin() returns true, and the back button pops the fragment back stack before it finishes
 * the activity.
 */
package cn.peltevan.gacha.module.self.notification;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;

/**
 * 通知列表
 */

public class NotificationActivity extends ContentActivity {
    private static final String TAG = "NotifivationActivity";

    /**
     * 通知类型
     */
    private int noticeType;
    private String title;
    private FragmentManager mFm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);
        // Kept for onClick, which checks this manager's back stack to choose between popping and
        // finishing.
        mFm = getSupportFragmentManager();
        initData();
    }

    private void initData() {
        if (getIntent() != null) {
            String mLinkType = getIntent().getStringExtra("mLinkType");
            if (!TextUtils.isEmpty(mLinkType)) {
                // A non-empty mLinkType must be numeric: "1004" becomes 1004, while "abc" makes
                // Integer.valueOf throw NumberFormatException.
                noticeType = Integer.valueOf(mLinkType);
            } else {
                noticeType = getIntent().getIntExtra("noticeType", 1002);
            }
            title = getIntent().getStringExtra("titleId");
            setTopTitle(title);
            setRightVisible(false);
            addPage();
        }
    }

    public void switchFragment(Fragment fragment) {
        // Replaces the content of fl_container without adding to the back stack, so these swaps
        // alone leave the back button finishing the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }

    /**
     * 添加界面(和用户信息相关界面需要登录)
     */
    private void addPage() {
        if (isAndLogin()) {
            // Codes other than 1001, 1002 and 1004 leave the container empty.
            switch (noticeType) {
                case 1001:
                    switchFragment(new SysNotifyFragment());
                    break;
                case 1002:
                    switchFragment(new PassiveAtFragment());
                    break;
                case 1004:
                    switchFragment(new PassiveThumbupsFragment());
                    break;
            }
        }
    }

    @Override
    @OnClick({R.id.btnBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                if (mFm.getBackStackEntryCount() == 0) {
                    finish();
                }else {
                    mFm.popBackStack();
                }
                break;
        }
    }
}
