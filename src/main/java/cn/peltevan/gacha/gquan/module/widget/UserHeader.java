/*
 * Binds a user summary row from a User onto views found in a given layout: avatar, nickname,
 * verification mark and a subtitle line. Tapping the avatar opens that user's home screen. Every
 * constructor with arguments stores the view and calls bindView, which looks up the children and
 * sets the avatar listener; most then call bindData. The no-argument constructor binds nothing, so
 * bindData(View, User, String) must come first. When the shown user is the logged-in user,
 * bindData also pushes the shown user's counts, role, badges and growth into the cached login
 * user.
 */
package cn.peltevan.gacha.gquan.module.widget;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.AuthorBadgeAdapter;
import cn.peltevan.gacha.gquan.util.LevelHelper;
import cn.peltevan.gacha.module.self.home.HisHomeActivity;

import java.util.Date;

public class UserHeader {

    ImageView actorAvator;

    ImageView imgVerified;

    ImageView imgLevel;

    ImageView imgMaster;

    ImageView imgModerator;

    TextView actorTitle;

    TextView postDate;

    AuthorBadgeAdapter adapter;

    RecyclerView authorBadgeGridRv;

    private View view;

    /**
     * The user last bound with non-null data; the avatar listener reads it at tap time.
     */
    private User mUser = null;

    private boolean isModerator = false;

    private String gquanRole;

    /**
     * Defaults to yes unless a constructor or setShowBadege changes it.
     */
    private YesNo isShowBadge = YesNo.yes;

    public UserHeader() {
    }

    public UserHeader(View view) {
        this.view = view;
        bindView();
    }

    public UserHeader(View view, String gquanRole) {
        this.gquanRole = gquanRole;
        this.view = view;
        bindView();
    }

    /**
     * Date variants turn the date into display text with TimeUtil.getSmartDate and pass it on as
     * the subtitle.
     */
    public UserHeader(View view, User mUser, Date updateDate) {
        bindViewAndData(view, mUser, TimeUtil.getSmartDate(updateDate));
    }

    public UserHeader(View view, User mUser, Date updateDate, YesNo isShowBadge) {
        this.isShowBadge = isShowBadge;
        bindViewAndData(view, mUser, TimeUtil.getSmartDate(updateDate));
    }

    public UserHeader(View view, User mUser, Date updateDate, String gquanRole) {
        this.gquanRole = gquanRole;
        bindViewAndData(view, mUser, TimeUtil.getSmartDate(updateDate));
    }

    public UserHeader(View view, User mUser, String seriesTitle) {
        bindViewAndData(view, mUser, seriesTitle);
    }

    public UserHeader(View view, User mUser, String seriesTitle, boolean isModerator) {
        this.isModerator = isModerator;
        bindViewAndData(view, mUser, seriesTitle);
    }

    public UserHeader(View view, User mUser, String seriesTitle, String gquanRole) {
        this.gquanRole = gquanRole;
        bindViewAndData(view, mUser, seriesTitle);
    }

    public UserHeader(View view, User mUser, String seriesTitle, YesNo isShowBadge) {
        this.isShowBadge = isShowBadge;
        bindViewAndData(view, mUser, seriesTitle);
    }

    public void setShowBadege(YesNo isShowBadge) {
        this.isShowBadge = isShowBadge;
    }

    private void bindViewAndData(View view, User mUser, String seriesTitle) {
        this.view = view;
        bindView();
        bindData(mUser, seriesTitle);
    }

    /**
     * Same steps as the private bindViewAndData; this lets an instance built with the no-argument
     * constructor be attached later.
     */
    public void bindData(View view, User mUser, String seriesTitle) {
        this.view = view;
        bindView();
        bindData(mUser, seriesTitle);
    }

