/*
 * Links a RecommendListHolder to the views of its row and later undoes that link. The constructor
 * finds each view by id under the given root view and stores it in the holder's matching field. It
 * also attaches click listeners that route the follow button to onClick and the row root to click.
 * unbind clears those fields and listeners and may be called only once.
 */
package cn.peltevan.gacha.module.gquan.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

import net.soulwolf.widget.ratiolayout.widget.RatioRelativeLayout;

public class RecommendListHolder_ViewBinding implements Unbinder {
    /**
     * This is null after unbind, which is how a second unbind is detected.
     */
    private RecommendListHolder target;

    /**
     * These keep the clickable views so that unbind can detach their listeners after the holder's
     * fields have been cleared.
     */
    private View tvFollowView;
    private View rootLlView;

    @UiThread
    public RecommendListHolder_ViewBinding(final RecommendListHolder target, View source) {
        this.target = target;

        // Each required lookup fails with an error naming the field when the id is missing from
        // the layout or the view has another type.
        target.imgGqHeader = Utils.findRequiredViewAsType(source, R.id.imgGqHeader, "field 'imgGqHeader'", ImageView.class);
        target.textGqTitle = Utils.findRequiredViewAsType(source, R.id.textGqTitle, "field 'textGqTitle'", TextView.class);
        target.textGqDesc = Utils.findRequiredViewAsType(source, R.id.textGqDesc, "field 'textGqDesc'", TextView.class);
        target.imgNew = Utils.findRequiredViewAsType(source, R.id.imgNew, "field 'imgNew'", ImageView.class);
        target.textFollowCountTitle = Utils.findRequiredViewAsType(source, R.id.textFollowCountTitle, "field 'textFollowCountTitle'", TextView.class);
        target.textFollowCount = Utils.findRequiredViewAsType(source, R.id.textFollowCount, "field 'textFollowCount'", TextView.class);
        target.textTopicCountTitle = Utils.findRequiredViewAsType(source, R.id.textTopicCountTitle, "field 'textTopicCountTitle'", TextView.class);
        target.textTopicCount = Utils.findRequiredViewAsType(source, R.id.textTopicCount, "field 'textTopicCount'", TextView.class);
        View view;
        // This view is first found as a plain View and then cast. The same object serves both as
        // the field value and as the target of the click listener.
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'mTvFollow' and method 'onClick'");
        target.mTvFollow = Utils.castView(view, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
        tvFollowView = view;
        // ButterKnife's debouncing listener drops rapid repeated clicks, so a double tap does not
        // send two follow requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.root_ll, "field 'rootLl' and method 'click'");
        target.rootLl = Utils.castView(view, R.id.root_ll, "field 'rootLl'", RatioRelativeLayout.class);
        rootLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click();
            }
        });
        target.followTagIv = Utils.findRequiredViewAsType(source, R.id.follow_tag_iv, "field 'followTagIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendListHolder target = this.target;
        // A second unbind fails fast instead of touching listeners that were already removed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgGqHeader = null;
        target.textGqTitle = null;
        target.textGqDesc = null;
        target.imgNew = null;
        target.textFollowCountTitle = null;
        target.textFollowCount = null;
        target.textTopicCountTitle = null;
        target.textTopicCount = null;
        target.mTvFollow = null;
        target.rootLl = null;
        target.followTagIv = null;

        // Removing the listeners stops the views from keeping a reference to the holder after
        // unbinding.
        tvFollowView.setOnClickListener(null);
        tvFollowView = null;
        rootLlView.setOnClickListener(null);
        rootLlView = null;
    }
}
