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
 * Wires the holder's annotated fields and its click handler. findRequiredView throws if an id is
 * missing from the item layout.
 */
public class ComicCommendMoreListHolder$$ViewBinder<T extends ComicCommendMoreListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ComicCommendMoreListUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.icon_iv, "field 'iconIv'");
    target.iconIv = (ImageView) finder.castView(view, R.id.icon_iv, "field 'iconIv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.title_tag_tv, "field 'titleTagTv'");
    target.titleTagTv = (TextView) finder.castView(view, R.id.title_tag_tv, "field 'titleTagTv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = (TextView) finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = (TextView) finder.castView(view, R.id.time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.desc_tv, "field 'descTv'");
    target.descTv = (TextView) finder.castView(view, R.id.desc_tv, "field 'descTv'");
    view = finder.findRequiredView(source, R.id.tags_ll, "field 'tagsLl'");
    target.tagsLl = (LinearLayout) finder.castView(view, R.id.tags_ll, "field 'tagsLl'");
    // more_root_fl is both a bound field and the click target. The view is kept in clickView so
    // unbind can remove the listener.
    view = finder.findRequiredView(source, R.id.more_root_fl, "field 'moreRootFl' and method 'click'");
    target.moreRootFl = (ViewGroup) finder.castView(view, R.id.more_root_fl, "field 'moreRootFl'");
    unbinder.clickView = view;
    // The debouncing listener ignores clicks that follow each other too quickly, so a double tap
    // opens the detail page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder with extra clean-up steps.
   */
  protected ComicCommendMoreListUnbinder<T> createUnbinder(T target) {
    return new ComicCommendMoreListUnbinder<T>(target);
  }

  protected static class ComicCommendMoreListUnbinder<T extends ComicCommendMoreListHolder> implements Unbinder {
    private T target;

    View clickView;

    protected ComicCommendMoreListUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // An unbinder works once. A second unbind() throws because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.iconIv = null;
      target.titleTv = null;
      target.titleTagTv = null;
      target.nameTv = null;
      target.timeTv = null;
      target.descTv = null;
      target.tagsLl = null;
      // clickView keeps its own reference, so the listener is removed even though the field is
      // cleared separately.
      clickView.setOnClickListener(null);
      target.moreRootFl = null;
    }
  }
}
