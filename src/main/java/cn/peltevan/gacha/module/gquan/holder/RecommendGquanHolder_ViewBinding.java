/*
 * Binds a RecommendGquanHolder: a RecyclerView, an icon image, a title and the more_tv text, which
 * also gets a debounced listener calling more(). The more_tv view is used twice, as the moreTv
 * field and as the click source kept in moreTvView for unbind. unbind clears all four fields and
 * removes that listener; a second call throws.
 */
package cn.peltevan.gacha.module.gquan.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class RecommendGquanHolder_ViewBinding implements Unbinder {
  private RecommendGquanHolder target;

  /**
   * Holds the clicked view for unbind apart from the holder's moreTv field, which unbind nulls
   * first.
   */
  private View moreTvView;

  @UiThread
  public RecommendGquanHolder_ViewBinding(final RecommendGquanHolder target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'more'");
    // castView throws if more_tv is not a TextView.
    target.moreTv = Utils.castView(view, R.id.more_tv, "field 'moreTv'", TextView.class);
    moreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more();
      }
    });
    // Bound after the listener setup; the order has no effect, since each lookup searches source
    // on its own.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendGquanHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.iconIv = null;
    target.moreTv = null;
    target.titleTv = null;

    moreTvView.setOnClickListener(null);
    moreTvView = null;
  }
}
