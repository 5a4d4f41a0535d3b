/*
 * Inflates the empty-text layout; onBind does nothing, so the layout alone decides what the row
 * shows.
 */
package cn.peltevan.gacha.module.game.detail.comment;

import android.view.ViewGroup;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

/**
 * 无数据
 */
public class EmptyViewHolder extends MViewHolder {

  public EmptyViewHolder(ViewGroup parent) {
    super(parent, R.layout.layout_empty_text);
  }

  @Override
  public void onBind(Object o,int pos) {

  }
}
