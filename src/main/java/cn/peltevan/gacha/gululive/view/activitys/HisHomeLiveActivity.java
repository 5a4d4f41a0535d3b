/*
 * Shows another user's live-streaming home page: a collapsing header with avatar, counters and
 * banner, a follow toggle, an enter-room button and a two-column preview of their playback videos.
 * init reads the target user id from the intent and loads the cached followed ids to set the
 * follow label. It then fetches the host profile, and a successful response fills the header, asks
 * playbackPresenter for videos and chains loadUser for nickname, gender, signature, verification
 * badge and banner. Presenter callbacks update the same views and the shared attentionList, which
 * is written back to aCache. Header stretching is driven by ExpandableHeadLayout pull events and
 * AppBarLayout offsets, and Rx requests are collected in mCompositeSubscription and cancelled in
 * onDestroy.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.cache.ACache;
import cn.peltevan.common.model.Enum.Gender;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.NetworkUtils;
import cn.peltevan.common.util.StatusBarUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.HisBackVideoAdapter;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.dagger.component.ActivityComponent;
import cn.peltevan.gacha.gquan.popup.TopticOperatePopupWindow;
import cn.peltevan.gacha.gquan.util.LevelHelper;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.base.BaseDaggerActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.FollowPresenter;
import cn.peltevan.gacha.gululive.presenters.PlaybackPresenter;
import cn.peltevan.gacha.gululive.rx.RetryWithDelay;
import cn.peltevan.gacha.gululive.rx.SimpleSubscriber;
import cn.peltevan.gacha.gululive.utils.LiveUtils;
import cn.peltevan.gacha.gululive.view.interfaces.FollowView;
import cn.peltevan.gacha.gululive.view.interfaces.PlayBackListView;
import cn.peltevan.gacha.module.self.conversation.UserConversationActivity;
import cn.peltevan.gacha.module.widget.ExpandableHeadLayout;
import cn.peltevan.gacha.network.ErrorHandler;
import cn.peltevan.gacha.util.cache.CacheHelper;

import com.bumptech.glide.Glide;
import com.peltevan.basedata.net.LiveApiService;
import com.peltevan.basedata.net.api.service.RoomApi;
import com.peltevan.basedomain.constant.Constant;
import com.peltevan.basedomain.entity.AttentionResult;
import com.peltevan.basedomain.entity.AttentionUserList;
import com.peltevan.basedomain.entity.DeleteVideoResult;
import com.peltevan.basedomain.entity.He;
import com.peltevan.basedomain.entity.PlayBackList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements PlayBackListView with PlayBackList so playback results arrive in onGetTaskSuccess,
 * and FollowView so follow and unfollow outcomes arrive in the onFollow and onUnFollow callbacks.
 */
