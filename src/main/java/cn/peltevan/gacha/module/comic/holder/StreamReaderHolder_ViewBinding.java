/*
 * Binds the reader's page image, pic_iv, into StreamReaderHolder.picIv and clears it again in
 * unbind(), which throws if run twice.
 */
package cn.peltevan.gacha.module.comic.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class StreamReaderHolder_ViewBinding implements Unbinder {
  private StreamReaderHolder target;

  @UiThread
  public StreamReaderHolder_ViewBinding(StreamReaderHolder target, View source) {
    this.target = target;

    // Throws if pic_iv is missing or is not an ImageView.
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StreamReaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIv = null;
  }
}
