/*
 * Shows another user's profile page. onCreate reads the "userId" extra, starts the user fetch,
 * embeds two list widgets for that user's posts and comments, and wires the pull and scroll
 * listeners that move the banner and fade the toolbar. When the fetch delivers a User, it becomes
 * mUser, the shared state that the counters, follow button, badges, avatar, banner and most click
 * handlers read. Because mUser arrives asynchronously, most handlers that use it check it for null
 * first. Follow, unfollow and blacklist actions replace parts of mUser with server responses, and
 * follow changes are broadcast through EventBus.
 */
package cn.peltevan.gacha.module.self.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.Enum.Gender;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.StatusBarUtil;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.common.activity.PictureBrowserActivity;
import cn.peltevan.gacha.event.LikedEvent;
import cn.peltevan.gacha.gquan.event.StopMediaPlayerEvent;
import cn.peltevan.gacha.gquan.popup.TopticOperatePopupWindow;
import cn.peltevan.gacha.gquan.util.LevelHelper;
import cn.peltevan.gacha.impl.UserApiImpl;
import cn.peltevan.gacha.impl.UserOperationImpl;
import cn.peltevan.gacha.module.game.gametimeline.GameTimeLineActivity;
import cn.peltevan.gacha.module.self.conversation.UserConversationActivity;
import cn.peltevan.gacha.module.self.event.FollowUserEvent;
import cn.peltevan.gacha.module.widget.HisCommentsWidget;
import cn.peltevan.gacha.module.widget.HisTopticsWidget;
import cn.peltevan.gacha.module.widget.PopupBottomDialogConfirm;
import cn.peltevan.gacha.network.BaseObserver;
import cn.peltevan.gacha.network.ErrorHandler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.peltevan.gulutool.statistics.Statistics;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HisHomeActivity extends BaseActivity {

    /**
     * Null until loadUser's onNext assigns it. Follow callbacks later change its followed flag,
     * and the blacklist response replaces it.
     */
    User mUser;
    /**
     * Taken from the intent extra. The widgets, statistics calls and timeline launch use it
     * directly, so they can run before mUser is loaded.
     */
    String userId;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.top_gb_banner)
    ImageView topGbBanner;

    @BindView(R.id.tv_self_avatar_icon)
    CircleImageView tvSelfAvatarIcon;

    @BindView(R.id.tv_lv)
    ImageView tvLvl;
    @BindView(R.id.tv_self_v)
    ImageView tvSelfV;

    @BindView(R.id.tv_self_nickname)
    TextView tvSelfNickname;

    @BindView(R.id.tv_self_signature)
    TextView tvSelfSignature;

    @BindView(R.id.rl_he_post)
    RelativeLayout rlHePost;

    @BindView(R.id.rl_he_fans)
    RelativeLayout rlHeFans;

    @BindView(R.id.rl_he_attention)
    RelativeLayout rlHeAttention;

    @BindView(R.id.rl_he_comment)
    RelativeLayout rlHeComment;

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.self_scrollView)
    NestedScrollView selfScrollView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.text_he_post_count)
    TextView textHePostCount;

    @BindView(R.id.text_he_fans_count)
    TextView textHeFansCount;

    @BindView(R.id.text_he_attention_count)
    TextView textHeAttentionCount;

    @BindView(R.id.text_he_comment_count)
    TextView textHeCommentCount;

    @BindView(R.id.ly_post_list)
    LinearLayout lyPostList;

    @BindView(R.id.ly_he_comment_list)
    LinearLayout lyHeCommentList;

    @BindView(R.id.btn_attention)
    TextView btnAttention;

    @BindView(R.id.btn_send_message)
    TextView btnSendMessage;

    @BindView(R.id.mLayoutAttention)
    LinearLayout mLayoutAttention;

    @BindView(R.id.mLayoutSendMessage)
    LinearLayout mLayoutSendMessage;

    /**
     * The banner's translation is always mOffset - mScrollY, so pulling the refresh header pushes
     * it down while scrolling lifts it. For example, a pull offset of 100 with scroll 0 gives
     * mOffset 50 and moves the banner 50 px down.
     */
    private int mOffset = 0;
    private int mScrollY = 0;

    HisTopticsWidget hisTopticsWidget;
    HisCommentsWidget hisCommentsWidget;

    @Override
    public void onResume() {
        super.onResume();
        // onCreate creates the widget before the first onResume, so the posts list reloads on
        // every resume, including the first. The comments widget is not refreshed here.
        if (hisTopticsWidget != null) {
            hisTopticsWidget.refresh();
        }
        Statistics.enterPage(PageType.userHome, "他人空间", userId);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().post(new StopMediaPlayerEvent());
        EventBus.getDefault().post(new LikedEvent());
        // Pairs with enterPage in onResume, so each visit to this userId's page is opened and
        // closed in the statistics.
        Statistics.leavePage(PageType.userHome, "他人空间", userId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_his_home);
        ButterKnife.bind(this);
        StatusBarUtil.sinkBarWithColor(0, this);
        // If the extra is absent this is null, and it is still passed on to loadUser and both
        // widgets.
        userId = getIntent().getStringExtra("userId");
        loadUser(userId);

        showLoadingDialog();
        // The null checks keep an existing widget instead of building a second one. The bind
        // arguments are passed through unchanged.
        if (hisTopticsWidget == null) {
            hisTopticsWidget = HisTopticsWidget.builder(this).bind(userId, 2, false);
        }

        // The container is cleared before the widget view is added, so it only ever holds that one
        // view.
        lyPostList.removeAllViews();
        lyPostList.addView(hisTopticsWidget.getView());

        if (hisCommentsWidget == null) {
            hisCommentsWidget = HisCommentsWidget.builder(this).bind(userId, 2, false);
        }

        lyHeCommentList.removeAllViews();
        lyHeCommentList.addView(hisCommentsWidget.getView());

        initRefreshLayout();
    }

    @OnClick(R.id.rlHisLife)
    public void onHisLifeClick() {
        GameTimeLineActivity.launch(HisHomeActivity.this, userId);
    }

    /**
     * Fetches the user asynchronously. Only a non-null result fills the counters, follow button,
     * verified badge, profile header and banner, so a null user leaves the page in its layout
     * defaults.
     */
    private void loadUser(String userId) {
        UserApiImpl.getUser(userId, new BaseObserver<User>() {
            @Override
            public void onNext(User user) {
                mUser = user;
                if (mUser != null) {
                    textHeFansCount.setText(user.getFollowerCount().toString());
                    textHeAttentionCount.setText(user.getFollowingCount().toString());
                    textHePostCount.setText(user.getTopicCount().toString());
                    textHeCommentCount.setText(user.getCommentCount() + "");
                    resetButton();
                    // Verified with a known type shows its icon. An unknown type (icon -1) uses
                    // GONE, which removes the view's space. An unverified user gets INVISIBLE,
                    // which keeps the space empty.
                    if (user.getVerified() == User.VerifiedEnum.yes){
                        int vDrawable = LevelHelper.getVIcon(user.getVerifiedType());
                        if (vDrawable != -1) {
                            tvSelfV.setImageResource(vDrawable);
                        }else {
                            tvSelfV.setVisibility(View.GONE);
                        }
                    }else {
                        tvSelfV.setVisibility(View.INVISIBLE);
                    }
                    bind(mUser);
                    refreshBannerImage(mUser);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Written as HisHomeActivity.super because a plain super here would mean the
                // anonymous BaseObserver, not the activity's handlers.
                HisHomeActivity.super.onError(e);
            }

            @Override
            public void onCompleted() {
                HisHomeActivity.super.onCompleted();
            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int bottomHeight, int extendHeight) {
                // Pulling and releasing run the same update. percent is clamped to 1, so toolbar
                // alpha bottoms out at 0 on over-pull: percent 0.4 gives alpha 0.6, and percent
                // 1.5 gives 0.
                mOffset = offset / 2;
                topGbBanner.setTranslationY(mOffset - mScrollY);
                mToolBar.setAlpha(1 - Math.min(percent, 1));
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int bottomHeight, int extendHeight) {
                mOffset = offset / 2;
                topGbBanner.setTranslationY(mOffset - mScrollY);
                mToolBar.setAlpha(1 - Math.min(percent, 1));
            }
        });
        // Sets the header's rebound animation to zero duration, so the layout returns at once when
        // released.
        refreshLayout.setReboundDuration(0);
        // Fade in the title and toolbar background over the first fadeDistance pixels of scrolling
        selfScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // The scroll value stored by the previous event, which decides whether the fade branch
            // runs.
            private int lastScrollY = 0;
            // 82 dp converted to pixels for this screen's density.
            private int fadeDistance = DensityUtil.dp2px(82);
            // Masking off the top byte leaves only RGB, so the scroll-based alpha can be ORed into
            // the high byte later.
            private int color = ContextCompat.getColor(getApplicationContext(), R.color.gulu_bar_withe) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The fade only updates while the previous position was under fadeDistance. Past
                // fadeDistance, the title and toolbar stay fully opaque without further work. Coming
                // back, the first event above fadeDistance is skipped and the next one resumes the
                // fade.
                if (lastScrollY < fadeDistance) {
                    scrollY = Math.min(fadeDistance, scrollY);
                    mScrollY = scrollY > fadeDistance ? fadeDistance : scrollY;
                    // The title goes from invisible at scroll 0 to fully opaque at fadeDistance.
                    // Half of fadeDistance gives alpha 0.5.
                    mTvTitle.setAlpha(1f * mScrollY / fadeDistance);
                    // The title text is rewritten on each fade step, so it shows the nickname once
                    // the user has loaded and stays empty before that.
                    if (mUser != null) {
                        mTvTitle.setText(mUser.getNickname());
                    } else {
                        mTvTitle.setText("");
                    }
                    // Builds an ARGB color: the alpha byte grows linearly with scroll and the RGB
                    // bits come from the masked bar color. With fadeDistance = 246 px and mScrollY =
                    // 123, alpha = 255 * 123 / 246 = 127 (0x7F). With mScrollY = fadeDistance it is
                    // 0xFF, and the shift sets the int's sign bit, which is the normal ARGB form.
                    mToolBar.setBackgroundColor(((255 * mScrollY / fadeDistance) << 24) | color);
                    topGbBanner.setTranslationY(mOffset - mScrollY);
                }
                // Inside the branch scrollY has already been clamped. With fadeDistance 246, a
                // jump from 100 to 500 stores 246. The next event then fails the check and stores
                // its raw value.
                lastScrollY = scrollY;
            }
        });
        // Starting state before any scroll: a transparent title and a fully transparent toolbar
        // background, so only the banner shows under the toolbar.
        mTvTitle.setAlpha(0f);
        mToolBar.setBackgroundColor(0);

    }

    private void refreshBannerImage(User user) {
        // Loads only when the banner object exists and has a non-empty URL. Otherwise the layout's
        // default banner stays.
        if (user != null && user.getProfileBannerImage() != null &&
                !TextUtils.isEmpty(user.getProfileBannerImage().getUrl())) {
            LogUtil.d("HisHomeActivity" + user.getProfileBannerImage().getUrl());

            // Glide center-crops the image to fill the banner view's bounds.
            Glide.with(this)
                    .load(user.getProfileBannerImage().getUrl())
                    .apply(new RequestOptions().centerCrop())
                    .into(topGbBanner);

        }
    }

    /**
     * Needs mUser to be non-null. Every caller runs after mUser has been assigned from a user or
     * follow response.
     */
    private void resetButton() {
        if (mUser.isFollowed()) {
            btnAttention.setText(R.string.gquan_follow_over);
        } else {
            btnAttention.setText(R.string.guanzhu);
        }
    }

    /**
     * Animates an int from startValue to endValue over 200 ms. The callback runs on every update
     * frame with the running animator, so the current value comes from getAnimatedValue. A null
     * callback just lets the animation run.
     */
    private void animProperty(int startValue, int endValue, final OnAnimationEnd onAnimationEnd) {

        ValueAnimator valueAnimator = ValueAnimator.ofInt(startValue, endValue);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (onAnimationEnd != null) {
                    onAnimationEnd.onAnimationEnd(animation);
                }
            }
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    /**
     * Callback for animProperty. It receives the animator on each frame, not only when the
     * animation finishes.
     */
    interface OnAnimationEnd {
        void onAnimationEnd(ValueAnimator animation);
    }

    public void bind(User user) {
        LogUtil.d("bind User");
        // The default avatar is set first, so a user with no avatar image still shows the
        // placeholder. When a URL exists, AliImage then loads it.
        tvSelfAvatarIcon.setImageResource(R.drawable.default_avatar);
        if (user != null) {
            if (user.getProfileAvatarImage() != null) {
                String url = user.getProfileAvatarImage().getUrl();
                LogUtil.d("User avatar link=" + url);
                AliImage.load(url).into(tvSelfAvatarIcon);
            }
            tvSelfNickname.setText(user.getNickname());
            int imageId;
            // Female gets the female icon, any other non-null gender gets the male icon, and a
            // null gender gets the guess icon. setCompoundDrawables draws using the bounds as
            // given, so setBounds sizes each icon to its intrinsic minimum first.
            if (user.getGender() != null) {
                if (user.getGender() == Gender.female) {
                    imageId = R.drawable.icon_female;
                } else {
                    imageId = R.drawable.icon_male;
                }
                Drawable drawable = ContextCompat.getDrawable(this, imageId);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSelfNickname.setCompoundDrawables(null, null, drawable, null);
            } else {
                imageId = R.drawable.icon_gender_guess;
            }
            Drawable drawable = ContextCompat.getDrawable(this, imageId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSelfNickname.setCompoundDrawables(null, null, drawable, null);
            // An empty or null signature shows the placeholder text.
            if (TextUtils.isEmpty(user.getSignature())) {
                tvSelfSignature.setText(R.string.text_empty_signure);
            } else {
                tvSelfSignature.setText(user.getSignature());
            }
            // The level icon shows only when growth data exists. Otherwise the view is removed
            // with GONE.
            if (user!=null && user.getGrowth()!=null){
                tvLvl.setVisibility(View.VISIBLE);
                tvLvl.setImageResource(LevelHelper.getLevelIcon(user.getGrowth().getLevel()));
            }else {
                tvLvl.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.mLayoutAttention, R.id.rl_he_post, R.id.rl_he_fans, R.id.mLayoutSendMessage,
            R.id.rl_he_attention, R.id.rl_he_comment, R.id.tv_self_avatar_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mLayoutAttention:
                // Needs a login (checked by isAndLogin) and a loaded user. Unfollowing asks for
                // confirmation first, while following is sent at once. Both success paths copy the
                // followed flag from the response, post FollowUserEvent and update the button
                // text.
                if (isAndLogin() && mUser != null) {
                    UserOperationImpl userOperation = new UserOperationImpl();
                    if (mUser.isFollowed()) {
                        PopupBottomDialogConfirm.PopupConfig popupConfig = new PopupBottomDialogConfirm.PopupConfig();
                        popupConfig.setContent(getResources().getString(R.string.text_no_attention_confirm));
                        popupConfig.setBtnOkName(getResources().getString(R.string.text_attention_confirm_ok));
                        popupConfig.setOkCallback(new Func0() {
                            @Override
                            public Object call() {
                                userOperation.userFollow(mUser.getUserId(), false, new Func1<User, Void>() {
                                    @Override
                                    public Void call(User u) {
                                        // Runs only after the user confirms in the dialog. The
                                        // captured userOperation sends the unfollow request
                                        // (false).
                                        mUser.setFollowed(u.getFollowed());
                                        EventBus.getDefault().post(new FollowUserEvent());
                                        resetButton();

                                        return null;
                                    }
                                }, new Func1<String, Void>() {
                                    @Override
                                    public Void call(String s) {
                                        NewToast.show(s, false);
                                        return null;
                                    }
                                });
                                return null;
                            }
                        });
                        // The dialog is built with the application context but shown against this
                        // activity.
                        PopupBottomDialogConfirm popupConfirm = new PopupBottomDialogConfirm(getApplicationContext(), popupConfig);
                        popupConfirm.show(this);
                    } else {
                        userOperation.userFollow(mUser.getUserId(), true, new Func1<User, Void>() {
                            @Override
                            public Void call(User u) {
                                mUser.setFollowed(u.getFollowed());
                                EventBus.getDefault().post(new FollowUserEvent());
                                resetButton();
                                return null;
                            }
                        }, new Func1<String, Void>() {
                            @Override
                            public Void call(String s) {
                                // Follow errors are reported with ToastUtil, while unfollow errors
                                // go through NewToast.
                                ToastUtil.show(s);
                                return null;
                            }
                        });
                    }
                }
                break;

            case R.id.mLayoutSendMessage:
                if (isAndLogin()) {
                    Intent intent = new Intent(this, UserConversationActivity.class);
                    // The whole User object is passed to the conversation screen, not just its id.
                    intent.putExtra("user", mUser);
                    startActivity(intent);
                }
                break;
            case R.id.rl_he_attention:
                if (mUser == null) break;
                // This intent variable is declared in this case, and the later cases reuse it
                // because all switch cases share one scope.
                Intent intent = new Intent(this, HisAttentionsActivity.class);
                intent.putExtra("userId", mUser.getUserId());
                startActivity(intent);
                break;
            case R.id.rl_he_comment:
                intent = new Intent(this, HisCommentedTopicActivity.class);
                // The comments list gets the whole User object. The other list screens get only
                // its id.
                intent.putExtra("user", mUser);
                startActivity(intent);
                break;
            case R.id.rl_he_fans:
                if (mUser == null) break;
                intent = new Intent(this, HisFansActivity.class);
                intent.putExtra("userId", mUser.getUserId());
                startActivity(intent);
                break;

            case R.id.rl_he_post:
                if (mUser == null) break;
                intent = new Intent(this, HisPostedTopicActivity.class);
                intent.putExtra("userId", mUser.getUserId());
                startActivity(intent);
                break;
            case R.id.tv_self_avatar_icon:
                // Opens the picture browser on a one-item list holding the avatar URL, starting at
                // index 0.
                if (mUser != null && mUser.getProfileAvatarImage() != null) {
                    ArrayList<String> urlList = new ArrayList<>();
                    urlList.add(mUser.getProfileAvatarImage().getUrl());
                    PictureBrowserActivity.launch(this, urlList, 0);
                }
                break;
            default:
                break;
        }

    }

    @OnClick(R.id.mLayoutBack)
    public void onBackClick() {
        finish();
    }

    /**
     * Shows the operation popup with only the blacklist item. The callback is set after show and
     * runs when that item is chosen.
     */
    @OnClick(R.id.mLayoutMore)
    public void onMoreClick() {
        Bundle args = new Bundle();
        TopticOperatePopupWindow.Buttons btns = new TopticOperatePopupWindow.Buttons();
        btns.btns.add(TopticOperatePopupWindow.buttonName.blackList);
        args.putSerializable("onlyShowItems", btns);
        TopticOperatePopupWindow operatePopup = new TopticOperatePopupWindow(this, args);
        operatePopup.setFragmentTransaction(getSupportFragmentManager().beginTransaction());
        operatePopup.show(this);

        operatePopup.setAddBlackListCallBack(() -> {
            if (mUser == null) {
                return null;
            }
            // A user already marked as blocked only gets a toast. Otherwise the blacklist request
            // is sent.
            if (mUser.isBlocked()) {
                ToastUtil.show(getResources().getString(R.string.add_black_list_already));
            } else {
                // Any earlier request on the shared subscription field is cancelled before it is
                // replaced, so only one request is tracked at a time.
                unsubscribe();
                subscription = ApiService.getApi(UserApi.class)
                        .putBlackList(mUser.getUserId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ApiResultModel<User>>() {
                            @Override
                            public void onCompleted() {
                                unsubscribe();
                            }

                            @Override
                            public void onError(Throwable e) {
                                unsubscribe();
                                NewToast.show(ErrorHandler.getErrorMessage(e), false);
                            }

                            @Override
                            public void onNext(ApiResultModel<User> userApiResultModel) {


                                // The response's user replaces mUser, so a later tap sees the
                                // server's blocked state. The header and counters are not redrawn.
                                mUser = userApiResultModel.getData();
                                ToastUtil.show(getResources().getString(R.string.add_black_list_success));
                            }
                        });
            }

            // The callback must return a value, and nothing reads it.
            return null;
        });

    }


}
