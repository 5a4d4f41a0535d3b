/*
 * Connects the eight views of one Plaza topic card to its holder's fields, looking each up in the
 * card's item view, and unbind nulls the same eight fields. This binding attaches no click
 * listeners. A holder is bound once per inflated card, so its fields always point into that card's
 * views.
 */
package cn.peltevan.gacha.module.daily;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class PlazaActivity$PlazaAdapter$PlazaViewHolder_ViewBinding implements Unbinder {
  private PlazaActivity.PlazaAdapter.PlazaViewHolder target;

  @UiThread
  public PlazaActivity$PlazaAdapter$PlazaViewHolder_ViewBinding(PlazaActivity.PlazaAdapter.PlazaViewHolder target, View source) {
    this.target = target;

    // Ids and field names differ here (card_topic becomes cvTopic, tv_pic_count becomes tvCount).
    // Renaming an id in the layout means changing it here, not the field.
    target.cvTopic = Utils.findRequiredViewAsType(source, R.id.card_topic, "field 'cvTopic'", CardView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_topic_image, "field 'ivImage'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_pic_count, "field 'tvCount'", TextView.class);
    target.relLike = Utils.findRequiredViewAsType(source, R.id.rel_like, "field 'relLike'", RelativeLayout.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_is_gif, "field 'ivGif'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each lookup is independent, so order has no effect. Any one missing or mistyped view throws
    // and stops the remaining lookups.
    target.tvForumName = Utils.findRequiredViewAsType(source, R.id.tv_forum_name, "field 'tvForumName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlazaActivity.PlazaAdapter.PlazaViewHolder target = this.target;
    // Nulling target here turns a second unbind into an IllegalStateException rather than a silent
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvTopic = null;
    target.ivImage = null;
    target.tvCount = null;
    target.relLike = null;
    target.ivLike = null;
    target.ivGif = null;
    target.tvTitle = null;
    target.tvForumName = null;
  }
}
