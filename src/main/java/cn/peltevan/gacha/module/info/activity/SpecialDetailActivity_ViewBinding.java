/*
 * Adds this screen's toolbar, title text and search button to the bindings of the base list
 * activity. The base bindings are made first in the constructor and released last in unbind.
 */
package cn.peltevan.gacha.module.info.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.BaseListActivity_ViewBinding;

/**
 * Holds its own target reference beside the base's, so each class can check and clear its own
 * share on unbind.
 */
public class SpecialDetailActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private SpecialDetailActivity target;

  @UiThread
  public SpecialDetailActivity_ViewBinding(SpecialDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialDetailActivity_ViewBinding(SpecialDetailActivity target, View source) {
    // Must come first, as Java requires, so the base fields are bound before this class's three
    // lookups.
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field 'searchBtn'", ImageButton.class);
  }

  @Override
  public void unbind() {
    SpecialDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTv = null;
    target.searchBtn = null;

    super.unbind();
  }
}
