/*
 * Lists installed games that have a newer build, by one of two paths chosen from the launching
 * intent's extras. If a "serverUpdated" list is supplied it goes straight to the adapter;
 * otherwise the package names from the "installed" map are sent to GameApi, and the reply is
 * filtered by comparing each game's installed version code with its latest one before the
 * survivors reach the adapter. A loading dialog covers the request, and an empty-image background
 * marks an empty result or a failed request. onResume and onPause report entering and leaving this
 * page to Statistics as a pair.
 */
package cn.peltevan.gacha.module.self.app_manage;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.UpdateAppInfo;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.AppUpadteListAdapter;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.gquan.util.SpaceItemDecoration;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 游戏升级
 */
public class AppUpdateActivity extends BaseActivity {

    private static final String TAG = "AppUpdateActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;

    @BindView(R.id.app_bar)
    AppBarLayout appBar;


    private AppUpadteListAdapter adapter;

    private List<Game> data = new ArrayList<>();
    private UpdateAppInfo updateAppInfo = new UpdateAppInfo();
    /**
     * Installed version codes keyed by package name (the self tab's "installed" extra); they are
     * compared against each server game's latest build when filtering.
     */
    private Map<String, ?> installedMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_update);
        ButterKnife.bind(this);
        initToobar();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        Statistics.enterPage(PageType.meGameUpdateManage,"自宅/我的游戏/应用更新",null);
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.meGameUpdateManage,"自宅/我的游戏/应用更新",null);
    }

    private void initToobar() {
        toolbarTitle.setText(R.string.text_my_update);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Whether this extra is null decides the path: present means the list is shown as is,
        // absent means it is fetched and filtered.
        ArrayList<Game> updatedGames = (ArrayList<Game>) bundle.getSerializable("serverUpdated");
        HashMap<String, ?> installedPackages = (HashMap<String, ?>) bundle.getSerializable("installed");


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.addItemDecoration(new SpaceItemDecoration(this, 1, 1));
        // The adapter receives the installed map on both paths, not only when the list is fetched.
        adapter = new AppUpadteListAdapter(this, installedPackages);
        recyclerview.setAdapter(adapter);

        if (updatedGames == null) {
            installedMap = installedPackages;
            // The request body carries every installed package name, so the server answers for all
            // of them at once.
            updateAppInfo.setPackages(new ArrayList<>(installedPackages.keySet()));
            getUpdateGameListInfo();
        }else {
            adapter.addData(updatedGames);
            // On this path no request is made, so the empty background has to be set here rather
            // than in onCompleted.
            if (updatedGames.size() == 0) {
                recyclerview.setBackgroundResource(R.drawable.empty);
            }
        }
    }

    /**
     * 获取升级游戏列表
     */
    private void getUpdateGameListInfo() {
        // The dialog is not shown once the activity is finishing, but hideLoadingDialog is still
        // called in both onCompleted and onError.
        if (!this.isFinishing()) showLoadingDialog();
        unsubscribe();
        subscription = ApiService.getApi(GameApi.class)
                .getUpdateGameListInfo(updateAppInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultList<Game>>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                        // onCompleted runs after onNext, so data already holds the filtered games;
                        // it stays empty when no game is newer or when the batch was dropped.
                        if (data == null || data.size() == 0) {
                            recyclerview.setBackgroundResource(R.drawable.empty);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        NewToast.show(R.string.tip_game_text_load_fail, false);
                        // Any failure shows both the toast and the empty background, whatever the
                        // adapter holds.
                        recyclerview.setBackgroundResource(R.drawable.empty);

                    }

                    @Override
                    public void onNext(ApiResultList<Game> gameApiResultListModel) {
                        try {
                            List<Game> allData = gameApiResultListModel.getData().getItems();
                            if (allData != null) {
                                for (Game game : allData) {
                                    // The installed version must be known. A game not installed
                                    // throws NumberFormatException, caught below, so the whole
                                    // batch is dropped and nothing reaches the adapter.
                                    int curVersionCode = Integer.parseInt(String.valueOf(installedMap.get(game.getPkgName())));
                                    int updateVersionCode = game.getLatestVersionCode();
                                    // For example, installed 12 with latest 15 adds the game;
                                    // installed 15 with latest 15 skips it.
                                    if (curVersionCode < updateVersionCode) {
                                        data.add(game);
                                    }
                                }
                            }
                            // The whole data list is handed over even when the server returned no
                            // items, which leaves the adapter unchanged.
                            adapter.addData(data);
                        } catch (NumberFormatException e) {
                            // Only NumberFormatException is caught here; it shows an error toast,
                            // and onCompleted then sets the empty background.
                            ToastUtil.showError(e);
                        }

                    }
                });
    }
}
