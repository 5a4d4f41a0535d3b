package cn.peltevan.gacha.module.comic.commend.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * root_ll is bound first along with its click listener. Every other id is required, and a missing
 * one throws.
 */
public class ComicFirstHolder$$ViewBinder<T extends ComicFirstHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ComicFirstUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.root_ll, "field 'rootLl' and method 'click'");
    target.rootLl = (ViewGroup) finder.castView(view, R.id.root_ll, "field 'rootLl'");
    unbinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked root_ll, passed to click(View) so it can read that view's context.
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pic_iv, "field 'picIv'");
    target.picIv = (ImageView) finder.castView(view, R.id.pic_iv, "field 'picIv'");
    view = finder.findRequiredView(source, R.id.pic_tag_iv, "field 'picTagIv'");
    target.picTagIv = (ImageView) finder.castView(view, R.id.pic_tag_iv, "field 'picTagIv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tags_ll, "field 'tagsLl'");
    target.tagsLl = (LinearLayout) finder.castView(view, R.id.tags_ll, "field 'tagsLl'");
    return unbinder;
  }

  protected ComicFirstUnbinder<T> createUnbinder(T target) {
    return new ComicFirstUnbinder<T>(target);
  }

  protected static class ComicFirstUnbinder<T extends ComicFirstHolder> implements Unbinder {
    private T target;

    View clickView;

    protected ComicFirstUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind() may be called only once. The second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      // The listener is removed through clickView, so the holder can no longer start activities
      // after unbinding.
      clickView.setOnClickListener(null);
      target.rootLl = null;
      target.picIv = null;
      target.picTagIv = null;
      target.titleTv = null;
      target.tagsLl = null;
    }
  }
}
