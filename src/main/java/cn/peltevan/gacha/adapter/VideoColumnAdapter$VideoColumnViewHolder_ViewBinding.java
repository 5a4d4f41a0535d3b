/*
 * Connects the four views of a VideoColumnViewHolder to its fields. The constructor finds each
 * required view by id in the row and casts it to the field's type, and unbind nulls the fields
 * again. A missing or mistyped view makes the lookup throw with the field's name.
 */
package cn.peltevan.gacha.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class VideoColumnAdapter$VideoColumnViewHolder_ViewBinding implements Unbinder {
  private VideoColumnAdapter.VideoColumnViewHolder target;

  @UiThread
  public VideoColumnAdapter$VideoColumnViewHolder_ViewBinding(VideoColumnAdapter.VideoColumnViewHolder target,
      View source) {
    this.target = target;

    target.ivVideoColumn = Utils.findRequiredViewAsType(source, R.id.iv_video_column, "field 'ivVideoColumn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGquanBa = Utils.findRequiredViewAsType(source, R.id.tv_gquan_ba, "field 'tvGquanBa'", TextView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_readCount, "field 'tvReadCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoColumnAdapter.VideoColumnViewHolder target = this.target;
    // Because target is cleared on the first call, any later unbind throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoColumn = null;
    target.tvTitle = null;
    target.tvGquanBa = null;
    target.tvReadCount = null;
  }
}
