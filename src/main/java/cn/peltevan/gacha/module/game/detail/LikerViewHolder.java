/*
 * Binds one User to a row of the likers list, showing a circular avatar, the nickname and the
 * signature. Tapping the avatar opens that user's home page through Router. The row layout is
 * fixed by LAYOUT and passed to MViewHolder.
 */
package cn.peltevan.gacha.module.game.detail;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.peltevan.common.model.User;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

public class LikerViewHolder extends MViewHolder<User> {

    private static final int LAYOUT = R.layout.item_liker;
    @BindView(R.id.iv_avatar_icon)
    ImageView mIvAvatarIcon;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.iv_gender)
    ImageView mIvGender;
    @BindView(R.id.iv_level)
    ImageView mIvLevel;
    @BindView(R.id.tv_signature)
    TextView mTvSignature;
    /**
     * The last user bound. onAvatarClick reads it, so onBind has to set it before the avatar is
     * tapped.
     */
    private User mUser;

    public LikerViewHolder(ViewGroup parent) {
        super(parent, LAYOUT);
    }

    @Override
    public void onBind(User user, int position) {
        // A null user leaves the row and mUser as they were.
        if (user != null) {
            mUser = user;
            String url = user.getAvatorUrl();
            // The radius is half the 35 dp avatar size in pixels, which makes a full circle. For
            // example, at a density of 2, 70 px halves to 35.
            int radius = DisplayUtil.dp2px(35) / 2;
            AliImage.load(url).asCircle(radius).into(mIvAvatarIcon);
            mTvNickName.setText(user.getNickname());
            mTvSignature.setText(user.getSignature());
        }
    }

    @OnClick(R.id.iv_avatar_icon)
    public void onAvatarClick() {
        Router.toUserHome(mUser.getUserId());
    }
}
