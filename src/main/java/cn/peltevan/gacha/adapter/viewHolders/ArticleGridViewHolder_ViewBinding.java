/*
 * Connects ArticleGridViewHolder's six view fields (three text views and three image views) to
 * views inside source by id, and clears them on unbind. Every lookup goes through
 * findRequiredViewAsType, so the layout must contain all six ids with matching view types or
 * construction fails.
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

/**
 * 三图资讯组合
 */
public class ArticleGridViewHolder_ViewBinding implements Unbinder {

    private ArticleGridViewHolder target;

    @UiThread
    public ArticleGridViewHolder_ViewBinding(ArticleGridViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'tvTitle'", TextView.class);
        target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.textCount, "field 'tvCount'", TextView.class);
        target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mIv1'", ImageView.class);
        target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'mIv2'", ImageView.class);
        target.mIv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'mIv3'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ArticleGridViewHolder target = this.target;
        // Nulling target before the fields makes unbind single-use; a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

       target.tvTitle = null;
       target.mTvAuthor = null;
       target.tvCount = null;
       target.mIv1 = null;
       target.mIv2 = null;
       target.mIv3 = null;
    }
}
