/*
 * Shows a game's reviews as a self-contained view. create inflates and binds the layout; setup
 * then stores the game, paging mode and offset, builds a fresh ReviewsAdapter and fires the first
 * request. Every load goes through loadReviews, which cancels the stored request and asks for the
 * page after the adapter's last review id, so the loaded list itself is the paging cursor. In
 * compact mode a scroll listener pulls further pages while the title and "more" button stay
 * hidden. Otherwise one page is shown with a "more" button that opens the full list. Rows open the
 * review detail and toggle a like through the review API.
 */
package cn.peltevan.gacha.module.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.enums.LikeType;
import cn.peltevan.com.umeng.UmengAnalytics;
import cn.peltevan.common.ToastUtils;
import cn.peltevan.common.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.BaseListAdapter;
import cn.peltevan.gacha.gquan.LoginChecker;
import cn.peltevan.gacha.gquan.module.widget.AuthorInfoView;
import cn.peltevan.gacha.gquan.util.AdmireAnimHelper;
import cn.peltevan.gacha.gquan.util.AnimationHelper;
import cn.peltevan.gacha.gquan.util.LinkMovementHelper;
import cn.peltevan.gacha.gquan.util.ResourceUtil;
import cn.peltevan.gacha.gquan.util.TextHighlighter;
import cn.peltevan.gacha.gululive.utils.ToastUtil;
import cn.peltevan.gacha.model.ApiResultListModel;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.model.Enum.Order;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameReview;
import cn.peltevan.common.model.User;
import cn.peltevan.gacha.module.game.GameReviewDetailActivity;
import cn.peltevan.gacha.module.game.GameReviewsActivity;
import cn.peltevan.gacha.module.game.PublishEditCommentAndReviewActivity;
import cn.peltevan.gacha.module.game.PublishEditCommentOrReviewActivity;
import cn.peltevan.gacha.network.ApiErrorHelper;
import cn.peltevan.gacha.network.ApiClient;

import java.io.Serializable;
import java.util.List;

import rx.Subscriber;

public class ReviewsWidget {
    @BindView(R.id.rel_reviews_title)
    RelativeLayout relTitle;
    @BindView(R.id.btn_post_review)
    TextView btnPost;
    @BindView(R.id.rev_reviews_list)
    RecyclerView reviewList;
    @BindView(R.id.btn_review_more)
    TextView btnReviewMore;
    private View rootView;
    private rx.Subscription subscription;
    private ReviewsAdapter adapter;
    /**
     * Sent unchanged as the offset argument of every review request and subtracted from the game's
     * review count in the "more" button label; only setup assigns it.
     */
    private int offset;
    private Activity activity;
    private Game game;
    /**
     * When true, the adapter pages and the scroll listener loads more; when false, the title row
     * and "more" button are used instead.
     */
    private boolean compact;
    /**
     * Set by the scroll listener before a page request and cleared when a page arrives, so fast
     * scrolling near the end starts only one load at a time.
     */
    private boolean loadingMore = false;

    /**
     * Only inflates and binds; setup must follow before onClick, refresh or any load, because the
     * adapter and game stay null until then.
     */
    public static ReviewsWidget create(Activity activity) {
        ReviewsWidget widget = new ReviewsWidget();
        // Inflated without a parent, so the caller must add getView() to its own hierarchy.
        widget.rootView = LayoutInflater.from(activity).inflate(R.layout.widget_reviews, null);
        // Binding has to happen here, before setup, since setup and updateButtons touch the bound
        // views right away.
        ButterKnife.bind(widget, widget.rootView);
        widget.activity = activity;
        return widget;
    }

    @OnClick({R.id.btn_post_review, R.id.btn_review_more})
    public void onClick(View v) {
        // Both buttons forward the current game, so setup must have run before either is tapped.
        Intent intent = new Intent();
        intent.putExtra("game", (Serializable) game);
        switch (v.getId()) {
            case R.id.btn_post_review:
                // 评论指定游戏
                intent.putExtra("publishType", PublishEditCommentOrReviewActivity.PublishType.evaluate);
                // A game the user already reviewed opens the combined editor in edit mode;
                // otherwise the single editor opens for a new review. Request code 1 routes the
                // result back to the hosting activity's onActivityResult.
                if (game.getReviewed() == YesNo.yes) {
                    intent.putExtra("isEdit",true);
                    intent.setClass(activity, PublishEditCommentAndReviewActivity.class);
                } else {
                    intent.putExtra("isEdit",false);
                    intent.setClass(activity, PublishEditCommentOrReviewActivity.class);
                }
                activity.startActivityForResult(intent,1);
                break;
            case R.id.btn_review_more:

                intent.setClass(activity, GameReviewsActivity.class);
                activity.startActivity(intent);
                break;
        }
    }

