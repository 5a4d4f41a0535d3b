/*
 * Binds RankActivity's back button, title, content frame and rank-type checkbox from the
 * activity's window or a given root. unbind nulls all four fields.
 */
package cn.peltevan.gacha.module.daily.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  @UiThread
  public RankActivity_ViewBinding(RankActivity target) {
    // Searches from the window's decor view, which needs the layout inflated already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_ViewBinding(RankActivity target, View source) {
    this.target = target;

    // Bound as a field only, with no listener, so tapping back does nothing through this binding.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.textTopTitle, "field 'textTopTitle'", TextView.class);
    target.mShowLayout = Utils.findRequiredViewAsType(source, R.id.mShowLayout, "field 'mShowLayout'", FrameLayout.class);
    // Throws IllegalStateException unless the view at mRankType is a CheckBox.
    target.mRankType = Utils.findRequiredViewAsType(source, R.id.mRankType, "field 'mRankType'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields turns a second unbind into an exception at the check above.
    this.target = null;

    target.btnBack = null;
    target.textTopTitle = null;
    target.mShowLayout = null;
    target.mRankType = null;
  }
}
