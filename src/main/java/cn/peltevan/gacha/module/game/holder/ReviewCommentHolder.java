/*
 * Fills a review's comment section inside a LinearLayout with the comment total, up to three
 * comment rows and, when the list holds more than three, a "more" row that opens
 * MoreReviewCommentActivity. bind can run repeatedly: it removes only the rows it added last time
 * and leaves the container's own children in place. addTotalNum raises the shown total by one
 * without touching the rows.
 */
package cn.peltevan.gacha.module.game.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.GameReview;
import cn.peltevan.common.model.GameReviewComment;
import cn.peltevan.common.model.GameReviewStats;
import cn.peltevan.common.util.NumberUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.detail.MoreReviewCommentActivity;

import java.util.ArrayList;
import java.util.List;

public class ReviewCommentHolder {
    private final int layout = R.layout.layout_review_comment;
    @BindView(R.id.tv_comment_num)
    TextView mTvNum;

    private ArrayList<GameReviewComment> mCommentList;
    private Long mGameId;
    private LinearLayout mContainer;
    /**
     * Rows added by the last bind, so the next bind removes exactly these and nothing from the
     * inflated layout.
     */
    private final List<View> mAddedViews = new ArrayList<>();
    private long mCommentNum;
    private int mSize;
    private Context mContext;

    public ReviewCommentHolder(View commentView) {
        mContainer = (LinearLayout) commentView;
        mContext = commentView.getContext();
        ButterKnife.bind(this, commentView);
    }

    public void bind(List<GameReviewComment> commentList, GameReview review) {
        // The caller must pass an ArrayList or this cast throws; the list is kept so the "more"
        // row can hand it to the full-list screen.
        mCommentList = (ArrayList<GameReviewComment>) commentList;
        mGameId = review.getGameId();
        mSize = commentList.size();
        // Reset first, so a review without stats shows 0 rather than the previous review's count.
        mCommentNum = 0;
        GameReviewStats stats = review.getStats();
        if (stats != null) {
            mCommentNum = stats.getComments();
        }
        mTvNum.setText(NumberUtil.getDisplayNum(mCommentNum));
        int showCount = 0;
        // E.g. five comments give three rows plus a "more" row; two comments give two rows and no
        // "more" row.
        if (mSize > 3) {
            showCount = 3;
        } else {
            showCount = mSize;
        }
        for (View added : mAddedViews) {
            mContainer.removeView(added);
        }
        mAddedViews.clear();
        for (int i = 0; i < showCount; i++) {
            View itemView = createItemView(commentList.get(i));
            mContainer.addView(itemView);
            mAddedViews.add(itemView);
        }

        if (mSize > 3) {
            View moreView = createMoreView();
            mContainer.addView(moreView);
            mAddedViews.add(moreView);
        }
    }

    private View createMoreView() {
        // The parent supplies layout params while attachToRoot false returns the row itself; bind
        // adds it to the container.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_comment_more, mContainer, false);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreReviewCommentActivity.launch(mContext, mCommentList, mGameId);
            }
        });
        return inflate;
    }

    private View createItemView(GameReviewComment comment) {
        ReviewCommentItemHolder reviewCommentItemHolder = new ReviewCommentItemHolder(mContainer);
        reviewCommentItemHolder.onBind(comment);
        return reviewCommentItemHolder.itemView;
    }

    public void addTotalNum() {
        // Only the displayed total changes; the comment list and rows stay as bound.
        mCommentNum += 1;
        mTvNum.setText(NumberUtil.getDisplayNum(mCommentNum));
    }
}
