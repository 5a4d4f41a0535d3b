/*
 * Holds a comment bar's title and raw count, and getDisplayCount turns the count into display text
 * through NumberUtil.
 */
package cn.peltevan.gacha.module.article.detail.bean;

import cn.peltevan.common.util.NumberUtil;

public class CommentBarBean {
  public String title;
  public long count;

  public CommentBarBean(String title, long count) {
    this.title = title;
    this.count = count;
  }

  public String getDisplayCount() {
    return NumberUtil.getDisplayCount(count);
  }
}
