/*
 * Connects MyGquanFragment's four view fields to views in the source layout by id, after the base
 * binding has set its own fields. It clears the same four fields on unbind, before the base
 * unbind.
 */
package cn.peltevan.gacha.module.gquan;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.BaseListFragment_ViewBinding;

public class MyGquanFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private MyGquanFragment target;

    @UiThread
    public MyGquanFragment_ViewBinding(MyGquanFragment target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup fails with the given field description if the layout lacks that id.
        // centerView is bound as a plain View, with no cast.
        target.frameLayoutAllAttention = Utils.findRequiredViewAsType(source, R.id.frameLayoutAllAttention, "field 'frameLayoutAllAttention'", FrameLayout.class);
        target.imageTipPost = Utils.findRequiredViewAsType(source, R.id.imageTipPost, "field 'imageTipPost'", ImageView.class);
        target.centerView =  Utils.findRequiredView(source,R.id.center_view,"field 'centerView'");
        target.loadProgress = Utils.findRequiredViewAsType(source,R.id.pb_loading,"field 'loadProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        MyGquanFragment target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameLayoutAllAttention = null;
        target.imageTipPost = null;
        target.centerView = null;
        target.loadProgress = null;

        // The base fields are cleared last, after this class's fields.
        super.unbind();
    }
}
