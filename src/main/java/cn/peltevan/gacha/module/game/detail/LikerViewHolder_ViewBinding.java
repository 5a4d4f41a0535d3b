/*
 * Binds LikerViewHolder's annotated fields to the views in its row and wires up the avatar click,
 * and unbind undoes both. The constructor looks up each required view by id in source, stores it
 * on the target, and attaches a debouncing click listener that calls onAvatarClick. unbind clears
 * the target's fields and removes that listener.
 */
package cn.peltevan.gacha.module.game.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class LikerViewHolder_ViewBinding implements Unbinder {
    private LikerViewHolder target;

    /**
     * Kept so that unbind can remove the click listener attached to it.
     */
    private View avatarIconView;

    @UiThread
    public LikerViewHolder_ViewBinding(final LikerViewHolder target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, and it appears in the error thrown
        // when the id is missing from source.
        view = Utils.findRequiredView(source, R.id.iv_avatar_icon, "field 'mIvAvatarIcon' and method 'onAvatarClick'");
        target.mIvAvatarIcon = Utils.castView(view, R.id.iv_avatar_icon, "field 'mIvAvatarIcon'", ImageView.class);
        avatarIconView = view;
        // ButterKnife's debouncing listener suppresses repeated clicks that arrive in quick
        // succession before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAvatarClick();
            }
        });
        // Each remaining field is looked up and checked against its type in a single step.
        target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
        target.mIvGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'mIvGender'", ImageView.class);
        target.mIvLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'mIvLevel'", ImageView.class);
        target.mTvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'mTvSignature'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LikerViewHolder target = this.target;
        // A second call to unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released before the fields are nulled.
        this.target = null;

        target.mIvAvatarIcon = null;
        target.mTvNickName = null;
        target.mIvGender = null;
        target.mIvLevel = null;
        target.mTvSignature = null;

        // Removing the listener drops its reference to the holder, which it holds through the
        // captured target.
        avatarIconView.setOnClickListener(null);
        avatarIconView = null;
    }
}
