/*
 * Binds a ComicClassifyTitleHolder: classify_ll is both a field and the tap target for click, and
 * title_tv is a plain text field. unbind reverses both, once.
 */
package cn.peltevan.gacha.module.comic.classify.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ComicClassifyTitleHolder_ViewBinding implements Unbinder {
  private ComicClassifyTitleHolder target;

  private View classifyLlView;

  @UiThread
  public ComicClassifyTitleHolder_ViewBinding(final ComicClassifyTitleHolder target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException at bind time, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.classify_ll, "field 'classifyLl' and method 'click'");
    target.classifyLl = Utils.castView(view, R.id.classify_ll, "field 'classifyLl'", LinearLayout.class);
    classifyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicClassifyTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classifyLl = null;
    target.titleTv = null;

    // Removes the debouncing listener so the LinearLayout no longer reaches the holder.
    classifyLlView.setOnClickListener(null);
    classifyLlView = null;
  }
}
