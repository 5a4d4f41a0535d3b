/*
 * Wires the play-status holder. It finds the three buttons, routes their clicks to the holder's
 * onClick through DebouncingOnClickListener, and loads the colours and drawables used for styling
 * from the source view's context. The button views are also kept in fields of this class, so
 * unbind can detach their click listeners after nulling the holder's references.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class PlayStatusButtonViewHolder_ViewBinding implements Unbinder {
  private PlayStatusButtonViewHolder target;

  private View tvWantPlayView;
  private View tvIsPlayingView;
  private View tvPlayedAlreadyView;

  @UiThread
  public PlayStatusButtonViewHolder_ViewBinding(final PlayStatusButtonViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is absent, and castView then checks that the
    // view is a TextView. The description names both the field and the method for the failure
    // message.
    view = Utils.findRequiredView(source, R.id.tv_want_play, "field 'mTvWantPlay' and method 'onClick'");
    target.mTvWantPlay = Utils.castView(view, R.id.tv_want_play, "field 'mTvWantPlay'", TextView.class);
    tvWantPlayView = view;
    // The debouncing listener suppresses rapid repeated clicks before they reach onClick; the
    // holder's own mLastClickId check covers repeats on the same button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_is_playing, "field 'mTvIsPlaying' and method 'onClick'");
    target.mTvIsPlaying = Utils.castView(view, R.id.tv_is_playing, "field 'mTvIsPlaying'", TextView.class);
    tvIsPlayingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_played_already, "field 'mTvPlayedAlready' and method 'onClick'");
    target.mTvPlayedAlready = Utils.castView(view, R.id.tv_played_already, "field 'mTvPlayedAlready'", TextView.class);
    tvPlayedAlreadyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Resources are resolved once against the source view's context, for the same ids the holder
    // declares with @BindColor and @BindDrawable.
    Context context = source.getContext();
    target.mColorAccent = ContextCompat.getColor(context, R.color.gulu_accent);
    target.mColorUnclickable = ContextCompat.getColor(context, R.color.text_level_3);
    target.mBgClicked = ContextCompat.getDrawable(context, R.drawable.solid_accent_corner_4dp);
    target.mBgUnClickable = ContextCompat.getDrawable(context, R.drawable.solid_disable_corner_4dp);
    target.mBgClickable = ContextCompat.getDrawable(context, R.drawable.stroke_accent_corner_4dp);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayStatusButtonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's button fields are nulled first. The listeners are then removed through this
    // class's own view references, which is why those references are kept.
    target.mTvWantPlay = null;
    target.mTvIsPlaying = null;
    target.mTvPlayedAlready = null;

    tvWantPlayView.setOnClickListener(null);
    tvWantPlayView = null;
    tvIsPlayingView.setOnClickListener(null);
    tvIsPlayingView = null;
    tvPlayedAlreadyView.setOnClickListener(null);
    tvPlayedAlreadyView = null;
  }
}
