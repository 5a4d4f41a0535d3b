/*
 * Supplies a list-screen refresh header that plays a frame-by-frame drawable while refreshing and
 * ignores pull progress. getRefreshHeaderView inflates and binds the header and captures its
 * AnimationDrawable; changeToRefreshing starts it and onEndRefreshing stops it. It also swaps in
 * its own load-more footer and hides the loading-more view when a refresh begins and after loading
 * more ends.
 */
package cn.peltevan.gacha.module.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;
import cn.peltevan.gacha.R;

public class GuluListRefreshViewHolder extends BGARefreshViewHolder {

  private static final String TAG = "GuluListRefreshViewHolder";

  @BindView(R.id.iv_refresh_frame) ImageView ivRefreshFrame;

  /**
   * Taken from the image's background in getRefreshHeaderView.
   */
  private AnimationDrawable frameAnimation;
  /**
   * 构建 GuluListRefreshViewHolder
   *
   * @param context                     应用程序上下文
   */
  public GuluListRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
    super(context, isLoadingMoreEnabled);
  }

  @Override
  public View getRefreshHeaderView() {
    if (mRefreshHeaderView == null) {
      mRefreshHeaderView = View.inflate(mContext, R.layout.gulu_refresh_list_header, null);
      mRefreshHeaderView.setBackgroundColor(0);

      ButterKnife.bind(this, mRefreshHeaderView);

      // The background must be set before getBackground(); the cast throws ClassCastException if
      // the resource is not an animation list.
      ivRefreshFrame.setBackgroundResource(R.drawable.anim_gulu_list);
      frameAnimation = (AnimationDrawable) ivRefreshFrame.getBackground();
    }
    return mRefreshHeaderView;
  }

  @Override
  public View getLoadMoreFooterView() {
    // Inflated anew on every call, replacing the previous footer in the field.
    mLoadMoreFooterView =
        View.inflate(mContext, R.layout.item_game_download_footer, null);
    return mLoadMoreFooterView;
  }

  /**
   * Pull progress is not shown; the header changes only when refreshing starts and ends.
   */
  @Override
  public void handleScale(float fraction, int moveYDistance) {

  }

  @Override
  public void changeToIdle() {
  }

  @Override
  public void changeToPullDown() {
  }

  @Override
  public void changeToReleaseRefresh() {

  }

  @Override
  public void changeToRefreshing() {
    // frameAnimation stays null until getRefreshHeaderView() has run.
    if (frameAnimation != null){
      frameAnimation.start();
    }
    // Hides the load-more view whenever a refresh begins.
    mRefreshLayout.setIsShowLoadingMoreView(false);
  }

  @Override
  public void onEndRefreshing() {
    if (frameAnimation != null){
      frameAnimation.stop();
    }
  }

  @Override
  public void onEndLoadingMore() {
    // Repeats the call made in changeToRefreshing(), after the superclass has run.
    super.onEndLoadingMore();
    mRefreshLayout.setIsShowLoadingMoreView(false);
  }
}
