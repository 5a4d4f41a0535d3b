package cn.peltevan.gacha.base;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * A view holder that inflates its own layout into the parent and binds its views.
 */
public class LayoutViewHolder extends RecyclerView.ViewHolder {

    public LayoutViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        ButterKnife.bind(this, itemView);
    }
}
