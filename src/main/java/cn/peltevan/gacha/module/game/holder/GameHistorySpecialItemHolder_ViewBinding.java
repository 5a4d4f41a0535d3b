/*
 * Looks up the holder's only bound view, the image with id iv_show, and throws at construction if
 * it is missing or has another type. unbind nulls that field again and throws if it is called a
 * second time.
 */
package cn.peltevan.gacha.module.game.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameHistorySpecialItemHolder_ViewBinding implements Unbinder {
  private GameHistorySpecialItemHolder target;

  @UiThread
  public GameHistorySpecialItemHolder_ViewBinding(GameHistorySpecialItemHolder target,
      View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'mIvImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameHistorySpecialItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
  }
}
