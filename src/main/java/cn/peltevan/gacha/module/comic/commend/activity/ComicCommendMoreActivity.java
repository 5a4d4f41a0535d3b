/*
 * Screen that shows a vertical list of comics of one kind, chosen by the caller through an int
 * extra. createPresenter reads that extra and picks a presenter and a toolbar title. onCreate then
 * sets up the toolbar, turns off pull-down refresh and load-more, and requests the data once. When
 * loading completes, the presenter's data either fills the adapter or brings up an empty image,
 * and an error also shows that image.
 */
package cn.peltevan.gacha.module.comic.commend.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.mvp.BaseListPresenter;
import cn.peltevan.gacha.mvp.view.ComicListParams;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.module.comic.base.ComicBaseListActivity;
import cn.peltevan.gacha.module.comic.commend.adapter.ComicSearchAdapter;
import cn.peltevan.gacha.module.comic.commend.presenter.FirstReleasePresenter;
import cn.peltevan.gacha.module.comic.commend.presenter.RecentUpdatePresenter;

import java.util.List;

public class ComicCommendMoreActivity extends ComicBaseListActivity<BaseListPresenter> {

    /**
     * Type codes sent in the TYPE extra; presenterForType has cases only for recent updates and
     * first releases, so any other value, TYPE_ALL included, falls into the default branch.
     */
    public static final int TYPE_ALL = 10000;
    public static final int TYPE_RECENT_UPDATE = 10001;
    public static final int TYPE_GSITE_FIRST = 10002;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    private ComicSearchAdapter moreAdapter;
    private BaseListPresenter listPresenter;


    public static void start(Activity activity,int type){
        Intent intent = new Intent(activity,ComicCommendMoreActivity.class);
        // The type travels under EXTRA_TYPE and should be one of the TYPE constants above.
        intent.putExtra(EXTRA_TYPE,type);
        activity.startActivity(intent);
    }

    private static final String EXTRA_TYPE = "TYPE";
    private int type;
    private String title;

    @Override
    protected RecyclerView.Adapter createAdapter() {
        moreAdapter = new ComicSearchAdapter();
        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        return moreAdapter;
    }

    @Override
    protected BaseListPresenter createPresenter() {
        // A missing extra reads as -1, which presenterForType treats the same as
        // TYPE_RECENT_UPDATE.
        type = getIntent().getIntExtra(EXTRA_TYPE,-1);
        listPresenter = presenterForType(type);
        return listPresenter;
    }

    private BaseListPresenter presenterForType(int type){
        // Typed here as a presenter of ComicBook lists with ComicListParams, but returned raw to
        // match the base class's generic type.
        BaseListPresenter<List<ComicBook>, ComicListParams> presenter;
        switch (type){
            case TYPE_RECENT_UPDATE:
                title = "最近更新";
                presenter = new RecentUpdatePresenter();
                break;
            case TYPE_GSITE_FIRST:
                title = "G站首发";
                presenter = new FirstReleasePresenter();
                break;
            // Covers unknown codes such as -1 or TYPE_ALL with the recent-update title and
            // presenter; for example, type 10000 gives a RecentUpdatePresenter.
            default:
                title = "最近更新";
                presenter = new RecentUpdatePresenter();
        }
        // Uses toolbar from inside createPresenter, so the toolbar view must already be bound when
        // the presenter is requested; the title is set before initToolbar runs in onCreate.
        toolbar.setTitle(title);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRefreshLayout();
        initToolbar();
        swipeRefreshWidget.setPullDownRefreshEnable(false);
        swipeRefreshWidget.setIsShowLoadingMoreView(false);
        refreshData();
    }

    private void initRefreshLayout(){

    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setNavigationIcon(R.drawable.icon_arrow_left2);
    }

    @Override
    public void onLoadComplete() {
        // Reads the data through listPresenter, the same object that was handed to the base class.
        List<ComicBook> comicBooks = (List<ComicBook>) listPresenter.data;
        // Null or empty data shows the empty image and keeps the adapter's earlier items;
        // otherwise the image is hidden if it is showing and the adapter's items are replaced.
        if (comicBooks == null || comicBooks.isEmpty()){
            emptyIv.setVisibility(View.VISIBLE);
            emptyIv.setImageResource(R.drawable.kongliebiao);
        }else{
            if (emptyIv.getVisibility() == View.VISIBLE) {
                emptyIv.setVisibility(View.GONE);
            }
            moreAdapter.setData(comicBooks);
        }
        super.onLoadComplete();
    }

    @Override
    public void onLoadFailed() {
        // append the loaded page to the adapter
        List<ComicBook> comicBooks = (List<ComicBook>) listPresenter.data;
        moreAdapter.addData(comicBooks, listPresenter.pageInfo);
        super.onLoadFailed();
    }

    @Override
    public void onLoadError(String error) {
        super.onLoadError(error);
        // Once the base class has handled the error, the empty-state image is shown whatever items
        // the list already holds.
        emptyIv.setVisibility(View.VISIBLE);
        emptyIv.setImageResource(R.drawable.kongliebiao);
    }
}
