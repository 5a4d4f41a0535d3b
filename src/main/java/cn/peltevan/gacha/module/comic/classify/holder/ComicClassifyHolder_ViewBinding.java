/*
 * Binds a ComicClassifyHolder's picture, title and classify_fl frame by id, and a tap anywhere on
 * classify_fl runs the holder's click. unbind nulls the three fields, takes the listener off the
 * frame and throws if called a second time.
 */
package cn.peltevan.gacha.module.comic.classify.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ComicClassifyHolder_ViewBinding implements Unbinder {
  private ComicClassifyHolder target;

  private View classifyFlView;

  @UiThread
  public ComicClassifyHolder_ViewBinding(final ComicClassifyHolder target, View source) {
    this.target = target;

    View view;
    // Plain views are found and cast in one step; only the clickable frame needs the two-step
    // lookup, since it also gets a listener.
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.classify_fl, "field 'classifyFl' and method 'click'");
    target.classifyFl = Utils.castView(view, R.id.classify_fl, "field 'classifyFl'", FrameLayout.class);
    classifyFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicClassifyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIv = null;
    target.titleTv = null;
    target.classifyFl = null;

    // classifyFlView still points at the frame even though target.classifyFl is null by now.
    classifyFlView.setOnClickListener(null);
    classifyFlView = null;
  }
}
