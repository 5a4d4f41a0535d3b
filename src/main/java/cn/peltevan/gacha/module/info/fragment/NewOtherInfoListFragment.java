/*
 * Shows the article list for one tag, described by an InfoTitleModel passed in the arguments, on
 * the shared list-fragment base. The presenter is built from that model and fetches data once the
 * view is created. Refresh results replace the adapter's items, and load-more results are
 * appended, with an empty page marking the list as complete. Unlike the sibling lists, scrollToTop
 * here has no scroll-distance threshold.
 */
package cn.peltevan.gacha.module.info.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.peltevan.common.model.InfoTitleModel;
import cn.peltevan.gacha.adapter.InformationRecyclerAdapter;
import cn.peltevan.gacha.base.BaseListFragment;
import cn.peltevan.gacha.module.info.presenter.NewOtherInfoListPresenter;
import cn.peltevan.gacha.module.widget.SimpleDividerItemDecoration;

import java.util.List;

public class NewOtherInfoListFragment extends BaseListFragment<NewOtherInfoListPresenter> {
    /**
     * Arguments key under which newInstance stores the serialized tag model.
     */
    public static final String INFO_TITLE_MODEL = "INFO_TITLE_MODEL";
    private InfoTitleModel mInfoTitleModel;
    private NewOtherInfoListPresenter mNewOtherInfoListPresenter;
    private InformationRecyclerAdapter mNewInfoListAdapter;

    public static NewOtherInfoListFragment newInstance(InfoTitleModel infoTitleModel) {
        Bundle args = new Bundle();
        args.putSerializable(INFO_TITLE_MODEL, infoTitleModel);
        NewOtherInfoListFragment fragment = new NewOtherInfoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RecyclerView.Adapter bindAdapter() {
        mNewInfoListAdapter = new InformationRecyclerAdapter(getContext(), false);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getContext(), true));
        return mNewInfoListAdapter;
    }

    @Override
    protected NewOtherInfoListPresenter bindListPresenter() {
        // The fragment must have been created through newInstance, because the model is read from
        // the arguments with no null check.
        mInfoTitleModel = (InfoTitleModel) getArguments().getSerializable(INFO_TITLE_MODEL);
        mNewOtherInfoListPresenter = new NewOtherInfoListPresenter(mInfoTitleModel);
        return mNewOtherInfoListPresenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fetchData();
    }


    /**
     * Acts on every call: if the list can still scroll down it smooth-scrolls to the first item,
     * otherwise it starts a refresh.
     */
    public void scrollToTop() {
        if (recyclerView != null) {
            if (recyclerView.canScrollVertically(1)) {
                recyclerView.smoothScrollToPosition(0);
            } else {
                swipeRefreshWidget.autoRefresh();
            }
        }
    }

    @Override
    public void refreshComplete() {
        // The flag is set before the data, and the base class finishes the refresh only after the
        // adapter holds the new model.
        mNewInfoListAdapter.setIsLast(mNewOtherInfoListPresenter.isEmptyList);
        mNewInfoListAdapter.setData(mNewOtherInfoListPresenter.mModel);
        super.refreshComplete();
    }

    @Override
    public void loadMoreComplete() {
        // The base class finishes first, then the extra articles are appended; an empty page tells
        // the list that nothing more remains.
        super.loadMoreComplete();
        mNewInfoListAdapter.setIsLast(mNewOtherInfoListPresenter.isEmptyList);
        mNewInfoListAdapter.addDatasAndNotify(mNewOtherInfoListPresenter.mMoreArticles);
        if (mNewOtherInfoListPresenter.isEmptyList) {
            recyclerView.hasLoadedAll(true);
        }
    }
}
