/*
 * Binds the description block's root, title, body text and open icon into DetailContentDescHolder.
 * Only the open icon is clickable, and a tap on it calls the holder's click(). unbind() clears all
 * four fields and the icon's listener, and throws if the bindings were already cleared.
 */
package cn.peltevan.gacha.module.comic.holder;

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

public class DetailContentDescHolder_ViewBinding implements Unbinder {
  private DetailContentDescHolder target;

  private View openIvView;

  @UiThread
  public DetailContentDescHolder_ViewBinding(final DetailContentDescHolder target, View source) {
    this.target = target;

    // Declared ahead of the plain lookups but used only for open_iv, the one view that needs both
    // a field and a listener.
    View view;
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", ViewGroup.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_iv, "field 'openIv' and method 'click'");
    target.openIv = Utils.castView(view, R.id.open_iv, "field 'openIv'", ImageView.class);
    openIvView = view;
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
    DetailContentDescHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLl = null;
    target.titleTv = null;
    target.contentTv = null;
    target.openIv = null;

    // The listener is removed through openIvView, because target.openIv was just nulled and the
    // target is no longer reachable from this object.
    openIvView.setOnClickListener(null);
    openIvView = null;
  }
}
