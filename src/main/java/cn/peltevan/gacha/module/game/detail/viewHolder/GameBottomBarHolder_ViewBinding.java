/*
 * Links the fields of a GameBottomBarHolder to views found under a root view and wires the
 * collect, price-select and share views to the holder's click methods. The constructor does all
 * the binding at once, and unbind undoes it, clearing the holder's fields and detaching the three
 * click listeners. The views that get listeners are also kept in this object, because unbind needs
 * them after the holder's fields are cleared. A second unbind throws, since the first one sets the
 * target to null.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.widget.DownloadButton;

public class GameBottomBarHolder_ViewBinding implements Unbinder {
  private GameBottomBarHolder target;

  private View ivCollectView;

  private View llPriceSelectedView;

  private View ivShareView;

  @UiThread
  public GameBottomBarHolder_ViewBinding(final GameBottomBarHolder target, View source) {
    this.target = target;

    // The required lookups throw if the id is missing from the source view or the view has the
    // wrong type. The string argument names the field for that error message.
    target.mIvPriceMore = Utils.findRequiredViewAsType(source, R.id.iv_price_more, "field 'mIvPriceMore'", ImageView.class);
    target.mTvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'mTvRegion'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'onCollectClick'");
    target.mIvCollect = Utils.castView(view, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    ivCollectView = view;
    // The debouncing listener drops a click that comes right after another one, so a double tap
    // doesn't run onCollectClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectClick();
      }
    });
    target.mDownload = Utils.findRequiredViewAsType(source, R.id.btn_game_download, "field 'mDownload'", DownloadButton.class);
    target.mLlBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'mLlBottomBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_price_selected, "field 'mSelectPrice' and method 'onPriceSelectedClicked'");
    target.mSelectPrice = view;
    llPriceSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceSelectedClicked();
      }
    });
    // The share view gets no field on the holder, only a click handler, so it is kept just in
    // ivShareView for unbind to detach.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onShareClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameBottomBarHolder target = this.target;
    // A null target marks bindings already cleared, which makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPriceMore = null;
    target.mTvRegion = null;
    target.mTvPrice = null;
    target.mIvCollect = null;
    target.mDownload = null;
    target.mLlBottomBar = null;
    target.mSelectPrice = null;

    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    llPriceSelectedView.setOnClickListener(null);
    llPriceSelectedView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
