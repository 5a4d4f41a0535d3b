/*
 * Shows one description row in a recycler list: bind copies a DescBean's title and content into
 * the two text views, and tapping the arrow icon switches the content between a fixed short height
 * and its full wrapped height.
 */
package cn.peltevan.gacha.module.comic.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.model.DescBean;

public class DetailContentDescHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.root_ll)
    ViewGroup rootLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.open_iv)
    ImageView openIv;
    private DescBean desc;
    private boolean expanded;

    public DetailContentDescHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(DescBean desc) {
        this.desc = desc;
        titleTv.setText(this.desc.title);
        contentTv.setText(this.desc.content);
    }

    /**
     * Collapsed height of the content text, given to LayoutParams as-is, so it is read as pixels,
     * not dp.
     */
    public static final int collapsedHeight = 72;

    @OnClick(R.id.open_iv)
    public void click() {
        // Icon and height both read expanded before it flips on the last line: starting collapsed,
        // the first tap shows the up arrow and lets the text wrap, and the next tap restores 72
        // and the down arrow.
        openIv.setImageResource(expanded ? R.drawable.icon_arrow_down : R.drawable.icon_arrow_up);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, expanded ? collapsedHeight : ViewGroup.LayoutParams.WRAP_CONTENT);
        contentTv.setLayoutParams(params);
        contentTv.requestLayout();
        expanded = !expanded;
    }
}
