/*
 * Shows another user's live-streaming profile and lets the viewer follow them or enter their live
 * room. On start and on each new intent, it reads the user id from the intent, asks
 * HisHomePresenter for the profile, and sets the follow button from a list of followed ids cached
 * in ACache. Presenter callbacks fill in the profile views and choose the enter-room button's
 * state; FollowPresenter callbacks switch the follow button and change the in-memory id list.
 * onDestroy writes that list back through LiveUtils.synAttentionIds. Dependencies are injected in
 * initComponent and views are bound by ButterKnife in onCreate.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.cache.ACache;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.NetworkUtils;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.component.ActivityComponent;
import cn.peltevan.gacha.gquan.util.LevelHelper;
import cn.peltevan.gacha.gululive.base.BaseToolBarActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.FollowPresenter;
import cn.peltevan.gacha.gululive.presenters.HisHomePresenter;
import cn.peltevan.gacha.gululive.utils.LiveUtils;
import cn.peltevan.gacha.gululive.view.interfaces.HisHomeView;
import cn.peltevan.gacha.module.login.LoginActivity;

import com.peltevan.basedomain.constant.Constant;
import com.peltevan.basedomain.entity.AttentionResult;
import com.peltevan.basedomain.entity.AttentionUserList;
import com.peltevan.basedomain.entity.He;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HisLiveHomeActivity extends BaseToolBarActivity<LiveComponent> implements HisHomeView {

    @BindView(R.id.imageSelfAvatar)
    CircleImageView imageSelfAvatar;
    @BindView(R.id.content_live_person_center)
    LinearLayout contentLivePersonCenter;
    @BindView(R.id.tvGZ)
    TextView tvGZ;
    @BindView(R.id.tvGD)
    TextView tvGD;
    @BindView(R.id.tvAttentionCount)
    TextView tvAttentionCount;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvFanCount)
    TextView tvFanCount;
    @BindView(R.id.imagelevel)
    ImageView imagelevel;
    @BindView(R.id.tvAttention)
    TextView tvAttention;
    @BindView(R.id.tvContribute)
    TextView tvContribute;
    @BindView(R.id.tvFan)
    TextView tvFan;
    @BindView(R.id.linearAttention)
    LinearLayout linearAttention;
    @BindView(R.id.linearContribute)
    LinearLayout linearContribute;
    @BindView(R.id.linearFan)
    LinearLayout linearFan;
    @BindView(R.id.linearGZ)
    LinearLayout linearGZ;
    @BindView(R.id.btnEnterLiveRoom)
    Button btnEnterLiveRoom;
    @BindView(R.id.btn_attention)
    TextView btnAttention;

    @Inject
    FollowPresenter followPresenter;
    @Inject
    HisHomePresenter hisHomePresenter;
    /**
     * Holds the cached AttentionUserList under the key "attentionIds".
     */
    @Inject
    ACache aCache;

    /**
     * Latest profile from the presenter; it is null until the first successful load, which is why
     * the click handlers check it.
     */
    private He mHe;
    private Resources resource;
    /**
     * Ids of users the viewer follows: taken from the cache or started empty, changed by the
     * follow callbacks, and written back in onDestroy.
     */
    private List<Integer> attentionList;
    private int userId;

    /**
     * Decides whether a tap on the follow button follows or unfollows; only onFollow and
     * onUnFollow change it.
     */
    private boolean hasFollowed;

    /**
     * Starts the activity with the user id under Constant.KEY_USERID, the key that init and
     * onNewIntent read.
     */
    public static void jumpToHisLiveHomeActivity(Context context, int userId) {
        Intent intent = new Intent(context, HisLiveHomeActivity.class);
        intent.putExtra(Constant.KEY_USERID, userId);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public LiveComponent initComponent(@NonNull ActivityComponent activityComponent) {
        LiveComponent liveComponent = activityComponent.provideLiveComponent();
        liveComponent.inject(this);
        return liveComponent;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Falls back to -1 when the extra is missing, and that value is still sent to the
        // presenter.
        userId = getIntent().getIntExtra(Constant.KEY_USERID, -1);
        // The result is handled by the onGetHisHomeSuccess and onGetHisHomeFail callbacks below.
        hisHomePresenter.getHisHomeInfo(userId, 143);
        AttentionUserList attentionUserList = null;
        // Any exception while reading or casting the cached object leaves it null, which the code
        // below treats as an empty follow list.
        try {
            attentionUserList = (AttentionUserList) aCache
                    .getAsObject("attentionIds");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must be set before onFollow or onUnFollow runs, since both load their backgrounds from
        // it.
        resource = getResources();
        Drawable dimonDrawable = resource.getDrawable(R.drawable.live_icon_recharge);
        // setCompoundDrawables only draws a drawable that has bounds, so it is sized to 20dp
        // square; onGetHisHomeSuccess later replaces it with a gender icon.
        dimonDrawable.setBounds(0, 0, DisplayUtil.dp2px(20.0F), DisplayUtil.dp2px(20.0F));
        tvUserName.setCompoundDrawables(null, null, dimonDrawable, null);

        attentionList = attentionUserList != null
                ? attentionUserList.getAttentionUserIdList() : new ArrayList<Integer>();
        // userId is autoboxed, so contains compares by Integer value; for example, a cached list
        // [5, 9] with userId 9 shows the followed state.
        if (attentionList.contains(userId)) {
            onFollow();
        } else {
            onUnFollow();
        }

    }
    /**
     * Follow state off: a green "关注" (follow) label with a green outline.
     */
    private void onUnFollow(){
        hasFollowed = false;
        btnAttention.setText("关注");
        btnAttention.setTextColor(Color.parseColor("#60cd4c"));
        btnAttention.setBackgroundDrawable(resource
                .getDrawable(R.drawable.live_bg_greenline));
    }
    /**
     * Follow state on: a gray "已关注" (followed) label with a gray outline.
     */
    private void onFollow(){
        hasFollowed = true;
        btnAttention.setText("已关注");
        btnAttention.setTextColor(Color.parseColor("#999999"));
        btnAttention.setBackgroundDrawable(resource.getDrawable(R.drawable.live_bg_grayline));
    }

    /**
     * 监听toolbar的返回事件
     */
    @Override
    protected void onToolbarBackClick() {
        super.onToolbarBackClick();
        this.finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Repeats init's loading for the new user id but skips the drawable setup, since the name
        // view already has its icon.
        userId = intent.getIntExtra(Constant.KEY_USERID, -1);
        hisHomePresenter.getHisHomeInfo(userId, 143);

        AttentionUserList attentionUserList = null;
        try {
            attentionUserList = (AttentionUserList) aCache
                    .getAsObject("attentionIds");
        } catch (Exception e) {
            e.printStackTrace();
        }

        resource = getResources();


        // The follow list is replaced by a fresh read from the cache.
        attentionList = attentionUserList != null
                ? attentionUserList.getAttentionUserIdList() : new ArrayList<Integer>();
        if (attentionList.contains(userId)) {
            onFollow();
        } else {
            onUnFollow();
        }

    }

    /**
     * toolbar title
     */
    @Override
    protected String getTitleString() {
        return "TA的主页";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.live_hishome;
    }

    /**
     * The enter-room button, the follow button and the contribution row all route here through
     * ButterKnife; the branch depends on the view id.
     */
    @OnClick({R.id.linearContribute, R.id.btnEnterLiveRoom, R.id.btn_attention})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnEnterLiveRoom:
                // Without a network the user sees a toast and nothing is launched.
                if(!NetworkUtils.isNetworkConnected(mContext)){
                    NewToast.show(R.string.no_net, false);
                    break;
                }
                // Only a loaded profile with live status 1 opens a room; source type 2 opens
                // ObsLiveActivity, type 1 opens LivePlayingActivity, and any other type does
                // nothing.
                if (null != mHe && mHe.getLiveStatus() == 1) {
                    switch (mHe.getLiveSourceType()) {
                        case 2:
                            Intent intentObs = new Intent(this, ObsLiveActivity.class);
                            intentObs.putExtra(Constant.ROOMID, mHe.getRoomId());
                            startActivity(intentObs);
                            break;
                        case 1:
                            Intent intent = new Intent(this, LivePlayingActivity.class);
                            intent.putExtra(Constant.ROOMID, mHe.getRoomId());
                            startActivity(intent);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case R.id.btn_attention:
                // A logged-out user is sent to the login screen instead of following.
                if(!UserUtils.isLogin(this)){
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    break;
                }
                // The button and list are not changed here; that waits for the FollowPresenter
                // success callbacks.
                if (!hasFollowed) {
                    followPresenter.follow(userId);
                } else {
                    followPresenter.unFollow(userId);
                }
                break;
            case R.id.linearContribute:
                // Opens the rank screen for the profile's room id; taps before the profile loads
                // are ignored.
                if (null != mHe) {
                    RankActivity.startRankActvitiy(this, mHe.getRoomId());
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Writes the follow list, with any changes made on this screen, back through LiveUtils
        // after teardown.
        LiveUtils.synAttentionIds(aCache, attentionList);
    }

    @Override
    public void onGetHisHomeSuccess(He he) {
        // Stored for the click handlers that need the room id, live status and source type.
        mHe = he;
        tvUserName.setText(he.getUserName());
        tvAttentionCount.setText(LiveUtils.numFormatEnglish(he.getFollowingCount()));
        tvFanCount.setText(LiveUtils.numFormatEnglish(he.getFansCount()));
        AliImage.load(he.getAvatar())
                .into(imageSelfAvatar);
        tvGZ.setText(LiveUtils.numFormatEnglish(he.getIncomeGDiamonds()));
        tvGD.setText(LiveUtils.numFormatEnglish(he.getGivedGBeans()));
        // Sex 1 shows the male icon, 2 the female icon, and any other value the guess icon;
        // intrinsic bounds replace the 20dp sizing set in init.
        int gender = he.getSex();
        Resources resources = getResources();
        if (gender == 1) {
            tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    resources.getDrawable(R.drawable.icon_male), null);
        } else if (gender == 2) {
            tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    resources.getDrawable(R.drawable.icon_female), null);
        } else {
            tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    resources.getDrawable(R.drawable.icon_gender_guess), null);
        }
        imagelevel.setImageDrawable(resources.getDrawable(LevelHelper
                .getLiveLevelIcon(he.getUserGrade())));
        // Live status 1 enables a green "进入直播间" (enter live room) button; otherwise the button is
        // disabled and gray, reading "该用户还未开通直播间" for -1 and "主播还未开播" for other values such as 0.
        if (he.getLiveStatus() == 1) {
            btnEnterLiveRoom.setEnabled(true);
            btnEnterLiveRoom.setText("进入直播间");
            btnEnterLiveRoom
                    .setBackgroundResource(R.drawable.live_bg_green_solid);
        } else {
            if (he.getLiveStatus() == -1) {
                btnEnterLiveRoom.setText("该用户还未开通直播间");
            } else {
                btnEnterLiveRoom.setText("主播还未开播");
            }
            btnEnterLiveRoom.setEnabled(false);
            btnEnterLiveRoom
                    .setBackgroundResource(R.drawable.live_bg_gray_solid);
        }

    }

    @Override
    public void onGetHisHomeFail(Throwable throwable) {
        // A failure is only logged, so the views and mHe keep whatever they held before.
        LogUtil.e("---getHisHome fail is " + throwable);
    }

    @Override
    public void onFollowSuccess(AttentionResult attentionResult) {
        NewToast.show("关注成功", true);
        onFollow();
        // The user id is appended so that onDestroy's sync includes the new follow.
        attentionList.add(userId);
    }

    @Override
    public void onFollowFail(Throwable throwable) {
        NewToast.show("关注失败", false);
    }

    @Override
    public void onUnFollowSuccess(AttentionResult attentionResult) {
        NewToast.show("取消关注成功", true);
        onUnFollow();
        // remove(int) on a List<Integer> removes by index, so the position is looked up first;
        // with [5, 9] and userId 9, indexOf gives 1 and the list becomes [5].
        if (attentionList.contains(userId)) {
            attentionList.remove(attentionList.indexOf(userId));
        }

    }

    @Override
    public void onUnFollowFail(Throwable throwable) {
        ToastUtil.show("取消关注失败");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound only after super.onCreate returns, so the @BindView fields are null
        // until this point.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
