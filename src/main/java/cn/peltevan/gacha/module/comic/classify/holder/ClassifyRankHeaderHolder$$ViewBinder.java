package cn.peltevan.gacha.module.comic.classify.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Links the holder's fields to views in the item layout and returns an Unbinder that undoes the
 * links.
 */
public class ClassifyRankHeaderHolder$$ViewBinder<T extends ClassifyRankHeaderHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    HolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This lookup is required. If root_rl is missing, binding fails with an error naming this
    // field and method. castView fails the same way if the view is not a RelativeLayout.
    view = finder.findRequiredView(source, R.id.root_rl, "field 'rootRl' and method 'click'");
    target.rootRl = finder.castView(view, R.id.root_rl, "field 'rootRl'");
    // The view is kept so unbind can remove the listener later.
    unbinder.clickView = view;
    // Repeat clicks are ignored until the re-enable this listener posts to the main thread has
    // run. A fast double tap calls click() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click();
      }
    });
    target.rankTv = finder.castView(finder.findRequiredView(source, R.id.rank_tv, "field 'rankTv'"), R.id.rank_tv, "field 'rankTv'");
    target.iconFl = finder.castView(finder.findRequiredView(source, R.id.icon_fl, "field 'iconFl'"), R.id.icon_fl, "field 'iconFl'");
    target.iconIv = finder.castView(finder.findRequiredView(source, R.id.icon_iv, "field 'iconIv'"), R.id.icon_iv, "field 'iconIv'");
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.titleTagTv = finder.castView(finder.findRequiredView(source, R.id.title_tag_tv, "field 'titleTagTv'"), R.id.title_tag_tv, "field 'titleTagTv'");
    target.nameTv = finder.castView(finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'"), R.id.name_tv, "field 'nameTv'");
    target.hotTv = finder.castView(finder.findRequiredView(source, R.id.hot_tv, "field 'hotTv'"), R.id.hot_tv, "field 'hotTv'");
    target.tagsLl = finder.castView(finder.findRequiredView(source, R.id.tags_ll, "field 'tagsLl'"), R.id.tags_ll, "field 'tagsLl'");
    return unbinder;
  }

  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<>(target);
  }

  protected static class HolderUnbinder<T extends ClassifyRankHeaderHolder> implements Unbinder {
    private T target;

    View clickView;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws. Nulling target below marks this unbinder as used.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      // The listener goes first, which drops its captured reference to the holder before the
      // fields are cleared.
      clickView.setOnClickListener(null);
      target.rootRl = null;
      target.rankTv = null;
      target.iconFl = null;
      target.iconIv = null;
      target.titleTv = null;
      target.titleTagTv = null;
      target.nameTv = null;
      target.hotTv = null;
      target.tagsLl = null;
    }
  }
}
