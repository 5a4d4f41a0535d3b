/*
 * Shows the signed-in user's comic reading history in a BaseListFragment, using a vertical list.
 * Pull-to-refresh and load-more gestures are switched off. The list loads only through
 * refreshData, which is called on view creation, from reload and on return from the login screen.
 * When nobody is signed in, an empty panel with a login prompt is shown instead, and tapping its
 * title opens LoginActivity. Once a load finishes, refreshComplete reads the data source's
 * dataList and chooses between the empty panel and the adapter.
 */
package cn.peltevan.gacha.module.comic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.BaseListFragment;
import cn.peltevan.gacha.presenter.BaseListPresenter;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.module.comic.adapter.ComicHistoryAdapter;
import cn.peltevan.gacha.module.comic.presenter.ComicHistoryDataSource;
import cn.peltevan.gacha.module.login.LoginActivity;

import java.util.List;

public class ComicHistoryFragment extends BaseListFragment {
    @BindView(R.id.favorite_empty_fl)
    View favoriteEmpty;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    /**
     * Assigned in createDataSource. refreshComplete and loadMoreComplete read dataList and hasMore
     * from it, so they depend on bindListPresenter having run first.
     */
    private ComicHistoryDataSource dataSource;
    private ComicHistoryAdapter adapter;

    @Override
    protected BaseListPresenter bindListPresenter() {
        // Going through createDataSource makes the returned presenter the same object the
        // callbacks read from the dataSource field.
        return createDataSource();
    }

    public static ComicHistoryFragment newInstance() {
        Bundle args = new Bundle();
        ComicHistoryFragment fragment = new ComicHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RecyclerView.Adapter bindAdapter() {
        adapter = new ComicHistoryAdapter();
        // Installing the layout manager here relies on recyclerView already being bound when the
        // base class asks for the adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        return adapter;
    }

    protected ComicHistoryDataSource createDataSource() {
        dataSource = new ComicHistoryDataSource();
        return dataSource;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshWidget.setEnableRefresh(false);
        swipeRefreshWidget.setEnableLoadmore(false);

        // A logged-out user gets only the prompt, with no request made. A logged-in user triggers
        // the first refresh immediately.
        if (!Utils.isLogin(getContext())) {
            favoriteEmpty.setVisibility(View.VISIBLE);
            tipTv.setText("登录后才能显示历史哦");
            titleTv.setText("\u70b9\u6211\u767b\u5f55(\u0e51\u2022\u0300\u3142\u2022\u0301)\u0648\u2727");
        } else {
            refreshData();
        }
        // Login state is checked again at click time. Once the user is signed in, tapping the
        // title does nothing, even after it has been relabelled for an empty history.
        titleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isLogin(getContext())) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    // Request code 1002 is matched in onActivityResult to reload the list.
                    startActivityForResult(intent, 1002);
                }
            }
        });
    }

    /**
     * Returns whichever message is showing at the moment, either the login prompt or the
     * empty-history text.
     */
    public String getTipText() {
        return tipTv.getText().toString();
    }

    public void reload() {
        refreshData();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_comic_history;
    }

    @Override
    public void refreshComplete() {
        List<ComicBook> books = dataSource.dataList;
        // A null list and an empty list are treated the same way: the empty panel shows and the
        // adapter is not given new data.
        if (books == null || books.isEmpty()) {
            favoriteEmpty.setVisibility(View.VISIBLE);
            tipTv.setText("还没有看过漫画呢");
            titleTv.setText("随便翻翻");
        } else {

            // The panel may still be visible from the logged-out state or from an earlier empty
            // result, so it is hidden before rows are shown.
            if (favoriteEmpty.getVisibility() == View.VISIBLE) {
                favoriteEmpty.setVisibility(View.GONE);
            }
            adapter.setData(books);
        }
        super.refreshComplete();
    }

    @Override
    public void loadMoreComplete() {
        List<ComicBook> books = dataSource.dataList;
        // The adapter receives dataList as it stands after the load, together with the hasMore
        // flag.
        adapter.appendData(books, dataSource.hasMore);
        super.loadMoreComplete();
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        // This runs after the base handling, so the empty image set here is what remains on
        // screen.
        emptyIv.setVisibility(View.VISIBLE);
        emptyIv.setImageResource(R.drawable.kongliebiao);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so the list refreshes even when the login screen was closed
        // without signing in.
        if (requestCode == 1002) {
            refreshData();
        }
    }
}
