/*
 * Drives a like bar for a game review: a like button, a fixed row of liker avatars and a
 * total-count label. It is a plain class bound to a view passed in, not a RecyclerView holder.
 * bind takes the likers and the review, refreshes the row, picks the like icon and decides after
 * layout whether the count is needed. A tap on the like button either likes at once with an
 * animation or asks for confirmation before unliking, both through a lazily created presenter. A
 * ReviewLikedEvent delivered on the main thread calls bind again with the event's data, so the bar
 * follows the latest like state.
 */
package cn.peltevan.gacha.module.game.holder;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.GameReview;
import cn.peltevan.common.model.User;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.EasyAdapter;
import cn.peltevan.gacha.gquan.widget.AdmireFlowerView;
import cn.peltevan.gacha.module.game.detail.MoreLikersActivity;
import cn.peltevan.gacha.module.game.detail.ReviewLikedEvent;
import cn.peltevan.gacha.module.game.presenter.ReviewLikePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LikeViewHolder {
  private final int layout = R.layout.layout_like;

  @BindView(R.id.imageThumbAdmire)
  ImageView mLikeImageView;
  @BindView(R.id.recycleView)
  RecyclerView mRvLikers;
  @BindView(R.id.admireFlowerTop)
  AdmireFlowerView mLikeAnimView;
  @BindView(R.id.tvTotalAdmire)
  TextView mTvTotalLike;

  /**
   * Its canScrollHorizontally returns false, so the avatar row cannot be scrolled and shows only
   * as many avatars as fit.
   */
  private LinearLayoutManager mLm;
  private Context mContext;

  private ReviewLikePresenter mPresenter;

  private GameReview mReview;

  /**
   * Set in bind from the review. Decides whether a tap on the like button likes or unlikes.
   */
  private boolean mThisUserLiked;

  private List<User> mLikers;
  private EasyAdapter<User> mAdapter;

  /**
   * The view must contain the four bound ids. The adapter is created here but attached on the
   * first bind.
   */
  public LikeViewHolder(View layoutLike) {
    ButterKnife.bind(this, layoutLike);
    mContext = layoutLike.getContext();
    initView();
  }

  private void initView() {
    mAdapter = new EasyAdapter<>(LikerIconRecyclerViewHolder.class);
    mLm = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
      @Override public boolean canScrollHorizontally() {
        return false;
      }
    };
    mRvLikers.setLayoutManager(mLm);
  }

  public void bind(List<User> likers, GameReview review) {
    mLikers = likers;
    mReview = review;
    // The adapter is attached on the first bind. Later binds only tell it that the data changed,
    // so the row keeps its adapter across rebinds.
    mAdapter.setDatas(likers);
    if (mRvLikers.getAdapter() == null) {
      mRvLikers.setAdapter(mAdapter);
    } else {
      mAdapter.notifyDataSetChanged();
    }
    // Runs after the row has laid out the new data, so the last visible position is up to date.
    // For example, with 8 likes, a last visible position of 7 hides the count, while a last
    // visible position of 4 shows "8".
    mRvLikers.post(new Runnable() {
      @Override public void run() {
        long totalLikeNum = review.getStats().getLikes();
        boolean isAllLikerShowed = mLm.findLastVisibleItemPosition() == totalLikeNum - 1;//已经显示全部

        if (isAllLikerShowed) {
          mTvTotalLike.setVisibility(View.GONE);
        } else {
          mTvTotalLike.setVisibility(View.VISIBLE);
          mTvTotalLike.setText(totalLikeNum + "");
        }
      }
    });
    // Only YesNo.yes counts as liked, and the icon follows this flag.
    mThisUserLiked = review.getLiked() == YesNo.yes;

    int liKeIcon = mThisUserLiked ? R.drawable.icon_like_sel : R.drawable.icon_like_nor;
    mLikeImageView.setImageResource(liKeIcon);
  }

  @OnClick(R.id.imageThumbAdmire)
  public void onLikeClicked() {
    // A user who is not logged in is sent to log in, and nothing else happens.
    if (!Utils.isLogin(mContext)) {
      Router.toLogin();
    } else {
      if (mPresenter == null) {
        mPresenter = new ReviewLikePresenter();
      }
      // Unliking waits for the dialog's positive button. Liking plays the flower animation and
      // sends the request at once. Both calls pass the review's game id.
      if (mThisUserLiked) {
        new AlertDialog.Builder(mContext).setMessage(R.string.confirm_unlike)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            mPresenter.unLikeReview(mReview.getGameId());
          }
        })
            .show();
      } else {
        mLikeAnimView.doAdmire(mLikeImageView, null);
        mPresenter.likeReview(mReview.getGameId());
      }
    }
  }

  /**
   * A ReviewLikedEvent rebinds the bar on the main thread, replacing the likers, the review and
   * the liked flag.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ReviewLikedEvent event) {
    bind(event.likers, event.review);
  }

  @OnClick(R.id.tvTotalAdmire)
  public void onTotalLikeClick() {
    // Needs a prior bind, since it reads mReview and mLikers. The total count, the likers shown
    // here and the game id are handed to MoreLikersActivity.
    long likeCount = mReview.getStats().getLikes();
    MoreLikersActivity.launch(mContext, likeCount, (ArrayList)mLikers,mReview.getGameId());
  }
}
