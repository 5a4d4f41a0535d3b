/*
 * Connects a HomeRecomendCommunityHolder to the views of its row. The constructor finds each
 * required view by id inside source, stores it in the holder's fields and sends clicks on root_ll
 * to the holder's click(). unbind() undoes all of this, and it may be called only once.
 */
package cn.peltevan.gacha.module.gquan.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class HomeRecomendCommunityHolder_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind() clears it, so a null value means the bindings were
   * already released.
   */
  private HomeRecomendCommunityHolder target;

  /**
   * Kept here so unbind() can still detach the listener after the holder's rootLl field has been
   * nulled.
   */
  private View rootLlView;

  @UiThread
  public HomeRecomendCommunityHolder_ViewBinding(final HomeRecomendCommunityHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.root_ll, "field 'rootLl' and method 'click'");
    target.rootLl = view;
    rootLlView = view;
    // A debouncing listener drops clicks that come in too quickly after one another, so a double
    // tap calls click() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.imgGqHeader = Utils.findRequiredViewAsType(source, R.id.imgGqHeader, "field 'imgGqHeader'", ImageView.class);
    target.textGqTitle = Utils.findRequiredViewAsType(source, R.id.textGqTitle, "field 'textGqTitle'", TextView.class);
    target.followTagIv = Utils.findRequiredViewAsType(source, R.id.follow_tag_iv, "field 'followTagIv'", ImageView.class);
    target.imgNew = Utils.findRequiredViewAsType(source, R.id.imgNew, "field 'imgNew'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecomendCommunityHolder target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLl = null;
    target.imgGqHeader = null;
    target.textGqTitle = null;
    target.followTagIv = null;
    target.imgNew = null;

    rootLlView.setOnClickListener(null);
    rootLlView = null;
  }
}
