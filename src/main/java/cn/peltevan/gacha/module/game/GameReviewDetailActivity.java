/*
 * Shows one game review in full and lets the user act on it: like or unlike it, follow its author,
 * comment, share, copy its link, re-sort or delete. onCreate takes the game and review ids from
 * the launching intent, builds the views, then fetches the review; each server response replaces
 * the shared review field and is pushed into the views by bindReview or by a narrower update. The
 * click handlers, the options popup and the like callbacks all read that same review field, so
 * almost nothing works before the first load completes. Returning from the comment screen with
 * result code 1 triggers a refetch.
 */
package cn.peltevan.gacha.module.game;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.com.umeng.UmengAnalytics;
import cn.peltevan.com.umeng.enums.LikeType;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.ToastUtils;
import cn.peltevan.common.Utils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.ImageListAdapter;
import cn.peltevan.gacha.gquan.module.widget.AudioPlayerWidget;
import cn.peltevan.gacha.gquan.module.widget.LoadingDialog;
import cn.peltevan.gacha.gquan.module.widget.PollWidget;
import cn.peltevan.gacha.gquan.module.widget.AuthorInfoView;
import cn.peltevan.gacha.gquan.module.widget.VideoPlayerWidget;
import cn.peltevan.gacha.gquan.popup.TopticOperatePopupWindow;
import cn.peltevan.gacha.gquan.util.AdmireAnimHelper;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.gacha.gquan.util.SortOrderUtil;
import cn.peltevan.gacha.gquan.util.LinkMovementHelper;
import cn.peltevan.gacha.gquan.util.ImagePreviewUtil;
import cn.peltevan.gacha.gquan.util.ResourceUtil;
import cn.peltevan.gacha.gquan.util.TextContentParser;
import cn.peltevan.gacha.gquan.util.TextHighlighter;
import cn.peltevan.gacha.gquan.util.AnimationHelper;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.model.Enum.Order;
import cn.peltevan.common.model.GameReview;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.Options;
import cn.peltevan.gacha.model.ReportPostInfo;
import cn.peltevan.common.model.ShareModel;
import cn.peltevan.common.model.User;
import cn.peltevan.gacha.module.widget.GameReviewCommentWidget;
import cn.peltevan.gacha.module.widget.SharePopupWindow;
import cn.peltevan.gacha.network.ApiClient;
import cn.peltevan.gacha.network.checkin.CheckInService;
import cn.peltevan.gacha.network.checkin.ReviewApi;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.d.b;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.a.n;
import rx.a.o;
import rx.a.p;
import rx.d.c;
import rx.d_2;

/**
 * Views are injected by ButterKnife from the inflated layout; the plain fields hold ids, player
 * widgets and flags shared between the click handlers and the network callbacks.
 */
public class GameReviewDetailActivity extends BaseActivity {

    /**
     * Intent key for a serialized GameReview; when it is absent, onCreate falls back to the
     * separate gameId and gameReviewId long extras.
     */
    public static final String GAME_REVIEW_EXTRA = "game_review";

    private static final String TAG = "Game_Topic_Detail";
    @BindView(R.id.post_date)
    TextView postDate;

    @BindView(R.id.btnFollow)
    ImageButton btnFollow;

    @BindView(R.id.textTopicTitle)
    TextView textTopicTitle;

    @BindView(R.id.textContent)
    TextView textContent;

    @BindView(R.id.recImageList)
    RecyclerView recImageList;


    @BindView(R.id.textPraise)
    TextView textPraise;

    @BindView(R.id.panelPlayer)
    LinearLayout panelPlayer;

    @BindView(R.id.panelPoll)
    LinearLayout panelPoll;

    @BindView(R.id.iv_fragment_topic_detail_vote)
    ImageView ivFragmentTopicDetailVote;

    @BindView(R.id.rl_fragment_topic_detail_vote)
    RelativeLayout rlFragmentTopicDetailVote;

    @BindView(R.id.rewardLine)
    ImageView rewardLine;

    @BindView(R.id.layoutReward)
    LinearLayout layoutReward;

