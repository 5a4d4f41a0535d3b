/*
 * Shows a game's comments, called complaints in the layouts, in a RecyclerView, with one button to
 * write or edit the user's own comment and one to open the full list. create() inflates and binds
 * the views. bindGame() must follow it, because it sets the game, page size, adapter and scroll
 * listener and starts the first load. loadComments() asks the game API for one page, newest first,
 * using the id of the last loaded comment as the cursor, and appends the page on the main thread.
 * In compact mode the header is hidden and more pages load as the list is scrolled to its end;
 * otherwise a single page loads and a button links to the rest.
 */
package cn.peltevan.gacha.module.widget;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.ToastUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.BaseListAdapter;
import cn.peltevan.gacha.gquan.module.widget.AuthorInfoView;
import cn.peltevan.gacha.model.ApiResultListModel;
import cn.peltevan.gacha.model.Enum.Order;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.gacha.module.game.template.comment.GameCommentListActivity;
import cn.peltevan.gacha.module.game.PublishEditCommentAndReviewActivity;
import cn.peltevan.gacha.module.game.PublishEditCommentOrReviewActivity;
import cn.peltevan.gacha.network.ApiClient;
import cn.peltevan.gacha.network.ApiErrorHelper;

import java.io.Serializable;
import java.util.List;

import rx.Subscriber;

public class ComplainsWidget {

    @BindView(R.id.layoutComplain)
    RelativeLayout layoutComplain;
    @BindView(R.id.btnComplain)
    TextView btnComplain;
    @BindView(R.id.complainList)
    RecyclerView complainList;
    @BindView(R.id.btnComplainMore)
    TextView btnComplainMore;
    private View rootView;
    private GameCommentAdapter adapter;
    private int pageSize;
    private boolean compact;
    /**
     * Holds the request in flight, if any; loadComments() cancels it before starting another.
     */
    private rx.Subscription subscription;

    private Activity activity;

    private Game game;

    /**
     * Set when the scroll listener starts a page load and cleared when a page arrives, so further
     * scrolling at the end does not start extra loads in the meantime.
     */
    private boolean loading = false;

    public View getRootView() {
        return rootView;
    }

    /**
     * Inflated with no parent, so the root's layout_ attributes are ignored until the caller adds
     * getRootView() to a container. The bound fields are used by bindGame(), so instances must
     * come from here.
     */
    public static ComplainsWidget create(Activity activity) {
        ComplainsWidget widget = new ComplainsWidget();
        widget.rootView = LayoutInflater.from(activity).inflate(R.layout.widget_complains, null);
        ButterKnife.bind(widget, widget.rootView);
        widget.activity = activity;
        return widget;
    }

    /**
     * Builds a new adapter on each call, so binding again drops the comments already shown and
     * reloads from the first page; returns this for chaining.
     */
    public ComplainsWidget bindGame(Game game, int pageSize, boolean compact) {
        this.pageSize = pageSize;
        this.game = game;
        this.compact = compact;

        layoutComplain.setVisibility(compact ? View.GONE : View.VISIBLE);

        // The label follows whether the user has already commented, matching the edit-or-publish
        // choice made in onClick().
        if (game.getCommented()== YesNo.yes){
            btnComplain.setText(R.string.text_btn_mycomplaint);
        }else {
            btnComplain.setText(R.string.btn_complain);
        }
        // Hidden until a loaded page shows the game has more comments than were returned.
        btnComplainMore.setVisibility(View.GONE);

        adapter = new GameCommentAdapter();
        adapter.setCompact(compact);

        setupRecyclerView();

        loadComments();

        return this;
    }

