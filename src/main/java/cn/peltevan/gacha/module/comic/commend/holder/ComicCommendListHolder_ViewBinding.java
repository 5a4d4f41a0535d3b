/*
 * Binds a recommendation list row to ComicCommendListHolder using ButterKnife. The constructor
 * looks up each view in source and stores it in the holder's field, and sends taps on more_root_fl
 * to the holder's click(). unbind() clears those fields and the listener, and it may run only
 * once.
 */
package cn.peltevan.gacha.module.comic.commend.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ComicCommendListHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), which is how a second unbind() call is detected.
   */
  private ComicCommendListHolder target;

  /**
   * Same view as target.moreRootFl, kept separately because unbind() nulls the holder's field
   * before removing the listener.
   */
  private View moreRootFlView;

  @UiThread
  public ComicCommendListHolder_ViewBinding(final ComicCommendListHolder target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if source has no view with this id or the view has another type;
    // the quoted text names the field in that error.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleTagTv = Utils.findRequiredViewAsType(source, R.id.title_tag_tv, "field 'titleTagTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.tagsLl = Utils.findRequiredViewAsType(source, R.id.tags_ll, "field 'tagsLl'", LinearLayout.class);
    // Fetched once as a plain View, so the cast field and the click listener refer to the same
    // instance.
    view = Utils.findRequiredView(source, R.id.more_root_fl, "field 'moreRootFl' and method 'click'");
    target.moreRootFl = Utils.castView(view, R.id.more_root_fl, "field 'moreRootFl'", ViewGroup.class);
    moreRootFlView = view;
    // The listener captures target, so this view keeps the holder reachable until unbind()
    // detaches it.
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
    ComicCommendListHolder target = this.target;
    // Reached on a second unbind() call, which throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.titleTv = null;
    target.titleTagTv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.descTv = null;
    target.tagsLl = null;
    target.moreRootFl = null;

    // Detaching the listener drops the view's last link to the released holder.
    moreRootFlView.setOnClickListener(null);
    moreRootFlView = null;
  }
}
