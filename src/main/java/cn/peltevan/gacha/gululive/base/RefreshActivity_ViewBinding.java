/*
 * Extends the toolbar activity's binding with RefreshActivity's list and refresh-layout fields.
 * The one-argument constructor binds against the window's decor view. The two-argument constructor
 * lets the superclass bind its fields first, then looks up both views by id and throws if either
 * is missing or has the wrong type.
 */
package cn.peltevan.gacha.gululive.base;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshActivity_ViewBinding extends BaseToolBarActivity_ViewBinding{
    private RefreshActivity target;

    @UiThread
    public RefreshActivity_ViewBinding(RefreshActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefreshActivity_ViewBinding(RefreshActivity target, View source) {
        super(target,source);
        this.target = target;

        target.containerList = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'containerList'", RecyclerView.class);
        target.feedSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.feed_swipeRefreshLayout, "field 'feedSwipeRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RefreshActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw the IllegalStateException above.
        this.target = null;

        target.containerList = null;
        target.feedSwipeRefreshLayout = null;
        // The superclass unbinds its own fields only after this class's fields have been cleared.
        super.unbind();
    }
}
