/*
 * Centered 290 by 317 dp popup that lists room rank entries in a vertical RecyclerView. initView
 * creates the adapter, and fillData replaces the adapter's whole content with a new list. fillData
 * therefore works only after initView has run; before that the adapter is null.
 */
package cn.peltevan.gacha.gululive.view.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.adapter.RankPopAdapter;

import com.peltevan.basedomain.entity.RoomRank;

import java.util.List;

public class RankPopupWindow extends BasePopupWindow {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private RankPopAdapter rankPopAdapter;

    public RankPopupWindow(Context context) {
        super(context);
    }

    @Override
    public int getPopLayoutRes() {
        return R.layout.live_rank_pop;
    }

    @Override
    public void initView() {
        rankPopAdapter = new RankPopAdapter(context);
        recycleView.setLayoutManager(new LinearLayoutManager(context));
        recycleView.setAdapter(rankPopAdapter);
    }

    @Override
    public void initWidthAndHeight() {
        popupWindow.setWidth(DisplayUtil.dp2px(290));
        popupWindow.setHeight(DisplayUtil.dp2px(317));
    }

    @Override
    public void show(View contentView) {
        showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    /**
     * Clears before adding, so each call replaces the list rather than appending to it.
     * notifyDataSetChanged then redraws every row.
     */
    public void fillData(List<RoomRank.RankListBean> beanList) {
        rankPopAdapter.clear();
        rankPopAdapter.addData(beanList);
        rankPopAdapter.notifyDataSetChanged();
    }
}
