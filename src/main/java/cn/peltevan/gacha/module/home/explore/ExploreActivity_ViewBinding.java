/*
 * Binds an ExploreActivity: a CardStack, five LinearLayout containers, the tv_tips text, and seven
 * clickable views. The clickable ones are the close and reload icons, the tips action text and
 * four choice texts, each stored in a field and given its own debounced listener. All seven
 * listeners pass the clicked view to the same onClick(View), so the activity has to tell them
 * apart by the view or its id. Each clickable view is also kept in a private field here, so that
 * unbind can detach all seven listeners after nulling the fourteen activity fields. A second
 * unbind throws.
 */
package cn.peltevan.gacha.module.home.explore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;
import com.wenchao.cardstack.CardStack;

/** Binds the views and clicks that ExploreActivity declares with ButterKnife. */
public class ExploreActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null is what makes a repeated unbind throw.
   */
  private ExploreActivity target;

  /**
   * One field per clickable view. They are declared in a different order from the bindings below,
   * and unbind detaches them in this declared order, which does not matter because each removal is
   * independent.
   */
  private View iv_closeView;
  private View tv_want_playView;
  private View tv_playingView;
  private View tv_playedView;
  private View tv_no_interestingView;
  private View iv_reloadView;
  private View tv_tips_operationView;

  @UiThread
  public ExploreActivity_ViewBinding(ExploreActivity target) {
    // The form for an activity: it searches from the window's decor view, so it must run after
    // setContentView has placed the layout there, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExploreActivity_ViewBinding(final ExploreActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails unless the view under cs_container is a CardStack.
    target.mGameCardStack = Utils.findRequiredViewAsType(source, R.id.cs_container, "field 'mGameCardStack'", CardStack.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    iv_closeView = view;
    // This and the six listeners below behave alike: each ignores a click that arrives while an
    // earlier debounced click is still being handed off, then passes the clicked view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These containers are only stored; none of them gets a listener.
    target.ll_operation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'll_operation'", LinearLayout.class);
    target.ll_reload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'll_reload'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.ll_404_error = Utils.findRequiredViewAsType(source, R.id.ll_404_error, "field 'll_404_error'", LinearLayout.class);
    // The reload icon shares onClick with the close icon, and p0 is the only thing that tells the
    // two calls apart.
    view = Utils.findRequiredView(source, R.id.iv_reload, "field 'iv_reload' and method 'onClick'");
    target.iv_reload = Utils.castView(view, R.id.iv_reload, "field 'iv_reload'", ImageView.class);
    iv_reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_tips is only stored; its sibling tv_tips_operation below is the one that takes clicks.
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tips_operation, "field 'tv_tips_operation' and method 'onClick'");
    target.tv_tips_operation = Utils.castView(view, R.id.tv_tips_operation, "field 'tv_tips_operation'", TextView.class);
    tv_tips_operationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
    // The four choice texts follow, each wired exactly like the close icon; the order does not
    // matter, since each lookup searches source on its own.
    view = Utils.findRequiredView(source, R.id.tv_want_play, "field 'tv_want_play' and method 'onClick'");
    target.tv_want_play = Utils.castView(view, R.id.tv_want_play, "field 'tv_want_play'", TextView.class);
    tv_want_playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_interesting, "field 'tv_no_interesting' and method 'onClick'");
    target.tv_no_interesting = Utils.castView(view, R.id.tv_no_interesting, "field 'tv_no_interesting'", TextView.class);
    tv_no_interestingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_played, "field 'tv_played' and method 'onClick'");
    target.tv_played = Utils.castView(view, R.id.tv_played, "field 'tv_played'", TextView.class);
    tv_playedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_playing, "field 'tv_playing' and method 'onClick'");
    target.tv_playing = Utils.castView(view, R.id.tv_playing, "field 'tv_playing'", TextView.class);
    tv_playingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fourteen fields, each set in the constructor; a view added there needs a line here too, or
    // the activity keeps it after unbind.
    target.mGameCardStack = null;
    target.iv_close = null;
    target.ll_operation = null;
    target.ll_reload = null;
    target.ll_no_data = null;
    target.ll_404_error = null;
    target.iv_reload = null;
    target.tv_tips = null;
    target.tv_tips_operation = null;
    target.ll_tips = null;
    target.tv_want_play = null;
    target.tv_no_interesting = null;
    target.tv_played = null;
    target.tv_playing = null;

    // Removing each listener drops its captured reference to the activity; without this, a tap
    // after unbind would still reach onClick.
    iv_closeView.setOnClickListener(null);
    iv_closeView = null;

    tv_want_playView.setOnClickListener(null);
    tv_want_playView = null;

    tv_playingView.setOnClickListener(null);
    tv_playingView = null;

    tv_playedView.setOnClickListener(null);
    tv_playedView = null;

    tv_no_interestingView.setOnClickListener(null);
    tv_no_interestingView = null;

    iv_reloadView.setOnClickListener(null);
    iv_reloadView = null;

    tv_tips_operationView.setOnClickListener(null);
    tv_tips_operationView = null;
  }
}
