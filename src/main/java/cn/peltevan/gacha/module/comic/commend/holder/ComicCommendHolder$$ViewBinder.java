package cn.peltevan.gacha.module.comic.commend.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * root_ll is both a field and the click target. Its listener is a DebouncingOnClickListener, so
 * rapid repeated taps are collapsed before they reach click.
 */
public class ComicCommendHolder$$ViewBinder<T extends ComicCommendHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ComicCommendHolder$$ViewBinder.CommendHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.root_ll, "field 'rootLl' and method 'click'");
    target.rootLl = finder.castView(view, R.id.root_ll, "field 'rootLl'");
    // Kept so unbindViews can remove the click listener from the same view.
    unbinder.rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pic_iv, "field 'picIv'");
    target.picIv = finder.castView(view, R.id.pic_iv, "field 'picIv'");
    view = finder.findRequiredView(source, R.id.pic_tag_iv, "field 'picTagIv'");
    target.picTagIv = finder.castView(view, R.id.pic_tag_iv, "field 'picTagIv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    return unbinder;
  }

  protected ComicCommendHolder$$ViewBinder.CommendHolderUnbinder<T> createUnbinder(T target) {
    return new CommendHolderUnbinder<T>(target);
  }

  protected static class CommendHolderUnbinder<T extends ComicCommendHolder> implements Unbinder {
    private T target;

    View rootView;

    protected CommendHolderUnbinder(T target) {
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
      // The listener is removed before the fields are nulled, so a late tap cannot reach click on
      // a holder whose views are gone.
      rootView.setOnClickListener(null);
      target.rootLl = null;
      target.picIv = null;
      target.picTagIv = null;
      target.titleTv = null;
      target.nameTv = null;
    }
  }
}