    public ReviewsWidget setup(Game game, int offset, boolean compact) {
        this.offset = offset;
        this.game = game;
        this.compact = compact;
        relTitle.setVisibility(compact ? View.GONE : View.VISIBLE);
        updateButtons(game);
        // Hidden until the first page's result decides whether more reviews remain.
        btnReviewMore.setVisibility(View.GONE);

        adapter = new ReviewsAdapter();
        // Paging is switched on only in compact mode, which is also the only mode that gets a
        // scroll listener fetching further pages.
        adapter.setPagingEnabled(compact);
        setupList();

        loadReviews();

        return this;
    }

    /**
     * Shows the post button only to a logged-in user whose role is staff, superuser or senior
     * member. It labels the button as "my review" when the game is already reviewed. A null game
     * leaves the button as it was.
     */
    public void updateButtons(Game game) {
        if (game != null) {
            Context context = btnPost.getContext();
            if (Utils.isLogin(activity)) {
                if (Utils.getUserFull(context).getUser().getRole() == User.RoleEnum.staff ||
                        Utils.getUserFull(context).getUser().getRole() == User.RoleEnum.superuser
                        || Utils.getUserFull(context).getUser().getRole() == User.RoleEnum.senior_member) {
                    btnPost.setVisibility(View.VISIBLE);
                } else {
                    btnPost.setVisibility(View.GONE);
                }
            }else{
                btnPost.setVisibility(View.GONE);
            }
            if (game.getReviewed() == YesNo.yes) {
                btnPost.setText(R.string.text_btn_myreview);
            } else {
                btnPost.setText(R.string.gulu_gd_reviews_post_title);
            }

        }

    }

    /**
     * Does nothing when there is no stored request or it has already ended. Only review list loads
     * are stored in this field.
     */
    public void cancelRequest() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private void setupList() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        reviewList.setLayoutManager(layoutManager);
        reviewList.setAdapter(adapter);
        // Removing earlier listeners keeps a repeated setup from attaching a second loader that
        // would fire duplicate page requests.
        reviewList.clearOnScrollListeners();

