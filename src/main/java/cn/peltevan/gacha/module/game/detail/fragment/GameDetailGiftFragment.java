/*
 * Lists the gifts of one game, twenty per request, and opens a gift's detail screen on tap. The
 * game id comes from the arguments; initData builds the adapter and the recycler view, then loads
 * the first page. Scrolling down to the last item loads the next page, starting from the adapter's
 * since id. Two flags, isLoadMore and isLoadingMore, decide whether a response replaces or extends
 * the list and keep a second request from starting while one is pending. The request subscription
 * is dropped before each new load and when the view is destroyed.
 */
package cn.peltevan.gacha.module.game.detail.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.peltevan.common.model.Gift;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.gquan.adapter.GiftAdapter;
import cn.peltevan.gacha.gquan.module.detail.GiftDetailActivity;
import cn.peltevan.gacha.module.widget.CommenDividerItemDecoration;
import cn.peltevan.gacha.network.ErrorHandler;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameDetailGiftFragment extends BaseFragment {

    private static final String GAME_ID = "gameId";

    Unbinder unbinder;

    GiftAdapter mGiftAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private long mGameId;

    public GameDetailGiftFragment() {
    }

    /**
     * Only the id goes into the arguments, as a long; if the argument were missing, getLong would
     * read it back as 0.
     */
    public static GameDetailGiftFragment newInstance(long gameId){
        Bundle bundle = new Bundle();
        bundle.putLong(GAME_ID, gameId);
        GameDetailGiftFragment giftFragment = new GameDetailGiftFragment();
        giftFragment.setArguments(bundle);
        return giftFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_detail_gift, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mGameId = getArguments().getLong(GAME_ID);

        initData();
    }

    private void initData() {
        mGiftAdapter = new GiftAdapter(getActivity());
        mGiftAdapter.setShowAllGiftFoot(false);
        // Tapping a gift starts its detail screen with the gift and the game id, using request
        // code 1.
        mGiftAdapter.setOnGiftItemClickListener(model -> {
            Intent intent = new Intent(getActivity(), GiftDetailActivity.class);
            intent.putExtra("gift", model);
            intent.putExtra(GAME_ID, mGameId);
            startActivityForResult(intent, 1);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mGiftAdapter);
        recyclerView.addItemDecoration(new CommenDividerItemDecoration(getActivity(), 8));
        recyclerView.setBackgroundColor(getResources().getColor(R.color.bg_normal));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls, where dy is positive, can trigger a load.
                if (dy > 0) {
                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    //如果没有按下，保证重复滑动之后不会重复加载
                    if (!isLoadingMore) {
                        // When the last visible position plus one equals the item count, the final
                        // item is on screen; for example, 20 items with last visible position 19
                        // triggers the next page.
                        if (lastVisiblePosition + 1 == mGiftAdapter.getItemCount()) {
                            isLoadingMore = true;
                            isLoadMore = true;
                            loadData();
                        } else {
                            isLoadingMore = false;
                        }
                    }
                }
            }
        });
        // First page: isLoadMore is false, so sinceId stays 0 and the response replaces the
        // adapter's data.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        unsubscribe();
    }

    /**
     * True while the pending request is a next-page load; it picks the since id and whether data
     * is appended. Reset in onCompleted or onError.
     */
    private boolean isLoadMore;
    /**
     * Keeps the scroll listener from starting a second page request; cleared when a response or an
     * error arrives.
     */
    private boolean isLoadingMore;

    private void loadData(){
        // Drops the previous subscription, held in BaseFragment's subscription field, before
        // starting a new one.
        unsubscribe();
        long sinceId = 0;
        if(isLoadMore){
            sinceId = mGiftAdapter.getSinceId();
        }
        subscription = ApiService.getApi(GameApi.class).getGifts(mGameId, 20, sinceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultList<Gift>>() {
                    @Override
                    public void onCompleted() {
                        isLoadMore = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        NewToast.show(ErrorHandler.getErrorMessage(e), false);
                        isLoadMore = false;
                        isLoadingMore = false;
                    }

                    @Override
                    public void onNext(ApiResultList<Gift> model) {
                        List<Gift> result = model.getData().getItems();
                        // Fewer than 20 items, or none, means there is no further page; for
                        // example, 7 items marks the list as last, while a full 20 does not.
                        mGiftAdapter.setIsLast(result == null || result.size() < 20);
                        // isLoadMore still holds its value here because only onCompleted resets
                        // it, and onCompleted runs after onNext.
                        if (isLoadMore) {
                            mGiftAdapter.addData(result);
                        } else {
                            mGiftAdapter.refreshAddData(result);
                        }
                        isLoadingMore = false;
                        // An empty adapter shows the no-data background instead of the normal
                        // color.
                        if (mGiftAdapter.isEmpty()) {
                            recyclerView.setBackgroundResource(R.drawable.error_no_data_with_text);
                        } else {
                            recyclerView.setBackgroundResource(R.color.bg_normal);
                        }
                    }
                });
    }
}
