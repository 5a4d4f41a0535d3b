/*
 * Binds a GameSpecialActivity to a root view supplied by the caller. The list, brief image and
 * text, title and share image go into fields, back clicks call onBackClicked() and share clicks
 * call doShare(). Both listeners are set only after every lookup succeeds, and unbind() removes
 * them along with the fields, once.
 */
package cn.peltevan.gacha.module.game;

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
import net.soulwolf.widget.ratiolayout.widget.RatioImageView;

public class GameSpecialActivity_ViewBinding implements Unbinder {
  private GameSpecialActivity target;

  private View ivBackView;

  private View ivShareView;

  @UiThread
  public GameSpecialActivity_ViewBinding(final GameSpecialActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // ivBrief must be a RatioImageView from the ratiolayout library, not a plain ImageView, or the
    // type check throws.
    target.ivBrief = Utils.findRequiredViewAsType(source, R.id.iv_brief, "field 'ivBrief'", RatioImageView.class);
    target.tvBrief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'tvBrief'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The share view is stored both as iv_share and in ivShareView for its listener, so the
    // description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'doShare'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareView = view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    ivBackView = view;
    ivBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    ivShareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debounced like the back button, and because the debounce flag is shared by all such
        // listeners, a share tap arriving right after a back tap is also dropped.
        target.doShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameSpecialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivBrief = null;
    target.tvBrief = null;
    target.mTvTitle = null;
    target.iv_share = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
