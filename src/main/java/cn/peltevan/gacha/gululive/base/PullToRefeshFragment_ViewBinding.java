/*
 * Binds PullToRefeshFragment's list and refresh-layout fields to views found by id in the given
 * source view, and clears them again in unbind. findRequiredViewAsType throws if a view is absent
 * or has the wrong type, and names the field in its message.
 */
package cn.peltevan.gacha.gululive.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PullToRefeshFragment_ViewBinding implements Unbinder {
    private PullToRefeshFragment target;

    @UiThread
    public PullToRefeshFragment_ViewBinding(PullToRefeshFragment target, View source) {
        this.target = target;

        target.containerList = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'containerList'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.feed_swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper public void unbind() {
        PullToRefeshFragment target = this.target;
        // A second unbind fails fast rather than clearing fields of a target this binding no
        // longer holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerList = null;
        target.swipeRefreshLayout = null;
    }
}
