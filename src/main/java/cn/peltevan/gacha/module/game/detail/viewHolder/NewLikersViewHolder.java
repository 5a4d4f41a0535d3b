/*
 * Shows avatars of up to five likers and a like count for a game answer or comment inside a given
 * LinearLayout. It updates both when the current user likes or unlikes. Either bind overload reads
 * the count from the item's stats and adds avatars. addMe and removeMe then change the count by
 * one and add or drop the user's own avatar. Avatars go in at index 0 in front of the layout's
 * last child, and loops stop before that child.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.model.game.template.qa.GameAnswer;
import cn.peltevan.gacha.widget.UserAvatarView;

import java.util.List;

public class NewLikersViewHolder {
    private static final int LAYOUT = R.layout.layout_like_new;
    private static final int MAX_COUNT = 5;

    private Context mContext;
    @BindView(R.id.tv_like_num)
    TextView mTvLikeNum;
    private long mLikeCounts;
    private int mWidth;
    private int mLeftMagin;
    private User me;
    /**
     * The bound view itself. Its last child stays put while avatars are added in front of it.
     */
    private LinearLayout mLinear;

    public NewLikersViewHolder(View view) {
        ButterKnife.bind(this, view);
        mLinear = (LinearLayout) view;
        mContext = view.getContext();
        // Signed out there is no user of one's own to add (addMe runs only after a signed-in like).
        UserFull userFull = UserUtils.getUserFull(mContext);
        me = userFull == null ? null : userFull.getUser();
        mWidth = DisplayUtil.dp2px(18);
        mLeftMagin = DisplayUtil.dp2px(4.0f);
    }


    public void bind(List<User> likerList, GameAnswer gameAnswer) {
        mLikeCounts = gameAnswer.getStats().getLikes();
        mTvLikeNum.setText(mLikeCounts + "人点赞");
        bindLikers(likerList);
    }

    public void bind(List<User> likerList, GameComment gameComment) {
        mLikeCounts = gameComment.getStats().getLikes();
        mTvLikeNum.setText(mLikeCounts + "人点赞");
        bindLikers(likerList);
    }

    /**
     * Unlike LikerBarViewHolder.onBind, this neither changes the caller's list nor removes earlier
     * avatars, so each bind adds to any already present.
     */
    private void bindLikers(List<User> likerList) {
        List<User> users;
        if (likerList.size() > MAX_COUNT) {
            users = likerList.subList(0, MAX_COUNT);
        } else {
            users = likerList;
        }
        for (User liker :
                users) {
            UserAvatarView view = new UserAvatarView(mContext);
            view.setClickable(false);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mWidth, mWidth);
            lp.leftMargin = mLeftMagin;
            // Inserting at index 0 puts later list entries further left.
            mLinear.addView(view, 0, lp);
            view.setShowV(false);
            view.setUser(liker);
        }
    }


    private void refreshMe() {
        UserFull userFull = UserUtils.getUserFull(mContext);
        if (me == null && userFull != null) me = userFull.getUser();
    }

    public void addMe() {
        refreshMe();
        if (mLinear.getVisibility() == View.GONE) {
            mLinear.setVisibility(View.VISIBLE);
        }
        UserAvatarView view;
        // With five avatars plus the last child, the avatar just before that child is moved to the
        // front and reused. A, B, C, D, E, T becomes E, A, B, C, D, T. Otherwise a new avatar is
        // made.
        if (mLinear.getChildCount() - 1 == MAX_COUNT) {
            view = ((UserAvatarView) mLinear.getChildAt(MAX_COUNT-1));
            mLinear.removeViewAt(MAX_COUNT-1);
            mLinear.addView(view, 0);
        } else {
            view = new UserAvatarView(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mWidth, mWidth);
            lp.leftMargin = mLeftMagin;
            mLinear.addView(view, 0, lp);
        }
        // The count rises by one here and falls by one in removeMe, so each call must match one
        // real change in likes.
        mLikeCounts++;
        mTvLikeNum.setText(mLikeCounts + "人点赞");
        view.setUser(me);
    }

    public void removeMe() {
        refreshMe();
        UserAvatarView view;
        for (int i = 0; i < mLinear.getChildCount() -1; i++) {
            view = ((UserAvatarView) mLinear.getChildAt(i));
            String userId = view.getUser().getUserId();
            if (TextUtils.equals(me.getUserId(), userId)) {
                mLinear.removeViewAt(i);
            }
        }
        mLikeCounts--;
        mTvLikeNum.setText(mLikeCounts + "人点赞");
        // Hides the layout at a count of zero, and addMe shows it again.
        if (mLikeCounts == 0) {
            mLinear.setVisibility(View.GONE);
        }
    }

}
