/*
 * Shows one forum as a row of a recommendation list and handles taps on it. bind copies a Forum
 * into the row's views and keeps it in mForum, which the click handlers and follow callbacks read
 * later. Tapping the row opens GquanActivity for that forum. Tapping the follow button either
 * sends a logged-out user to LoginActivity, or follows or unfollows the forum through
 * UserOperationImpl; unfollowing first asks for confirmation in a dialog. Follow results come back
 * through onFollowResult, which redraws the row only while it still shows the forum that was
 * tapped.
 */
package cn.peltevan.gacha.module.gquan.holder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.impl.UserOperationImpl;
import cn.peltevan.gacha.module.gquan.adapter.RecommendListAdapter;
import cn.peltevan.gacha.module.login.LoginActivity;

import net.soulwolf.widget.ratiolayout.widget.RatioRelativeLayout;

import rx.functions.Func0;
import rx.functions.Func1;

/**
 * The views are looked up once, in the constructor, and are reused each time the row is rebound to
 * another forum.
 */
public class RecommendListHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.imgGqHeader)
    ImageView imgGqHeader;
    @BindView(R.id.textGqTitle)
    TextView textGqTitle;
    @BindView(R.id.textGqDesc)
    TextView textGqDesc;
    @BindView(R.id.imgNew)
    ImageView imgNew;
    @BindView(R.id.textFollowCountTitle)
    TextView textFollowCountTitle;
    @BindView(R.id.textFollowCount)
    TextView textFollowCount;
    @BindView(R.id.textTopicCountTitle)
    TextView textTopicCountTitle;
    @BindView(R.id.textTopicCount)
    TextView textTopicCount;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.root_ll)
    RatioRelativeLayout rootLl;
    @BindView(R.id.follow_tag_iv)
    ImageView followTagIv;
    /**
     * This is the forum the row shows now. Each bind call replaces it, so callbacks that finish
     * later compare against it to detect that the row was recycled.
     */
    private Forum mForum;

    /**
     * Each holder creates its own operations object when it is constructed. It is used for both
     * the follow and the unfollow requests.
     */
    UserOperationImpl mUserOperationImpl = new UserOperationImpl();
    private RecommendListAdapter mRecommendListAdapter;

    public RecommendListHolder(View itemView, RecommendListAdapter adapter) {
        super(itemView);
        mRecommendListAdapter = adapter;
        // This runs after super so that itemView is set. Every view field and click handler stays
        // unset until it has run.
        ButterKnife.bind(this, itemView);
    }

    /**
     * This fills every view from the forum. Nullable parts reset their view, so a recycled row
     * never keeps values from the forum it showed before.
     */
    public void bind(Forum forum) {
        mForum = forum;
        Media media = mForum.getIconImage();
        if (media != null) {
            String url = media.getUrl();
            // The icon is a square a quarter of the screen wide. On a 1080 px wide screen, for
            // example, it is 270 by 270 px with 10 dp rounded corners.
            final int imgWidth = DisplayUtil.getScreenWidth() / 4;
            AliImage.load(url)
                    .widthPx(imgWidth)
                    .heightPx(imgWidth)
                    .cornerDp(10)
                    .into(imgGqHeader);
        } else {
            // The drawable is cleared so that a reused row does not keep the previous forum's
            // icon.
            imgGqHeader.setImageDrawable(null);
        }
        textGqTitle.setText(mForum.getName());
        // An empty or null brief falls back to the forum name, so the description line never shows
        // blank.
        textGqDesc.setText(!TextUtils.isEmpty(mForum.getBrief()) ? mForum.getBrief() : mForum.getName());
        textFollowCount.setText(UserUtils.getShortNumber(mForum.getFollowerCount()));
        textTopicCount.setText(UserUtils.getShortNumber(mForum.getTopicCount()));
        LogUtil.d("----mForum is " + mForum);
        updateFollowStatus(mForum.getIsFollowed());
        switch (mForum.getLabelEnum()) {
            case NEW:
                imgNew.setVisibility(View.VISIBLE);
                break;
            default:
                // INVISIBLE rather than GONE keeps the badge's space in the layout, so the row
                // does not shift between new and other forums.
                imgNew.setVisibility(View.INVISIBLE);
        }
        showLabel(mForum.getLabel());
    }

    /**
     * This maps the label string to a tag image: "1" shows g_tab_hot, "2" shows g_tab_new and "3"
     * shows g_tab_recommend. A null, empty or any other value hides the tag.
     */
    private void showLabel(String label) {
        if (TextUtils.isEmpty(label)) {
            this.followTagIv.setVisibility(View.GONE);
        } else if ("1".equals(label)) {
            this.followTagIv.setVisibility(View.VISIBLE);
            this.followTagIv.setImageResource(R.drawable.g_tab_hot);
        } else if ("2".equals(label)) {
            this.followTagIv.setVisibility(View.VISIBLE);
            this.followTagIv.setImageResource(R.drawable.g_tab_new);
        } else if ("3".equals(label)) {
            this.followTagIv.setVisibility(View.VISIBLE);
            this.followTagIv.setImageResource(R.drawable.g_tab_recommend);
        } else {
            this.followTagIv.setVisibility(View.GONE);
        }
    }

    /**
     * This styles the follow button for either state. Followed shows an outlined button with
     * accent-coloured text, and not followed shows a solid green button with white text.
     */
    public void updateFollowStatus(boolean isFollowed) {
        if (isFollowed) {
            mTvFollow.setText("已关注");
            mTvFollow.setBackgroundResource(R.drawable.stroke_accent_corner_3dp);
            mTvFollow.setTextColor(ContextCompat.getColor(itemView.getContext
                    (), R.color.gulu_accent));
        } else {
            mTvFollow.setText("+ 关注");
            mTvFollow.setBackgroundResource(R.drawable.bg_btn_green_solid);
            mTvFollow.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    @OnClick(R.id.root_ll)
    public void click() {
        // The cast requires the row to be inflated with an Activity context; any other context
        // throws ClassCastException here.
        Activity activity = (Activity) itemView.getContext();
        Intent intent = new Intent(activity, GquanActivity.class);
        intent.putExtra("forum", mForum);
        // The result for request code 1001 goes to the activity's onActivityResult, not back to
        // this holder.
        activity.startActivityForResult(intent, 1001);
    }

    @OnClick({R.id.tv_follow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_follow:
                // A logged-out user is sent to the login screen with request code 3. No follow
                // request is made, and the break skips the rest.
                if (!UserUtils.isLogin(itemView.getContext())) {
                    Activity activity = (Activity) itemView.getContext();
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivityForResult(intent, 3);
                    break;
                }
                // The forum is captured now because mForum can point to another forum by the time
                // the asynchronous callback runs.
                final Forum tapped = mForum;
                // The current followed flag picks the action. A forum that is not followed is
                // followed at once, and a followed one is unfollowed only after confirmation.
                if (!mForum.getIsFollowed()) {
                    mUserOperationImpl.AddGquanFollowed(mForum, new Func1
                                    <Forum, Void>() {

                                @Override
                                public Void call(Forum forum) {
                                    // The row is redrawn from the forum returned by the call if it
                                    // still shows the tapped forum. The tapped forum's followed flag
                                    // is updated either way.
                                    onFollowResult(tapped, forum);
                                    NewToast.show(R.string.gquan_follow_over, true);
                                    return null;
                                }
                            }, new Func0() {
                                @Override
                                public Object call() {
                                    NewToast.show(R.string.error_message,
                                            false);
                                    return null;
                                }
                            }
                    );
                } else {
                    // Unfollowing needs the user's confirmation. The request is sent only from the
                    // positive button's listener.
                    AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getContext());
                    builder.setMessage(R.string.gulu_gquan_followed_forum_delete);
                    builder.setPositiveButton(R.string.text_btn_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The forum id is read when OK is pressed, not when the button was
                            // tapped.
                            mUserOperationImpl.DeleteGquanFollowed(mForum.getForumId(), new Func1<Forum, Void>() {
                                @Override
                                public Void call(Forum forum) {
                                    // Unlike the follow path, a successful unfollow shows no
                                    // toast; the redrawn button is the only feedback.
                                    onFollowResult(tapped, forum);
                                    return null;
                                }
                            }, new Func0() {
                                @Override
                                public Object call() {
                                    NewToast.show(R.string.error_message, false);
                                    return null;
                                }
                            });
                        }
                    });
                    builder.setNegativeButton(R.string.text_btn_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel only closes the dialog, and no request is sent.
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                break;
        }
    }

    /**
     * Reference equality tells whether the row was rebound while the request ran. If it was, only
     * the tapped forum's flag is updated and the row's views are left alone. A null result, or one
     * without a followed value, changes nothing in that case.
     */
    private void onFollowResult(Forum tapped, Forum result) {
        if (tapped == mForum) {
            refreshForum(result);
        } else if (result != null && result.getFollowed() != null) {
            tapped.setFollowed(result.getFollowed());
        }
    }

    /**
     * This redraws the row from a forum returned by a follow call. Only mForum's followed flag is
     * copied from it; the description and the tag from showLabel keep the values from bind.
     */
    public void refreshForum(Forum forumF) {
        if (forumF.getIconImage() != null) {
            String url = forumF.getIconImage().getUrl();
            // Unlike bind, the icon is loaded here with no size or corner settings, and a missing
            // icon leaves the current image in place.
            AliImage.load(url).into(imgGqHeader);
        }
        // If the result carries no followed value, mForum keeps its old flag, while the button
        // below still draws from forumF.getIsFollowed().
        if (forumF != null && forumF.getFollowed() != null) {
            mForum.setFollowed(forumF.getFollowed());
        }
        textGqTitle.setText(forumF.getName());
        textFollowCount.setText(UserUtils.getShortNumber(forumF.getFollowerCount()));
        textTopicCount.setText(UserUtils.getShortNumber(forumF.getTopicCount()));
        updateFollowStatus(forumF.getIsFollowed());
        switch (forumF.getLabelEnum()) {
            case NEW:
                imgNew.setVisibility(View.VISIBLE);
                break;
            default:
                imgNew.setVisibility(View.INVISIBLE);
        }
    }
}
