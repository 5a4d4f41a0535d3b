/*
 * Fills the profile header with the stored user: banner, avatar, name, signature, gender, verified
 * mark, level, rank, counts and check-in button. Both public bindUser overloads read the saved
 * UserFull. If a user is present they fill every view and set the sign-in button from the check-in
 * state. If not, they reset the header to a logged-out look. Images load through Glide with size
 * parameters added to the URL. The coin count arrives separately from an asynchronous request.
 */
package cn.peltevan.gacha.module.self;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Enum.Gender;
import cn.peltevan.common.model.Growth;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.eventBusEvent.LoginedEvent;
import cn.peltevan.gacha.gquan.util.GenderIcon;
import cn.peltevan.gacha.gquan.util.LevelHelper;
import cn.peltevan.gacha.impl.UserApiImpl;
import cn.peltevan.gacha.module.widget.RankView;
import cn.peltevan.gacha.network.BaseObserver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class HeadViewHolder {

    private final Context mContext;
    @BindView(R.id.iv_head_bg)
    ImageView mIvBg;
    @BindView(R.id.civ_self_avatar)
    CircleImageView mCivAvatar;
    @BindView(R.id.tv_self_nickname)
    TextView mTvName;
    @BindView(R.id.rank_self)
    RankView mRankView;
    @BindView(R.id.tv_self_signature)
    TextView mTvSignature;
    @BindView(R.id.tv_sign_in)
    TextView mTvSignIn;
    @BindView(R.id.iv_self_v)
    ImageView mIvV;
    @BindView(R.id.iv_level)
    ImageView mIvLevel;
    @BindView(R.id.iv_gender)
    ImageView mIvGender;
    @BindView(R.id.tv_fans_num)
    TextView mTvFansNum;
    @BindView(R.id.tv_attention_num)
    TextView mTvAttentionNum;
    @BindView(R.id.tv_gbi_num)
    TextView mTvGbNum;

    /**
     * ButterKnife must bind before any setter runs, because every setter writes to a bound view.
     */
    public HeadViewHolder(View view) {
        ButterKnife.bind(this, view);
        mContext = view.getContext();
    }

    /**
     * Falls back to the logged-out state when there is no stored UserFull or it holds no User.
     */
    public void bindUser() {
        UserFull userFull = UserUtils.getUserFull(mContext);
        if (userFull != null && userFull.getUser() != null) {
            bindUser(userFull.getUser());
            int visiblity = UserUtils.isCheckedIn() ? View.GONE : View.VISIBLE;
            mTvSignIn.setVisibility(visiblity);
        } else {
            unbind();
        }
    }

    /**
     * The event is not read; the header is rebuilt from the stored user, just as the no-argument
     * overload does.
     */
    public void bindUser(LoginedEvent loginedEvent) {
        UserFull userFull = UserUtils.getUserFull(mContext);
        if (userFull != null && userFull.getUser() != null) {
            bindUser(userFull.getUser());
            // This overload also sets the button from the check-in state.
            int visiblity = UserUtils.isCheckedIn() ? View.GONE : View.VISIBLE;
            mTvSignIn.setVisibility(visiblity);
        } else {
            unbind();
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden views' space, so the header layout keeps its
     * shape when logged out.
     */
    private void setViewsVisible(boolean isViewVisible) {
        int visible = isViewVisible ? View.VISIBLE : View.INVISIBLE;
        mTvSignature.setVisibility(visible);
        mIvLevel.setVisibility(visible);
        mRankView.setVisibility(visible);
        mIvGender.setVisibility(visible);
    }

    /**
     * Requires a non-null user whose growth is also non-null, because setGrowth reads its level
     * directly.
     */
    private void bindUser(User user) {
        setViewsVisible(true);
        setBanner(user.getBannerUrl());
        setAvatar(user.getAvatorUrl());
        mTvName.setText(user.getNickname());
        setSignature(user.getSignature());
        setGender(user.getGender());
        setVerified(user);
        setGrowth(user.getGrowth());
        // Concatenating with an empty string turns the numeric counts into text instead of passing
        // them as a resource id.
        mTvFansNum.setText("" + user.getFollowerCount());
        mTvAttentionNum.setText("" + user.getFollowingCount());
        // The coin count is requested asynchronously; until onNext runs, the view keeps whatever
        // text it had before.
        UserApiImpl.getGbNum(new BaseObserver<Long>() {
            @Override
            public void onNext(Long gbNum) {
                mTvGbNum.setText("" + gbNum);
            }
        });
    }

    public void setBanner(String url) {
        // An empty or null URL clears the banner image instead of loading it.
        if (TextUtils.isEmpty(url)) {
            mIvBg.setImageDrawable(null);

        } else {
            int height = DisplayUtil.dp2px(260);
            int width = DisplayUtil.getScreenWidth();
            // Adds the target size in pixels to the URL; with a height of 780 and a width of 1080
            // it becomes url@780h_1080w_1e_1c.
            String _url = url + "@" + height + "h_" + width + "w_1e_1c";
            Glide.with(mContext).load(_url).apply(new RequestOptions().centerCrop()).into(mIvBg);
        }
    }

    public void setAvatar(String url) {
        // Shows the bundled default avatar when there is no URL.
        if (TextUtils.isEmpty(url)) {
            mCivAvatar.setImageResource(R.drawable.default_avatar);
        } else {
            int file = DisplayUtil.dp2px(80);
            // Requests a square image whose side is dp2px(80) pixels, with the same suffix as the
            // banner.
            String cache = url + "@" + file + "h_" + file + "w_1e_1c";
            Glide.with(mContext).load(cache).into(mCivAvatar);
        }
    }

    public void setSignature(String signature) {
        if (TextUtils.isEmpty(signature)) {
            // An empty signature shows a fixed placeholder string.
            mTvSignature.setText(R.string.text_empty_signure);
        } else {
            mTvSignature.setText(signature);
        }
    }

    public void setGender(Gender gender) {
        int id = GenderIcon.getIcon(gender);
        mIvGender.setImageResource(id);
    }

    private void setVerified(User user) {
        boolean isV = user.getVerified() == User.VerifiedEnum.yes;
        // The verified mark shows only for users whose verified flag is yes.
        mIvV.setVisibility(isV ? View.VISIBLE : View.GONE);
        if (isV) {
            int resId = LevelHelper.getVIcon(user.getVerifiedType());
            // LevelHelper returns -1 when it has no icon for the verified type, and the mark is
            // then hidden again.
            if (resId != -1) {
                mIvV.setImageResource(resId);
            } else {
                mIvV.setVisibility(View.GONE);
            }
        }
    }

    private void setGrowth(Growth growth) {
        int levelIconId = LevelHelper.getLevelIcon(growth.getLevel());
        mIvLevel.setImageResource(levelIconId);
        mRankView.setRankLevel(growth);
    }

    /**
     * Resets the header to the logged-out state: default avatar, no banner, zero counts, a login
     * prompt as the name, and no sign-in button or verified mark.
     */
    private void unbind() {
        setAvatar(null);
        setBanner(null);
        setViewsVisible(false);
        mTvSignIn.setVisibility(View.GONE);
        mTvName.setText(R.string.click_to_login_register);

        mTvFansNum.setText("0");
        mTvAttentionNum.setText("0");
        mTvGbNum.setText("0");
        mIvV.setVisibility(View.GONE);
    }

    /**
     * Lets the caller override the sign-in button's visibility after bindUser has set it.
     */
    public void showSignInButton(boolean isShow) {
        mTvSignIn.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setNickName(String nickName) {
        mTvName.setText(nickName);
    }
}
