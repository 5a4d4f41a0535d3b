/*
 * Both lookups are required, so an id that is missing or has the wrong class throws
 * IllegalStateException while the holder is being bound. unbind() nulls the target before clearing
 * the fields, so a second call throws.
 */
package cn.peltevan.gacha.module.game.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

/**
 * Binds GameLibraryHolder's icon and title to the views under source, and undoes it in unbind.
 */
public class GameLibraryHolder_ViewBinding implements Unbinder {
  private GameLibraryHolder target;

  @UiThread
  public GameLibraryHolder_ViewBinding(GameLibraryHolder target, View source) {
    this.target = target;

    // iv_head only needs to be an ImageView; it is checked and assigned before tv_title.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameLibraryHolder target = this.target;
    // A null local means unbind() already ran once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvTitle = null;
  }
}
