/*
 * Links a RefreshHolder to the views of its row. The constructor stores the refresh container and
 * icon in the holder's fields and routes clicks on the container to refresh. unbind clears the
 * fields and the listener, and a second call throws.
 */
package cn.peltevan.gacha.module.gquan.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class RefreshHolder_ViewBinding implements Unbinder {
    /**
     * This is null once unbind has run; the next unbind uses it to throw IllegalStateException.
     */
    private RefreshHolder target;

    /**
     * The container is kept here so that unbind can still remove its click listener after the
     * holder's field has been cleared.
     */
    private View refreshLlView;

    @UiThread
    public RefreshHolder_ViewBinding(final RefreshHolder target, View source) {
        this.target = target;

        View view;
        // The container is required, and the lookup fails with an error naming the field if the
        // layout has no such id. It is stored as a plain View, so its type is not checked.
        view = Utils.findRequiredView(source, R.id.refresh_ll, "field 'refreshLl' and method 'refresh'");
        target.refreshLl = view;
        refreshLlView = view;
        // The debouncing listener drops rapid repeated taps, so one burst of taps starts only one
        // reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refresh();
            }
        });
        target.refreshIv = Utils.findRequiredViewAsType(source, R.id.refresh_iv, "field 'refreshIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefreshHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLl = null;
        target.refreshIv = null;

        // Detaching the listener stops the container from keeping a reference to the holder once
        // the bindings are cleared.
        refreshLlView.setOnClickListener(null);
        refreshLlView = null;
    }
}
