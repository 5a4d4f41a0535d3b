/*
 * Connects TaskCenterActivity's annotated fields and its back-button handler to views found under
 * a root view, and undoes both in unbind. The constructor fills every view field by id, failing
 * when a required view is missing. It then attaches a click listener on the back view that calls
 * onBackClicked. The back view is kept in a field only so unbind can detach that listener. A
 * second unbind throws, because the target is cleared first.
 */
package cn.peltevan.gacha.module.self.taskcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.common.ui.widget.ListViewForScrollView;
import cn.peltevan.gacha.R;

public class TaskCenterActivity_ViewBinding implements Unbinder {
    private TaskCenterActivity target;

    private View ivBackView;

    @UiThread
    public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
        // With no root given, lookup starts from the window's decor view, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLvDaily = Utils.findRequiredViewAsType(source, R.id.lv_task_daily, "field 'mLvDaily'", ListViewForScrollView.class);
        target.mLvNewer = Utils.findRequiredViewAsType(source, R.id.lv_task_newer, "field 'mLvNewer'", ListViewForScrollView.class);
        target.mTvAnliCompleted = Utils.findRequiredViewAsType(source, R.id.tv_anli_completed, "field 'mTvAnliCompleted'", TextView.class);
        target.mRvAnliComplete = Utils.findRequiredViewAsType(source, R.id.rv_anli_complete, "field 'mRvAnliComplete'", RecyclerView.class);
        target.mTvAnliUncompleted = Utils.findRequiredViewAsType(source, R.id.tv_anli_uncompleted, "field 'mTvAnliUncompleted'", TextView.class);
        target.mRvAnliUncompleted = Utils.findRequiredViewAsType(source, R.id.rv_anli_uncompleted, "field 'mRvAnliUncompleted'", RecyclerView.class);
        target.mLvOnline = Utils.findRequiredViewAsType(source, R.id.lv_task_online, "field 'mLvOnline'", ListViewForScrollView.class);
        target.mTvDaily = Utils.findRequiredViewAsType(source, R.id.tv_task_daily, "field 'mTvDaily'", TextView.class);
        target.mTvNewer = Utils.findRequiredViewAsType(source, R.id.tv_task_newer, "field 'mTvNewer'", TextView.class);
        target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
        ivBackView = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a
        // rapid double tap reaches onBackClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        TaskCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind fail at the check above.
        this.target = null;


        target.mTvTitle = null;
        target.mLvDaily = null;
        target.mLvNewer = null;
        target.mTvAnliCompleted = null;
        target.mRvAnliComplete = null;
        target.mTvAnliUncompleted = null;
        target.mRvAnliUncompleted = null;
        target.mLvOnline = null;
        target.mTvDaily = null;
        target.mTvNewer = null;
        target.mScroll = null;

        // Detaching the listener drops the view's hold on the anonymous class, which captured the
        // activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

    }
}
