/*
 * Binds six views of a featured article row into its holder and makes the row view rootLl call
 * click on the holder. The constructor performs every lookup in order and stops at the first
 * missing id. unbind nulls the six fields, removes the row listener through its saved reference,
 * and throws when repeated.
 */
package cn.peltevan.gacha.module.info.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;

/** Binds the views and clicks that FeaturedViewHolder declares with ButterKnife. */
public class FeaturedViewHolder_ViewBinding implements Unbinder {
  private FeaturedViewHolder target;

  private View root_llView;

  @UiThread
  public FeaturedViewHolder_ViewBinding(final FeaturedViewHolder target, View source) {
    this.target = target;

    View view;
    // Field names differ from the layout ids; for example, tvTitle reads R.id.textTitle. Renaming
    // an id therefore means changing this lookup.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'tvTitle'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.textCount, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.root_ll, "field 'rootLl' and method 'click'");
    // Cast to plain View, so any view type at root_ll is accepted.
    target.rootLl = Utils.castView(view, R.id.root_ll, "field 'rootLl'", View.class);
    root_llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.imgTitle, "field 'ivTitle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.timeTv = null;
    target.tvCount = null;
    target.rootLl = null;
    target.nameTv = null;
    target.ivTitle = null;

    // Uses the saved reference because target.rootLl was nulled above.
    root_llView.setOnClickListener(null);
    root_llView = null;
  }
}
