/*
 * Shows one forum as a row with its icon, name, follower and topic counts, badges and a follow
 * button, and lets the user open, follow or unfollow it. The adapter calls bind() for a position,
 * and bind() stores the Forum in mForum, which the click handlers read later. Tapping the row
 * starts the forum screen. Tapping the button either sends the user to login, sends a follow
 * request, or asks for confirmation and then sends an unfollow request. Each result passes through
 * onFollowResult(), which redraws the row only if it still shows the forum that was tapped. The
 * adapter is then told to add or remove that forum.
 */
package cn.peltevan.gacha.module.gquan.holder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.impl.UserOperationImpl;
import cn.peltevan.gacha.module.gquan.adapter.MyGquanAdapter;
import cn.peltevan.gacha.module.login.LoginActivity;

import rx.functions.Func0;
import rx.functions.Func1;

public class MyGquanHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.root_ll)
    View rootLl;
    @BindView(R.id.imgGqHeader)
    ImageView imgGqHeader;
    @BindView(R.id.textGqTitle)
    TextView textGqTitle;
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

    /**
     * Holds the Forum last passed to bind(). click(), onClick() and refreshForum() read it, and it
     * is replaced whenever the recycled holder is bound again.
     */
    private Forum mForum;
    private Context mContext;
    /**
     * Each holder has its own UserOperationImpl, which sends the follow and unfollow requests.
     */
    UserOperationImpl mUserOperationImpl = new UserOperationImpl();
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    /**
     * The adapter that owns this row. Follow results are passed to its addFollowItem and
     * removeFollowItem so its list gains or loses the forum.
     */
    private MyGquanAdapter mMyGquanAdapter;

    @BindView(R.id.follow_tag_iv)
    ImageView followTagIv;

    /**
     * ButterKnife.bind must run before any view field is read. mContext comes from itemView and is
     * used for the colour lookup in updateFollowStatus().
     */
    public MyGquanHolder(View itemView, MyGquanAdapter bBoardListAdapter) {
        super(itemView);
        mMyGquanAdapter = bBoardListAdapter;
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
    }

    /**
     * mForum is replaced on every bind, so click handlers act on the forum last bound to this
     * recycled row. Without an icon, imgGqHeader is cleared.
     */
    public void bind(Forum forum) {
        mForum = forum;
        Media media = mForum.getIconImage();
        if (media != null) {
            String url = media.getUrl();
            // The icon is a square whose side is a quarter of the screen width in pixels. For
            // example, a 1080px screen gives a 270×270px icon with 10dp corners.
            int imgWidth = DisplayUtil.getScreenWidth() / 4;
            AliImage.load(url)
                    .widthPx(imgWidth)
                    .heightPx(imgWidth)
                    .cornerDp(10)
                    .into(imgGqHeader);
        } else {
            // Clearing the image keeps a recycled row from still showing the previous forum's
            // icon.
            imgGqHeader.setImageDrawable(null);
        }
        textGqTitle.setText(mForum.getName());
        textFollowCount.setText(UserUtils.getStringNumber(mForum.getFollowerCount()));
        textTopicCount.setText(UserUtils.getStringNumber(mForum.getTopicCount()));
        updateFollowStatus(mForum.getIsFollowed());

        // imgNew is hidden with INVISIBLE, so it keeps its layout space, while followTagIv is
        // hidden with GONE.
        switch (mForum.getLabelEnum()) {
            case NEW:
                imgNew.setVisibility(View.VISIBLE);
                break;
            default:
                imgNew.setVisibility(View.INVISIBLE);
                break;
        }
        showLabel(mForum.getLabel());
    }


    /**
     * Turns the label into a badge: "1" shows hot, "2" shows new and "3" shows recommend. A null,
     * empty or other value, such as "4", hides the badge with GONE so it takes no space.
     */
    private void showLabel(String label) {
        if (TextUtils.isEmpty(label)) {
            followTagIv.setVisibility(View.GONE);
        } else {
            if ("1".equals(label)) {
                followTagIv.setVisibility(View.VISIBLE);
                followTagIv.setImageResource(R.drawable.g_tab_hot);
            } else if ("2".equals(label)) {
                followTagIv.setVisibility(View.VISIBLE);
                followTagIv.setImageResource(R.drawable.g_tab_new);
            } else if ("3".equals(label)) {
                followTagIv.setVisibility(View.VISIBLE);
                followTagIv.setImageResource(R.drawable.g_tab_recommend);
            } else {
                followTagIv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Switches the follow button between the followed look (accent outline and accent text) and
     * the unfollowed look (solid green background and white text). bind() and refreshForum() call
     * it, and it is public so it can also be called from outside the holder.
     */
    public void updateFollowStatus(boolean isFollowed) {
        if (isFollowed) {
            mTvFollow.setText("已关注");
            mTvFollow.setBackgroundResource(R.drawable.stroke_accent_corner_3dp);
            mTvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.gulu_accent));
        } else {
            mTvFollow.setText("+ 关注");
            mTvFollow.setBackgroundResource(R.drawable.bg_btn_green_solid);
            mTvFollow.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }


    /**
     * The cast needs the row to be inflated with an Activity context. The result for request code
     * 1001 goes to that Activity, not to this holder.
     */
    @OnClick(R.id.root_ll)
    public void click() {
        Activity mActivity = (Activity) (itemView.getContext());
        Intent mIntent = new Intent(mActivity, GquanActivity.class);
        mIntent.putExtra("forum", mForum);
        mActivity.startActivityForResult(mIntent, 1001);
    }


    /**
     * Only tv_follow is bound to this method, so the switch has a single case.
     */
    @OnClick(R.id.tv_follow)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_follow:
                // A logged-out user is sent to LoginActivity with request code 3 and no request is
                // made. The user has to tap again after logging in.
                if (!UserUtils.isLogin(itemView.getContext())) {
                    Activity context = (Activity) itemView.getContext();
                    context.startActivityForResult(new Intent(context, LoginActivity.class), 3);
                } else {
                    // tapped keeps the forum as it was at tap time. If the row is recycled while
                    // the request is running, mForum may point to a different forum by the time
                    // the callback runs.
                    final Forum tapped = mForum;
                    // The current followed flag chooses the action: follow straight away, or ask
                    // for confirmation before unfollowing.
                    if (!mForum.getIsFollowed()) {
                        mUserOperationImpl.AddGquanFollowed(mForum, new Func1<Forum, Void>() {
                                    @Override
                                    public Void call(Forum forum) {
                                        // 刷新板块列表
                                        onFollowResult(tapped, forum);
                                        refreshChangzhuList(true, forum);

                                        // The adapter receives the Forum returned by the request,
                                        // not tapped.
                                        mMyGquanAdapter.addFollowItem(forum);
                                        ToastUtil.show(R.string.gquan_follow_over);
                                        return null;
                                    }
                                },
                                new Func0() {
                                    @Override
                                    public Void call() {
                                        ToastUtil.show(R.string.error_message);
                                        return null;
                                    }
                                });
                    } else {
                        // Unfollowing needs confirmation. Cancel only dismisses the dialog and
                        // sends nothing.
                        final AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getContext());
                        builder.setMessage(R.string.gulu_gquan_followed_forum_delete);
                        builder.setPositiveButton(R.string.text_btn_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The id is read from mForum when OK is pressed. A failed request
                                // shows an error toast.
                                mUserOperationImpl.DeleteGquanFollowed(mForum.getForumId(), new Func1<Forum, Void>() {
                                    @Override
                                    public Void call(Forum forum) {
                                        // 刷新板块列表
                                        onFollowResult(tapped, forum);
                                        refreshChangzhuList(false, forum);
                                        // Unlike a follow, a successful unfollow shows no toast.
                                        mMyGquanAdapter.removeFollowItem(forum);
                                        return null;
                                    }
                                }, new Func0() {
                                    @Override
                                    public Void call() {
                                        ToastUtil.show(R.string.error_message);
                                        return null;
                                    }
                                });

                            }
                        });
                        builder.setNegativeButton(R.string.text_btn_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                }
                break;
        }
    }

    private void refreshChangzhuList(boolean followed, Forum forum) {
    }

    /**
     * The check compares references. If the row still shows the tapped forum, refreshForum()
     * redraws it from the result. Otherwise the row now shows another forum, so only the followed
     * flag is copied onto the tapped Forum object and the views stay as they are. In that branch,
     * a null result or a null followed value leaves tapped unchanged.
     */
    private void onFollowResult(Forum tapped, Forum result) {
        if (tapped == mForum) {
            refreshForum(result);
        } else if (result != null && result.getFollowed() != null) {
            tapped.setFollowed(result.getFollowed());
        }
    }

    /**
     * 刷新板块列表
     *
     * @param forum
     */
    public void refreshForum(Forum forum) {

        if (forum.getIconImage() != null) {
            String url = forum.getIconImage().getUrl();
            AliImage.load(url).into(imgGqHeader);
        }
        if (forum != null && forum.getFollowed() != null) {
            // 刷新关注数据
            mForum.setFollowed(forum.getFollowed());
        }

        textGqTitle.setText(forum.getName());
        textFollowCount.setText(UserUtils.getStringNumber(forum.getFollowerCount()));
        textTopicCount.setText(UserUtils.getStringNumber(forum.getTopicCount()));
        updateFollowStatus(forum.getIsFollowed());
        switch (forum.getLabelEnum()) {
            case NEW:
                imgNew.setVisibility(View.VISIBLE);
                break;
            default:
                imgNew.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
