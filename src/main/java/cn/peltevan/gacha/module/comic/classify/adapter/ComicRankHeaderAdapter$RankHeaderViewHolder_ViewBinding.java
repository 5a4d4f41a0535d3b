/*
 * Fills the five view fields of a rank header row holder from its row view and nulls them on
 * unbind. The holder is the nested RankHeaderViewHolder, so this class's name joins the outer and
 * inner names with a dollar sign.
 */
package cn.peltevan.gacha.module.comic.classify.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ComicRankHeaderAdapter$RankHeaderViewHolder_ViewBinding implements Unbinder {
  private ComicRankHeaderAdapter.RankHeaderViewHolder target;

  @UiThread
  public ComicRankHeaderAdapter$RankHeaderViewHolder_ViewBinding(ComicRankHeaderAdapter.RankHeaderViewHolder target, View source) {
    this.target = target;

    // Each of the five views must be in the row layout with the expected type, or binding stops at
    // the first one that is not.
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.picTagIv = Utils.findRequiredViewAsType(source, R.id.pic_tag_iv, "field 'picTagIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tagsLl = Utils.findRequiredViewAsType(source, R.id.tags_ll, "field 'tagsLl'", LinearLayout.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicRankHeaderAdapter.RankHeaderViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIv = null;
    target.picTagIv = null;
    target.titleTv = null;
    target.tagsLl = null;
    target.rootLl = null;
  }
}
