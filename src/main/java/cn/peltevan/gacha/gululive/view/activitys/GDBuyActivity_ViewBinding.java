/*
 * ButterKnife binding for GDBuyActivity. The constructor finds the two text views, the grid and
 * the buy button in the given root, assigns them to the activity's fields, and routes button
 * clicks to onClick. unbind reverses this by nulling each field and detaching the listener, and
 * any unbind after that throws. The one-argument constructor uses the window's decor view as the
 * root.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.base.BaseToolBarActivity_ViewBinding;

public class GDBuyActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private GDBuyActivity target;

  private View view2131296381;

  @UiThread
  public GDBuyActivity_ViewBinding(GDBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GDBuyActivity_ViewBinding(final GDBuyActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.tvGDLeft = Utils.findRequiredViewAsType(source, R.id.tvGDLeft, "field 'tvGDLeft'", TextView.class);
    target.recycleviewBuy = Utils.findRequiredViewAsType(source, R.id.recycleviewBuy, "field 'recycleviewBuy'", RecyclerView.class);
    target.tvBuycost = Utils.findRequiredViewAsType(source, R.id.tvBuycost, "field 'tvBuycost'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnBuy, "field 'btnBuy' and method 'onClick'");
    target.btnBuy = Utils.castView(view, R.id.btnBuy, "field 'btnBuy'", Button.class);
    // view2131296381 keeps the button view so unbind can detach its listener.
    view2131296381 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GDBuyActivity target = this.target;
    // target also serves as the bound flag, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGDLeft = null;
    target.recycleviewBuy = null;
    target.tvBuycost = null;
    target.btnBuy = null;

    // Detaching the listener removes the button's link back to the activity.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;

    super.unbind();
  }
}