    @BindView(R.id.layoutComment)
    LinearLayout layoutComment;

    @BindView(R.id.layoutPraise)
    LinearLayout layoutPraise;

    @BindView(R.id.ImageOnly)
    ImageView ImageOnly;

    @BindView(R.id.ImageOnlyLoading)
    ProgressBar ImageOnlyLoading;

    @BindView(R.id.textReward)
    TextView textReward;

    @BindView(R.id.ratingBarStars)
    RatingBar ratingBarStars;

    /**
     * Comment sort order; the popup's order callback flips it between asc and desc and hands it to
     * commentWidget, and showMoreMenu passes its string form to the popup.
     */
    private Order sortOrder = Order.asc;// 默认为正序
    /**
     * Only passed to the popup bundle; nothing in this class changes it.
     */
    private boolean showAll = true;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.commentContent)
    ViewPager commentContent;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.textMore)
    TextView textMore;

    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.et_readCount)
    TextView etReadCount;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;

    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.fl_share)
    FrameLayout flShare;

    @BindView(R.id.iv_praise)
    ImageView ivPraise;
    @BindView(R.id.fl_praise)
    FrameLayout flPraise;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_praiseAnim)
    ImageView ivPraiseAnim;
    @BindView(R.id.rela_bottom)
    RelativeLayout relaBottom;
    private AudioPlayerWidget audioPlayer;
    private VideoPlayerWidget videoPlayerWidget;
    private long lastClickTime;
    private PollWidget pollWidget;
    private List<Options> pollOptions;
    private int[] pollOptionIds;
    private int[] ratingIds;
    private String authorId;
    private ImageListAdapter imageAdapter;
    /**
     * URL of the single image last bound; bindReview skips reloading that image, and re-adding its
     * click listener, when a new response carries the same URL.
     */
    private String lastImageUrl;
    /**
     * Guards the like toggle: the click handlers set it before calling togglePraise, and the
     * callbacks or the dialog clear it, so a second tap while one is pending does nothing.
     */
    private boolean praiseInProgress;
    /**
     * Both ids stay 0 when neither the serialized review nor the long extras supply them.
     */
    private long gameId;
    private long gameReviewId;
    /**
     * Null until the first load succeeds, unless it came in the intent; replaced by the data of
     * every later response from the get, like and unlike requests.
     */
    protected GameReview review;
    /**
     * One shared listener so that every view routed here goes through onCustomerClick and its
     * review-loaded check.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onCustomerClick(v);
        }
    };
    private AnimationHelper viewHelper;
    GameReviewCommentWidget commentWidget;
    private AuthorInfoView headerWidget;

    /**
     * initViews must run before loadReview, because bindReview writes into the bound views and
     * into headerWidget and commentWidget, and loadingDialog must exist before loadReview shows
     * it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // Whatever review was passed in is shown only until loadReview's response overwrites
            // it; it serves as the source of the two ids.
            review = (GameReview) getIntent().getSerializableExtra(GAME_REVIEW_EXTRA);
            if (review != null) {
                gameId = review.getGameId();
                gameReviewId = review.getGameReviewId();
            } else {
                gameId = intent.getLongExtra("gameId", 0);
                gameReviewId = intent.getLongExtra("gameReviewId", 0);
            }
        }

        initViews();
        this.loadingDialog = LoadingDialog.create(this);
        loadReview();
    }

    /**
     * The layout is looked up by name through ResourceUtil, and ButterKnife.bind runs after
     * setContentView so the BindView fields resolve against the inflated tree.
     */
    private void initViews() {
        View view = LayoutInflater.from(this).inflate(ResourceUtil.getLayoutId("activity_game_review_detail"), null, false);
        setContentView(view);
        ButterKnife.bind(this);
        Images.setCompoundDrawable(textMore, ResourceUtil.getDrawableId("icon_more"), Images.DrawableDirection.Right);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's back arrow returns result code 1 with topic_back set to 2 to the
                // caller before finishing.
                Intent result = new Intent();
                result.putExtra("topic_back", 2);
                setResult(1, result);
                finish();
            }
        });
        llComment.setOnClickListener(clickListener);
        ivShare.setOnClickListener(clickListener);
        ivPraise.setOnClickListener(clickListener);
        btnFollow.setOnClickListener(clickListener);
        ivFragmentTopicDetailVote.setOnClickListener(clickListener);
        textMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreMenu();
            }
        });
        // The reward section is hidden, and its branch in onCustomerClick is empty.
        rewardLine.setVisibility(View.GONE);
        layoutReward.setVisibility(View.GONE);
        layoutComment.setOnClickListener(clickListener);
        layoutPraise.setOnClickListener(clickListener);
        btnFollow.setOnClickListener(clickListener);
        pollOptions = new ArrayList<>();
        // Both helper widgets are built on the root view, so they must be created after the layout
        // is inflated.
        headerWidget = new AuthorInfoView(view);
        commentWidget = new GameReviewCommentWidget(view, getSupportFragmentManager());
        // Seeds the shared order holder with the initial ascending order.
        SortOrderUtil.setOrder(sortOrder);
    }

    /**
     * Opens the options popup for this review. It reads the title and text from review directly,
     * so it needs a loaded review. The bundle carries the ids, author and order the popup needs,
     * and the callbacks registered below act on this screen.
     */
    private void showMoreMenu() {
        final Bundle bundle = new Bundle();
        bundle.putLong("objectId", gameReviewId);
        bundle.putSerializable("reportType", ReportPostInfo.ObjectTypeEnum.gameReview);
        bundle.putString("authorId", authorId);
        bundle.putString("order", sortOrder.toString());
        bundle.putBoolean("showAll", showAll);
        bundle.putBoolean("showOnlyAuthor", false);
        bundle.putBoolean("share", true);
        // Review page address built from gameId and gameReviewId; the copy-link callback builds
        // the same address.
        String url = String.format("http://web.reviewsite.example/game/%s/review/%s", gameId, gameReviewId);
        ShareModel shareModel = new ShareModel();
        shareModel.setTitle(review.getTitle());
        shareModel.setContent(review.getTextContent());
        shareModel.setUrl(url);
        bundle.putSerializable("shareModel", shareModel);


        final TopticOperatePopupWindow popup = new TopticOperatePopupWindow(this, bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        popup.setTransaction(transaction);
        popup.show(this);
        // Toggle: asc becomes desc and anything else becomes asc; commentWidget gets the new order
        // and is refreshed so the list reloads in that order.
        popup.setOnOrderChange(new n() {
            @Override
            public Object call() {
                if (sortOrder == Order.asc) {
                    sortOrder = Order.desc;
                } else {
                    sortOrder = Order.asc;
                }
                commentWidget.setOrder(sortOrder);
                commentWidget.refresh();
                return null;
            }
        });
        //delete
        popup.setOnDelete(new n() {
            @Override
            public Object call() {
                //delete
                new ReviewApi().deleteReview(review.getGameId().longValue(), review.getGameReviewId().longValue(), new p<Boolean, String, Void>() {
                    @Override
                    public Void a(Boolean success, String errorMessage) {
                        popup.dismiss();
                        if (success) {
                            setResult(1);
                            finish();
                        } else {
                            showToast(errorMessage);
                        }
                        return null;
                    }
                });
                return null;
            }
        });

        //copy link
        popup.setOnCopyLink(new n() {
            @Override
            public Object call() {
                String url = String.format("http://web.reviewsite.example/game/%s/review/%s", gameId, gameReviewId);
                // Puts the same page address on the system clipboard as plain text, then confirms
                // with a short toast.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("topicLink", url);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(GameReviewDetailActivity.this, ResourceUtil.getStringId("text_topic_copied"), Toast.LENGTH_SHORT).show();
                return null;
            }
        });

    }

    /**
     * Fetches the review and binds it. cancelSubscription runs first, so the subscription field
     * holds only this request. The dialog is shown only while the page is still live.
     */
    private void loadReview() {
        cancelSubscription();
        if (!isPageDestroyed() && !isFinishing()) {
            loadingDialog.show();
        }
        subscription = ApiClient.getInstance().getGameApi()
                .getReview(gameId, gameReviewId)
                .g()
                .d(c.e())
                .a(rx.android.b.a_2.a())
                .b(new d_2<ApiResultModel<GameReview>>() {

                    @Override
                    public void onCompleted() {
                        loadingDialog.hide();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.hide();
                        Log.e(TAG, e.toString(), e);
                        ToastUtils.show(GameReviewDetailActivity.this, ResourceUtil.getStringId("text_topic_hasDeleted"));
                        GameReviewDetailActivity.this.finish();
                    }

                    @Override
                    public void onNext(ApiResultModel<GameReview> reviewApiResultModel) {
                        handleReview(reviewApiResultModel);
                    }

                    // An exception from bindReview is logged and swallowed, so a partial bind
                    // leaves the views as far as it got without closing the screen.
                    public void handleReview(ApiResultModel<GameReview> onNext) {
                        review = onNext.getData();
                        try {
                            bindReview();
                        } catch (Exception e) {
                            Log.e(TAG, "onNext: " + e.getMessage(), e);
                        }
                    }
                });

    }

    /**
     * Pushes every part of review into the views: author header, title, stars, parsed body,
     * comment count, like icon, video, images, and finally the comment list. It is also safe to
     * call again with a newer review because the dynamic panels are cleared first.
     */
    private void bindReview() {
        this.authorId = review.getAuthorId();
        headerWidget.bind(review.getAuthor(), review.getCreatedAt());
        String deviceText = "";
        if (review.getDeviceModel() != null && !review.getDeviceModel().isEmpty()) {
            deviceText = getResources().getString(ResourceUtil.getStringId("text_from")) + review.getDeviceModel();
        }
        textTopicTitle.setText(review.getTitle());
        // Five stars at most; intValue drops any fractional part, so a rating of 4.5 shows as 4
        // stars.
        ratingBarStars.setMax(5);
        ratingBarStars.setNumStars(5);
        ratingBarStars.setRating(review.getRating().intValue());
        ratingBarStars.setClickable(false);
        textContent.setText(TextContentParser.parse(GameReviewDetailActivity.this, review.getTextContent()));
        new TextHighlighter().highlight(textContent, review.getTitle());
        textContent.setMovementMethod(LinkMovementHelper.getInstance());
        Log.d(TAG, "reloadTopic: getFollowed=" + review.getAuthor().getFollowed());
        // The count template's {0} placeholder is filled with the comment count, and zero or
        // negative counts show as 0; for example a count of 12 replaces {0} with 12.
        if (review.getCommentCount() <= 0) {
            etReadCount.setText(getResources().getString(ResourceUtil.getStringId("text_readCount_comments")).replace("{0}", "" + 0));
        } else {
            etReadCount.setText(getResources().getString(ResourceUtil.getStringId("text_readCount_comments")).replace("{0}", review.getCommentCount() + ""));
        }

        updateLikeIcon(review.getThumbupped() == GameReview.ThumbuppedEnum.yes);
        // Cleared before rebinding so that a second bind does not stack duplicate players or poll
        // views.
        panelPoll.removeAllViews();
        panelPlayer.removeAllViews();

        if (review.getVideo() != null && review.getVideo().getVideoId() != null && !review.getVideo().getVideoId().isEmpty()) {
            // Only the first bind creates the video widget and binds it to the review; later binds
            // re-add that same widget's view to the emptied panel.
            if (videoPlayerWidget == null)
                videoPlayerWidget = VideoPlayerWidget.create(this, this.getApplicationContext()).bind(review);
            panelPlayer.addView(videoPlayerWidget.getView());
        }

        if (review.getImages() != null && review.getImages().size() > 0) {

            // Two or more images go to a staggered grid with one column per image, capped at
            // three: 2 images give 2 columns, 5 images give 3.
            if (review.getImages().size() > 1) {
                if (imageAdapter == null) {
                    imageAdapter = new ImageListAdapter();
                }
                recImageList.setLayoutManager(new StaggeredGridLayoutManager(review.getImages().size() > 3 ? 3 : review.getImages().size(),StaggeredGridLayoutManager.VERTICAL));
                recImageList.setAdapter(imageAdapter);
                imageAdapter.setImages(review.getImages());
                imageAdapter.setOnImageClickListener(new p<List<Media>, String, Void>() {
                    @Override
                    public Void a(List<Media> mediaList, String imageId) {
                        ImagePreviewUtil.preview(GameReviewDetailActivity.this, mediaList, imageId);
                        return null;
                    }
                });
            } else {
                // Exactly one image: it is shown in the single ImageOnly view, and only when its
                // URL is non-empty.
                final Media media = review.getImages().get(0);
                if (media != null && media.getUrl() != null && !media.getUrl().isEmpty()) {
                    ImageOnly.setVisibility(View.VISIBLE);

                    if (!media.getUrl().equals(lastImageUrl)) {
                        lastImageUrl = media.getUrl();

                        // The MIME type is compared in lower case, so image/GIF also takes the
                        // animated path; every other type loads as a bitmap.
                        if (media.getMimeType().toLowerCase().equals("image/gif")) {
                            ImageOnlyLoading.setVisibility(View.VISIBLE);
                            com.bumptech.glide.l.c(GameReviewDetailActivity.this.getApplicationContext()).a(Uri.parse(media.getUrl())).p()
                                    .a(DiskCacheStrategy.SOURCE).j(ResourceUtil.getDrawableId("default_img"))
                                    .b(new com.bumptech.glide.request.b.f<b>(ImageOnly) {
                                        // Kept so that the no-argument a() and b() callbacks can
                                        // start and stop the animation after the two-argument a
                                        // callback has delivered it.
                                        private b gifDrawable;

                                        @Override
                                        public void a(final b resource, final com.bumptech.glide.request.a.c<? super b> transition) {
                                            super.a(resource, transition);
                                            ImageOnlyLoading.setVisibility(View.GONE);
                                            gifDrawable = resource;
                                            a();
                                        }

                                        @Override
                                        protected void a(b resource) {
                                            ImageOnly.setImageDrawable(resource);
                                        }

                                        @Override
                                        public void a() {
                                            if (gifDrawable != null) {
                                                gifDrawable.start();
                                            }
                                        }

                                        @Override
                                        public void b() {
                                            if (gifDrawable != null) {
                                                gifDrawable.stop();
                                            }
                                        }
                                    });

                        } else {
                            ImageOnlyLoading.setVisibility(View.VISIBLE);
                            String imageUrl = Utils.getIconImage(media.getUrl());
                            // The static image is loaded from the URL returned by
                            // Utils.getIconImage rather than the raw media URL.
                            com.bumptech.glide.l.c(GameReviewDetailActivity.this.getApplicationContext()).a(Uri.parse(imageUrl)).j()
                                    .d(ResourceUtil.getDrawableId("default_img")).b(new com.bumptech.glide.request.b.j<Bitmap>() {

                                @Override
                                public void a(Bitmap resource, com.bumptech.glide.request.a.c<? super Bitmap> glideAnimation) {
                                    ImageOnlyLoading.setVisibility(View.GONE);
                                    ImageOnly.setImageBitmap(resource);
                                }

                                @Override
                                public void a(Exception e, Drawable errorDrawable) {
                                    super.a(e, errorDrawable);
                                    ImageOnlyLoading.setVisibility(View.GONE);
                                }
                            });
                        }
                        // Tapping the single image previews a one-item list, so the id passed to
                        // the preview is 0.
                        ImageOnly.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<Media> medias = new ArrayList<Media>();
                                medias.add(media);
                                ImagePreviewUtil.preview(GameReviewDetailActivity.this, medias, "0");
                            }
                        });

                    }
                }
            }
        }
        // Runs last so the comment list is refreshed only after the rest of the review has bound
        // without throwing.
        commentWidget.setReview(review).refresh();
    }

    /**
     * Called optimistically before like and unlike requests finish, and again from the server's
     * answer so the icon ends up matching the thumbupped state.
     */
    private void updateLikeIcon(boolean liked) {
        if (liked) {
            ivPraise.setImageResource(ResourceUtil.getDrawableId("icon_like_selected"));
        } else {
            ivPraise.setImageResource(ResourceUtil.getDrawableId("icon_like_normal"));
        }
    }

    /**
     * Likes or unlikes the review depending on its current thumbupped state. Callers set
     * praiseInProgress first; the shared callback below clears it and replaces review with the
     * server's answer. A like is sent at once with an animation, and an unlike asks for
     * confirmation first.
     */
    public void togglePraise() {

        // 点 赞 回调
        final d_2<ApiResultModel<GameReview>> rxReviewCallback = new d_2<ApiResultModel<GameReview>>() {

            @Override
            public void onCompleted() {
                finishRequest(ResourceUtil.getViewId("layoutPraise"));
                praiseInProgress = false;
            }

            @Override
            public void onError(Throwable e) {
                // review has not been replaced at this point, so this puts the icon back to the
                // state before the optimistic change.
                updateLikeIcon(review.getThumbupped() == GameReview.ThumbuppedEnum.yes);
                finishRequest(ResourceUtil.getViewId("layoutPraise"));
                GameReviewDetailActivity.this.showToast(ResourceUtil.getStringId("error_message"));
                Log.e(TAG, e.toString(), e);
                praiseInProgress = false;
            }

            @Override
            public void onNext(ApiResultModel<GameReview> reviewApiResultModel) {
                handleReview(reviewApiResultModel);
            }

            public void handleReview(ApiResultModel<GameReview> onNext) {
                review = onNext.getData();

                // The icon follows the server's answer rather than the optimistic guess, and the
                // next toggle branches on this new review.
                updateLikeIcon(review.getThumbupped() == GameReview.ThumbuppedEnum.yes);

                commentWidget.setReview(review).refresh();
            }
        };

        // Drops any earlier request so its callback cannot overwrite the state this toggle
        // produces.
        cancelSubscription();

        // Only an explicit no goes straight to liking; every other value takes the confirmation
        // path to unlike.
        if (review.getThumbupped() == GameReview.ThumbuppedEnum.no) {
            // 点赞
            subscription = ApiClient.getInstance().getGameApi()
                    .thumbupReview(gameId, gameReviewId)
                    .d(c.e())
                    .a(rx.android.b.a_2.a())
                    .b(rxReviewCallback);
            // The icon and animation run before the server answers; onError restores the icon if
            // the request fails.
            updateLikeIcon(true);
            new AdmireAnimHelper(relaBottom).play(ivPraiseAnim,ivPraise,null);
            // Records the like with the analytics tracker, keyed by the game id.
            UmengAnalytics.trackLike(LikeType.addGameReview, gameId + "");

        } else {
            // Unliking asks for confirmation; the positive button sends the cancel request and
            // sets the icon to unliked before the answer arrives.
            AlertDialog.Builder builder = new AlertDialog.Builder(GameReviewDetailActivity.this);
            builder.setMessage(ResourceUtil.getStringId("text_praise_canelorok"));
            builder.setPositiveButton(ResourceUtil.getStringId("text_btn_ok"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finishRequest(ResourceUtil.getViewId("layoutPraise"));
                    subscription = ApiClient.getInstance().getGameApi()
                            .cancelThumbupReview(gameId, gameReviewId)
                            .d(c.e())
                            .a(rx.android.b.a_2.a())
                            .b(rxReviewCallback);
                    updateLikeIcon(false);
                    praiseInProgress = false;
                    // 友盟统计 取消点赞事件
                    UmengAnalytics.trackLike(LikeType.delGameReview, gameId + "");
                }
            });

            builder.setNegativeButton(ResourceUtil.getStringId("text_btn_cancel"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finishRequest(ResourceUtil.getViewId("layoutPraise"));
                    dialog.dismiss();
                    praiseInProgress = false;
                }
            });
            AlertDialog dialog = builder.create();
            // Runs on every dismissal, including the back key or a tap outside the dialog, so the
            // like control never stays locked by the flag.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finishRequest(ResourceUtil.getViewId("layoutPraise"));
                    praiseInProgress = false;
                }

            });
            dialog.show();

        }
    }

    /**
     * Per-view map of whether a request is in flight, keyed by resource id; a missing key means
     * none has started.
     */
    Map<Integer, Boolean> thumbUpStates = new HashMap<>();

    /**
     * Returns true and marks the id busy when it is absent or false; a second call before
     * finishRequest returns false. For example, the first call for an id returns true and a repeat
     * returns false.
     */
    private boolean tryStartRequest(int id) {
        boolean ret = (!thumbUpStates.containsKey(id) || thumbUpStates.get(id) == false);

        if (ret) {
            thumbUpStates.put(id, true);
        }

        return ret;
    }

    /**
     * Writes false rather than removing the key, which tryStartRequest treats the same as absent.
     */
    private void finishRequest(int id) {
        thumbUpStates.put(id, false);
    }

    /**
     * Dispatches taps by comparing the view id with ids looked up by name. Every tap is ignored
     * until review has been loaded, because each branch reads from it.
     */
    public void onCustomerClick(View view) {
        if (review == null) {
            return;
        }

        if (view.getId() == ResourceUtil.getViewId("btnFollow")) {
            if (checkLogin()) {

                // If the viewer is the author or already follows the author, a confirmation dialog
                // offers to unfollow; otherwise the author is followed at once. Either success
                // replaces the review's author with the returned user and swaps the follow icon.
                if (Utils.isLogin(this) && (review.getAuthorId().equals(Utils.getUserFull(this).getUser().getUserId()) || review.getAuthor().getFollowed() == User.FollowedEnum.yes)) {
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
                    builder.setTitle(ResourceUtil.getStringId("gulu_gquan_followed_forum_delete"));
                    builder.setPositiveButton(ResourceUtil.getStringId("btn_ok"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            new CheckInService().followUser(review.getAuthorId(), false, new o<User, Void>() {
                                @Override
                                public Void call(User user) {
                                    // 取消关注
                                    review.setAuthor(user);
                                    GameReviewDetailActivity.this.showToast(ResourceUtil.getStringId("gquan_follow_cancel"));
                                    btnFollow.setImageResource(ResourceUtil.getDrawableId("icon_follow1"));
                                    return null;
                                }
                            }, new o<String, Void>() {
                                @Override
                                public Void call(String error) {
                                    GameReviewDetailActivity.this.showToast(error);
                                    return null;
                                }
                            });
                        }
                    });
                    builder.setNegativeButton(ResourceUtil.getStringId("btn_cancel"), null);
                    builder.create().show();
                } else {
                    new CheckInService().followUser(review.getAuthorId(), true, new o<User, Void>() {
                        @Override
                        public Void call(User user) {
                            // 关注成功
                            review.setAuthor(user);
                            GameReviewDetailActivity.this.showToast(ResourceUtil.getStringId("gquan_follow_over"));
                            btnFollow.setImageResource(ResourceUtil.getDrawableId("icon_follow2"));
                            return null;
                        }
                    }, new o<String, Void>() {
                        @Override
                        public Void call(String error) {
                            GameReviewDetailActivity.this.showToast(error);
                            return null;
                        }
                    });
                }
            }
        } else if (view.getId() == ResourceUtil.getViewId("ll_comment")) {
            // Opens the comment editor with request code 1; a result code of 1 from it makes
            // onActivityResult refetch the review.
            if (checkLogin()) {
                Intent intent = new Intent();
                intent.setClass(GameReviewDetailActivity.this, ReviewGameReviewActivity.class);
                intent.putExtra("gameId", gameId);
                intent.putExtra("reviewId", gameReviewId);
                intent.putExtra("commentAuthor", review.getAuthor().getNickname());
                startActivityForResult(intent, 1);
            }
        } else if (view.getId() == ResourceUtil.getViewId("iv_share")) {
            // Shares the same title, text and page address that the options popup uses.
            String url = String.format("http://web.reviewsite.example/game/%s/review/%s", gameId, gameReviewId);
            ShareModel shareModel = new ShareModel();
            shareModel.setTitle(review.getTitle());
            shareModel.setContent(review.getTextContent());
            shareModel.setUrl(url);

            final SharePopupWindow share = new SharePopupWindow(GameReviewDetailActivity.this, shareModel);
            share.show(this);

        } else if (view.getId() == ResourceUtil.getViewId("iv_praise")) {
            LogUtil.d("-----ivPraise click  isOnClick is " + praiseInProgress);
            // The flag is set before togglePraise so that repeated taps cannot start a second
            // toggle; the praise icon and the praise layout share this guard.
            if (checkLogin() && praiseInProgress == false) {
                praiseInProgress = true;
                try {
                    togglePraise();
                } catch (Exception e) {
                    Log.e(TAG, "onCustomerClick: ", e);
                }
            }
        } else if (view.getId() == ResourceUtil.getViewId("layoutComment")) {
            if (checkLogin()) {
                Intent intent = new Intent();
                intent.setClass(GameReviewDetailActivity.this, ReviewGameReviewActivity.class);
                intent.putExtra("gameId", gameId);
                intent.putExtra("reviewId", gameReviewId);
                intent.putExtra("commentAuthor", review.getAuthor().getNickname());
                startActivityForResult(intent, 1);
            }
        } else if (view.getId() == ResourceUtil.getViewId("layoutReward")) {

        } else if (view.getId() == ResourceUtil.getViewId("layoutPraise")) {
            if (checkLogin() && praiseInProgress == false) {
                praiseInProgress = true;
                try {
                    togglePraise();
                } catch (Exception e) {
                    Log.e(TAG, "onCustomerClick: ", e);
                }
            }
        } else if (view.getId() == ResourceUtil.getViewId("iv_fragment_topic_detail_vote")) {
            // The vote control only checks the login; nothing else happens on a tap.
            if (!checkLogin()) {
                return;
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("onActivityResult: success!");
        if (resultCode == 1) {
            cancelSubscription();
            subscription = ApiClient.getInstance().getGameApi()
                    .getReview(gameId, gameReviewId)
                    .g()
                    .d(c.e())
                    .a(rx.android.b.a_2.a())
                    .b(new d_2<ApiResultModel<GameReview>>() {

                        @Override
                        public void onCompleted() {
                            // The subscription is cleared once the refetch completes or fails.
                            GameReviewDetailActivity.this.cancelSubscription();
                        }

                        @Override
                        public void onError(Throwable e) {
                            GameReviewDetailActivity.this.cancelSubscription();
                            Log.e(TAG, e.toString(), e);
                            // A failed refetch only shows a toast; unlike the initial load, the
                            // screen stays open.
                            GameReviewDetailActivity.this.showToast(ResourceUtil.getStringId("loading_failed"));
                        }

                        @Override
                        public void onNext(ApiResultModel<GameReview> reviewApiResultModel) {
                            handleReview(reviewApiResultModel);
                        }

                        public void handleReview(ApiResultModel<GameReview> onNext) {
                            review = onNext.getData();
                            commentWidget.setReview(review).update();
                            if (review.getCommentCount() <= 0) {
                                etReadCount.setText(getResources().getString(ResourceUtil.getStringId("text_readCount_comments")).replace("{0}", "" + 0));
                            } else {
                                etReadCount.setText(getResources().getString(ResourceUtil.getStringId("text_readCount_comments")).replace("{0}", review.getCommentCount() + ""));
                            }
                        }
                    });
            commentWidget.reload();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoPlayerWidget != null) {
            videoPlayerWidget.release();
        }
        if (audioPlayer != null) {
            audioPlayer.release();
        }
    }
}