    /**
     * Requires view to be set, and actor_avator must exist in it because a listener is set on it
     * right away.
     */
    private void bindView() {
        actorAvator = (ImageView) view.findViewById(R.id.actor_avator);
        imgVerified = (ImageView) view.findViewById(R.id.v);
        imgLevel = (ImageView) view.findViewById(R.id.img_level);
        imgMaster = (ImageView) view.findViewById(R.id.img_master);
        imgModerator = (ImageView) view.findViewById(R.id.img_moderator);
        actorTitle = (TextView) view.findViewById(R.id.actor_title);
        postDate = (TextView) view.findViewById(R.id.post_date);
        authorBadgeGridRv = (RecyclerView) view.findViewById(R.id.author_badge_gridRv);

        // The listener reads mUser when tapped, so rebinding data changes the target user without
        // a new listener. Nothing happens while mUser is null.
        actorAvator.setOnClickListener(view -> {
            LogUtil.d("--onClick--user is " + mUser);
            if (mUser != null) {
                Intent intent = new Intent(view.getContext(), HisHomeActivity.class);
                intent.putExtra("userId", mUser.getUserId());
                view.getContext().startActivity(intent);
            }
        });
    }

    public void bindData(User mUser, Date date) {
        bindData(mUser, TimeUtil.getSmartDate(date));

    }

    public void bindData(User mUser, String seriesTitle) {
        // With a null user only the title and subtitle change, to a fixed placeholder name and the
        // given subtitle; mUser and the other views keep their earlier state.
        if (mUser == null) {
            actorTitle.setText("未知用户");
            postDate.setText(seriesTitle);
        } else {
            this.mUser = mUser;
            // Resets to the default avatar first, so a reused view does not keep the previous
            // user's picture until, or unless, a new image loads.
            actorAvator.setImageResource(R.drawable.default_avatar);
            // The profile avatar image takes precedence; the plain avatar is tried only when the
            // first has no URL.
            if (mUser.getProfileAvatarImage() != null && !TextUtils.isEmpty(mUser.getProfileAvatarImage().getUrl())) {

                AliImage.load(mUser.getProfileAvatarImage().getUrl()).into(actorAvator);
            } else if (mUser.getAvatar() != null && !TextUtils.isEmpty(mUser.getAvatar().getUrl())) {

                AliImage.load(mUser.getAvatorUrl()).into(actorAvator);
            }

            // The mark shows only for a verified user whose verified type maps to an icon;
            // LevelHelper returning -1 hides it.
            if (mUser.getVerified() == User.VerifiedEnum.yes) {
                imgVerified.setVisibility(View.VISIBLE);
                int vIcon = LevelHelper.getVIcon(mUser.getVerifiedType());
                if (vIcon != -1) {
                    imgVerified.setImageResource(vIcon);
                } else {
                    imgVerified.setVisibility(View.GONE);
                }
            } else {
                imgVerified.setVisibility(View.GONE);
            }


            // postDate is null-checked here, so a layout without post_date can still show a
            // non-null user.
            if (postDate != null) {
                postDate.setVisibility(View.VISIBLE);
                postDate.setText(seriesTitle);
            }


            actorTitle.setVisibility(View.VISIBLE);
            actorTitle.setText(mUser.getNickname());

            // Runs after the views are filled; it needs view for the context and mUser for the
            // comparison.
            refreshUser();
        }
    }

    // Copies fresh profile data of the shown user into the cached login user when they are the same person
    private void refreshUser() {
        UserFull userFull = UserUtils.getUserFull(view.getContext());
        if (userFull != null) {
            User localUser = userFull.getUser();
            if (localUser != null) {
                // Acts only when a user is logged in and the cached user's id equals the shown
                // user's id.
                if (UserUtils.isLogin(view.getContext()) && localUser.getUserId().equals(mUser.getUserId())) {
                    User user = UserUtils.getUserFull(view.getContext()).getUser();
                    // Each field is copied only when the shown value is present. Empty badges, a
                    // null role or growth and zero counts leave the cached value, so a shown
                    // commentCount of 0 never overwrites a cached 12.
                    if (mUser.getBadges() != null && mUser.getBadges().size() != 0) {
                        user.setBadges(mUser.getBadges());
                    }
                    if (mUser.getRole() != null) {
                        user.setRole(mUser.getRole());
                    }
                    if (mUser.getCommentCount() != 0) {
                        user.setCommentCount(mUser.getCommentCount());
                    }
                    if (mUser.getTopicCount() != 0) {
                        user.setTopicCount(mUser.getTopicCount());
                    }
                    if (mUser.getGrowth() != null) {
                        user.setGrowth(mUser.getGrowth());
                    }
                }
            }
        }
    }
}
