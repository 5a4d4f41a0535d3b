/*
 * Personal live-center screen. On each resume it asks MyHomePresenter for the user's info, and
 * onGetMyInfoSuccess stores the returned Me along with its room and user ids. That callback also
 * fills the name, gender icon, rank, avatar, level icon, and the bean and score labels. Clicks on
 * the bound rows start list, playback, purchase, exchange or ranking screens, and several of these
 * read the fields the success callback sets. The class also implements LiveView, whose
 * room-creation result only turns result codes into toasts; the other LiveView callbacks do
 * nothing.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.component.ActivityComponent;
import cn.peltevan.gacha.gquan.util.LevelHelper;
import cn.peltevan.gacha.gululive.base.BaseToolBarActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.LivePresenter;
import cn.peltevan.gacha.gululive.presenters.MyHomePresenter;
import cn.peltevan.gacha.gululive.view.interfaces.LiveView;
import cn.peltevan.gacha.gululive.view.interfaces.MyHomeView;
import cn.peltevan.gacha.module.widget.RankView;

import com.peltevan.basedomain.constant.Constant;
import com.peltevan.basedomain.entity.CreateRoomResult;
import com.peltevan.basedomain.entity.LiveCate;
import com.peltevan.basedomain.entity.Me;

import java.util.List;

import javax.inject.Inject;

/**
 * 直播个人中心 页面
 */

public class LivePersonCenterActivity extends BaseToolBarActivity<LiveComponent> implements MyHomeView, LiveView {

    @BindView(R.id.linear_avatar)
    LinearLayout linearAvatar;
    @BindView(R.id.imageSelfAvatar)
    CircleImageView imageSelfAvatar;
    /**
     * The layout id tvSended is bound to the field that holds the user's name.
     */
    @BindView(R.id.tvSended)
    TextView tvUserName;
    @BindView(R.id.imagelevel)
    ImageView imagelevel;
    @BindView(R.id.rank_self)
    RankView rankView;
    @BindView(R.id.tvGD)
    TextView tvGD;
    @BindView(R.id.tvGF)
    TextView tvGF;
    @BindView(R.id.tvMySubscribe)
    TextView tvMySubscribe;
    @BindView(R.id.tvMyFans)
    TextView tvMyFans;
    @BindView(R.id.tvMyWall)
    TextView tvMyWall;
    @BindView(R.id.tvCZ)
    TextView tvCZ;
    @BindView(R.id.tvGFchange)
    TextView tvGFchange;
    @BindView(R.id.imageviewHead)
    ImageView imageviewHead;
    @BindView(R.id.imageviewMyAttentionMore)
    ImageView imageviewMyAttentionMore;
    @BindView(R.id.imagevieMyFanwMore)
    ImageView imagevieMyFanwMore;
    @BindView(R.id.imageviewGDMore)
    ImageView imageviewGDMore;
    @BindView(R.id.imageviewGFMore)
    ImageView imageviewGFMore;
    @BindView(R.id.tvMyPlayback)
    TextView tvMyPlayback;
    @BindView(R.id.tvGZ)
    TextView tvGZ;
    @BindView(R.id.tvSendGD)
    TextView tvSendGD;
    @BindView(R.id.rela_myAttention)
    RelativeLayout relaMyAttention;
    @BindView(R.id.rela_myFan)
    RelativeLayout relaMyFan;
    @BindView(R.id.rela_myplayback)
    RelativeLayout relaMyplayback;
    @BindView(R.id.rela_GDCharge)
    RelativeLayout relaGDCharge;

    @Inject
    MyHomePresenter myHomePresenter;
    @Inject
    LivePresenter livePresenter;
    /**
     * Set only by onGetMyInfoSuccess, so it is null until the first info request succeeds.
     */
    private Me mMe;
    /**
     * Stays -1 until info arrives, so a playback click before then passes -1.
     */
    private int userId = -1;
    /**
     * Stays 0 until info arrives; it is passed to the ranking screen.
     */
    private int roomId;
    private long inDiamond;
    private int streamType = 0;

    @Override
    public LiveComponent initComponent(ActivityComponent activityComponent) {
        LiveComponent liveComponent = activityComponent.provideLiveComponent();
        liveComponent.inject(this);
        return liveComponent;
    }

    @Override
    protected String getTitleString() {
        return "直播中心";
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting in onResume rather than init refreshes the labels each time the user returns,
        // for example after leaving the purchase screen.
        myHomePresenter.getMyHomeInfo(-1, 1148);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.live_person_center;
    }

    @Override
    protected void onToolbarBackClick() {
        super.onToolbarBackClick();
        // The base handler runs first, then finish closes this screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick listener to this activity's views after the
        // base onCreate has run.
        ButterKnife.bind(LivePersonCenterActivity.this);

    }

