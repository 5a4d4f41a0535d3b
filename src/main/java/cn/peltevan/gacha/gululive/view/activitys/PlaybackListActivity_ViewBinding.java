/*
 * Binds PlaybackListActivity's root frame, select-all text, delete text and bottom bar by id.
 * Clicks on the two texts are routed to the activity's selectAllTv and selectDelTv methods through
 * ButterKnife debouncing listeners. unbind nulls the fields, removes the listeners, then clears
 * the inherited bindings, and it can succeed only once.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.base.RefreshActivity_ViewBinding;

public class PlaybackListActivity_ViewBinding extends RefreshActivity_ViewBinding {
  private PlaybackListActivity target;

  private View view2131297666;

  private View view2131297668;

  @UiThread
  public PlaybackListActivity_ViewBinding(PlaybackListActivity target) {
    // Uses the window's decor view as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaybackListActivity_ViewBinding(final PlaybackListActivity target, View source) {
    super(target, source);

    this.target = target;

    // The findRequired helpers throw when an id is missing or has the wrong view type, naming the
    // field in the message.
    target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.select_all_tv, "field 'selectAllTv' and method 'selectAllTv'");
    target.selectAllTv = Utils.castView(view, R.id.select_all_tv, "field 'selectAllTv'", TextView.class);
    // The view is kept so that unbind can remove its click listener.
    view2131297666 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one quick double tap does not toggle
    // selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAllTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_del_tv, "field 'selectDelTv' and method 'selectDelTv'");
    target.selectDelTv = Utils.castView(view, R.id.select_del_tv, "field 'selectDelTv'", TextView.class);
    view2131297668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDelTv();
      }
    });
    target.selectLl = Utils.findRequiredViewAsType(source, R.id.select_ll, "field 'selectLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlaybackListActivity target = this.target;
    // A second unbind throws IllegalStateException, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootFl = null;
    target.selectAllTv = null;
    target.selectDelTv = null;
    target.selectLl = null;

    view2131297666.setOnClickListener(null);
    view2131297666 = null;
    view2131297668.setOnClickListener(null);
    view2131297668 = null;

    // Inherited bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
