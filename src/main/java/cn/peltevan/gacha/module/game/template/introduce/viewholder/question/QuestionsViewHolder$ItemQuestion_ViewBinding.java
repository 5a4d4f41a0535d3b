/*
 * Connects the two text fields of a question row for ButterKnife. The one-argument constructor
 * searches the row itself, which works because the row inflates its layout into itself before
 * binding. unbind clears both fields and can only succeed once.
 */
package cn.peltevan.gacha.module.game.template.introduce.viewholder.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class QuestionsViewHolder$ItemQuestion_ViewBinding implements Unbinder {
  private QuestionsViewHolder.ItemQuestion target;

  @UiThread
  public QuestionsViewHolder$ItemQuestion_ViewBinding(QuestionsViewHolder.ItemQuestion target) {
    // The row is a View, so it serves as both the object being filled and the view hierarchy
    // searched.
    this(target, target);
  }

  @UiThread
  public QuestionsViewHolder$ItemQuestion_ViewBinding(QuestionsViewHolder.ItemQuestion target,
      View source) {
    this.target = target;

    // Both views are required; a missing id or a view that is not a TextView makes construction
    // throw, naming the field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'mTitle'", TextView.class);
    target.mAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_question_review_count, "field 'mAnswerCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionsViewHolder.ItemQuestion target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind throws.
    this.target = null;

    target.mTitle = null;
    target.mAnswerCount = null;
  }
}
