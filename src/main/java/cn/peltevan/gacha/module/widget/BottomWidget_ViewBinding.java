/*
 * Wires BottomWidget to its layout. The constructor looks up each tab view by id and stores it in
 * the widget's fields. It also installs click listeners on the five tab containers, which forward
 * to BottomWidget.onClick. unbind reverses all of this, using container views kept in this
 * object's own fields so their listeners can still be detached after the widget's fields are
 * cleared. unbind may run only once per instance.
 */
package cn.peltevan.gacha.module.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

/**
 * Implements ButterKnife's Unbinder, so the binding can be torn down through that interface.
 */
public class BottomWidget_ViewBinding implements Unbinder {
  private BottomWidget target;

  private View homeView;
  private View gameView;
  private View meView;
  private View articleView;
  private View gquanView;

  @UiThread
  public BottomWidget_ViewBinding(final BottomWidget target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with its description string when the id is missing from the
    // layout or the view has another type, so a layout change that drops any of these ids breaks
    // construction.
    target.imgEveryday = Utils.findRequiredViewAsType(source, R.id.imgEveryday, "field 'imgEveryday'", ImageView.class);
    target.textEveryday = Utils.findRequiredViewAsType(source, R.id.textEveryday, "field 'textEveryday'", TextView.class);
    // Clickable containers are first found as plain views. The same reference can then be cast
    // into the widget's field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'btnEveryday' and method 'onClick'");
    target.btnEveryday = Utils.castView(view, R.id.ll_home, "field 'btnEveryday'", LinearLayout.class);
    homeView = view;
    // ButterKnife's debouncing listener wraps each tap, and doClick hands the view to onClick,
    // where its id selects the tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgGame = Utils.findRequiredViewAsType(source, R.id.imgGame, "field 'imgGame'", ImageView.class);
    target.textGame = Utils.findRequiredViewAsType(source, R.id.textGame, "field 'textGame'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_game, "field 'btnGame' and method 'onClick'");
    target.btnGame = Utils.castView(view, R.id.ll_game, "field 'btnGame'", LinearLayout.class);
    gameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gameRedPoint = Utils.findRequiredViewAsType(source, R.id.redPointGame, "field 'gameRedPoint'", ImageView.class);
    target.imgMe = Utils.findRequiredViewAsType(source, R.id.imgMe, "field 'imgMe'", ImageView.class);
    target.textMe = Utils.findRequiredViewAsType(source, R.id.textMe, "field 'textMe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnMe, "field 'btnMe' and method 'onClick'");
    target.btnMe = Utils.castView(view, R.id.btnMe, "field 'btnMe'", LinearLayout.class);
    meView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.redPointSelf = Utils.findRequiredViewAsType(source, R.id.redPointSelf, "field 'redPointSelf'", ImageView.class);
    target.imgInformation = Utils.findRequiredViewAsType(source, R.id.imgInformation, "field 'imgInformation'", ImageView.class);
    target.textInformation = Utils.findRequiredViewAsType(source, R.id.textInformation, "field 'textInformation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_article, "field 'btnInformation' and method 'onClick'");
    target.btnInformation = Utils.castView(view, R.id.ll_article, "field 'btnInformation'", LinearLayout.class);
    articleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgGquan = Utils.findRequiredViewAsType(source, R.id.imgGquan, "field 'imgGquan'", ImageView.class);
    target.textGquan = Utils.findRequiredViewAsType(source, R.id.textGquan, "field 'textGquan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gquan, "field 'btnGquan' and method 'onClick'");
    target.btnGquan = Utils.castView(view, R.id.ll_gquan, "field 'btnGquan'", LinearLayout.class);
    gquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomWidget target = this.target;
    // A second call finds target already null and throws, so the bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this binding no longer holds the
    // widget.
    this.target = null;

    target.imgEveryday = null;
    target.textEveryday = null;
    target.btnEveryday = null;
    target.imgGame = null;
    target.textGame = null;
    target.btnGame = null;
    target.gameRedPoint = null;
    target.imgMe = null;
    target.textMe = null;
    target.btnMe = null;
    target.redPointSelf = null;
    target.imgInformation = null;
    target.textInformation = null;
    target.btnInformation = null;
    target.imgGquan = null;
    target.textGquan = null;
    target.btnGquan = null;

    // Listeners are removed too, because each anonymous listener keeps the widget reachable
    // through the captured target.
    homeView.setOnClickListener(null);
    homeView = null;
    gameView.setOnClickListener(null);
    gameView = null;
    meView.setOnClickListener(null);
    meView = null;
    articleView.setOnClickListener(null);
    articleView = null;
    gquanView.setOnClickListener(null);
    gquanView = null;
  }
}