public class   HisHomeLiveActivity extends BaseDaggerActivity<LiveComponent> implements PlayBackListView<PlayBackList>, FollowView {


    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.top_gb_banner)
    ImageView topGbBanner;
    @BindView(R.id.tv_self_avatar_icon)
    CircleImageView tvSelfAvatarIcon;
    @BindView(R.id.tv_lv)
    ImageView tvLv;
    @BindView(R.id.tv_self_nickname)
    TextView tvSelfNickname;
    @BindView(R.id.tv_self_v)
    ImageView tvSelfV;
    @BindView(R.id.tv_self_signature)
    TextView tvSelfSignature;
    @BindView(R.id.tvAttentionCount)
    TextView tvAttentionCount;
    @BindView(R.id.tvFanCount)
    TextView tvFanCount;
    @BindView(R.id.viewline)
    View viewline;


    @BindView(R.id.tvGZCount)
    TextView tvGZCount;
    @BindView(R.id.tvGivenGDCount)
    TextView tvGivenGDCount;
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;
    @BindView(R.id.recycleViewPlayback)
    RecyclerView recycleViewPlayback;
    @BindView(R.id.viewStub_linear_bigAvatar)
    ViewStub viewStubLinearBigAvatar;
    @BindView(R.id.btnEnterLiveRoom)
    Button btnEnterLiveRoom;



    @Inject
    PlaybackPresenter playbackPresenter;
    @BindView(R.id.mLayoutSendMessage)
    LinearLayout mLayoutSendMessage;
    @BindView(R.id.btn_send_message)
    TextView btnSendMessage;
    @BindView(R.id.mLayoutAttention)
    LinearLayout mLayoutAttention;
    @BindView(R.id.btn_attention)
    TextView btnAttention;
    @BindView(R.id.tvHisVideo)
    TextView tvHisVideo;
    @BindView(R.id.imageHisVideoArrow)
    TextView imageHisVideoArrow;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.mParentLayout)
    ExpandableHeadLayout mParentLayout;

    /**
     * Room id from the profile response, used by the contribution-rank click; it stays 0 until
     * that response arrives.
     */
    private int roomId;

    /**
     * Last profile passed to fillHisLiveInfo; null until a non-null one arrives, which is why the
     * enter-room click checks it.
     */
    private He he;
    /**
     * Id passed to UserApi.getUser, taken from the profile response rather than from the intent.
     */
    private String mtUserId;
    private HisBackVideoAdapter hisBackVideoAdapter;
    /**
     * Collapse fraction at or above which the toolbar title fades in; with a 600px scroll range
     * that is a 540px offset.
     */
    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.9f;

    private static final int ALPHA_ANIMATIONS_DURATION = 200;

    /**
     * Tracks the title state so a fade animation starts only when the threshold is crossed, not on
     * every offset event.
     */
    private boolean mIsTheTitleVisible;


    @BindView(R.id.mBannerFront)
    View mBannerFront;
    @BindView(R.id.relaImageCover)
    RelativeLayout relaImageCover;
    @BindView(R.id.self_scrollView)
    NestedScrollView selfScrollView;

    @BindView(R.id.tv_title)
    TextView mTvTite;
    /**
     * Measured app bar height; 0 means not yet measured, and onPull then falls back to 200dp.
     */
    private int mAppBarDefaultHeight = 0;
    /**
     * Divisor applied to pull distance, so a 100px drag grows the header by 25px.
     */
    private final int mFlyScale = 4;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Target user id from the intent, -1 when the extra is missing; used for follow calls,
     * follow-state lookup and the playback list jump.
     */
    int userId;
    private User mUser;
    /**
     * Chooses between follow and unfollow when the attention layout is clicked; set by
     * attentionStatusFill and the follow callbacks.
     */
    private boolean hasFollowed;

    @BindView(R.id.imageviewLiveLevel)
    ImageView imageviewLiveLevel;
    @BindView(R.id.linearUserInfo)
    LinearLayout linearUserInfo;
    @BindView(R.id.linearLevel)
    LinearLayout linearLevel;
    /**
     * Ids of followed users, read from the "attentionIds" cache entry; null until that load
     * delivers a list or the first follow succeeds.
     */
    private List<Integer> attentionList;

    @BindView(R.id.relaPlayBack)
    RelativeLayout relaPlayBack;

    @Inject
    ACache aCache;
    @Inject
    FollowPresenter followPresenter;
    /**
     * True when opened with "key_fromObs"; the enter-room button then only finishes this screen.
     */
    boolean fromWatch;


    @Override
    @NonNull
    public LiveComponent initComponent(@NonNull ActivityComponent activityComponent) {
        LiveComponent component = activityComponent.provideLiveComponent();
        component.inject(this);
        return component;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Created before any request so every later add has a container that onDestroy can
        // unsubscribe.
        mCompositeSubscription = new CompositeSubscription();
        Intent intent = getIntent();
        fromWatch = intent.getBooleanExtra("key_fromObs",false);
        StatusBarUtil.sinkBarWithColor(0,HisHomeLiveActivity.this);
        initHeadChange();
        initCoordinatorLayoutInfo();
         // Read after header setup; attentionStatusFill compares against this value, so the follow
         // label depends on it being set before the cache load reports.
         userId = intent.getIntExtra(Constant.KEY_USERID, -1);
        RoomApi roomApi = LiveApiService.getApi("http://roomapi.example/", RoomApi.class);
        CacheHelper cacheHelper = new CacheHelper();
        // Only an AttentionUserList result is used; it replaces attentionList and recomputes the
        // follow label, while any other object leaves the label as the layout set it.
        cacheHelper.loadLocalCache("attentionIds", new SimpleSubscriber<Object>() {
            @Override
            public void onNext(Object obj) {
                super.onNext(obj);
                if (obj instanceof AttentionUserList) {
                    AttentionUserList attentionUserList = (AttentionUserList) obj;
                   if (attentionUserList!=null){
                       attentionList = attentionUserList.getAttentionUserIdList();
                   }
                    attentionStatusFill();
                    LogUtil.d("----attentionList is " + attentionList);
                }
            }
        });

        // The profile request goes through RetryWithDelay(3, 1000) before failing; on success it
        // stores the ids, fills the page, starts loadUser and sets the live-level icon.
        mCompositeSubscription.add(roomApi.getHisLiveHomeUserInfo(userId, "", 399)
                .retryWhen(new RetryWithDelay(3, 1000))
                .compose(new RxCommonTransformer<He>())
                .subscribe(new SimpleSubscriber<He>() {
                    @Override
                    public void onNext(He he) {
                        super.onNext(he);
                        HisHomeLiveActivity.this.mtUserId = he.getMt_userId();
                        roomId = he.getRoomId();
                        fillHisLiveInfo(he);
                        loadUser(mtUserId);
                        imageviewLiveLevel.setImageResource(LevelHelper.getLiveLevelIcon(he.getUserGrade()));

                    }
                }));
    }

    /**
     * Boxes userId and checks list membership, so with a list of [5, 12] and userId 12 the label
     * shows followed. Runs both after the cache load and in fillHisLiveInfo, so whichever finishes
     * later decides.
     */
    private void attentionStatusFill() {
    if (attentionList!=null&&attentionList.contains(userId)){
        hasFollowed=true;
        resetButton(true);
    }else{
        hasFollowed=false;
        resetButton(false);
    }
    }


    /**
     * The collapsing layout's own title is turned off so only mTvTite is shown, faded by
     * handleToolbarTitleVisibility.
     */
    private void initCoordinatorLayoutInfo() {
        collapsingToolbarLayout.setTitleEnabled(false);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        appBar.addOnOffsetChangedListener(onTopBarOffsetChanged);
        // Posted because getHeight returns 0 before the first layout pass; the measured value
        // later drives onPull.
        appBar.post(new Runnable() {
            @Override
            public void run() {
                mAppBarDefaultHeight = appBar.getHeight();
            }
        });
        initHeadChange();
    }

    @OnClick(R.id.back)
    public void onBackClick() {
        finish();
    }

    /**
     * percentage runs from 0 when expanded to 1 when collapsed; the toolbar background alpha
     * follows it, for example 0.5 gives 127.
     */
    private void handleToolbarTitleVisibility(float percentage) {
        toolbar.getBackground().setAlpha((int) (255 * percentage));
        if (percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {
            if (!mIsTheTitleVisible) {
                startAlphaAnimation(mTvTite, ALPHA_ANIMATIONS_DURATION, View.VISIBLE);
                // Setting visibility after starting the fade keeps the view visible, while the
                // fade-out branch hides it with GONE.
                mTvTite.setVisibility(View.VISIBLE);
                mIsTheTitleVisible = true;
            }
        } else {
            if (mIsTheTitleVisible) {
                startAlphaAnimation(mTvTite, ALPHA_ANIMATIONS_DURATION, View.INVISIBLE);
                mTvTite.setVisibility(View.GONE);
                mIsTheTitleVisible = false;
            }
        }
    }

    /**
     * Pulling is enabled only when the bar is fully expanded (offset 0). Collapse fraction is the
     * absolute offset over the total range, for example offset -300 with range 600 gives 0.5.
     */
    private AppBarLayout.OnOffsetChangedListener onTopBarOffsetChanged = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            mParentLayout.setPullable(verticalOffset == 0);
            int maxScroll = appBarLayout.getTotalScrollRange();
            float percentage = (float) Math.abs(verticalOffset) / maxScroll;
            handleToolbarTitleVisibility(percentage);
        }
    };

    /**
     * VISIBLE fades 0 to 1 and any other value fades 1 to 0; fillAfter keeps the final alpha once
     * the animation ends.
     */
    public static void startAlphaAnimation(View v, long duration, int visibility) {
        AlphaAnimation alphaAnimation = (visibility == View.VISIBLE)
                ? new AlphaAnimation(0f, 1f)
                : new AlphaAnimation(1f, 0f);

        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        v.startAnimation(alphaAnimation);
    }


    /**
     * canPollHeight (82dp) is the extra stretch allowed while pulling; the two layout params
     * objects are captured once and mutated on every pull.
     */
    private void initHeadChange() {
        final ViewGroup.LayoutParams appBarLayoutParam = appBar.getLayoutParams();
        final int canPollHeight = DisplayUtil.dp2px(82);
        final FrameLayout.LayoutParams imageCoverLayoutParam = (FrameLayout.LayoutParams) relaImageCover.getLayoutParams();
        mParentLayout.setOnPullListener(new ExpandableHeadLayout.OnPullListener() {
            @Override
            public void onPull(float disX, float disY) {
                // Covers a pull that arrives before the posted measurement has run.
                if (mAppBarDefaultHeight == 0) {
                    mAppBarDefaultHeight = DisplayUtil.dp2px(200);
                }
                // Height grows by a quarter of the pull and is capped at default plus 82dp; for
                // example, with a 600px default, 82dp equal to 246px and disY 400, it becomes 700.
                int height = (int) (mAppBarDefaultHeight + disY / mFlyScale);
                int maxHeight = mAppBarDefaultHeight + canPollHeight;
                if (height > maxHeight) {
                    height = maxHeight;
                }
                appBarLayoutParam.height = height;
                appBar.setLayoutParams(appBarLayoutParam);
                //图片部分
                int margin = (int) (disY / mFlyScale - canPollHeight);
                if (margin > 0) {
                    margin = 0;
                }
                imageCoverLayoutParam.topMargin = margin;
                relaImageCover.setLayoutParams(imageCoverLayoutParam);

            }

            @Override
            public void onPullFinished(float disX, float disY) {
                // On release both values animate back over 200ms, the height to a fixed 200dp and
                // the cover margin to -canPollHeight.
                animProperty(appBarLayoutParam.height, DisplayUtil.dp2px(200), new OnAnimationEnd() {
                    @Override
                    public void onAnimationEnd(ValueAnimator value) {
                        appBarLayoutParam.height = (int) value.getAnimatedValue();
                        appBar.setLayoutParams(appBarLayoutParam);
                    }
                });
                animProperty(imageCoverLayoutParam.topMargin, -canPollHeight, new OnAnimationEnd() {
                    @Override
                    public void onAnimationEnd(ValueAnimator value) {
                        imageCoverLayoutParam.topMargin = (int) value.getAnimatedValue();
                        relaImageCover.setLayoutParams(imageCoverLayoutParam);
                    }
                });
            }
        });
    }

    /**
     * Animates an int from start to end over 200ms. The callback is invoked from the update
     * listener on every frame, not only at the end, so callers apply each intermediate value to
     * layout params.
     */
    private void animProperty(int start, int end, final OnAnimationEnd onAnimationEnd) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator value) {

                if (onAnimationEnd != null) {
                    onAnimationEnd.onAnimationEnd(value);

                }

            }
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    /**
     * Receives the running animator each frame; its animated value is an Integer because the
     * animator is built with ofInt.
     */
    interface OnAnimationEnd {
        void onAnimationEnd(ValueAnimator value);
    }

    /**
     * A null profile is ignored. Otherwise it stores the profile, re-evaluates the follow label
     * and formats the four counters with numFormatEnglish.
     */
    public void fillHisLiveInfo(He he) {
        if (he != null) {
            this.he = he;
            attentionStatusFill();
            tvFanCount.setText(LiveUtils.numFormatEnglish(he.getFansCount()));
            tvAttentionCount.setText(LiveUtils.numFormatEnglish(he.getFollowingCount()));
            tvGZCount.setText(LiveUtils.numFormatEnglish(he.getIncomeGDiamonds()));
            tvGivenGDCount.setText(LiveUtils.numFormatEnglish(he.getGivedGBeans()));

            //获取回放视频列表
            playbackPresenter.getPlayList(he.getUserId(), 1, 4);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(HisHomeLiveActivity.this, 2);
            recycleViewPlayback.setLayoutManager(gridLayoutManager);
            recycleViewPlayback.setHasFixedSize(true);
            hisBackVideoAdapter = new HisBackVideoAdapter(this);
            recycleViewPlayback.setAdapter(hisBackVideoAdapter);
            AliImage.load(he.getAvatar()).into(tvSelfAvatarIcon);
            mTvTite.setText(he.getUserName());
            //处理进入直播间
            if (he.getLiveStatus() == 1) {
                btnEnterLiveRoom.setEnabled(true);
                btnEnterLiveRoom.setText("进入直播间");
                btnEnterLiveRoom.setBackgroundResource(R.drawable.live_bg_green_solid);
            } else {
                if (he.getLiveStatus() == -1) {
                    btnEnterLiveRoom.setText("该用户还未开通直播间");
                } else {
                    btnEnterLiveRoom.setText("主播还未开播");
                }
                btnEnterLiveRoom.setEnabled(false);
                btnEnterLiveRoom.setBackgroundResource(R.drawable.live_bg_gray_solid);
            }

            tvGivenGDCount.setFocusable(true);
            tvGivenGDCount.setFocusableInTouchMode(true);
            tvGivenGDCount.requestFocus();

        }
    }

    /**
     * Changes only the label; the click handler decides the action from hasFollowed.
     */
    private void resetButton(boolean hasFollow) {
        if (hasFollow) {
            btnAttention.setText(R.string.gquan_follow_over);
        } else {
            btnAttention.setText("直播关注");
        }
    }

    /**
     * Creates the list on first use, appends userId and saves the whole list to aCache, so later
     * screens see the new follow.
     */
    @Override
    public void onFollowSuccess(AttentionResult attentionResult) {
       hasFollowed=true;
        resetButton(true);
        if (attentionList == null) {
            attentionList = new ArrayList<>();
        }
        attentionList.add(userId);
        LiveUtils.synAttentionIds(aCache,attentionList);
    }

    /**
     * A failed follow leaves hasFollowed and the label unchanged.
     */
    @Override
    public void onFollowFail(Throwable e) {

    }

    /**
     * Removes by index because passing the int userId directly to remove would select the
     * remove-by-index overload and drop the wrong entry; the cache is synced only when the id was
     * present.
     */
    @Override
    public void onUnFollowSuccess(AttentionResult attentionResult) {
        hasFollowed=false;
        resetButton(false);
        if (attentionList.contains(userId)){
            int index = attentionList.indexOf(userId);
            attentionList.remove(index);
            LiveUtils.synAttentionIds(aCache,attentionList);
        }
    }

    /**
     * A failed unfollow leaves hasFollowed and the label unchanged.
     */
    @Override
    public void onUnFollowFail(Throwable e) {

    }


    /**
     * Fetches the user on an IO thread and handles the result on the main thread. Errors only show
     * a toast; the subscription is kept so onDestroy can cancel it.
     */
    private void loadUser(String mt_UserId) {
        Subscription subscription = ApiService.getApi(UserApi.class)
                .getUser(mt_UserId)
                .cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<User>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        NewToast.show(ErrorHandler.getErrorMessage(e), false);
                    }

                    @Override
                    public void onNext(ApiResultModel<User> apiResultModel) {
                        mUser = apiResultModel.getData();
                        tvSelfNickname.setText(mUser.getNickname());
                        // A null gender keeps the guess icon, female picks the female icon and any
                        // other value picks the male icon.
                        int genderRes = R.drawable.icon_gender_guess;
                        if (mUser.getGender() != null) {
                            if (mUser.getGender() == Gender.female) {
                                genderRes = R.drawable.icon_female;
                            } else {
                                genderRes = R.drawable.icon_male;
                            }
                        }
                        Drawable drawable = ContextCompat.getDrawable(getBaseContext(), genderRes);
                        // setCompoundDrawables draws with the drawable's existing bounds, so they
                        // are set to its minimum size first or nothing would be shown.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvSelfNickname.setCompoundDrawables(null, null, drawable, null);

                        if (TextUtils.isEmpty(mUser.getSignature())) {
                            tvSelfSignature.setText(R.string.text_empty_signure);
                        } else {
                            tvSelfSignature.setText(mUser.getSignature());
                        }
                        // The badge shows only for verified users whose type maps to an icon;
                        // getVIcon returning -1 hides it.
                        if (mUser.getVerified() == User.VerifiedEnum.yes) {
                            tvSelfV.setVisibility(View.VISIBLE);
                            int drawableId = LevelHelper.getVIcon(mUser.getVerifiedType());
                            if (drawableId != -1) {
                                tvSelfV.setImageResource(drawableId);
                            } else {
                                tvSelfV.setVisibility(View.GONE);
                            }
                        } else {
                            tvSelfV.setVisibility(View.GONE);
                        }
                        refreshBannerImage(mUser);
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * A missing banner or empty URL leaves the layout's default image.
     */
    private void refreshBannerImage(User user) {
        if (user != null) {
            if (user.getProfileBannerImage() != null && !TextUtils.isEmpty(user.getProfileBannerImage().getUrl())) {

                // Appends a size suffix built from 412dp and the screen width; for example, with
                // 412dp at 1236px and a 1080px screen it is "@1236h_1080w_1e_1c".
                String imageSize = "@" + DisplayUtil.dp2px(412) + "h_" + DisplayUtil.getScreenWidth() + "w_1e_1c";
                Glide.with(this).load(user.getProfileBannerImage().getUrl() + imageSize).into(topGbBanner);
            }
        }
    }

    /**
     * Single handler for the bound click targets, dispatched by view id.
     */
    @OnClick({R.id.linearContribute, R.id.mLayoutAttention, R.id.imageHisVideoArrow, R.id.btnEnterLiveRoom, R.id.linearFans, R.id.linearAttentions, R.id.mLayoutSendMessage, R.id.iv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnEnterLiveRoom:
               //点击按钮进入直播间
                if (!NetworkUtils.isNetworkConnected(this)){
                    NewToast.show("您没有连网", false);
                }else{
                    // When opened from a watch screen, finishing returns there instead of starting
                    // another room screen.
                    if (fromWatch) {
                       finish();
                    } else {
                        //开始跳转直播界面
                        if (he != null) {
                            if (he.getLiveStatus() == 1) {
                                //OBS直播
                                if (he.getLiveSourceType() == 2) {
                                    Intent intent = new Intent(this, ObsLiveActivity.class);
                                    intent.putExtra(Constant.ROOMID, he.getRoomId());
                                    startActivity(intent);
                                } else if (he.getLiveSourceType() == 1) {
                                    Intent intent = new Intent(this, LivePlayingActivity.class);
                                    intent.putExtra(Constant.ROOMID, he.getRoomId());
                                    startActivity(intent);
                                }
                            }
                        }
                    }

                }
                break;
            case R.id.mLayoutAttention:
              // Only sends the request; the label and attentionList change in the presenter
              // callbacks.
              if (hasFollowed){
                  followPresenter.unFollow(userId);
              }else{
                  followPresenter.follow(userId);
              }
                break;
            case R.id.linearContribute:
                //贡献榜
                RankActivity.startRankActvitiy(this, roomId);
                break;
            case R.id.mLayoutSendMessage:
                // Non-logged-in users get a toast and the method returns before starting the
                // conversation screen.
                if (!UserUtils.isLogin(getApplicationContext())) {
                    NewToast.show("登录后才可以给主播发私信", false);
                    return;
                }
                Intent intent = new Intent(this, UserConversationActivity.class);
                intent.putExtra("user", mUser);
                startActivity(intent);

                break;
            case R.id.iv_more:
                // The popup is restricted to the blacklist item through the "onlyShowItems" bundle
                // entry.
                final Bundle args = new Bundle();
                TopticOperatePopupWindow.Buttons btns = new TopticOperatePopupWindow.Buttons();
                btns.btns.add(TopticOperatePopupWindow.buttonName.blackList);
                args.putSerializable("onlyShowItems", btns);
                TopticOperatePopupWindow pw = new TopticOperatePopupWindow(this, args);
                pw.setFragmentTransaction(getSupportFragmentManager().beginTransaction());
                pw.show(this);

                pw.setAddBlackListCallBack(new Func0() {
                    @Override
                    public Object call() {
                        // No action until loadUser has delivered mUser; an already blocked user
                        // just gets a toast.
                        if (mUser == null) {
                            return null;
                        }
                        if (mUser.isBlocked()) {
                            ToastUtil.show(getResources().getString(R.string.add_black_list_already));
                        } else {
                            Subscription subscription = ApiService.getApi(UserApi.class).putBlackList(mUser.getUserId())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<ApiResultModel<User>>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            NewToast.show(ErrorHandler.getErrorMessage(e), false);
                                        }

                                        @Override
                                        public void onNext(ApiResultModel<User> apiResultModel) {
                                            // The returned user replaces mUser, so a second tap
                                            // sees its blocked flag.
                                            mUser = apiResultModel.getData();
                                            ToastUtil.show(getResources().getString(R.string.add_black_list_success));
                                        }
                                    });
                            mCompositeSubscription.add(subscription);
                        }
                        return null;
                    }
                });
                break;
            case R.id.imageHisVideoArrow:
                //跳转到回放视频列表
                HisPlaybackListActivity.jumpToHisPlayBackList(this, userId);
                break;
        }


    }


    @Override
    public int getLayoutRes() {
        return R.layout.live_home;
    }

    /**
     * Sets only the user id extra, so the opened screen has fromWatch false.
     */
    public static void jumpToLiveHomeActivity(Context context, int userId) {
        Intent intent = new Intent(context, HisHomeLiveActivity.class);
        intent.putExtra(Constant.KEY_USERID, userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds views after super.onCreate; the bound fields are used by init and the click
        // handlers.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the profile, user and blacklist requests so their callbacks don't touch views
        // after destroy.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * Deletion callbacks are part of PlayBackListView and have no effect on this screen.
     */
    @Override
    public void onDeleteRelayVideoSuccess(DeleteVideoResult videoIds) {

    }

    @Override
    public void onDeleteRelayVideoFail(Throwable e) {

    }

    @Override
    public void onGetTaskSuccess(PlayBackList playBackList) {
        LogUtil.d("-----onGetTask success is " + playBackList);

        //填入回放视频列表数据
        if (playBackList != null && playBackList.getItems() != null && playBackList.getItems().size() > 0) {
            hisBackVideoAdapter.setData(playBackList.getItems());
        } else {
            relaPlayBack.setVisibility(View.GONE);
        }
    }

    /**
     * On failure the playback section stays as it is.
     */
    @Override
    public void onGetTaskFail(Throwable e) {

    }
}
