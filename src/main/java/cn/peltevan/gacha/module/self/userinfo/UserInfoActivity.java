/*
 * Hosts the personal-info screen in a single container. On create it sets the title, hides the
 * right button and places a UserInfoFragment in the container, but only when isAndLogin() returns
 * true. The back button pops the fragment back stack, which holds the nickname and signature pages
 * pushed by that fragment, and finishes the activity once the stack is empty. An activity result
 * with resultCode 1 places the fragment again; any other result goes to the callback registered
 * through setCallActivityResult. onResume and onPause log matching enter and leave statistics for
 * the page.
 */
package cn.peltevan.gacha.module.self.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.IActivityResult;

import com.peltevan.gulutool.statistics.Statistics;

import rx.functions.Func3;

public class UserInfoActivity extends ContentActivity implements IActivityResult {

    private FragmentManager mFm;
    /**
     * Receives results other than 1; while it is null, those results are dropped.
     */
    private Func3<Integer,Integer,Intent,Void> callActivityResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        ButterKnife.bind(this);

        setTopTitle(R.string.text_person_info);
        setRightVisible(false);
        mFm = getSupportFragmentManager();

        addPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        Statistics.enterPage(PageType.personalInformation,"自宅_个人信息",null);
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.personalInformation,"自宅_个人信息",null);
    }

    private void addPage() {
        if (isAndLogin()) {
            // replace rather than add, so a second call after a result of 1 swaps in a fresh
            // fragment instead of stacking another; commitNow applies it before returning.
            mFm.beginTransaction().replace(R.id.fl_container, new UserInfoFragment()).commitNow();
        }
    }

    @Override
    @OnClick(R.id.btnBack)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                // An empty stack means the profile fragment itself is showing, so back leaves the
                // activity.
                if (mFm.getBackStackEntryCount() == 0)
                    finish();
                else
                    mFm.popBackStack();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            addPage();
        }else if (callActivityResult != null){
            callActivityResult.call(requestCode,resultCode,data);
        }
    }

    @Override
    public void setCallActivityResult(Func3<Integer, Integer, Intent, Void> callActivityResult) {
        this.callActivityResult = callActivityResult;
    }
}
