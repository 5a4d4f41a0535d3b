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
 * All eight views are required, so a layout missing any id fails at bind time. more_root_fl is
 * also the click target, and its DebouncingOnClickListener calls click() without passing the view.
 */
public class ComicCommendListHolder$$ViewBinder<T extends ComicCommendListHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ComicCommendListHolder$$ViewBinder.CommendListHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.icon_iv, "field 'iconIv'");
    target.iconIv = finder.castView(view, R.id.icon_iv, "field 'iconIv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.title_tag_tv, "field 'titleTagTv'");
    target.titleTagTv = finder.castView(view, R.id.title_tag_tv, "field 'titleTagTv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.desc_tv, "field 'descTv'");
    target.descTv = finder.castView(view, R.id.desc_tv, "field 'descTv'");
    view = finder.findRequiredView(source, R.id.tags_ll, "field 'tagsLl'");
    target.tagsLl = finder.castView(view, R.id.tags_ll, "field 'tagsLl'");
    view = finder.findRequiredView(source, R.id.more_root_fl, "field 'moreRootFl' and method 'click'");
    target.moreRootFl = finder.castView(view, R.id.more_root_fl, "field 'moreRootFl'");
    // Kept so unbindViews can remove the click listener from more_root_fl.
    unbinder.rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click();
      }
    });
    return unbinder;
  }

  protected ComicCommendListHolder$$ViewBinder.CommendListHolderUnbinder<T> createUnbinder(
      T target) {
    return new CommendListHolderUnbinder<T>(target);
  }

  protected static class CommendListHolderUnbinder<T extends ComicCommendListHolder> implements Unbinder {
    private T target;

    View rootView;

    protected CommendListHolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbind works only once. The target is cleared after the first call, so a second call throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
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
      // The listener is cleared before moreRootFl is nulled, so a tap after unbind cannot call
      // click on a holder whose views are gone.
      rootView.setOnClickListener(null);
      target.moreRootFl = null;
    }
  }
}
