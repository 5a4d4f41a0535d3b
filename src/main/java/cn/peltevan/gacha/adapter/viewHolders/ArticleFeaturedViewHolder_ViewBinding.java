/*
 * Connects ArticleFeaturedViewHolder's four view fields to views inside source by id, and clears
 * them again on unbind. Each lookup uses findRequiredViewAsType, which fails when a view is
 * missing or has the wrong type.
 */
package cn.peltevan.gacha.adapter.viewHolders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ArticleFeaturedViewHolder_ViewBinding implements Unbinder {

    private ArticleFeaturedViewHolder target;

    @UiThread
    public ArticleFeaturedViewHolder_ViewBinding(ArticleFeaturedViewHolder target, View source) {
        this.target = target;

        // The quoted field name appears in the error raised when this lookup fails.
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.imgTitle, "field 'ivTitle'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'tvTitle'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.textCount, "field 'tvCount'", TextView.class);
        target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ArticleFeaturedViewHolder target = this.target;
        // unbind works only once: target is nulled before the fields, so a second call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitle = null;
        target.tvTitle = null;
        target.tvCount = null;
        target.mTvAuthor = null;
    }
}
