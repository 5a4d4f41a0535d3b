/*
 * Shows the articles of one special, whose id arrives as the "specialId" extra set by start. The
 * BaseListActivity hooks supply the pieces: createDataSource builds a SpecialDataSource for that
 * id, and createAdapter attaches an ArticleAdapter to the recycler view. onCreate then turns off
 * pull-down refresh and the load-more view, sets up the toolbar and starts loading. Results come
 * back through onLoadData and onRefreshData.
 */
package cn.peltevan.gacha.module.info.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.BaseListActivity;
import cn.peltevan.common.model.Article;
import cn.peltevan.gacha.module.info.adapter.ArticleAdapter;
import cn.peltevan.gacha.module.info.presenter.SpecialDataSource;
import cn.peltevan.gacha.presenter.BaseListPresenter;
import cn.peltevan.gacha.util.ResourceUtil;

import java.util.List;

public class SpecialDetailActivity extends BaseListActivity {
    public static final String EMPTY_STRING = "";
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.titleTv)
    protected TextView titleTv;
    @BindView(R.id.searchBtn)
    protected ImageButton searchBtn;
    private SpecialDataSource dataSource;
    private ArticleAdapter adapter;
    private static final String EXTRA_SPECIAL_ID = "specialId";
    private String specialId;

    @Override
    protected BaseListPresenter createDataSource() {
        return initDataSource();
    }

    public static void start(Activity activity, String specialId) {
        Intent intent = new Intent(activity,SpecialDetailActivity.class);
        intent.putExtra(EXTRA_SPECIAL_ID, specialId);
        activity.startActivity(intent);
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        adapter = new ArticleAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The adapter is attached here and also returned to the base class.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        return adapter;
    }

    protected SpecialDataSource initDataSource() {
        specialId = getIntent().getStringExtra(EXTRA_SPECIAL_ID);
        // finish() does not stop this method, so a data source is still built with the empty id
        // and returned.
        if (TextUtils.isEmpty(specialId)) {
            finish();
        }
        dataSource = new SpecialDataSource(specialId);
        return dataSource;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both pull-down refresh and the load-more view are off, so the list is shown from the
        // single loadData call.
        swipeRefreshWidget.setPullDownRefreshEnable(false);
        swipeRefreshWidget.setIsShowLoadingMoreView(false);
        initToolbar();
        loadData();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // INVISIBLE hides the search button but keeps its space in the toolbar layout.
        searchBtn.setVisibility(View.INVISIBLE);
        titleTv.setText(ResourceUtil.getString(R.string.special_desc));
    }

    @Override
    public void onLoadData() {
        // A null or empty result shows the empty view and leaves the adapter unchanged.
        // super.onLoadData runs in both cases.
        List<Article> data = (List<Article>) dataSource.data;
        if (data == null || data.isEmpty()) {
            showEmptyView();
        } else {
            adapter.setData((List) dataSource.data, dataSource.hasMore);
        }
        super.onLoadData();
    }

    @Override
    public void onRefreshData() {
        // Unlike onLoadData, this passes the data straight to the adapter, with no empty check.
        adapter.setData((List) dataSource.data, dataSource.hasMore);
        super.onRefreshData();
    }
}
