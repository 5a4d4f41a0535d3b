/*
 * Screen that lists recommended comics in one vertical list, and gives its adapter and presenter
 * to the base list activity through createAdapter and createPresenter while keeping typed
 * references to both. onCreate sets the title and toolbar, turns off pull-down refresh and the
 * load-more footer, and asks for data once with refreshData. When loading completes, the
 * presenter's data either shows the empty image or replaces the adapter's contents.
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
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.mvp.BaseListPresenter;
import cn.peltevan.gacha.module.comic.base.ComicBaseListActivity;
import cn.peltevan.gacha.module.comic.commend.adapter.CommendListAdapter;
import cn.peltevan.gacha.module.comic.commend.presenter.CommendListPresenter;

import java.util.List;

public class ComicCommendListActivity extends ComicBaseListActivity<BaseListPresenter> {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    private CommendListAdapter commendAdapter;
    private CommendListPresenter commendPresenter;

    /**
     * Launches with no extras, since the screen takes no arguments.
     */
    public static void start(Activity activity){
        Intent intent = new Intent(activity,ComicCommendListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Also configures recyclerView, so that view must already be bound when the adapter is
        // requested; setHasFixedSize tells RecyclerView that item changes do not change its own
        // size.
        commendAdapter = new CommendListAdapter();
        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        return commendAdapter;
    }

    @Override
    protected BaseListPresenter createPresenter() {
        // The same instance is returned to the base class and kept here; onLoadComplete reads its
        // data through the inherited presenter field.
        commendPresenter = new CommendListPresenter();
        return commendPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRefreshLayout();
        initToolbar();
        // Pull-down refresh and the loading-more view are both off, so the list loads only through
        // the refreshData call below.
        swipeRefreshWidget.setPullDownRefreshEnable(false);
        swipeRefreshWidget.setIsShowLoadingMoreView(false);
        refreshData();
    }

    @Override
    protected void loadMoreData() {

    }

    private void initRefreshLayout(){
        // Sets the fixed toolbar title before initToolbar installs the toolbar as the action bar.
        toolbar.setTitle("人气推荐");
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar here only because setSupportActionBar ran just
        // above.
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
        // Unchecked cast of the presenter's raw data, which must be a list of ComicBook.
        List<ComicBook> comicBooks = (List<ComicBook>) presenter.data;
        // A null or empty result shows the empty-state image and leaves the adapter alone;
        // otherwise the image is hidden and this list replaces the adapter's data.
        if (comicBooks == null || comicBooks.isEmpty()){
                emptyIv.setVisibility(View.VISIBLE);
                emptyIv.setImageResource(R.drawable.kongliebiao);
        }else{
            if (emptyIv.getVisibility() == View.VISIBLE) {
                emptyIv.setVisibility(View.GONE);
            }
            commendAdapter.setData(comicBooks);
        }
        // The base class handling runs last, after the adapter already holds the new data.
        super.onLoadComplete();
    }

    @Override
    public void onLoadFailed() {
        // append the loaded page to the adapter
        List<ComicBook> comicBooks = (List<ComicBook>) presenter.data;
        commendAdapter.addData(comicBooks, presenter.pageInfo);
        super.onLoadFailed();
    }

    @Override
    public void onLoadError(String error) {
        super.onLoadError(error);
    }
}