        if (compact) {
            // load the next page once the last item becomes visible
            reviewList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Only downward scrolls are checked. A load starts when the last visible
                    // position is the adapter's final index: with a count of 20, position 19
                    // becoming visible triggers it, while 18 does not.
                    if (dy > 0) {
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        if (!loadingMore) {
                            if ((lastVisibleItem + 1) == ((BaseListAdapter) reviewList.getAdapter()).getItemCount()) {
                                loadingMore = true;
                                loadReviews();
                            } else {
                                loadingMore = false;
                            }
                        }
                    }
                }
            });
        }
    }

    private void loadReviews() {

        // A new load replaces any pending one, so a response from an older request cannot arrive
        // after a newer request has been made.
        cancelRequest();
        // Paging is cursor-based: the last loaded review id is sent with descending order, and the
        // 0 returned by an empty adapter asks for the first page.
        subscription = ApiClient.getInstance().getReviewApi().getGameReviews(game.getGameId(),
                this.offset, Order.desc, adapter.getLastReviewId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        ApiResultListModel<GameReview> model = (ApiResultListModel<GameReview>)o;
                        handleResult(model);
                    }

                    @Override
                    public void onCompleted() {
                        cancelRequest();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        cancelRequest();
                        ToastUtils.show(rootView.getContext(), ApiErrorHelper.getErrorMessage(throwable));
                        // After an error, the API's message is shown and the list is marked as
                        // having no more pages.
                        adapter.setNoMore(true);
                    }

                    public void handleResult(ApiResultListModel<GameReview> model) {
                        List<GameReview> reviews = model.getData().getItems();

                        // A missing page, or one shorter than 20 items, is taken as the last.
                        // Exactly 20 leaves paging open, so the next scroll to the end asks again
                        // and may get an empty page.
                        adapter.setNoMore(reviews == null || reviews.size() < 20);
                        adapter.addItems(reviews);
                        // Cleared only after the rows are added, so the scroll listener can
                        // trigger again against the new item count.
                        loadingMore = false;

                        if (!compact) {
                            // In full mode the button appears when this page holds fewer reviews
                            // than the game's total. Its label is the total minus offset; for
                            // example, 35 reviews with offset 5 shows 30.
                            if (null != reviews && reviews.size() < game.getReviewCount()) {
                                btnReviewMore.setVisibility(View.VISIBLE);
                                btnReviewMore.setText(activity.getResources().getString(R.string.gulu_gd_reviews_more,
                                        (game.getReviewCount().longValue() - offset)
                                ));
                            } else {
                                btnReviewMore.setVisibility(View.GONE);
                            }
                        } else {
                            btnReviewMore.setVisibility(View.GONE);
                        }
                    }
                });
    }

    public void refresh() {
        // Clearing first makes getLastReviewId return 0, so the reload starts from the first page
        // instead of appending after the old last item.
        adapter.clearItems();
        loadReviews();
    }

    public View getView() {
        return rootView;
    }

    /**
     * Adds review rows on top of BaseListAdapter's item list. View type 0 is a review row; every
     * other type is built by the base class.
     */
    public class ReviewsAdapter extends BaseListAdapter<GameReview> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;

            if (viewType == 0) {
                View pictureView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_review_item, parent, false);
                holder = new ReviewsAdapter.ViewHolder(pictureView);
            } else {
                holder = super.onCreateViewHolder(parent, viewType);
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            try {
                // The base bind runs first for every holder, and only review rows get bindReview.
                // Any exception is logged and swallowed, so one bad review leaves its row partly
                // filled instead of crashing the list.
                super.onBindViewHolder(holder, position);
                if (holder instanceof ViewHolder) {
                    ((ViewHolder) holder).bindReview(items.get(position));
                }
            } catch (Exception e) {
                Log.e("reviewsAdapter", "onBindViewHolder: " + e.getMessage(), e);
            }
        }


        @Override
        public void clearItems() {
            items.clear();
            notifyDataSetChanged();
        }

        @Override
        public long getLastReviewId() {
            // Returns the id of the last loaded review as the paging cursor, or 0 when nothing is
            // loaded.
            return null == items || 0 == items.size() ? 0 : items.get(items.size() - 1).getGameReviewId();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.mGameReviewLayout)
            RelativeLayout mGameReviewLayout;
            @BindView(R.id.rb_review_star)
            RatingBar rbReview;
            @BindView(R.id.tv_review_item_title)
            TextView tvReviewItemTitle;
            @BindView(R.id.tv_review_item_content)
            TextView tvReviewItemContent;
            @BindView(R.id.tv_review_item_browse)
            TextView tvReviewItemBrowse;
            @BindView(R.id.tv_review_item_talk)
            TextView tvReviewItemTalk;
            @BindView(R.id.tv_review_item_zan)
            TextView tvReviewItemZan;
            @BindView(R.id.zanImage)
            ImageView zanImage;
            @BindView(R.id.zanImageAnim)
            ImageView zanImageAnim;
            RelativeLayout container;
            /**
             * The row's current review, replaced on each bind and after a like response. The row
             * click sends whatever this field holds at click time.
             */
            GameReview review;
            AnimationHelper reviewHelper;
            /**
             * Blocks overlapping like requests from repeated taps. Failure, success, the cancel
             * button, dialog dismissal and a failed login check each set it back to false.
             */
            private boolean liking = false;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Makes the rating bar display-only so a tap cannot change the stars.
                rbReview.setIsIndicator(true);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(itemView.getContext(), GameReviewDetailActivity.class);
                        intent.putExtra("game_review", review);
                        itemView.getContext().startActivity(intent);
                    }
                });
            }

            private void bindReview(GameReview gameReview) {
                this.review = gameReview;
                rbReview.setRating(this.review.getRating());
                tvReviewItemTitle.setText(this.review.getTitle());
                tvReviewItemContent.setText(this.review.getTextContent());
                // Marks occurrences of the review title inside the body text.
                new TextHighlighter().highlight(tvReviewItemContent, this.review.getTitle());
                tvReviewItemContent.setMovementMethod(LinkMovementHelper.getInstance());
                tvReviewItemBrowse.setText(String.valueOf(this.review.getReadCount()));
                tvReviewItemTalk.setText(String.valueOf(this.review.getCommentCount()));
                tvReviewItemZan.setText(String.valueOf(this.review.getThumbupCount()));
                setZanState(this.review.getThumbupped() == GameReview.ThumbuppedEnum.yes);
                // A new listener is set on every bind. It reads the holder's review field when
                // tapped, so it acts on whatever review the row shows at that moment.
                zanImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!liking) {
                            liking = true;

                            // When the login check fails, nothing is sent and the flag is reset
                            // below.
                            if (LoginChecker.checkLogin(activity)) {
                                // One subscriber serves both the like and the unlike request,
                                // because both return the updated review.
                                final Subscriber subscriber = new Subscriber() {
                                    @Override
                                    public void onNext(Object o) {

                                        ApiResultModel<GameReview> gameReviewApiResultModel = (ApiResultModel<GameReview>)o;
                                        handleLikeResult(gameReviewApiResultModel);
                                    }

                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        liking = false;
                                        ToastUtil.show(itemView.getContext(), "点赞失败", Toast.LENGTH_SHORT);
                                    }

                                    public void handleLikeResult(ApiResultModel<GameReview> model) {
                                        ToastUtil.show(itemView.getContext(), "点赞成功", Toast.LENGTH_SHORT);
                                        liking = false;
                                        // The list entry is swapped by equality lookup so a later
                                        // rebind of this position shows the server's updated
                                        // review. If the old object is no longer in the list, only
                                        // the holder is updated.
                                        int index = items.indexOf(ViewHolder.this.review);
                                        if (index >= 0) {
                                            items.set(index, model.getData());
                                        }
                                        ViewHolder.this.review = model.getData();
                                        ViewHolder.this.review.setThumbupped(model.getData().getThumbupped());
                                        setZanState(ViewHolder.this.review.getThumbupped() == GameReview.ThumbuppedEnum.yes);
                                        tvReviewItemZan.setText(String.valueOf(ViewHolder.this.review.getThumbupCount()));
                                    }
                                };

                                // A review not yet liked is liked at once, and the animation
                                // starts before the server answers. An already liked review first
                                // asks for confirmation before the like is withdrawn.
                                if (review.getThumbupped() == GameReview.ThumbuppedEnum.no) {
                                    ApiClient.getInstance().getReviewApi().thumbupGameReview(review.getGameId(), review.getGameReviewId())
                                            .subscribeOn(rx.schedulers.Schedulers.io())
                                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                            .subscribe(subscriber);
                                    UmengAnalytics.trackLike(LikeType.addGameReview,"" + review.getGameId());
                                    AdmireAnimHelper admireAnimHelper = new AdmireAnimHelper(mGameReviewLayout);
                                    admireAnimHelper.startAnim(zanImageAnim, zanImage, null);
                                } else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(zanImage.getContext());
                                    builder.setMessage(ResourceUtil.getStringId("text_praise_canelorok"));
                                    builder.setPositiveButton(ResourceUtil.getStringId("text_btn_ok"), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The flag stays true until the subscriber reports
                                            // back, so further taps are ignored while the unlike
                                            // request is in flight.
                                            ApiClient.getInstance().getReviewApi().cancelThumbupGameReview(review.getGameId(), review.getGameReviewId()).subscribeOn(rx.schedulers.Schedulers.io())
                                                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                                    .subscribe(subscriber);
                                            UmengAnalytics.trackLike(LikeType.delGameReview,"" + review.getGameId());
                                        }
                                    });
                                    builder.setNegativeButton(ResourceUtil.getStringId("text_btn_cancel"), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            liking = false;
                                            dialog.dismiss();
                                        }
                                    });
                                    AlertDialog dialog = builder.create();
                                    // Dismissing with back or an outside touch goes through
                                    // onCancel rather than the negative button, so the flag is
                                    // reset here too.
                                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface d) {
                                            liking = false;
                                        }
                                    });
                                    dialog.show();
                                }
                            } else {
                                liking = false;
                            }
                        }
                    }
                });
                // Fills the author area inside this row from the review's author and creation
                // time.
                new AuthorInfoView(itemView, this.review.getAuthor(), this.review.getCreatedAt(), YesNo.no);
            }

            /**
             * Picks the filled or outline thumb icon and writes the like count in short form.
             */
            private void setZanState(boolean alike) {
                if (alike) {
                    zanImage.setImageDrawable(zanImage.getContext().getResources().getDrawable(ResourceUtil.getDrawableId("icon_good_click")));
                } else {
                    zanImage.setImageDrawable(zanImage.getContext().getResources().getDrawable(ResourceUtil.getDrawableId("icon4_good")));
                }
                tvReviewItemZan.setText(Utils.getShortNumber(this.review.getThumbupCount()));
            }
        }
    }

}
