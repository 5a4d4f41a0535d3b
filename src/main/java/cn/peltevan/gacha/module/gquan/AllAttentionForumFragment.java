/*
 * Shows the forums passed in the arguments as a four-column grid whose items can be dragged, or a
 * no-data image when the list is empty. The view is built in onCreateView, which attaches a
 * GqSortPresenter and creates the adapter on the first non-empty list. Later lists from
 * refreshData only refresh that adapter. The drag callback shares the presenter, whose sort
 * results are only logged. getSortData reads back the adapter's current order. Tapping the outer
 * container calls the dismiss callback if one was set.
 */
package cn.peltevan.gacha.module.gquan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.peltevan.common.model.Forum;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.BaseFragment;
import cn.peltevan.gacha.interfaces.view.ISortView;
import cn.peltevan.gacha.module.gquan.adapter.AllAttentionAdapter;
import cn.peltevan.gacha.module.gquan.presenter.GqSortPresenter;
import cn.peltevan.gacha.util.drag.DragItemTouchHelperCallback;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func0;

public class AllAttentionForumFragment extends BaseFragment implements ISortView{

    private AllAttentionAdapter allAttentionAdapter;
    private RecyclerView recyclerViewAllAttentionForum;

    private DragItemTouchHelperCallback mDragItemCallback;
    private ItemTouchHelper mItemTouchHelper;
    private GqSortPresenter myGquanSortPresenter;
    private ImageView iv_nodata_back;
    /**
     * Optional callback set by the host, and while it is null a tap on the container does nothing.
     */
    Func0<Void> dissMissFunc;

    public void setDissMissFunc(Func0<Void> dissMissFunc) {
        this.dissMissFunc = dissMissFunc;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_attention, container, false);
        // Arguments must come from newInstance with an ArrayList of Forum under this key, because
        // initAdapter calls size() on it straight away.
        ArrayList<Forum> forumArrayList = (ArrayList<Forum>) getArguments().getSerializable("allAttentionForumList");
        recyclerViewAllAttentionForum = (RecyclerView)view.findViewById(R.id.recycleViewAll);
        iv_nodata_back = (ImageView) view.findViewById(R.id.iv_nodata_back);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linearContainer);
        linearLayout.setOnClickListener(v -> {
            if(dissMissFunc!=null){
                dissMissFunc.call();
            }
        });
        myGquanSortPresenter = new GqSortPresenter();
        myGquanSortPresenter.attachView(this);
        // Clearing the adapter here makes initAdapter build a new adapter, layout manager and
        // touch helper bound to this newly inflated view.
        allAttentionAdapter = null;
        initAdapter(forumArrayList);
        return view;
    }

    /**
     * Must only be called after onCreateView, because initAdapter changes the recycler view and
     * the no-data image found there.
     */
    public void refreshData(List<Forum> allForumList) {
        initAdapter(allForumList);
    }

    /**
     * An empty list shows the no-data image instead of the grid. The first non-empty list builds
     * the adapter, grid and touch helper once per view. Later lists only refresh the existing adapter.
     */
    private void initAdapter(List<Forum> forumArrayList) {
        if (forumArrayList.size()<=0) {
            recyclerViewAllAttentionForum.setVisibility(View.INVISIBLE);
            iv_nodata_back.setVisibility(View.VISIBLE);
        }else {
            recyclerViewAllAttentionForum.setVisibility(View.VISIBLE);
            iv_nodata_back.setVisibility(View.GONE);
            if(allAttentionAdapter == null){
                allAttentionAdapter = new AllAttentionAdapter(getActivity());
                allAttentionAdapter.setmData(forumArrayList);
                GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Header items span the full row
                        String type = allAttentionAdapter.getmData().get(position).getName();
                        if("TOP_KEY".equals(type)){
                            return 4;
                        }
                        return 1;
                    }

                });
                recyclerViewAllAttentionForum.setLayoutManager(manager);
                recyclerViewAllAttentionForum.setAdapter(allAttentionAdapter);
                initItemTouchHelper();
            }else{
                allAttentionAdapter.refreshForumList(forumArrayList);
            }
        }
    }

    /**
     * Returns null until an adapter exists. Otherwise it copies the adapter data from index 2 on,
     * dropping the first two entries, so five entries yield three. The adapter must hold at least
     * two entries, or subList throws. Changes to the returned list do not reach the adapter.
     */
    public ArrayList<Forum> getSortData(){
        ArrayList<Forum> newForumList = null;
        if(allAttentionAdapter != null){
            newForumList = new ArrayList<>();
            newForumList.addAll(allAttentionAdapter.getmData().subList(2, allAttentionAdapter.getmData().size()));
        }
        return newForumList;
    }

    public static AllAttentionForumFragment newInstance(Bundle bundle) {
        AllAttentionForumFragment fragment = new AllAttentionForumFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initItemTouchHelper() {
        // Runs each time the adapter is created. The drag callback reuses the
        // presenter attached in onCreateView.
        mDragItemCallback = new DragItemTouchHelperCallback(allAttentionAdapter);
        mDragItemCallback.setMyGquanFollowPresenter(myGquanSortPresenter);
        mItemTouchHelper = new ItemTouchHelper(mDragItemCallback);
        mItemTouchHelper.attachToRecyclerView(recyclerViewAllAttentionForum);
        allAttentionAdapter.setItemTouchHelper(mItemTouchHelper);
    }

    @Override
    public void sortFollowSuccess(String data) {
        // Sort results are only logged, and the grid keeps its dragged order whatever the outcome.
        LogUtil.d("---sortFollowSuccess is " + data);
    }

    @Override
    public void onError(String error) {
        LogUtil.d("-----sort gq error is " + error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter that onCreateView attached and that the drag callback also holds.
        myGquanSortPresenter.release();
    }
}
