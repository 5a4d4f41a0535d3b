/*
 * Shows one special topic as a paged, vertical list of its articles, opened either through launch
 * or through the router path carrying specialId. The base list activity builds the adapter and
 * presenter through bindAdapter and bindListPresenter, and the presenter's mModel, mMoreArticles
 * and isEmptyList fields are read back in refreshComplete and loadMoreComplete. The special itself
 * is not fetched on its own: it is taken from the first loaded article, and that cached mSpecial
 * drives both the title and the share button.
 */
package cn.peltevan.gacha.module.info.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.ArticleSpecial;
import cn.peltevan.common.model.ShareModel;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.BaseListActivity;
import cn.peltevan.gacha.module.info.adapter.SpecialDetailAdapter;
import cn.peltevan.gacha.module.info.presenter.SpecialDetailPresenter;
import cn.peltevan.gacha.module.widget.SharePopupWindow;
import cn.peltevan.gacha.module.widget.SimpleDividerItemDecoration;

import com.github.mzule.activityrouter.annotation.Router;

import java.util.List;

/**
 * @description: 专题
 */
@Router("special/:specialId")
public class ArticleSpecialActivity extends BaseListActivity<SpecialDetailPresenter> {
    public static final String G_KEY = "YOUR_G_KEY";

    private static final String SPECIAL_ID = "specialId";

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.titleTv)
    protected TextView titleTv;
    @BindView(R.id.searchBtn)
    protected ImageButton searchBtn;

    /**
     * Null until the first non-empty refresh; while it is null, doShare returns without doing
     * anything.
     */
    private ArticleSpecial mSpecial;

    private SpecialDetailAdapter mSpecialDetailAdapter;

    private SpecialDetailPresenter mSpecialDetailPresenter;
    private String mSpecialId;

    public static void launch(Context context, String specialId) {
        Intent intent = new Intent(context, ArticleSpecialActivity.class);
        intent.putExtra(SPECIAL_ID, specialId);
        context.startActivity(intent);
    }

    @Override
    protected RecyclerView.Adapter bindAdapter() {
        // Kept in a field because refreshComplete and loadMoreComplete push data into it directly
        // rather than through the returned reference.
        mSpecialDetailAdapter = new SpecialDetailAdapter();

        // 设置recyclerView的LayoutManager
        LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(lm);

        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
        // 设置recyclerView的adapter
        recyclerView.setAdapter(mSpecialDetailAdapter);
        return mSpecialDetailAdapter;
    }

    @Override
    protected SpecialDetailPresenter bindListPresenter() {
        mSpecialId = getIntent().getStringExtra(SPECIAL_ID);
        // An empty or missing id closes the screen.
        if (TextUtils.isEmpty(mSpecialId)) {
            finish();
        }
        mSpecialDetailPresenter = new SpecialDetailPresenter(mSpecialId);
        return mSpecialDetailPresenter;
    }

    @Override
    protected void refreshData() {
        // Resetting the paging cursor first makes the fetch start again from the first page
        // instead of continuing after the last loaded article.
        mSpecialDetailPresenter.resetSinceId();
        fetchData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar();

        // Starts the first load through the refresh widget, so the list fills without the user
        // having to pull.
        swipeRefreshWidget.autoRefresh();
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
        // The right-hand search button is reused as the share button.
        this.searchBtn.setVisibility(View.VISIBLE);
        this.searchBtn.setImageResource(R.drawable.icon_nav_share);
        this.searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doShare();
            }
        });

        // The title stays blank until refreshComplete fills it with the special's name.
        titleTv.setText("");
    }

    private void doShare() {
        // nothing to share until the special has been loaded
        if (mSpecial == null) {
            return;
        }
        // The shared link is built from the id the screen was opened with, not from the loaded
        // special.
        String link = String.format("http://web.app.example/special/%s", mSpecialId);
        ShareModel shareModel = new ShareModel();
        shareModel.setTitle(mSpecial.getName());
        // The description is HTML; Html.fromHtml turns it into styled text and toString drops the
        // markup, so the shared text is plain.
        shareModel.setContent(Html.fromHtml(mSpecial.getDescription()).toString());
        shareModel.setIconUrl(mSpecial.getHeaderImage().getUrl());
        shareModel.setUrl(link);

        SharePopupWindow sharePopupWindow = new SharePopupWindow(this, shareModel);
        sharePopupWindow.show(this);

    }

    @Override
    public void refreshComplete() {
        // These are the special's articles; mSpecial is read from the first one, so each article
        // is expected to carry its special.
        List<Article> data = mSpecialDetailPresenter.mModel;

        if (data == null || data.isEmpty()) {
            showEmpty();
        } else {
            mSpecial = data.get(0).getSpecial();
            titleTv.setText(mSpecial.getName());
            mSpecialDetailAdapter.setData(mSpecialDetailPresenter.mModel, mSpecialDetailPresenter.isEmptyList);
        }
        // The base completion runs last, after the adapter already holds the new data.
        super.refreshComplete();
    }

    @Override
    public void loadMoreComplete() {
        super.loadMoreComplete();
        // Appends only the newly loaded page; isEmptyList then tells the list whether paging has
        // reached its end.
        mSpecialDetailAdapter.addDatasAndNotify(mSpecialDetailPresenter.mMoreArticles);
        recyclerView.hasLoadedAll(mSpecialDetailPresenter.isEmptyList);
    }
}
