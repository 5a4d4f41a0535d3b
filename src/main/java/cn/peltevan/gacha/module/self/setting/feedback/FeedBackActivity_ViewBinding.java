/*
 * Binds six views of a FeedBackActivity: two inputs, the QQ row, the back image, the title and the
 * submit text. Three of them (back, QQ row and submit) get a listener calling the activity's
 * onClick with the tapped view. unbind clears the fields first and the listeners after, once per
 * binding.
 */
package cn.peltevan.gacha.module.self.setting.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.peltevan.gacha.R;

/**
 * Binds its views and clicks of FeedBackActivity under the given source view.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * The listener views are kept here so unbind can detach them. They are the same views as
   * mTvBack, mRlQQ and mTvSubmit, found again by the same ids.
   */
  private View view2131298251;

  private View view2131298384;

  private View view2131298385;

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.mEtContactInfo = Utils.findRequiredViewAsType(source, R.id.et_contact_info, "field 'mEtContactInfo'", EditText.class);
    target.mEtFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'mEtFeedbackContent'", EditText.class);
    target.mRlQQ = Utils.findRequiredViewAsType(source, R.id.rl_qq, "field 'mRlQQ'", RelativeLayout.class);
    // mTvBack holds the iv_back ImageView and mTvSubmit holds the tv_text view; the ids, not the
    // field names, decide which view each field gets.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mTvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131298251 = view;
    // Taps go through the debouncing listener, so a fast double tap on submit reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qq, "method 'onClick'");
    view2131298384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text, "method 'onClick'");
    view2131298385 = view;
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
    FeedBackActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContactInfo = null;
    target.mEtFeedbackContent = null;
    target.mRlQQ = null;
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvSubmit = null;
    view2131298251.setOnClickListener(null);
    view2131298251 = null;
    view2131298384.setOnClickListener(null);
    view2131298384 = null;
    view2131298385.setOnClickListener(null);
    view2131298385 = null;
  }
}
