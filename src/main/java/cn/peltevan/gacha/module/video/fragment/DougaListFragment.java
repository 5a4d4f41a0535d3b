/*
 * Shows one channel's Douga summaries in a pull-to-refresh list as the view of
 * DougaSummaryPresenter. onCreateView binds the widgets, wires the refresh callbacks, builds the
 * adapter, attaches a new presenter and requests page 1. Refresh and load-more both request
 * through the presenter with the stored channel id. The flag isFirstLoad marks which one is
 * pending, so the success, complete and error callbacks know whether to replace or append rows and
 * which animation to finish.
 */
package cn.peltevan.gacha.module.video.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.DougaSummary;
import cn.peltevan.common.model.Enum.VideoItemType;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.video.adapter.DougaListAdapter;
import cn.peltevan.gacha.module.video.presenter.DougaSummaryPresenter;
import cn.peltevan.gacha.module.video.presenter.view.DougaSummaryView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class DougaListFragment extends BaseFragment implements DougaSummaryView<List<DougaSummary>> {

    private static final String TAG = "DougaListFragment";

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout swipeRefreshWidget;

    private DougaListAdapter adapter;
    private DougaSummaryPresenter dougaSummaryPresenter;

    private String channelId;
    /**
     * Reset to 1 by refresh and incremented before each load-more, so the first load-more after a
     * refresh asks for page 2.
     */
    private int page = 1;
    private boolean isFirstLoad = true ;

    /**
     * Puts the channel id under the key that onCreate reads back.
     */
    public static DougaListFragment newInstance(String channelId) {
        DougaListFragment dougaListFragment = new DougaListFragment();
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        dougaListFragment.setArguments(args);
        return dougaListFragment;
    }

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            channelId = getArguments().getString("channelId");
        }
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.fragment_video_list, container, false);
		// Binding must come before the init calls, which use the bound views. The presenter must
		// exist before refreshData, which does nothing while it is null.
		ButterKnife.bind(this, view);

        initData() ;
        initAdapter();
        initVideoChannelPresenter();
        refreshData();
		return view;
	}

    private void initData(){
        // Only pull-to-refresh starts enabled; the listener sends both gestures to refreshData and
        // loadMoreData.
        swipeRefreshWidget.setEnableLoadmore(false);
        swipeRefreshWidget.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadMoreData() ;
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData() ;
            }
        });
    }

    private void initAdapter() {
        adapter = new DougaListAdapter(channelId);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
    }

    private void initVideoChannelPresenter() {
        // Detaches any earlier presenter, so a rebuilt view leaves no old presenter pointing at
        // this fragment.
        if (dougaSummaryPresenter != null) {
            dougaSummaryPresenter.detachView();
        }
        dougaSummaryPresenter = new DougaSummaryPresenter();
        if (dougaSummaryPresenter != null) {
            dougaSummaryPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dougaSummaryPresenter != null) {
            dougaSummaryPresenter.detachView();
        }
    }

    private void refreshData(){
        if(dougaSummaryPresenter != null){
            // Set before the request so that the callbacks branch on this request's kind.
            isFirstLoad = true ;
            page = 1 ;
            String[] channelIds = {channelId};
            dougaSummaryPresenter.getDougaSummaryInfos(channelIds, 4, page);
        }
    }

    private void loadMoreData(){
        if(dougaSummaryPresenter != null){
            isFirstLoad = false ;
            page++;
            String[] channelIds = {channelId};
            dougaSummaryPresenter.getDougaSummaryInfos(channelIds, 4, page);
        }
    }


    @Override
    public void onDougaSummarySuccess(List<DougaSummary> data) {
        // The first page replaces the list: returned items are typed as update rows, then hot
        // title, hot list and update title rows are inserted at 0, 1 and 2.
        if(isFirstLoad){
            if(data != null && data.size() != 0){
                for(int i = 0 ; i < data.size() ; i++){
                    data.get(i).setType(VideoItemType.updateList);
                }
                DougaSummary hotTitle = new DougaSummary() ;
                hotTitle.setType(VideoItemType.hotTitle);
                data.add(0,hotTitle);

                DougaSummary hotLIst = new DougaSummary() ;
                hotLIst.setType(VideoItemType.hotLIst);
                data.add(1,hotLIst);

                DougaSummary updateTitle = new DougaSummary() ;
                updateTitle.setType(VideoItemType.updateTitle);
                data.add(2,updateTitle);
                // 23 is the 20 used by the load-more check plus the three headers. 20 items make
                // 23 rows, so more may follow; 15 items make 18 rows, so the footer shows the end.
                adapter.setIsLast(data == null || data.size() < 23);
            }else{
                // With no items only the two hot rows are shown, and 2 rows always mark the list
                // as last.
                data = new ArrayList<>();
                DougaSummary hotTitle = new DougaSummary() ;
                hotTitle.setType(VideoItemType.hotTitle);
                data.add(hotTitle);

                DougaSummary hotLIst = new DougaSummary() ;
                hotLIst.setType(VideoItemType.hotLIst);
                data.add(hotLIst);

                adapter.setIsLast(data == null || data.size() < 23);
            }

            adapter.setData(data);
            swipeRefreshWidget.finishRefresh();
        }else{
            // Later pages carry no headers, so fewer than 20 items marks the end; items are
            // appended as returned.
            adapter.setIsLast(data == null || data.size() < 20);
            adapter.addData(data);
            swipeRefreshWidget.finishLoadmore();
        }
    }

    @Override
    public void onLoadeComplete() {
        if(isFirstLoad){
            swipeRefreshWidget.finishRefresh();
        }else{
            swipeRefreshWidget.finishLoadmore();
        }

    }

    @Override
    public void onError(String errorMsg) {
        ToastUtil.show(errorMsg);
        // Finishes the animation for the failed request's kind and clears the footer's loading
        // state.
        if(isFirstLoad){
            swipeRefreshWidget.finishRefresh();
        }else{
            swipeRefreshWidget.finishLoadmore();
        }
        adapter.setIsShowLoading(false);
    }


}
