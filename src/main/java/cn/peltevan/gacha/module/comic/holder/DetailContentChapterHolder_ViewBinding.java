/*
 * Binds a chapter row's root, chapter text and bookmark marker to DetailContentChapterHolder, and
 * forwards root taps, with the tapped view, to click(View). unbind() must come after the
 * constructor and run only once: it nulls the holder's fields, removes the root listener and drops
 * the target, so a repeat call throws.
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

public class DetailContentChapterHolder_ViewBinding implements Unbinder {
  private DetailContentChapterHolder target;

  private View rootFlView;

  @UiThread
  public DetailContentChapterHolder_ViewBinding(final DetailContentChapterHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.root_fl, "field 'rootFl' and method 'click'");
    target.rootFl = Utils.castView(view, R.id.root_fl, "field 'rootFl'", ViewGroup.class);
    rootFlView = view;
    // Debounced listener: a second tap that arrives before the re-enable posted to the main thread
    // has run is ignored, so it does not reach target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.chapterTv = Utils.findRequiredViewAsType(source, R.id.chapter_tv, "field 'chapterTv'", TextView.class);
    target.bookmarkTagIv = Utils.findRequiredViewAsType(source, R.id.bookmark_tag_iv, "field 'bookmarkTagIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailContentChapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the null check above rejects any later call.
    this.target = null;

    target.rootFl = null;
    target.chapterTv = null;
    target.bookmarkTagIv = null;

    rootFlView.setOnClickListener(null);
    rootFlView = null;
  }
}
