/*
 * Describes a divider with a fixed light color and a height that the constructor converts from dp
 * to pixels.
 */
package cn.peltevan.gacha.module.article.detail.bean;

import android.graphics.Color;

import cn.peltevan.common.util.DisplayUtil;

/**
 * 分割符
 */

public class Separator {
  public int color = Color.parseColor("#F2F6F5");
  public int height;

  public Separator(int height) {
    // The height field therefore stores pixels, not the dp value passed in.
    this.height = DisplayUtil.dp2px(height);
  }

}