    private void setupRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager
                (activity);
        complainList.setLayoutManager(layoutManager);
        complainList.setAdapter(adapter);
        // Removes the listener left by an earlier bindGame(), so repeated binds do not stack
        // loaders.
        complainList.clearOnScrollListeners();
        if (compact){
            // load the next page once the last item comes into view
            complainList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int d) {
                    super.onScrolled(recyclerView, dx, d);
                    // Only downward scrolls can bring a new end of the list into view.
                    if (d <= 0) {
                        return;
                    }

                    int lastVisible = layoutManager.findLastVisibleItemPosition();
                    if (loading){
                        return;
                    }

                    // With 10 items and item 9 last visible, 9 + 1 == 10, so the next page is
                    // requested.
                    if ((lastVisible + 1) == ((BaseListAdapter) complainList.getAdapter()).getItemCount()) {
                        loading = true;

                        loadComments();
                    } else {
                        loading = false;
                    }
                }
            });
        }


    }

    /**
     * Emptying the adapter makes getLastId() return 0, so loading restarts from the newest
     * comment.
     */
    public void refresh() {
        adapter.clear();
        loadComments();
    }

    private void loadComments() {

        // Dropping the earlier request first stops two pages from being appended in an
        // unpredictable order.
        cancelRequest();
        // The request runs on the io scheduler and the callbacks on the main thread, where the
        // views may be touched.
        subscription = ApiClient.getInstance().getGameApi()
                .getGameComments(game.getGameId(), pageSize, Order.desc, adapter.getLastId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiResultListModel<GameComment>>() {
                    @Override
                    public void onCompleted() {
                        cancelRequest();
                    }

                    @Override
                    public void onError(Throwable e) {
                        cancelRequest();
                        ToastUtils.show(activity, ApiErrorHelper
                                .getMessage(e));
                        // After a failed load the list is marked as having no more pages.
                        adapter.setNoMore(true);
                    }

                    @Override
                    public void onNext(ApiResultListModel<GameComment> topicModel) {

                        List<GameComment> topicList = topicModel.getData().getItems();
                        // A short page ends paging: with pageSize 10 and 7 items returned, noMore
                        // becomes true, and a null list does the same.
                        adapter.setNoMore(topicList == null || topicList.size() < pageSize);
                        adapter.addItems(topicList);
                        // Reset only here, after the items are added, so the next scroll to the
                        // end may load again.
                        loading = false;

                        if (!compact) {
                            // The more button appears only when fewer comments came back than the
                            // game's total count.
                            if (topicList != null && topicList.size() < game.getCommentCount()) {
                                btnComplainMore.setVisibility(View.VISIBLE);
                                // {0} becomes commentCount minus the items returned, e.g. 25 comments
                                // with 3 returned shows 22.
                                btnComplainMore.setText(activity.getResources().getString(R.string.text_complain_more).replace("{0}", (game.getCommentCount() - topicList.size()) + ""));
                            } else {
                                btnComplainMore.setVisibility(View.GONE);
                            }
                        } else {
                            btnComplainMore.setVisibility(View.GONE);
                        }
                    }


                });

    }

    public void cancelRequest() {

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @OnClick({R.id.btnComplain, R.id.btnComplainMore})
    public void onClick(View view) {

        Intent intent = new Intent();
        // Both target screens receive the game; the complain path adds the publish type and
        // whether to edit.
        intent.putExtra("game", (Serializable) game);

        switch (view.getId()) {
            case R.id.btnComplain:
                intent.putExtra("publishType", PublishEditCommentOrReviewActivity.PublishType.complain);
                // A user who has already commented opens the edit screen; otherwise the publish
                // screen opens.
                if (game.getCommented()==YesNo.yes){
                    intent.putExtra("isEdit",true);
                    intent.setClass(activity, PublishEditCommentAndReviewActivity.class);

                }else {
                    intent.putExtra("isEdit",false);
                    intent.setClass(activity, PublishEditCommentOrReviewActivity.class);
                }
                // Started for a result with request code 1, so the host activity receives the
                // outcome.
                activity.startActivityForResult(intent, 1);
                break;
            case R.id.btnComplainMore:
                intent.setClass(activity, GameCommentListActivity.class);
                activity.startActivity(intent);

                break;
        }

    }

    public class GameCommentAdapter extends BaseListAdapter<GameComment> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder
                (ViewGroup parent, int type) {
            RecyclerView.ViewHolder holder;

            // View type 0 is a comment row; any other type is created by BaseListAdapter.
            if (type == 0) {
                View view = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout
                                .widget_complain_item, parent, false);
                holder = new CommentViewHolder(view);
            } else {
                holder =  super.onCreateViewHolder(parent, type);
            }


            return holder;
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Any exception while binding, for example from a null rating, is logged, and the row
            // stays as far as it was bound.
            try {
                super.onBindViewHolder(holder, position);

                if (holder instanceof CommentViewHolder) {
                    CommentViewHolder cHolder = (CommentViewHolder) holder;

                    GameComment comment = (GameComment) (items.get(position));
                    cHolder.contentText.setText(comment.getTextContent());
                    // intValue() drops any fraction, so only whole stars are shown.
                    cHolder.ratingBar.setRating(comment.getRating().intValue());
                    // The AuthorInfoView is built for its effect on itemView; the instance itself
                    // is not kept.
                    new AuthorInfoView(cHolder.itemView,comment.getAuthor(),comment.getCreatedAt(), YesNo.no);
                }

            }catch(Exception ex) {
                Log.e("HisTopticCommentAdaper", "onBindViewHolder: " + ex.getMessage(), ex);
            }

        }

        @Override
        public void clear() {
            // The RecyclerView is told to redraw, so the emptied list shows at once.
            items.clear();
            notifyDataSetChanged();
        }

        @Override
        public long getLastId() {
            // An empty list gives 0, which loadComments() sends as the cursor for the first page;
            // otherwise the id of the last comment marks where the next page begins.
            if (items == null || items.size() == 0){
                return 0;
            }else {
                return items.get(items.size() - 1).getGameCommentId();
            }
        }

        public class CommentViewHolder extends RecyclerView.ViewHolder {
            TextView contentText;
            RatingBar ratingBar;
            public CommentViewHolder(View itemView) {
                super(itemView);
                contentText = (TextView) itemView.findViewById(R.id.textComplainContent);
                ratingBar = (RatingBar) itemView.findViewById(R.id.itemRatingBarStars);
                // Indicator mode makes the stars display-only, so touches cannot change a
                // comment's rating.
                ratingBar.setIsIndicator(true);

            }
        }
    }
}
