/*
 * Binds and clears the linearContainer view of FanListActivity on top of the base binding for
 * RefreshActivity.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.base.RefreshActivity_ViewBinding;

public class FanListActivity_ViewBinding extends RefreshActivity_ViewBinding {
    private FanListActivity target;

    @UiThread
    public FanListActivity_ViewBinding(FanListActivity target) {
        // With no explicit root, lookups start from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FanListActivity_ViewBinding(FanListActivity target, View source) {
        super(target, source);
        this.target = target;

        // Looks up the id and casts the view to LinearLayout, failing if the view is absent or of
        // another type.
        target.linearContainer = Utils.findRequiredViewAsType(source, R.id.linearContainer, "field 'linearContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FanListActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearContainer = null;

        super.unbind();
    }
}
