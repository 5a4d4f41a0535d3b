/*
 * Inflates the shared video list layout, attaches itself to a BangumiSummaryPresenter and asks for
 * page 1 right away and again on every pull-down. Each success replaces the contents of a private
 * list. Both completion and error close the refresh spinner. The presenter is detached in
 * onDestroyView, matching the attach in onCreateView.
 */
package cn.peltevan.gacha.module.video.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.common.model.BangumiSummary;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.video.presenter.BangumiSummaryPresenter;
import cn.peltevan.gacha.module.video.presenter.view.BangumiSummaryView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The bangumi channel's tab: it loads the bangumi a page at a time, pulled down to load again. The app
 * has no rows for bangumi yet (its bangumi holders are empty), so the loaded list shows nothing.
 */
public class BangumiListFragment extends Fragment implements BangumiSummaryView<List<BangumiSummary>> {
    /**
     * Created with the fragment and kept across view re-creation; onCreateView attaches it again
     * each time.
     */
    private final BangumiSummaryPresenter presenter = new BangumiSummaryPresenter();
    private final List<BangumiSummary> bangumis = new ArrayList<>();
    /**
     * Set in onCreateView; the callbacks below use it, so they rely on the view existing.
     */
    private SmartRefreshLayout refreshLayout;

    public static BangumiListFragment newInstance() {
        return new BangumiListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_list, container, false);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.swipe_refresh_widget);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // A pull-down always reloads page 1.
                presenter.getBangumisInfos(1);
            }
        });
        presenter.attachView(this);
        presenter.getBangumisInfos(1);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onBangumiSummarySuccess(List<BangumiSummary> data) {
        // Each result replaces the previous list rather than adding to it; a null result leaves
        // the list empty.
        bangumis.clear();
        if (data != null) bangumis.addAll(data);
    }

    @Override
    public void onLoadeComplete() {
        // Stops the pull-down spinner, whether the load started from a pull or from onCreateView.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onError(String errorMsg) {
        // Shows the error and stops the spinner, so the user can pull to try again.
        ToastUtil.show(errorMsg);
        refreshLayout.finishRefresh();
    }
}
