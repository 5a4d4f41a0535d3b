/*
 * Shows the download management screen: onCreate inflates the layout, binds the views, sets the
 * title and attaches an AppMangeListAdapter to the recycler view, while onResume and onPause
 * report entering and leaving this page to Statistics under the same page type and label. The
 * background switches to the empty image when the app-wide listdata is empty.
 */
package cn.peltevan.gacha.module.self.app_manage;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.AppMangeListAdapter;
import cn.peltevan.gacha.gquan.util.SpaceItemDecoration;

import com.peltevan.gulutool.statistics.Statistics;

/**
 * 游戏管理
 */
public class AppManageActivity extends BaseActivity {

    private AppMangeListAdapter adapter;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.root)
    View mRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_mange);
        // Binding must follow setContentView so the annotated fields resolve against the inflated
        // layout before onCreate and initData use them.
        ButterKnife.bind(this);

        mTvTitle.setText(R.string.text_download_manage);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        Statistics.enterPage(PageType.meGameDownloadManage,"自宅/我的游戏/下载管理",null);
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.meGameDownloadManage,"自宅/我的游戏/下载管理",null);
    }

    private void initData() {
        recyclerview.setHasFixedSize(true);
        //添加分隔线
        recyclerview.addItemDecoration(new SpaceItemDecoration(this, 1, 1));
        adapter = new AppMangeListAdapter(this);
        // A null listdata leaves the background unchanged; only a non-null, empty list shows the
        // empty image, and this is checked once at creation.
        if (GuluguluApp.getInstance().listdata != null && GuluguluApp.getInstance().listdata.size() == 0) {
            mRoot.setBackgroundResource(R.drawable.empty);
        }
        recyclerview.setAdapter(adapter);
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        // Closing the activity is all the back button does here.
        finish();
    }
}
