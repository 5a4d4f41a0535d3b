/*
 * Binds and releases the sixteen views of RichestAdapter's ranking header holder, matching the
 * @BindView fields declared there. The constructor looks up each view by id inside the inflated
 * item view and writes it straight into the holder's package-private fields. unbind clears those
 * fields and drops the holder reference. The constructor must run first, and unbind may run only
 * once per binding.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class RichestAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, and that is how a second unbind is detected.
   */
  private RichestAdapter.HeadViewHolder target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the stated type,
   * naming the field in the message. A layout change that drops or retypes a view therefore fails
   * here rather than at first use.
   */
  @UiThread
  public RichestAdapter$HeadViewHolder_ViewBinding(RichestAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    target.imageviewRank1 = Utils.findRequiredViewAsType(source, R.id.imageviewRank1, "field 'imageviewRank1'", ImageView.class);
    target.imageRank1Decorate = Utils.findRequiredViewAsType(source, R.id.imageRank1Decorate, "field 'imageRank1Decorate'", ImageView.class);
    target.tvUserName1 = Utils.findRequiredViewAsType(source, R.id.tvUserName1, "field 'tvUserName1'", TextView.class);
    target.tvCharm1 = Utils.findRequiredViewAsType(source, R.id.tvCharm1, "field 'tvCharm1'", TextView.class);
    target.imageviewRank2 = Utils.findRequiredViewAsType(source, R.id.imageviewRank2, "field 'imageviewRank2'", ImageView.class);
    target.imageRank2Decorate = Utils.findRequiredViewAsType(source, R.id.imageRank2Decorate, "field 'imageRank2Decorate'", ImageView.class);
    target.tvUserName2 = Utils.findRequiredViewAsType(source, R.id.tvUserName2, "field 'tvUserName2'", TextView.class);
    target.tvCharm2 = Utils.findRequiredViewAsType(source, R.id.tvCharm2, "field 'tvCharm2'", TextView.class);
    target.imageviewRank3 = Utils.findRequiredViewAsType(source, R.id.imageviewRank3, "field 'imageviewRank3'", ImageView.class);
    target.imageRank3Decorate = Utils.findRequiredViewAsType(source, R.id.imageRank3Decorate, "field 'imageRank3Decorate'", ImageView.class);
    target.tvUserName3 = Utils.findRequiredViewAsType(source, R.id.tvUserName3, "field 'tvUserName3'", TextView.class);
    target.tvCharm3 = Utils.findRequiredViewAsType(source, R.id.tvCharm3, "field 'tvCharm3'", TextView.class);
    // The id must resolve to a LinearLayout, or this lookup throws.
    target.relaContainer = Utils.findRequiredViewAsType(source, R.id.relaContainer, "field 'relaContainer'", LinearLayout.class);
    target.linearRank2 = Utils.findRequiredViewAsType(source, R.id.linearRank2, "field 'linearRank2'", LinearLayout.class);
    target.linearRank1 = Utils.findRequiredViewAsType(source, R.id.linearRank1, "field 'linearRank1'", LinearLayout.class);
    target.linearRank3 = Utils.findRequiredViewAsType(source, R.id.linearRank3, "field 'linearRank3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RichestAdapter.HeadViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled the holder no longer references its views, so any later use of
    // them in the adapter would hit null.
    target.imageviewRank1 = null;
    target.imageRank1Decorate = null;
    target.tvUserName1 = null;
    target.tvCharm1 = null;
    target.imageviewRank2 = null;
    target.imageRank2Decorate = null;
    target.tvUserName2 = null;
    target.tvCharm2 = null;
    target.imageviewRank3 = null;
    target.imageRank3Decorate = null;
    target.tvUserName3 = null;
    target.tvCharm3 = null;
    target.relaContainer = null;
    target.linearRank2 = null;
    target.linearRank1 = null;
    target.linearRank3 = null;
  }
}
