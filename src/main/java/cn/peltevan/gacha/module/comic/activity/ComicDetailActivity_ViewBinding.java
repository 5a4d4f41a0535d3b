/*
 * Binds the comic detail screen: fifteen views go into the activity's fields, and the favourite
 * and enter texts are also given click handlers that call addFavorite and enterReader. The
 * one-argument form searches the whole window, so the layout must be set first. unbind nulls every
 * field and removes the two listeners using the references kept here, and it throws if the binding
 * was already cleared.
 */
package cn.peltevan.gacha.module.comic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.widget.ComicTitleToolBar;
import com.flyco.tablayout.SlidingTabLayout;

public class ComicDetailActivity_ViewBinding implements Unbinder {
  private ComicDetailActivity target;

  /**
   * Both click views are kept here as well as on the activity, because unbind nulls the activity's
   * fields before it removes the listeners.
   */
  private View addFavoriteTvView;

  private View enterTvView;

  @UiThread
  public ComicDetailActivity_ViewBinding(ComicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComicDetailActivity_ViewBinding(final ComicDetailActivity target, View source) {
    this.target = target;

    View view;
    target.loadProgress = Utils.findRequiredViewAsType(source, R.id.load_progress, "field 'loadProgress'", ProgressBar.class);
    target.rootCl = Utils.findRequiredViewAsType(source, R.id.root_cl, "field 'rootCl'", ViewGroup.class);
    target.topImageIv = Utils.findRequiredViewAsType(source, R.id.top_image_iv, "field 'topImageIv'", ImageView.class);
    target.iconTv = Utils.findRequiredViewAsType(source, R.id.icon_tv, "field 'iconTv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.hotTv = Utils.findRequiredViewAsType(source, R.id.hot_tv, "field 'hotTv'", TextView.class);
    target.tagsLl = Utils.findRequiredViewAsType(source, R.id.tags_ll, "field 'tagsLl'", LinearLayout.class);
    // A view that is both a field and a click target is found once, checked by castView against
    // the field's type, and then given the listener, so the field and the listener refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.add_favorite_tv, "field 'addFavoriteTv' and method 'addFavorite'");
    // castView throws if the view at this id is not a TextView, naming the field in the message.
    target.addFavoriteTv = Utils.castView(view, R.id.add_favorite_tv, "field 'addFavoriteTv'", TextView.class);
    addFavoriteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFavorite();
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_tv, "field 'enterTv' and method 'enterReader'");
    target.enterTv = Utils.castView(view, R.id.enter_tv, "field 'enterTv'", TextView.class);
    enterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike addFavorite, enterReader receives the tapped view.
        target.enterReader(p0);
      }
    });
    // The remaining layout views are bound after the clickable ones; the order matters only in
    // that the first missing id stops the binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ComicTitleToolBar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.gquqnTabs = Utils.findRequiredViewAsType(source, R.id.gquqnTabs, "field 'gquqnTabs'", SlidingTabLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadProgress = null;
    target.rootCl = null;
    target.topImageIv = null;
    target.iconTv = null;
    target.titleTv = null;
    target.nameTv = null;
    target.hotTv = null;
    target.tagsLl = null;
    target.addFavoriteTv = null;
    target.enterTv = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.gquqnTabs = null;
    target.appBar = null;
    target.viewPager = null;

    // The listeners are removed after the fields are nulled, which works only because this class
    // kept its own references.
    addFavoriteTvView.setOnClickListener(null);
    addFavoriteTvView = null;
    enterTvView.setOnClickListener(null);
    enterTvView = null;
  }
}
