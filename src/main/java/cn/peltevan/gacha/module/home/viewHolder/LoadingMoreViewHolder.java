/*
 * Footer row for a paged list, driven by a three-state Boolean. Null hides the row entirely. True
 * shows the spinner with the loading-more text. False hides the spinner but keeps its space and
 * shows the no-more text.
 */
package cn.peltevan.gacha.module.home.viewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.gacha.R;

public class LoadingMoreViewHolder extends MViewHolder<Boolean> {
  @BindView(R.id.pb_loading)
  ProgressBar mPbLoading;
  @BindView(R.id.tv_load_more)
  TextView    mTvLoadMore;

  public LoadingMoreViewHolder(ViewGroup parent) {
    super(parent, R.layout.recylerview_footer);
  }

  @Override public void onBind(Boolean hasMore, int position) {
    if (hasMore == null) {
      itemView.setVisibility(View.GONE);
    } else {
      itemView.setVisibility(View.VISIBLE);

      int pbVisiblity = hasMore ? View.VISIBLE : View.INVISIBLE;
      int textRes = hasMore ? R.string.loading_more : R.string.loading_no_more;

      mPbLoading.setVisibility(pbVisiblity);
      mTvLoadMore.setText(textRes);
    }
  }
}
