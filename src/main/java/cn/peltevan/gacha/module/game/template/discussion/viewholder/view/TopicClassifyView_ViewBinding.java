/*
 * ButterKnife binder for TopicClassifyView. The constructor finds the two label TextViews and the
 * two underline views by id under the given root and stores them in the view's fields. It fails if
 * any view is missing, or if a label is not a TextView. unbind nulls all four fields and drops its
 * target, so a second call throws IllegalStateException.
 */
package cn.peltevan.gacha.module.game.template.discussion.viewholder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class TopicClassifyView_ViewBinding implements Unbinder {
  private TopicClassifyView target;

  @UiThread
  public TopicClassifyView_ViewBinding(TopicClassifyView target) {
    // The one-argument form uses the view itself as the root to search.
    this(target, target);
  }

  @UiThread
  public TopicClassifyView_ViewBinding(TopicClassifyView target, View source) {
    this.target = target;

    target.mClassifyEssence = Utils.findRequiredViewAsType(source, R.id.tv_classify_essence, "field 'mClassifyEssence'", TextView.class);
    target.mClassifyAll = Utils.findRequiredViewAsType(source, R.id.tv_classify_all, "field 'mClassifyAll'", TextView.class);
    target.mVlineEssence = Utils.findRequiredView(source, R.id.v_line_essence, "field 'mVlineEssence'");
    target.mVLineAll = Utils.findRequiredView(source, R.id.v_line_all, "field 'mVLineAll'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicClassifyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClassifyEssence = null;
    target.mClassifyAll = null;
    target.mVlineEssence = null;
    target.mVLineAll = null;
  }
}
