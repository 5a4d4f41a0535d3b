/*
 * Renders game comments followed by a footer that is always present, a ClickLoadMoreHolder whose
 * state is mCurrState. That state starts as clickToLoad and becomes noMore once setIsLast(true) is
 * called; nothing in this class sets it back. The click listener is handed to the footer when it
 * is created. Attach and detach events are forwarded to comment holders only.
 */
package cn.peltevan.gacha.module.game.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.peltevan.common.model.GameComment;
import cn.peltevan.gacha.module.game.detail.viewHolder.ClickLoadMoreHolder;
import cn.peltevan.gacha.module.game.holder.GameCommentHolder;

import java.util.List;

/**
 * 游戏评论Adapter.
 */

public class GameDetailCommentAdapter extends RecyclerView.Adapter {

  private static int FOOTER = 1001;
  private static int COMMENT = 1002;
  private List<GameComment> data;
  private boolean isLast = false;
  private boolean mShowLoading = true;
  private ClickLoadMoreHolder.OnLoadingListener mListener;
  /**
   * This is the footer's state, applied on each bind of the footer holder.
   */
  private ClickLoadMoreHolder.LoadState mCurrState = ClickLoadMoreHolder.LoadState.clickToLoad;

  public void setmShowLoading(boolean mShowLoading) {
    this.mShowLoading = mShowLoading;
    this.notifyDataSetChanged();
  }

  /**
   * The new state shows only on the next bind, because this method does not notify.
   */
  public void setIsLast(boolean isLast) {
    this.isLast = isLast;
    if (isLast) {
      mCurrState = ClickLoadMoreHolder.LoadState.noMore;
    }
  }

  public void setData(List<GameComment> data) {

    if (data != null) {
      this.data = data;
      this.notifyDataSetChanged();
    }
  }

  public void addData(List<GameComment> data) {
    if (data != null) {
      this.data.addAll(data);
      this.notifyDataSetChanged();
    }
  }

  /**
   * The footer is always last. For example, 2 comments give a count of 3, and position 2 is the
   * footer.
   */
  @Override public int getItemViewType(int position) {
    if ((position + 1) == getItemCount()) {
      return FOOTER;
    }
    return COMMENT;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;
    if (viewType == FOOTER) {
      ClickLoadMoreHolder loadMoreHolder = new ClickLoadMoreHolder(parent);
      holder = loadMoreHolder;
      // mListener is read when the footer is created, so setOnLoadMoreListener must run before
      // that. Otherwise the footer holds the earlier value.
      loadMoreHolder.setOnLoadingListener(mListener);
    } else {
      holder = new GameCommentHolder(parent);
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof ClickLoadMoreHolder) {
      ClickLoadMoreHolder footHolder = (ClickLoadMoreHolder) holder;
      footHolder.setState(mCurrState);
    } else {
      GameCommentHolder gameCommentHolder = (GameCommentHolder) holder;
      gameCommentHolder.bind(data.get(position));
    }
  }

  @Override public int getItemCount() {

    // A null list gives 0 items, so no footer is shown before setData.
    return data == null ? 0 : data.size() + 1;
  }

  public void setOnLoadMoreListener(ClickLoadMoreHolder.OnLoadingListener listener) {
    mListener = listener;
  }

  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    if (holder instanceof GameCommentHolder) {
      ((GameCommentHolder) holder).onAttachedToWindow();
    }
  }

  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    if (holder instanceof GameCommentHolder) {
      ((GameCommentHolder) holder).onDetachedFromWindow();
    }
  }
}
