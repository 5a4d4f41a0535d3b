/*
 * Looks up eight views of a PulldownHolder under a source view and stores them in its fields, then
 * gives six further views one click listener each, all calling the holder's single onClick. The
 * constructor does all binding at once on the UI thread. unbind undoes it: fields first, then
 * listeners. Each binding can be unbound once, and a second unbind throws.
 */
package cn.peltevan.gacha.module.self.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import cn.peltevan.gacha.R;

/**
 * Binds its views and clicks of PulldownHolder under the given source view.
 */
public class PulldownHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is what marks the bindings as
   * cleared.
   */
  private PulldownHolder target;

  /**
   * Each of these six fields keeps a view that got a click listener, so unbind can detach that
   * listener later; none of them is handed to the holder.
   */
  private View view2131296637;

  private View view2131296887;

  private View view2131298189;

  private View view2131297475;

  private View view2131297471;

  private View view2131297472;

  @UiThread
  public PulldownHolder_ViewBinding(final PulldownHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field from its description
    // string if the id is not under source. The typed form also fails when the view is not of the
    // given class, so a layout change shows up at bind time rather than as a null later.
    target.mRbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'mRbAll'", RadioButton.class);
    target.mRbTiezi = Utils.findRequiredViewAsType(source, R.id.rb_tiezi, "field 'mRbTiezi'", RadioButton.class);
    target.mRgPullDown = Utils.findRequiredViewAsType(source, R.id.rg_pull_down, "field 'mRgPullDown'", RadioGroup.class);
    target.mRbGame = Utils.findRequiredViewAsType(source, R.id.rb_game, "field 'mRbGame'", RadioButton.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mFlTransparent = Utils.findRequiredView(source, R.id.fl_transparent, "field 'mFlTransparent'");
    target.mRlTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    // These six click targets are looked up by a raw id number rather than an R.id constant. Each
    // is found, kept in its field and then given a listener, and no step depends on another.
    view = Utils.findRequiredView(source, 2131296637, "method 'onClick'");
    view2131296637 = view;
    // ButterKnife's debouncing listener ignores further taps until a posted re-enable runs on the
    // main thread, so a quick double tap reaches onClick once. All six views share one handler, so
    // the holder gets the tapped view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296887, "method 'onClick'");
    view2131296887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298189, "method 'onClick'");
    view2131298189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297475, "method 'onClick'");
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297471, "method 'onClick'");
    view2131297471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297472, "method 'onClick'");
    view2131297472 = view;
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
    PulldownHolder target = this.target;
    // Reading the target into a local and nulling the field before clearing means a second unbind
    // throws at once instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields stops it from keeping these views alive once its layout is gone.
    target.mRbAll = null;
    target.mRbTiezi = null;
    target.mRgPullDown = null;
    target.mRbGame = null;
    target.mIvArrow = null;
    target.mTvTitle = null;
    target.mFlTransparent = null;
    target.mRlTitle = null;
    // Removing each listener drops the anonymous listener, which holds the holder, from the view;
    // the kept view field is then cleared as well.
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131298189.setOnClickListener(null);
    view2131298189 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131297471.setOnClickListener(null);
    view2131297471 = null;
    view2131297472.setOnClickListener(null);
    view2131297472 = null;
  }
}
