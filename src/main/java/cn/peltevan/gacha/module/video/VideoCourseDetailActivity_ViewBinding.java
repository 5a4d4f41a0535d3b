/*
 * Wires eight views of the course video detail screen onto the activity's fields, each found by id
 * under a source view, and nulls them all again in unbind. The one-argument constructor searches
 * the window's decor view, so the activity's content must already be set. unbind may run only
 * once.
 */
package cn.peltevan.gacha.module.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import com.flyco.tablayout.SlidingTabLayout;

public class VideoCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings are already cleared.
   */
  private VideoCourseDetailActivity target;

  @UiThread
  public VideoCourseDetailActivity_ViewBinding(VideoCourseDetailActivity target) {
    // Searches the whole window, so every id below must already be in the layout set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCourseDetailActivity_ViewBinding(VideoCourseDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when its id is missing or the view has another
    // class; the quoted text only names the field in that message.
    target.mPlayButton = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'mPlayButton'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'mPlayCount'", TextView.class);
    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mCommentCount'", TextView.class);
    target.mVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mVideoCover'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.textMore = Utils.findRequiredViewAsType(source, R.id.textMore, "field 'textMore'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCourseDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object stays alive.
    target.mPlayButton = null;
    target.mTitle = null;
    target.mPlayCount = null;
    target.mCommentCount = null;
    target.mVideoCover = null;
    target.mViewPager = null;
    target.textMore = null;
    target.tabs = null;
  }
}
