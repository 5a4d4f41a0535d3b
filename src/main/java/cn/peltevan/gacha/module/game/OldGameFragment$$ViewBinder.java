package cn.peltevan.gacha.module.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Fills each bound view field from the inflated layout by id. A missing id makes findRequiredView
 * throw instead of leaving the field null.
 */
public class OldGameFragment$$ViewBinder<T extends OldGameFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    OldGameFragmentUnbinder<T> unbinder = createUnbinder(target);
    target.slider = finder.castView(finder.findRequiredView(source, R.id.slider, "field 'slider'"), R.id.slider, "field 'slider'");
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.collapsingToolbarLayout = finder.castView(finder.findRequiredView(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'"), R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'");
    target.tabs = finder.castView(finder.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'");
    target.appBar = finder.castView(finder.findRequiredView(source, R.id.app_bar, "field 'appBar'"), R.id.app_bar, "field 'appBar'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    target.toolbarBtnSearch = finder.castView(finder.findRequiredView(source, R.id.toolbar_btnSearch, "field 'toolbarBtnSearch'"), R.id.toolbar_btnSearch, "field 'toolbarBtnSearch'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears more fields.
   */
  protected OldGameFragmentUnbinder<T> createUnbinder(T target) {
    return new OldGameFragmentUnbinder<T>(target);
  }

  protected static class OldGameFragmentUnbinder<T extends OldGameFragment> implements Unbinder {
    private T target;

    protected OldGameFragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second unbind throws, because target is nulled after the first one.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Nulls every bound field so the fragment holds no views after unbind. It is cleared in the
     * same set as bind assigns.
     */
    protected void clearFields(T target) {
      target.slider = null;
      target.toolbarTitle = null;
      target.toolbar = null;
      target.collapsingToolbarLayout = null;
      target.tabs = null;
      target.appBar = null;
      target.viewPager = null;
      target.toolbarBtnSearch = null;
    }
  }
}