    @OnClick({R.id.tvMyPlayback, R.id.rela_myAttention, R.id.rela_myFan, R.id.rela_myplayback, R.id.rela_GDCharge, R.id.rela_GFChange, R.id.linearContribute})
    public void onClick(View view) {
        // All seven ids listed in @OnClick arrive here, and the view id picks the screen to open.
        switch (view.getId()) {
            case R.id.rela_myAttention:
                Intent subscribeIntent = new Intent(this, SubscribedListActivity.class);
                // Both the subscriptions list and the fans list get -1 as the user id, unlike
                // playback, which uses the loaded userId.
                subscribeIntent.putExtra(Constant.KEY_USERID, -1);
                startActivity(subscribeIntent);

                break;
            case R.id.rela_myFan:
                Intent myFansIntent = new Intent(this, FanListActivity.class);
                myFansIntent.putExtra(Constant.KEY_USERID, -1);
                startActivity(myFansIntent);
                break;
            case R.id.rela_myplayback:
            // The row and its text label share one branch, so either one opens the playback list.
            case R.id.tvMyPlayback:
                Intent playbackIntent = new Intent(this, PlaybackListActivity.class);
                playbackIntent.putExtra(Constant.KEY_USERID, userId);
                startActivity(playbackIntent);

                break;
            case R.id.rela_GDCharge:
                Intent gdIntent = new Intent(this, GDBuyActivity.class);
                // Passes mMe as loaded so far, which is null if no info has arrived yet.
                gdIntent.putExtra("key_me", mMe);
                startActivity(gdIntent);

                break;
            case R.id.rela_GFChange:
                Intent gfIntent = new Intent(this, GFChangeActivity.class);
                // The exchange screen opens only after info has loaded, and its intent carries no
                // extras; before that the click does nothing.
                if (mMe != null)
                    startActivity(gfIntent);
                break;
            case R.id.linearContribute:
                // Uses roomId from the last info response, or 0 if none has arrived.
                RankActivity.startRankActvitiy(this, roomId);
                break;

        }
    }

    @Override
    public void onGetMyInfoSuccess(Me me) {
        LogUtil.d("----me is " + me);
        mMe = me;
        // The income diamond count is stored in this field and also shown in tvGZ further down.
        inDiamond = me.getIncomeGDiamonds();
        roomId = me.getRoomId();
        userId = mMe.getUserId();
        tvGD.setText("G豆 : " + me.getLeftGBeans());
        tvGF.setText("G分 : " + me.getGscore());
        tvUserName.setText(me.getUserName());
        Drawable genderIcon = null;
        Resources res = getResources();
        // Sex 0, 1 and 2 pick an icon. Any other value leaves genderIcon null, which removes the
        // right-hand drawable.
        if (me.getSex() == 0) {
            genderIcon = res.getDrawable(R.drawable.icon_gender_guess);
        } else if (me.getSex() == 1) {
            genderIcon = res.getDrawable(R.drawable.icon_male);

        } else if (me.getSex() == 2) {
            genderIcon = res.getDrawable(R.drawable.icon_female);
        }
        tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, genderIcon, null);
        // Expects getExperience() to hold at least two entries; entries 0 and 1, together with the
        // user grade, set the rank bar.
        rankView.setRankLevel(me.getExperience().get(0), me.getExperience().get(1), me.getUserGrade());
        AliImage.load(me.getAvatar()).into(imageSelfAvatar);
        tvGZ.setText(me.getIncomeGDiamonds() + "");
        tvSendGD.setText(me.getGivedGBeans() + "");
        // LevelHelper turns the user grade into a drawable resource id for the level icon.
        imagelevel.setImageDrawable(res.getDrawable(LevelHelper.getLiveLevelIcon(me.getUserGrade())));
    }

    @Override
    public void onGetMyInfoFail(Throwable throwable) {
        // A failure is only logged, so the labels keep whatever the last success set, or the
        // layout defaults if none has.
        LogUtil.e("----onGetMyInfoFail is " + throwable);
    }

    @Override
    public void onCreateRoomSuccess(CreateRoomResult result) {
        // Codes 0, -2 and -10 show nothing, while -13, -1 and 150002 each show their own message.
        // Any other code shows a generic retry message; a result of 5, for example, falls to
        // default.
        switch (result.getResult()) {
            case 0:
                break;
            case -2:
                break;
            case -13:
                ToastUtil.show("您的房间被封停,请联系平台管理员");
                break;
            case -1:
                ToastUtil.show("请先登录");
                break;
            case -10:
                break;
            case 150002:
                ToastUtil.show("您没有直播权限,请联系客服");
                break;
            default:
                ToastUtil.show("开启房间失败,请重试");

        }
    }

    @Override
    public void onCreateRoomFail(Throwable throwable) {

    }

    @Override
    public void onGetLiveCateByParentIdSuccess(List<LiveCate> liveCates) {

    }

    @Override
    public void onGetLiveCateByParentIdFail(Throwable throwable) {

    }
}
