/*
 * Connects LiveStarInfoPopupWindow's @BindView fields and its @OnClick handler to views in an
 * inflated layout using Butter Knife's Utils lookups. The constructor finds each id in source,
 * casts the view to the field's type and assigns it on the target. The report and close views also
 * get click listeners that forward to target.onClick. unbind reverses this once, nulling the
 * fields and detaching the two listeners, and throws if it is called a second time.
 */
package cn.peltevan.gacha.gululive.view.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.common.ui.widget.CircleImageView;

public class LiveStarInfoPopupWindow_ViewBinding implements Unbinder {
  private LiveStarInfoPopupWindow target;

  /**
   * Kept so unbind can detach the click listeners after the target's fields are nulled.
   */
  private View btnReportView;
  private View imageBtnCloseView;

  @UiThread
  public LiveStarInfoPopupWindow_ViewBinding(final LiveStarInfoPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method if the id is
    // absent from source, so the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.btnReport, "field 'btnReport' and method 'onClick'");
    target.btnReport = Utils.castView(view, R.id.btnReport, "field 'btnReport'", TextView.class);
    btnReportView = view;
    // DebouncingOnClickListener suppresses a second click that arrives in quick succession, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageBtnClose, "field 'imageBtnClose' and method 'onClick'");
    target.imageBtnClose = Utils.castView(view, R.id.imageBtnClose, "field 'imageBtnClose'", ImageButton.class);
    imageBtnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageviewAvatar = Utils.findRequiredViewAsType(source, R.id.imageviewAvatar, "field 'imageviewAvatar'", CircleImageView.class);
    target.tvSended = Utils.findRequiredViewAsType(source, R.id.tvSended, "field 'tvSended'", TextView.class);
    target.imageviewLevel = Utils.findRequiredViewAsType(source, R.id.imageviewLevel, "field 'imageviewLevel'", ImageView.class);
    target.linearUseInfo = Utils.findRequiredViewAsType(source, R.id.linearUseInfo, "field 'linearUseInfo'", LinearLayout.class);
    target.tvStarSign = Utils.findRequiredViewAsType(source, R.id.tvStarSign, "field 'tvStarSign'", TextView.class);
    target.tvAttentionCount = Utils.findRequiredViewAsType(source, R.id.tvAttentionCount, "field 'tvAttentionCount'", TextView.class);
    target.fanCount = Utils.findRequiredViewAsType(source, R.id.fanCount, "field 'fanCount'", TextView.class);
    target.lineanAttention = Utils.findRequiredViewAsType(source, R.id.lineanAttention, "field 'lineanAttention'", LinearLayout.class);
    // line is bound as a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvLiveTitile = Utils.findRequiredViewAsType(source, R.id.tvLiveTitile, "field 'tvLiveTitile'", TextView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tvLiveTime, "field 'tvLiveTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveStarInfoPopupWindow target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared, and a second
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnReport = null;
    target.imageBtnClose = null;
    target.imageviewAvatar = null;
    target.tvSended = null;
    target.imageviewLevel = null;
    target.linearUseInfo = null;
    target.tvStarSign = null;
    target.tvAttentionCount = null;
    target.fanCount = null;
    target.lineanAttention = null;
    target.line = null;
    target.tvLiveTitile = null;
    target.tvLiveTime = null;

    // The listeners are removed through the views kept in this binding, because the target's
    // fields are already null.
    btnReportView.setOnClickListener(null);
    btnReportView = null;
    imageBtnCloseView.setOnClickListener(null);
    imageBtnCloseView = null;
  }
}
