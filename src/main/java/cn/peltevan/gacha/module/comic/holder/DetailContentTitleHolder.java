/*
 * Shows a single text row for a TitleBean in a recycler list: the constructor wires the view
 * through ButterKnife, and bind keeps the bean and writes its title into that one text view.
 */
package cn.peltevan.gacha.module.comic.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.gacha.R;
import cn.peltevan.common.model.TitleBean;

public class DetailContentTitleHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.other_tv)
    TextView otherTv;


    private TitleBean titleBean;

    public DetailContentTitleHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(TitleBean bean) {
        this.titleBean = bean;
        otherTv.setText(this.titleBean.title);
    }
}
