/*
 * Binds PictureBrowserActivity's pager, index text and save text to its fields, and routes taps on
 * the save text to onSaveClick. unbind clears the fields and the listener, and it can run only
 * once.
 */
package cn.peltevan.gacha.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;

/** Binds the views and clicks that PictureBrowserActivity declares with ButterKnife. */
public class PictureBrowserActivity_ViewBinding implements Unbinder {
  private PictureBrowserActivity target;
  /**
   * The same view as mTvSave, kept apart so that unbind can take its listener off.
   */
  private View view_tv_save;

  @UiThread
  public PictureBrowserActivity_ViewBinding(PictureBrowserActivity target) {
    // Without a source view, the whole window of the activity is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureBrowserActivity_ViewBinding(final PictureBrowserActivity target, View source) {
    this.target = target;
    View view;
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    // The save text is looked up a second time so the click can be attached to it; the message
    // names the method if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onSaveClick'");
    view_tv_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since onSaveClick takes no arguments.
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureBrowserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mPager = null;
    target.mTvIndex = null;
    target.mTvSave = null;
    view_tv_save.setOnClickListener(null);
    view_tv_save = null;
  }
}
