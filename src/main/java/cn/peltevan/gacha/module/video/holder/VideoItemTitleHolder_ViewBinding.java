/*
 * Binds a section header holder's title text and its tv_all text onto VideoItemTitleHolder and
 * nulls both on unbind.
 */
package cn.peltevan.gacha.module.video.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class VideoItemTitleHolder_ViewBinding implements Unbinder {
  private VideoItemTitleHolder target;

  @UiThread
  public VideoItemTitleHolder_ViewBinding(VideoItemTitleHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent or the view is not a
    // TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoItemTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAll = null;
  }
}
