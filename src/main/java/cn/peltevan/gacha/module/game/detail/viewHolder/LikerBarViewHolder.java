/*
 * Shows a row of up to five liker avatars and a like count for a review, and edits the row when
 * the current user likes or unlikes. onBind fills the row from a LikerBarViewBean. updateLikerBar,
 * addMe and removeMe later change it in place, with the count kept in mLikeCounts. Avatars are
 * always inserted at index 0 in front of the layout's last child, which is never removed, so every
 * index and loop stops before that child. A tap on the row calls the listener given to
 * setLikerBarClickListener.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.GameReview;
import cn.peltevan.common.model.User;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.detail.bean.LikerBarViewBean;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.widget.UserAvatarView;

public class LikerBarViewHolder extends MViewHolder<LikerBarViewBean> {


    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.tv_like_num)
    TextView mTvLikeNum;
    /**
     * Cap on avatars shown. onBind trims the list to it, and once the row is full addMe moves the
     * avatar next to the last child to the front instead of adding one.
     */
    private static final int MAX_COUNT = 5;
    private User me;
    private LikerBarClickListener mLikerBarClickListener;
    private int mWidth;
    private int mLeftMagin;
    private long mLikeCounts = 0;

    public LikerBarViewHolder(ViewGroup parent) {
        super(parent, R.layout.layout_liker_bar);
        mContext = parent.getContext();
        // Avatar side length and gap, converted once from dp to pixels.
        mWidth = DisplayUtil.dp2px(18);
        mLeftMagin = DisplayUtil.dp2px(4.0f);
        // me stays null while signed out, and refreshMe retries before each add or remove.
        if (UserUtils.getUserFull(mContext) != null) {
            me = UserUtils.getUserFull(mContext).getUser();
        }
    }

    @Override
    public void onBind(LikerBarViewBean data, int position) {
        mLikeCounts = data.likerNumbers;
        mTvLikeNum.setText(mLikeCounts + "人点赞");
        // Trimming replaces the bean's own list with a view of its first five entries, so the bean
        // is changed too.
        if (data.likerList.size() > MAX_COUNT) {
            data.likerList = data.likerList.subList(0, MAX_COUNT);
        }
        // Removes every child except the last, so rebinding a recycled holder does not stack
        // avatars. With three children, removeViews(0, 2) leaves only the last.
        mLlRoot.removeViews(0, mLlRoot.getChildCount() - 1);
        for (User liker :
                data.likerList) {
            UserAvatarView view = new UserAvatarView(mContext);
            view.setClickable(false);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mWidth, mWidth);
            lp.leftMargin = mLeftMagin;
            // Inserting at index 0 reverses the order. For list A, B the row becomes B, A followed
            // by the last child.
            mLlRoot.addView(view, 0, lp);
            view.setShowV(false);
            view.setUser(liker);
        }
    }

    public void updateLikerBar(GameReview review) {
        // Takes the count from the review rather than adjusting it by one, then adds or removes
        // the current user's avatar to match the liked flag.
        mLikeCounts = review.getStats().getLikes();
        if(review.getLiked() == YesNo.yes) {
            addMe();
        }else {
            removeMe();
        }
    }


    private void refreshMe() {
        if (me == null && UserUtils.getUserFull(mContext) != null) {
            me = UserUtils.getUserFull(mContext).getUser();
        }
    }

    public void addMe() {
        refreshMe();
        if (mLlRoot.getVisibility() == View.GONE) {
            mLlRoot.setVisibility(View.VISIBLE);
        }
        UserAvatarView view;
        // Row full: the avatar just before the fixed child is moved to the front and reused for
        // the current user. With A, B, C, D, E, T the row becomes E, A, B, C, D, T.
        if (mLlRoot.getChildCount() - 1 == MAX_COUNT) {
            view = ((UserAvatarView) mLlRoot.getChildAt(MAX_COUNT-1));
            mLlRoot.removeViewAt(MAX_COUNT-1);
            mLlRoot.addView(view, 0);
        } else {
            view = new UserAvatarView(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mWidth, mWidth);
            lp.leftMargin = mLeftMagin;
            mLlRoot.addView(view, 0, lp);
        }
        mTvLikeNum.setText(mLikeCounts + "人点赞");
        view.setUser(me);
    }

    public void removeMe() {
        refreshMe();
        UserAvatarView view;
        // Scans avatar children only. TextUtils.equals makes a null id match only another null id.
        for (int i = 0; i < mLlRoot.getChildCount() - 1; i++) {
            view = ((UserAvatarView) mLlRoot.getChildAt(i));
            String userId = view.getUser().getUserId();
            if (TextUtils.equals(me.getUserId(), userId)) {
                mLlRoot.removeViewAt(i);
            }
        }
        mTvLikeNum.setText(mLikeCounts + "人点赞");
        // Hides the whole row at a count of zero, and addMe makes it visible again.
        if (mLikeCounts == 0) {
            mLlRoot.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_root})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_root:
                if (mLikerBarClickListener != null) {
                    mLikerBarClickListener.onLikerBarClickListener();
                }
                break;
            default:
                break;
        }
    }

    public void setLikerBarClickListener(LikerBarClickListener likerBarClickListener) {
        this.mLikerBarClickListener = likerBarClickListener;
    }

    public interface LikerBarClickListener {
        void onLikerBarClickListener();
    }
}
