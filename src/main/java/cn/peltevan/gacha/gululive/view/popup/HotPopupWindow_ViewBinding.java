/*
 * Binds and clears the RecyclerView field of HotPopupWindow for ButterKnife; the constructor looks
 * the view up by id in source, and unbind nulls both references.
 */
package cn.peltevan.gacha.gululive.view.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class HotPopupWindow_ViewBinding implements Unbinder {
	private HotPopupWindow target;

	@UiThread
	public HotPopupWindow_ViewBinding(HotPopupWindow target, View source) {
		this.target = target;

		target.recycleviewHotCi = Utils.findRequiredViewAsType(source, R.id.recycleviewHotCi, "field 'recycleviewHotCi'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HotPopupWindow target = this.target;
		// A second unbind throws, because the first one already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recycleviewHotCi = null;
	}
}
