/*
 * Handles a row whose tap spins a refresh icon and asks the owning MyGquanAdapter to reload its
 * list. The animation is loaded once per holder and replayed on each tap.
 */
package cn.peltevan.gacha.module.gquan.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.gquan.adapter.MyGquanAdapter;

public class RefreshHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.refresh_ll)
    View refreshLl;
    @BindView(R.id.refresh_iv)
    ImageView refreshIv;
    /**
     * This is created once in the constructor with a linear interpolator, so the icon turns at a
     * constant speed instead of easing in and out.
     */
    private Animation refreshAnim;

    private MyGquanAdapter myGquanAdapter;

    public RefreshHolder(View itemView, MyGquanAdapter adapter) {
        super(itemView);
        myGquanAdapter = adapter;
        ButterKnife.bind(this, itemView);
        refreshAnim = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.refresh_0);
        refreshAnim.setInterpolator(new LinearInterpolator());
    }

    @OnClick(R.id.refresh_ll)
    public void refresh() {
        // The animation starts before the adapter call, so the user sees the spin even if the
        // reload takes a while.
        refreshIv.startAnimation(refreshAnim);
        myGquanAdapter.refreshGquanList();
    }
}
