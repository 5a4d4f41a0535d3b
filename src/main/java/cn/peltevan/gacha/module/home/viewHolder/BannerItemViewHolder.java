/*
 * Lets banner views be filled from a Banner and exposed as a root View.
 */
package cn.peltevan.gacha.module.home.viewHolder;

import android.view.View;

import cn.peltevan.common.model.Banner;

public interface BannerItemViewHolder {
  void bind(Banner banner);

  View getRootView();
}
