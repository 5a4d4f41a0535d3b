/*
 * Adds the history fragment's empty-state view and tip and title texts to the list binding of its
 * superclass, and clears them in unbind before the superclass clears its own.
 */
package cn.peltevan.gacha.module.comic.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.BaseListFragment_ViewBinding;

public class ComicHistoryFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private ComicHistoryFragment target;

  @UiThread
  public ComicHistoryFragment_ViewBinding(ComicHistoryFragment target, View source) {
    super(target, source);

    this.target = target;

    // Stored as a plain View, so any view type under this id is accepted.
    target.favoriteEmpty = Utils.findRequiredView(source, R.id.favorite_empty_fl, "field 'favoriteEmpty'");
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ComicHistoryFragment target = this.target;
    // A second unbind throws here, before super.unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteEmpty = null;
    target.tipTv = null;
    target.titleTv = null;

    super.unbind();
  }
}
