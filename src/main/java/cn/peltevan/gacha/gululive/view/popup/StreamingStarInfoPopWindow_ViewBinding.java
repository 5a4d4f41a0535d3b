/*
 * Binds StreamingStarInfoPopWindow's view fields to views looked up by id inside a source view. It
 * routes clicks on the close button and on the live-center button to the popup's onClick. The two
 * clickable views are kept here so that unbind can detach their listeners. Unbind also nulls every
 * bound field and may run only once; a second call throws IllegalStateException.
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

public class StreamingStarInfoPopWindow_ViewBinding implements Unbinder {
  private StreamingStarInfoPopWindow target;

  /**
   * Kept only so that unbind can remove the click listeners.
   */
  private View imageBtnCloseView;
  private View btnLiveCenterView;

  @UiThread
  public StreamingStarInfoPopWindow_ViewBinding(final StreamingStarInfoPopWindow target, View source) {
    this.target = target;

    View view;
    // The close button is both a field and a click target, so it is looked up once, cast to
    // ImageButton and then given a listener.
    view = Utils.findRequiredView(source, R.id.imageBtnClose, "field 'imageBtnClose' and method 'onClick'");
    target.imageBtnClose = Utils.castView(view, R.id.imageBtnClose, "field 'imageBtnClose'", ImageButton.class);
    imageBtnCloseView = view;
    // DebouncingOnClickListener ignores a click that comes right after one it has just handled. It
    // passes the clicked view to target.onClick, which tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageviewAvatar = Utils.findRequiredViewAsType(source, R.id.imageviewAvatar, "field 'imageviewAvatar'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvSended, "field 'tvUserName'", TextView.class);
    target.imageviewLevel = Utils.findRequiredViewAsType(source, R.id.imageviewLevel, "field 'imageviewLevel'", ImageView.class);
    target.linearUseInfo = Utils.findRequiredViewAsType(source, R.id.linearUseInfo, "field 'linearUseInfo'", LinearLayout.class);
    target.tvStarSign = Utils.findRequiredViewAsType(source, R.id.tvStarSign, "field 'tvStarSign'", TextView.class);
    target.lineanAttention = Utils.findRequiredViewAsType(source, R.id.lineanAttention, "field 'lineanAttention'", LinearLayout.class);
    // line is a plain View, so no type check is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvLiveTitile = Utils.findRequiredViewAsType(source, R.id.tvLiveTitile, "field 'tvLiveTitile'", TextView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tvLiveTime, "field 'tvLiveTime'", TextView.class);
    target.tvAttentionCount = Utils.findRequiredViewAsType(source, R.id.tvAttentionCount, "field 'tvAttentionCount'", TextView.class);
    target.fanCount = Utils.findRequiredViewAsType(source, R.id.fanCount, "field 'fanCount'", TextView.class);
    // The live-center button has no field in the popup. It is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.btnLiveCenter, "method 'onClick'");
    btnLiveCenterView = view;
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
    StreamingStarInfoPopWindow target = this.target;
    // Clearing target first means any later unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBtnClose = null;
    target.imageviewAvatar = null;
    target.tvUserName = null;
    target.imageviewLevel = null;
    target.linearUseInfo = null;
    target.tvStarSign = null;
    target.lineanAttention = null;
    target.line = null;
    target.tvLiveTitile = null;
    target.tvLiveTime = null;
    target.tvAttentionCount = null;
    target.fanCount = null;

    // Removing the listeners stops these views from keeping a reference back to the popup.
    imageBtnCloseView.setOnClickListener(null);
    imageBtnCloseView = null;
    btnLiveCenterView.setOnClickListener(null);
    btnLiveCenterView = null;
  }
}
