/*
 * Wires the comment filter dialog. The radio group is stored in mRg. The group, the six radio
 * buttons (rb_1 to rb_5 and rb_all) and the cancel text each get a debounced listener that calls
 * onClicked. onClicked takes no argument, so a call carries no hint of which of those eight views
 * was tapped. unbind clears mRg, then removes all eight listeners and drops the kept views.
 */
package cn.peltevan.gacha.module.game.detail.comment.commentpager.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameCommentFilterDialog_ViewBinding implements Unbinder {
  private GameCommentFilterDialog target;

  /**
   * The group is a click target in its own right, next to each button inside it.
   */
  private View rgView;

  private View rb1View;

  private View rb2View;

  private View rb3View;

  private View rb4View;

  private View rb5View;

  private View rbAllView;

  private View tvCancelView;

  @UiThread
  public GameCommentFilterDialog_ViewBinding(final GameCommentFilterDialog target, View source) {
    this.target = target;

    View view;
    // The radio group is both a field and a click target, so it goes through findRequiredView and
    // castView rather than findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.rg, "field 'mRg' and method 'onClicked'");
    target.mRg = Utils.castView(view, R.id.rg, "field 'mRg'", RadioGroup.class);
    rgView = view;
    rgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
    // The option buttons have no field; only the raw view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.rb_1, "method 'onClicked'");
    rb1View = view;
    rb1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_2, "method 'onClicked'");
    rb2View = view;
    rb2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_3, "method 'onClicked'");
    rb3View = view;
    rb3View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_4, "method 'onClicked'");
    rb4View = view;
    rb4View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_5, "method 'onClicked'");
    rb5View = view;
    rb5View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_all, "method 'onClicked'");
    rbAllView = view;
    rbAllView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
    // Cancel calls the same onClicked as the options, so the call alone cannot show whether an
    // option was chosen or the dialog was cancelled.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClicked'");
    tvCancelView = view;
    tvCancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCommentFilterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so a second unbind throws instead of detaching the
    // listeners twice.
    this.target = null;

    target.mRg = null;

    rgView.setOnClickListener(null);
    rgView = null;
    rb1View.setOnClickListener(null);
    rb1View = null;
    rb2View.setOnClickListener(null);
    rb2View = null;
    rb3View.setOnClickListener(null);
    rb3View = null;
    rb4View.setOnClickListener(null);
    rb4View = null;
    rb5View.setOnClickListener(null);
    rb5View = null;
    rbAllView.setOnClickListener(null);
    rbAllView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
