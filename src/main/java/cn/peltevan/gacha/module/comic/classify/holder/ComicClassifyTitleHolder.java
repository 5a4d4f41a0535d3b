/*
 * Row holder for a section title in the classification list: it binds its views on construction,
 * shows the title text of a TitleBean, and wires the classify area to a click handler.
 */
package cn.peltevan.gacha.module.comic.classify.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.gacha.R;
import cn.peltevan.common.model.TitleBean;

public class ComicClassifyTitleHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.classify_ll)
    LinearLayout classifyLl;

    public ComicClassifyTitleHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.classify_ll)
    public void click() {
    }

    public void bindTitle(TitleBean collected) {
        // Reads the title field directly, so the bean passed in must be non-null.
        titleTv.setText(collected.title);
    }
}
