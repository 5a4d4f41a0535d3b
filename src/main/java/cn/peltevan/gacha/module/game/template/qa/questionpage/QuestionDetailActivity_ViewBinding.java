/*
 * Wires a QuestionDetailActivity to its inflated layout. The constructor finds the title text, the
 * list and the comment bar under the given root view and stores them in the activity's fields. It
 * then hooks the back icon to onBackClicked. unbind reverses each step once. Each lookup is
 * required, so it throws rather than leaving a field null if the layout lacks the view.
 */
package cn.peltevan.gacha.module.game.template.qa.questionpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.CommentBar;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected and rejected.
   */
  private QuestionDetailActivity target;

  /**
   * Kept only so unbind can detach the back listener; the activity has no field for this view.
   */
  private View ivBackView;

  @UiThread
  public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", LoadMoreRecyclerView.class);
    target.mCmtBar = Utils.findRequiredViewAsType(source, R.id.cmt_bar, "field 'mCmtBar'", CommentBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    ivBackView = view;
    // The listener captures the constructor's final target, not the field, so it would keep
    // calling the activity after unbind unless it is removed there.
    ivBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;
    target.mCmtBar = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
