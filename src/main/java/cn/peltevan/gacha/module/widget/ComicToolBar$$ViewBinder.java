package cn.peltevan.gacha.module.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Fills the five view fields of a ComicToolBar from the source view and returns an unbinder that
 * nulls them again.
 */
public class ComicToolBar$$ViewBinder<T extends ComicToolBar> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ComicToolBarUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is absent, naming the field from the description; castView
    // then casts to the field's declared type.
    target.rootRl = finder.castView(finder.findRequiredView(source, R.id.root_rl, "field 'rootRl'"), R.id.root_rl, "field 'rootRl'");
    target.toolbarBack = finder.castView(finder.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack'"), R.id.toolbar_back, "field 'toolbarBack'");
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarRightTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarRight02Tv = finder.castView(finder.findRequiredView(source, R.id.toolbar_right02_tv, "field 'toolbarRight02Tv'"), R.id.toolbar_right02_tv, "field 'toolbarRight02Tv'");
    return unbinder;
  }

  protected ComicToolBarUnbinder<T> createUnbinder(T target) {
    return new ComicToolBarUnbinder<>(target);
  }

  protected static class ComicToolBarUnbinder<T extends ComicToolBar> implements Unbinder {
    private T target;

    protected ComicToolBarUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once; the target is nulled afterwards, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Subclasses can override this to clear extra fields; only references are dropped.
     */
    protected void clearFields(T target) {
      target.rootRl = null;
      target.toolbarBack = null;
      target.toolbarTitle = null;
      target.toolbarRightTv = null;
      target.toolbarRight02Tv = null;
    }
  }
}
