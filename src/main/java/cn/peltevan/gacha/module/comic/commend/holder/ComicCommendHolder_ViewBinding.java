/*
 * Binds a ComicCommendHolder cell: root_ll is the tap target, and the picture, tag icon, title and
 * name are display fields. Unlike the bindings whose click takes no argument, this one passes the
 * tapped view to click. unbind clears the five fields and the listener.
 */
package cn.peltevan.gacha.module.comic.commend.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ComicCommendHolder_ViewBinding implements Unbinder {
  private ComicCommendHolder target;

  private View rootLlView;

  @UiThread
  public ComicCommendHolder_ViewBinding(final ComicCommendHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.root_ll, "field 'rootLl' and method 'click'");
    // Typed as ViewGroup so any container in the layout fits.
    target.rootLl = Utils.castView(view, R.id.root_ll, "field 'rootLl'", ViewGroup.class);
    rootLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, which is always root_ll here.
        target.click(p0);
      }
    });
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.picTagIv = Utils.findRequiredViewAsType(source, R.id.pic_tag_iv, "field 'picTagIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicCommendHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLl = null;
    target.picIv = null;
    target.picTagIv = null;
    target.titleTv = null;
    target.nameTv = null;

    // Uses the stored view because target.rootLl was nulled above; this drops the listener's hold
    // on the holder.
    rootLlView.setOnClickListener(null);
    rootLlView = null;
  }
}
