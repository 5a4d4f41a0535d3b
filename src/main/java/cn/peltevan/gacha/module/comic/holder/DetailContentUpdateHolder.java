/*
 * Shows a header row of a detail list: bind fills the title and a relative update time from an
 * UpDateTextBean, and tapping the order area flips a reversed flag kept in the holder, updates its
 * label and icon, then tells the ChapterListener given at construction.
 */
package cn.peltevan.gacha.module.comic.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.model.UpDateTextBean;
import cn.peltevan.gacha.module.comic.listener.ChapterListener;

public class DetailContentUpdateHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.root_rl)
    ViewGroup rootRl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.update_tv)
    TextView updateTv;
    @BindView(R.id.order_ll)
    ViewGroup orderLl;
    @BindView(R.id.order_iv)
    ImageView orderIv;
    @BindView(R.id.order_tv)
    TextView orderTv;
    private UpDateTextBean updateBean;

    private ChapterListener orderListener;
    private boolean reversed;

    public DetailContentUpdateHolder(View itemView, ChapterListener orderListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Must be non-null, since orderClick calls it with no check.
        this.orderListener = orderListener;
    }

    public void bind(UpDateTextBean bean) {
        this.updateBean = bean;
        titleTv.setText(updateBean.title);
        // TimeUtil turns the bean's date into a relative form using the view's context, and the
        // result gets a fixed prefix.
        String smartDate = TimeUtil.getSmartDate(itemView.getContext(), updateBean.date);
        updateTv.setText("最近更新:" + smartDate);
    }

    @OnClick(R.id.order_ll)
    public void orderClick() {
        // The flag flips first so label and icon show the new state: false shows 倒序, true shows
        // 正序; onOrderChanged gets no argument, so the listener keeps its own order.
        reversed = !reversed;
        orderTv.setText(reversed ? "正序" : "倒序");
        orderIv.setImageResource(reversed ? R.drawable.positive_just : R.drawable.positive_inverted);
        orderListener.onOrderChanged();
    }
}
