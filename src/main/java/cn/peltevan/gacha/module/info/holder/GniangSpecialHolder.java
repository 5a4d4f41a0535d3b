package cn.peltevan.gacha.module.info.holder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.daily.gniang_column.SpecialColumnActivity;

/**
 * The G-niang special column's entry row of the specials list: a tap opens the special column.
 */
public class GniangSpecialHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_show)
    ImageView ivShow;

    public GniangSpecialHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind() {
        itemView.setOnClickListener(v ->
                v.getContext().startActivity(new Intent(v.getContext(), SpecialColumnActivity.class)));
    }
}
