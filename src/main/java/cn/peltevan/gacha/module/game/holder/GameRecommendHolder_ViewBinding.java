/*
 * Binds GameRecommendHolder to the same ids as the GameAmwayHolder binding: head image, heading,
 * load-more text, arrow, more-link layout and list. Debounced clicks on the more-link layout go to
 * onClick with the view. The more-link view is also kept here so that unbind() can remove its
 * listener after nulling the six fields. A second unbind() throws IllegalStateException.
 */
package cn.peltevan.gacha.module.game.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameRecommendHolder_ViewBinding implements Unbinder {
  private GameRecommendHolder target;

  private View llMornView;

  @UiThread
  public GameRecommendHolder_ViewBinding(final GameRecommendHolder target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", TextView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // The view is found once. castView checks that it is a LinearLayout for the llMorn field, and
    // the same instance is kept for the listener.
    view = Utils.findRequiredView(source, R.id.ll_morn, "field 'llMorn' and method 'onClick'");
    target.llMorn = Utils.castView(view, R.id.ll_morn, "field 'llMorn'", LinearLayout.class);
    llMornView = view;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Because this listener is debounced, a click that comes before the main thread re-enables
    // clicks is dropped rather than reaching onClick.
    llMornView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRecommendHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvHeading = null;
    target.tvLoadMore = null;
    target.ivArrow = null;
    // llMorn is nulled on the holder, but the binding still holds the same view in llMornView so
    // it can detach the listener below.
    target.llMorn = null;
    target.recyclerView = null;

    // Removing the listener first releases the holder captured by the anonymous class; doing this
    // after llMornView was nulled would throw.
    llMornView.setOnClickListener(null);
    llMornView = null;
  }
}
