/*
 * A fragment that shows one page of the review-comment tabs and lists the replies to a single game
 * comment, loading them 20 at a time as the user scrolls. newInstance() packs the comment, its
 * game id, comment id and tab type into the arguments, and onCreate() reads them back.
 * onCreateView() builds the list, attaches the scroll listener and, for the COMMENT tab, creates
 * the adapter and loads the first page. The scroll listener both triggers the next page and
 * reports scroll direction and reaching the top to a ShowFirstListener. `page` and `isLoadingMore`
 * are shared between the scroll listener, refresh() and the request callbacks.
 */
package cn.peltevan.gacha.module.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.GameCommentReply;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.GameReviewCommentRowAdapter;
import cn.peltevan.gacha.gquan.adapter.BaseRecyclerViewAdapter;
import cn.peltevan.gacha.gquan.util.ResUtil;
import cn.peltevan.gacha.network.Network;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameReviewCommentListFragment extends BaseFragment {
    private static final String TAG = "GameReviewCommentListFragment";

    private static final String ARG_GAME_COMMENT = "gameComment";
    private static final String ARG_GAME_TID = "gameId";
    private static final String ARG_COMMEND_ID = "commentId";
    private static final String ARG_PARAM_TYPE = "tabType";
    /**
     * Receives scroll-direction and top-of-list events; it may be null, and every call checks for
     * that.
     */
    private ShowFirstListener firstItemShow;
    /**
     * Page of replies most recently requested, starting at 1.
     */
    private int page = 1;
    /**
     * Set when a bottom-reached load starts, and cleared when the request completes or fails, or
     * when the last item is no longer the last visible one.
     */
    private boolean isLoadingMore = false;
    private long gameId;
    private String commendId;
    private GameReviewCommentRowAdapter gameReviewCommentRowAdapter;
    private GameComment gameComment;
    private GameReviewCommentWidget.tabType tabType;
    RecyclerView listComment;

    /**
     * The tab type is stored by its constant name (the enum does not override toString), so
     * onCreate can restore it with valueOf.
     */
    public static GameReviewCommentListFragment newInstance(GameComment gameComment, GameReviewCommentWidget.tabType tabType) {

        GameReviewCommentListFragment reviewDetailFragment = new GameReviewCommentListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_GAME_COMMENT, gameComment);
        args.putLong(ARG_GAME_TID, gameComment.getGameId());
        args.putString(ARG_COMMEND_ID, gameComment.getId());
        args.putString(ARG_PARAM_TYPE, tabType.toString());
        reviewDetailFragment.setArguments(args);
        return reviewDetailFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gameComment = (GameComment) getArguments().getSerializable(ARG_GAME_COMMENT);
            gameId = getArguments().getLong(ARG_GAME_TID);
            commendId = getArguments().getString(ARG_COMMEND_ID);
            tabType = GameReviewCommentWidget.tabType.valueOf(getArguments().getString(ARG_PARAM_TYPE));
        }
    }

    /**
     * Only the COMMENT tab reloads: the adapter is emptied and page 1 is fetched again. Other tab
     * types do nothing here.
     */
    public void refresh() {
        switch (tabType) {
            case COMMENT:
                gameReviewCommentRowAdapter.cleanData();
                page = 1;
                loadComments();
                break;
            default:
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.widget_comments_pageview, container, false);
        listComment = (RecyclerView) view.findViewById(R.id.listComment);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The listener needs the layout manager to find the last visible position when deciding
        // whether to load more.
        setListtListener(linearLayoutManager);
        listComment.setLayoutManager(linearLayoutManager);
        // Only COMMENT gets an adapter and an initial load; for other tab types the list stays
        // without an adapter.
        switch (tabType) {
            case COMMENT:
                gameReviewCommentRowAdapter = new GameReviewCommentRowAdapter();
                listComment.setAdapter(gameReviewCommentRowAdapter);
                loadComments();
                break;
        }
        return view;
    }

    public void setFirstShowListenr(ShowFirstListener listener) {
        firstItemShow = listener;
    }

    public ShowFirstListener getShowFirstListener() {
        return firstItemShow;
    }

    private void setListtListener(final LinearLayoutManager linearLayoutManager) {
        listComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A negative dy means the content moved toward its start. The callbacks are named
                // the other way round: dy < 0 reports scrollDown and dy > 0 reports scrollUp.
                if (dy < 0) {
                    if (firstItemShow != null) {
                        firstItemShow.scrollDown();
                    }
                    // Passing -1 to canScrollVertically asks whether the list can still scroll
                    // toward its top, so false means the first item is fully reached and showFirst
                    // is reported.
                    if (!recyclerView.canScrollVertically(-1)) {
                        if (firstItemShow != null)
                            firstItemShow.showFirst();
                    }
                } else if (dy > 0) {
                    // Any forward scroll reports leaving the top, even when the previous position
                    // was not the top.
                    if (firstItemShow != null) {
                        firstItemShow.leaveFirst();
                    }
                    if (firstItemShow != null) {
                        firstItemShow.scrollUp();
                    }
                }
                // Loads the next page when the last item becomes visible while scrolling down.
                // isLoadingMore blocks repeat requests from further scroll events until the end
                // scrolls out of view or the request finishes.
                if (dy > 0) {
                    // 如果之前点击过load more,不重复请求
                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    // The adapter count is compared with the last visible position plus one. For
                    // example, with 20 items, position 19 visible means the end has been reached.
                    BaseRecyclerViewAdapter rv = (BaseRecyclerViewAdapter) listComment.getAdapter();
                    if ((lastVisiblePosition + 1) == rv.getItemCount()) {
                        if (isLoadingMore) {
                            return;
                        }
                        Log.d("-----", lastVisiblePosition + " position");
                        isLoadingMore = true;
                        switch (tabType) {
                            case COMMENT:
                                page++;
                                loadComments();
                                break;
                        }
                    } else {
                        // Clearing the flag once the end scrolls out of view lets a later return
                        // to the bottom trigger another page.
                        isLoadingMore = false;
                    }
                }
            }
        });
    }

    private void loadComments() {
        unsubscribe();
        // Requests 20 replies for the current page. The setIsLast check in onNext uses that same
        // size.
        subscription = Network.getGameApi().getGameCommentReplyList(gameId, commendId, "", page, 20, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultListModel<GameCommentReply>>() {
                    @Override
                    public void onCompleted() {
                        // Clearing the flag on completion lets the next bottom-reached scroll
                        // start another page.
                        unsubscribe();
                        isLoadingMore = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getActivity(), ResUtil.getString("loading_failed"), Toast.LENGTH_SHORT).show();
                        gameReviewCommentRowAdapter.setHasFoot(false);
                        unsubscribe();
                        // The page is never rolled back below 1. For example, page 3 fails, page
                        // returns to 2, and the next bottom-reached scroll requests page 3 again.
                        if (page > 1) {
                            page--;
                        }
                        isLoadingMore = false;
                    }

                    @Override
                    public void onNext(ApiResultListModel<GameCommentReply> apiResultListModel) {
                        // Responses with any code other than 200 are ignored: no data is added and
                        // the last-page state is unchanged.
                        if (apiResultListModel.getCode() == 200) {
                            List<GameCommentReply> result = apiResultListModel.getData().getItems();
                            // A short or missing page marks the end. For example, 20 items means
                            // more may follow, and 13 or null means this was the last page.
                            gameReviewCommentRowAdapter.setIsLast(result == null || result.size() < 20);
                            gameReviewCommentRowAdapter.addData(result);
                            // The background is switched between two drawables depending on
                            // whether the adapter ended up with no items.
                            if (gameReviewCommentRowAdapter.isEmpty())
                                listComment.setBackgroundResource(ResUtil.getDrawable("gniang_kong"));
                            else {
                                listComment.setBackgroundResource(ResUtil.getDrawable("white"));
                            }
                        }
                    }
                });
    }

    /**
     * Implemented by the owner to follow the list's scroll. showFirst/leaveFirst track whether the
     * top is reached, and scrollUp/scrollDown report each direction change.
     */
    public interface ShowFirstListener {
        void showFirst();

        void leaveFirst();

        void scrollUp();

        void scrollDown();
    }

}
