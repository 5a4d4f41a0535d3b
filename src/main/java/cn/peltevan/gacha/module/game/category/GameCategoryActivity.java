/*
 * Shows the game categories held in the cached overall config as a four-column vertical grid, with
 * pull-to-refresh turned off so the list is filled once in onCreate. onCreate inflates the layout,
 * binds the views, sets the title and then calls initData, which sets up the grid and adapter
 * before giving them the category list. Page enter and leave events are reported in onResume and
 * onPause, and the view bindings are released in onDestroy.
 */
package cn.peltevan.gacha.module.game.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.OverAllConfig;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.adapter.GameLibraryAdapter;

import com.peltevan.gulutool.statistics.Statistics;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GameCategoryActivity extends BaseActivity {
    private static final String TAG = "GameCateGoryActivity";
    /**
     * Holds the result of ButterKnife.bind in onCreate so that onDestroy can release the bound
     * views. It is null until onCreate runs.
     */
    private Unbinder mUnBinder = null;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_game_category)
    RecyclerView mRCVGameCategory;
    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout swipe_refresh_widget;
    private GameLibraryAdapter mGCAdapter;

    public GameCategoryActivity() {
    }

    /**
     * Starts this screen with no extras, because everything shown comes from the cached config.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, GameCategoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_category);
        // Binding has to happen before mTvTitle or any other annotated field is used, since those
        // fields are null until then.
        mUnBinder = ButterKnife.bind(this);
        mTvTitle.setText(getResources().getString(R.string.game_category));
        initData();
    }

    private void initData(){
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRCVGameCategory.setLayoutManager(gridLayoutManager);
        mGCAdapter = new GameLibraryAdapter();
        // Refresh is disabled because no refresh listener reloads the categories, and the data is
        // set only once from the cache.
        swipe_refresh_widget.setEnableRefresh(false);
        mRCVGameCategory.setAdapter(mGCAdapter);
        // When no config is cached, the adapter gets no data and the grid stays empty.
        OverAllConfig overAllConfig = ConfigCacher.getConfig();
        if(overAllConfig != null){
            mGCAdapter.setData(overAllConfig.getGame().getCategories());
        }
    }

    public void onPause() {
        super.onPause();
        // Paired with enterPage in onResume, so each stretch of time the page is visible is
        // reported as one visit.
        Statistics.leavePage(PageType.gameList, "游戏/游戏库", null);
    }

    public void onResume() {
        super.onResume();
        Statistics.enterPage(PageType.gameList, "游戏/游戏库", null);
    }

    public void onDestroy() {
        // Unbinds before the superclass teardown, which clears the fields that ButterKnife bound.
        this.mUnBinder.unbind();
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        super.onBackPressed();
    }
}
