/*
 * Lists followed live users with avatar, name, gender icon, level icon, fan count, live badge and
 * a follow button. Each row's follow state comes from attentionUserIdList. A tap on the button
 * when logged out opens LoginActivity; otherwise it calls follow or unfollow on the injected
 * UserDataUseCase, and a result code of 0 shows a toast, changes the fan count, updates the id
 * list and restyles the button. leaveRoom writes the id list to the cache and cancels the latest
 * requests. setUserDataUseCase must be called before a logged-in user taps.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.peltevan.common.cache.ACache;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleAdapter;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleViewHolder;
import cn.peltevan.gacha.gquan.util.LevelHelper;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.utils.LiveUtils;
import cn.peltevan.gacha.gululive.view.activitys.HisHomeLiveActivity;
import cn.peltevan.gacha.gululive.view.interfaces.I_Pullable;
import cn.peltevan.gacha.module.login.LoginActivity;

import com.peltevan.basedomain.entity.AttentionResult;
import com.peltevan.basedomain.entity.LiveUser;
import com.peltevan.basedomain.usecase.UserDataUseCase;
import com.peltevan.gulutool.statistics.Statistics;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class MySubscribeAdapter extends ComRecycleAdapter<LiveUser> implements I_Pullable {
    UserDataUseCase userDataUseCase;
    /**
     * User ids the viewer follows; a row shows as followed when its user id is in here. The setter
     * keeps the caller's list, so adds and removes made here reach it.
     */
    List<Integer> attentionUserIdList = new ArrayList<>();
    /**
     * Field initializers run after the superclass constructor returns, so they see whatever
     * mContext that constructor set.
     */
    private final ACache aCache = ACache.get(mContext);
    /**
     * Declares its own resources, hiding the inherited field of that name; the code in this class
     * reads this one.
     */
    Resources resources = mContext.getResources();

    public MySubscribeAdapter(Context context) {
        super(context);
    }

    public void setAttentionUserIdList(List<Integer> attentionUserIdList) {
        this.attentionUserIdList = attentionUserIdList;
    }

    public void setUserDataUseCase(UserDataUseCase userDataUseCase) {
        this.userDataUseCase = userDataUseCase;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.live_attention;
    }

    @Override
    public void fillInflateView(ComRecycleViewHolder recycleViewHolder, int viewType) {

    }

    @Override
    public void bindData(final ComRecycleViewHolder recycleViewHolder, final int pos) {
        final LiveUser liveUser = getItem(pos);
        LinearLayout linearLayout = (LinearLayout) recycleViewHolder.findView(R.id.linearAttentionItem);
        TextView tvUserName = (TextView) recycleViewHolder.findView(R.id.tvSended);
        TextView tvFanNums = (TextView) recycleViewHolder.findView(R.id.tvFanNums);
        ImageView imageatteion = (ImageView) recycleViewHolder.findView(R.id.imageatteion);
        ImageView imageLiveLevel = (ImageView) recycleViewHolder.findView(R.id.imageLiveLevel);
        ImageView imageLiveSign = (ImageView) recycleViewHolder.findView(R.id.liveSign);
        final Button btn_attention = (Button) recycleViewHolder.findView(R.id.btn_attention);
        tvUserName.setText(liveUser.getUserName());

        int fanCount = liveUser.getFansCount();
        tvFanNums.setText("粉丝 : " + LiveUtils.numFormatEnglish(fanCount));

        int sex = liveUser.getSex();
        LogUtil.d("-----liveUser is " + liveUser);
        // Sex 0, 1 and 2 pick the guess, male and female icons; any other value sets no icon, so a
        // recycled row keeps the previous user's.
        if (sex == 0) {
            tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.icon_gender_guess), null);
        } else if (sex == 1) {
            tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.icon_male), null);
        } else if (sex == 2) {
            tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.icon_female), null);
        }
        imageLiveLevel.setImageDrawable(resources.getDrawable(LevelHelper.getLiveLevelIcon(liveUser.getUserGrade())));
        final int userId = liveUser.getUserId();
        // A null list makes every row show as not followed.
        if (attentionUserIdList != null && attentionUserIdList.contains(userId)) {
            btn_attention.setText("已关注");
            btn_attention.setSelected(true);
            btn_attention.setBackgroundDrawable(resources.getDrawable(R.drawable.live_bg_efefef));
            btn_attention.setTextColor(Color.parseColor("#bcbcbc"));
        } else {
            btn_attention.setText("关注");
            btn_attention.setSelected(false);
            btn_attention.setTextColor(Color.parseColor("#60cd4c"));
            btn_attention.setBackgroundDrawable(resources.getDrawable(R.drawable.live_bg_greenline));
        }
        // The avatar is loaded at 64 by 64 dp with 5 dp rounded corners.
        AliImage.load(liveUser.getAvatar()).widthDp(64).heightDp(64).cornerDp(5).into(imageatteion);
        // Only an isLive value of 1 shows the live badge.
        if (liveUser.getIsLive() == 1) {
            imageLiveSign.setVisibility(View.VISIBLE);
        } else {
            imageLiveSign.setVisibility(View.GONE);
        }

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HisHomeLiveActivity.jumpToLiveHomeActivity(mContext, liveUser.getUserId());
            }
        });


        btn_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A logged-out tap only opens the login screen and sends no request.
                if (!UserUtils.isLogin(mContext)) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    // Shadows the outer userId with the same value, read again at tap time.
                    int userId = liveUser.getUserId();
                    // A null list counts as followed, so the tap sends an unfollow; otherwise
                    // membership in the list chooses unfollow or follow.
                    if (attentionUserIdList == null || attentionUserIdList.contains(userId)) {
                        // Only the newest unfollow subscription is kept, because a later tap
                        // overwrites this field, and that one is what leaveRoom cancels.
                        unFollowSubscription = userDataUseCase.unFollow(userId).compose(new RxCommonTransformer<>())
                            .subscribe(new SimpleSafeSubscriber<AttentionResult>(mContext) {
                                @Override
                                public void onSafeNext(AttentionResult object) {
                                    // Code 0 is success; 170001 and 170003 only show a toast, and
                                    // other codes change nothing.
                                    switch (object.getResult()) {
                                        case 0:
                                            NewToast.show("取消关注成功", true);
                                            btn_attention.setText("关注");
                                            // The count drops by one but not below zero: 12
                                            // becomes 11 and 0 stays 0.
                                            int fanCount = liveUser.getFansCount() - 1;
                                            if (fanCount < 0) fanCount = 0;
                                            liveUser.setFansCount(fanCount);
                                            // Rebinding the row redraws the fan count; the button
                                            // is also restyled directly below.
                                            notifyItemChanged(pos);
                                            btn_attention.setSelected(false);
                                            btn_attention.setTextColor(Color.parseColor("#60cd4c"));
                                            btn_attention.setBackgroundDrawable(resources.getDrawable(R.drawable.live_bg_greenline));
                                            if (attentionUserIdList != null && attentionUserIdList.contains(userId)) {
                                                // indexOf gives a position, so remove(int) deletes
                                                // by index rather than treating the user id as an
                                                // index.
                                                attentionUserIdList.remove(attentionUserIdList.indexOf(userId));
                                            } else {
                                                LogUtil.e("----attentionList not contain userId");
                                            }
                                            break;
                                        case 170001:
                                            NewToast.show("不能关注自己", false);
                                            break;
                                        case 170003:
                                            NewToast.show("不能对自己取消关注", false);
                                            break;
                                        default:
                                            break;
                                    }
                                }

                                @Override
                                public void onSafeError(Throwable e) {
                                    // Unfollow errors are only logged, with no toast.
                                    LogUtil.e("-----unfollow fail is " + e);
                                }
                            });
                    } else {
                        // The statistics event is recorded for each follow attempt, before the
                        // result is known.
                        Statistics.onEvent("关注操作");
                        followSubscription = userDataUseCase.follow(userId).compose(new RxCommonTransformer<>())
                            .subscribe(new SimpleSafeSubscriber<AttentionResult>(mContext) {
                                @Override
                                public void onSafeNext(AttentionResult object) {
                                    // Only code 0 changes state; every listed error code shows a
                                    // toast and leaves the button and list as they were.
                                    switch (object.getResult()) {
                                        case 0:
                                            NewToast.show("关注成功", true);
                                            // Adding the id makes the next rebind and the next tap
                                            // treat this user as followed.
                                            attentionUserIdList.add(userId);
                                            btn_attention.setText("已关注");
                                            // The fan count rises by one, and notifyItemChanged
                                            // redraws it.
                                            liveUser.setFansCount(liveUser.getFansCount() + 1);
                                            notifyItemChanged(pos);
                                            btn_attention.setTextColor(Color.parseColor("#bcbcbc"));
                                            btn_attention.setBackgroundDrawable(resources.getDrawable(R.drawable.live_bg_efefef));
                                            break;
                                        case 170001:
                                            NewToast.show("你每时每刻都在关注着自己", false);
                                            break;
                                        case 170002:
                                            NewToast.show("已经关注该用户了", false);
                                            break;
                                        case 170003:
                                            NewToast.show("不能对自己取消关注", false);
                                            break;
                                        case 170004:
                                            NewToast.show("关注人数超过上限", false);
                                            break;
                                        case 150001:
                                            NewToast.show("用户不存在", false);
                                            break;
                                        default:
                                            break;
                                    }
                                }

                                @Override
                                public void onSafeError(Throwable e) {
                                    // Any error delivered to this subscriber shows the
                                    // follow-failed toast.
                                    NewToast.show("关注失败", false);
                                }
                            });
                    }
                }

            }
        });
    }

    /**
     * Each holds the latest request of its kind so leaveRoom can cancel it.
     */
    private Subscription followSubscription;

    private Subscription unFollowSubscription;


    /**
     * Saves the followed ids to the cache through LiveUtils.synAttentionIds first, then
     * unsubscribes the pending follow and unfollow requests so their results no longer reach the
     * rows.
     */
    public void leaveRoom() {
        LogUtil.d("------MySubscribeAdapter leaveRoom attentionUserIdList is " + attentionUserIdList);
        LiveUtils.synAttentionIds(aCache, attentionUserIdList);
        if (followSubscription != null) {
            followSubscription.unsubscribe();
        }

        if (unFollowSubscription != null) {
            unFollowSubscription.unsubscribe();
        }
    }

    @Override
    public int getPageIndex() {
        // A fixed page index of 1 for I_Pullable.
        return 1;
    }
}
