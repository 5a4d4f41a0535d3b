/*
 * Connects a QuestionsViewHolder to its layout for ButterKnife. Construction looks up the required
 * question container and the show-more text view in the source view. unbind nulls both fields and
 * throws if the bindings were already cleared.
 */
package cn.peltevan.gacha.module.game.template.introduce.viewholder.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class QuestionsViewHolder_ViewBinding implements Unbinder {
  private QuestionsViewHolder target;

  @UiThread
  public QuestionsViewHolder_ViewBinding(QuestionsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, naming the field in
    // the message.
    target.mQuestionsLayout = Utils.findRequiredViewAsType(source, R.id.ll_questions, "field 'mQuestionsLayout'", LinearLayout.class);
    target.mShowMoreQuestion = Utils.findRequiredViewAsType(source, R.id.tv_showmore, "field 'mShowMoreQuestion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionsViewHolder target = this.target;
    // The target is cleared first, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionsLayout = null;
    target.mShowMoreQuestion = null;
  }
}
