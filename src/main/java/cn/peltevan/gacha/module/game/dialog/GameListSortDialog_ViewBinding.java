/*
 * Binds the sort dialog's four option TextViews and routes clicks on them and on cancel to
 * onItemClicked. Each click view is kept in its own field so unbind can detach its listener. Every
 * listener passes the clicked view along, because onItemClicked tells the options apart by view
 * id.
 */
package cn.peltevan.gacha.module.game.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameListSortDialog_ViewBinding implements Unbinder {
  private GameListSortDialog target;

  /**
   * These five fields exist only so unbind can reach the clicked views again and remove their
   * listeners.
   */
  private View view2131298041;

  private View view2131298143;

  private View view2131298122;

  private View view2131298202;

  private View view2131297957;

  /**
   * Searches the dialog window's decor view, so the content view must already be set.
   * GameListSortDialog calls setContentView before binding.
   */
  @UiThread
  public GameListSortDialog_ViewBinding(GameListSortDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameListSortDialog_ViewBinding(final GameListSortDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not a TextView. Each message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'mTvHot' and method 'onItemClicked'");
    target.mTvHot = Utils.castView(view, R.id.tv_hot, "field 'mTvHot'", TextView.class);
    view2131298041 = view;
    // ButterKnife's debouncing listener drops a click that comes too soon after another, so a
    // quick double tap does not run onItemClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score, "field 'mTvScore' and method 'onItemClicked'");
    target.mTvScore = Utils.castView(view, R.id.tv_score, "field 'mTvScore'", TextView.class);
    view2131298143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_put, "field 'mTvPut' and method 'onItemClicked'");
    target.mTvPut = Utils.castView(view, R.id.tv_put, "field 'mTvPut'", TextView.class);
    view2131298122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'mTvUpdate' and method 'onItemClicked'");
    target.mTvUpdate = Utils.castView(view, R.id.tv_update, "field 'mTvUpdate'", TextView.class);
    view2131298202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    // Cancel has no field on the dialog, only a click binding, so the view is kept here just for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onItemClicked'");
    view2131297957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameListSortDialog target = this.target;
    // A second unbind throws because the target was nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHot = null;
    target.mTvScore = null;
    target.mTvPut = null;
    target.mTvUpdate = null;

    // Clearing each listener removes the views' references to the anonymous classes, which hold
    // the dialog.
    view2131298041.setOnClickListener(null);
    view2131298041 = null;
    view2131298143.setOnClickListener(null);
    view2131298143 = null;
    view2131298122.setOnClickListener(null);
    view2131298122 = null;
    view2131298202.setOnClickListener(null);
    view2131298202 = null;
    view2131297957.setOnClickListener(null);
    view2131297957 = null;
  }
}
