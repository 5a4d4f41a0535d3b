/*
 * Binds a ClassifyRankHolder's nine views from its row by id and sends taps on root_rl to the
 * holder's click, using the same ids and types as ClassifyRankHeaderHolder_ViewBinding. unbind
 * undoes all of it once.
 */
package cn.peltevan.gacha.module.comic.classify.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ClassifyRankHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private ClassifyRankHolder target;

  private View rootRlView;

  @UiThread
  public ClassifyRankHolder_ViewBinding(final ClassifyRankHolder target, View source) {
    this.target = target;

    View view;
    // Looked up untyped first because the same view gets both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.root_rl, "field 'rootRl' and method 'click'");
    // castView throws IllegalStateException if root_rl is not a RelativeLayout.
    target.rootRl = Utils.castView(view, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
    rootRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final target parameter, not the field, so clearing this.target in unbind does
        // not stop the listener; only removing it from rootRlView does.
        target.click();
      }
    });
    target.rankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'rankTv'", TextView.class);
    target.iconFl = Utils.findRequiredViewAsType(source, R.id.icon_fl, "field 'iconFl'", ViewGroup.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleTagTv = Utils.findRequiredViewAsType(source, R.id.title_tag_tv, "field 'titleTagTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.hotTv = Utils.findRequiredViewAsType(source, R.id.hot_tv, "field 'hotTv'", TextView.class);
    target.tagsLl = Utils.findRequiredViewAsType(source, R.id.tags_ll, "field 'tagsLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyRankHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootRl = null;
    target.rankTv = null;
    target.iconFl = null;
    target.iconIv = null;
    target.titleTv = null;
    target.titleTagTv = null;
    target.nameTv = null;
    target.hotTv = null;
    target.tagsLl = null;

    // Without this the row's listener would keep calling click on the holder after unbind.
    rootRlView.setOnClickListener(null);
    rootRlView = null;
  }
}
