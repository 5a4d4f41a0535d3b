package cn.peltevan.gacha.module.daily;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

public class PlazaActivity$PlazaAdapter$PlazaViewHolder$$ViewBinder<T extends PlazaActivity.PlazaAdapter.PlazaViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    PlazaActivity$PlazaAdapter$PlazaViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.card_topic, "field 'cvTopic'");
    target.cvTopic = finder.castView(view, R.id.card_topic, "field 'cvTopic'");
    view = finder.findRequiredView(source, R.id.iv_topic_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_topic_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tv_pic_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_pic_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.rel_like, "field 'relLike'");
    target.relLike = finder.castView(view, R.id.rel_like, "field 'relLike'");
    view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'");
    target.ivLike = finder.castView(view, R.id.iv_like, "field 'ivLike'");
    view = finder.findRequiredView(source, R.id.iv_is_gif, "field 'ivGif'");
    target.ivGif = finder.castView(view, R.id.iv_is_gif, "field 'ivGif'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_forum_name, "field 'tvForumName'");
    target.tvForumName = finder.castView(view, R.id.tv_forum_name, "field 'tvForumName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PlazaActivity.PlazaAdapter.PlazaViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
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
}
