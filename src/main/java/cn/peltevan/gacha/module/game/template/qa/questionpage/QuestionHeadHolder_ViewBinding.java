/*
 * Binds a QuestionHeadHolder's view fields to views inside a root view and sends taps on the
 * check-all text to the holder's onCheckAllClick. The constructor does every lookup and the click
 * registration in one pass. unbind undoes it and may run only once, because it clears the stored
 * target.
 */
package cn.peltevan.gacha.module.game.template.qa.questionpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class QuestionHeadHolder_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private QuestionHeadHolder target;

    /**
     * Kept separately so unbind can still detach the click listener after the holder's field has
     * been nulled.
     */
    private View viewTvCheckAll;

    @UiThread
    public QuestionHeadHolder_ViewBinding(final QuestionHeadHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from source, so the
        // layout must contain every one of these views.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCount'", TextView.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_comments, "field 'mTab'", TabLayout.class);
        target.mMaskCheckAll = Utils.findRequiredView(source, R.id.mask_check_all, "field 'mMaskCheckAll'");
        target.mLineCheckAll = Utils.findRequiredView(source, R.id.line_check_all, "field 'mLineCheckAll'");
        View view;
        view = Utils.findRequiredView(source, R.id.tv_check_all, "field 'mTvCheckAll' and method 'onCheckAllClick'");
        target.mTvCheckAll = Utils.castView(view, R.id.tv_check_all, "field 'mTvCheckAll'", TextView.class);
        viewTvCheckAll = view;
        // The debouncing listener drops rapid repeat taps before calling the holder.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckAllClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionHeadHolder target = this.target;
        // A second unbind fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvContent = null;
        target.mTvCount = null;
        target.mTab = null;
        target.mMaskCheckAll = null;
        target.mLineCheckAll = null;
        target.mTvCheckAll = null;

        viewTvCheckAll.setOnClickListener(null);
        viewTvCheckAll = null;
    }
}
