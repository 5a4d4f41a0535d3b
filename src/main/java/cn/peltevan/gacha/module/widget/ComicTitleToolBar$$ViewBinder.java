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
 * Fills the four view fields of a ComicTitleToolBar from the source view and returns an unbinder
 * that nulls them again.
 */
public class ComicTitleToolBar$$ViewBinder<T extends ComicTitleToolBar> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ComicTitleToolBarUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is absent, naming the field from the description string;
    // castView then casts to the field's declared type.
    target.rootRl = finder.castView(finder.findRequiredView(source, R.id.root_rl, "field 'rootRl'"), R.id.root_rl, "field 'rootRl'");
    target.toolbarBack = finder.castView(finder.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack'"), R.id.toolbar_back, "field 'toolbarBack'");
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarOperation = finder.castView(finder.findRequiredView(source, R.id.toolbar_operation, "field 'toolbarOperation'"), R.id.toolbar_operation, "field 'toolbarOperation'");
    return unbinder;
  }

  protected ComicTitleToolBarUnbinder<T> createUnbinder(T target) {
    return new ComicTitleToolBarUnbinder<>(target);
  }

  protected static class ComicTitleToolBarUnbinder<T extends ComicTitleToolBar> implements Unbinder {
    private T target;

    protected ComicTitleToolBarUnbinder(T target) {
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
     * Subclasses can override this to clear extra fields; only the references are dropped, the
     * views themselves stay as they are.
     */
    protected void clearFields(T target) {
      target.rootRl = null;
      target.toolbarBack = null;
      target.toolbarTitle = null;
      target.toolbarOperation = null;
    }
  }
}
