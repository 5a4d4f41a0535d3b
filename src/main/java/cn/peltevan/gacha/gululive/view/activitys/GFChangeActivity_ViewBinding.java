/*
 * ButterKnife binding for GFChangeActivity: the constructor looks up each view by id under the
 * given root and stores it in the activity's field. It also routes clicks on btnElse and btnChange
 * to the activity's onClick. The two click-source views are kept in fields so that unbind can
 * remove their listeners, then clear every field and call the base unbind.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.base.BaseToolBarActivity_ViewBinding;

public class GFChangeActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private GFChangeActivity target;

  private View view2131296388;

  private View view2131296383;

  @UiThread
  public GFChangeActivity_ViewBinding(GFChangeActivity target) {
    // With no explicit root, the search starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GFChangeActivity_ViewBinding(final GFChangeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvGFLeft = Utils.findRequiredViewAsType(source, R.id.tvGFLeft, "field 'tvGFLeft'", TextView.class);
    target.tvGBLeft = Utils.findRequiredViewAsType(source, R.id.tvGBLeft, "field 'tvGBLeft'", TextView.class);
    // findRequiredView fails instead of returning null when the id is absent; the message names
    // the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.btnElse, "field 'btnElse' and method 'onClick'");
    target.btnElse = Utils.castView(view, R.id.btnElse, "field 'btnElse'", EditText.class);
    view2131296388 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // btnChange sends one exchange.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChangedGF = Utils.findRequiredViewAsType(source, R.id.tvChangedGF, "field 'tvChangedGF'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnChange, "field 'btnChange' and method 'onClick'");
    target.btnChange = Utils.castView(view, R.id.btnChange, "field 'btnChange'", Button.class);
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reycleviewGFChange = Utils.findRequiredViewAsType(source, R.id.reycleviewGFChange, "field 'reycleviewGFChange'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GFChangeActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGFLeft = null;
    target.tvGBLeft = null;
    target.btnElse = null;
    target.tvChangedGF = null;
    target.btnChange = null;
    target.reycleviewGFChange = null;

    // Listeners are removed so that the views stop holding references back to the activity.
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;

    super.unbind();
  }
}
