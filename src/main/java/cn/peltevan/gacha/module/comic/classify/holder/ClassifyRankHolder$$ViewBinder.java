package cn.peltevan.gacha.module.comic.classify.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Same wiring as the header binder, bound to ClassifyRankHolder fields.
 */
public class ClassifyRankHolder$$ViewBinder<T extends ClassifyRankHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    HolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup: a missing root_rl or a non-RelativeLayout view makes binding fail with an
    // error naming rootRl and click.
    view = finder.findRequiredView(source, R.id.root_rl, "field 'rootRl' and method 'click'");
    target.rootRl = finder.castView(view, R.id.root_rl, "field 'rootRl'");
    // Stored so releaseViews can clear this listener.
    unbinder.clickView = view;
    // Debouncing ignores further clicks until its posted re-enable runs, so one tap starts one
    // detail screen.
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

  protected static class HolderUnbinder<T extends ClassifyRankHolder> implements Unbinder {
    private T target;

    View clickView;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, because target is nulled after the first release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      // Clearing the listener drops the reference to the holder that it captured.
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
