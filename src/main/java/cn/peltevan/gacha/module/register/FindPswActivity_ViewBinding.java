/*
 * Binds FindPswActivity's three @BindView fields to views found in a source view, and sets them
 * back to null on unbind. The ContentActivity fields are bound and cleared by the superclass.
 */
package cn.peltevan.gacha.module.register;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import cn.peltevan.gacha.ContentActivity_ViewBinding;
import cn.peltevan.gacha.R;

public class FindPswActivity_ViewBinding extends ContentActivity_ViewBinding {
  private FindPswActivity target;

  @UiThread
  public FindPswActivity_ViewBinding(FindPswActivity target) {
    // Uses the window's decor view as the source, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPswActivity_ViewBinding(FindPswActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type; the quoted field name
    // appears in that error.
    target.relativeTopbar = Utils.findRequiredViewAsType(source, R.id.relative_topbar, "field 'relativeTopbar'", RelativeLayout.class);
    target.linRegContainer = Utils.findRequiredViewAsType(source, R.id.lin_reg_container, "field 'linRegContainer'", LinearLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
  }

  @Override
  public void unbind() {
    FindPswActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopbar = null;
    target.linRegContainer = null;
    target.btnBack = null;

    // This class's fields are cleared before the superclass clears its own.
    super.unbind();
  }
}
