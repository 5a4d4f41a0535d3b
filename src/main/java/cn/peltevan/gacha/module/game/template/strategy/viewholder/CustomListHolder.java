/*
 * Row holder for a titled custom list: its inner RecyclerView gets a SimpleAdapter built with
 * CustomItemHolder.class, and each bind replaces that adapter's items with those of a
 * GameCustomList.
 */
package cn.peltevan.gacha.module.game.template.strategy.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.GameCustomItem;
import cn.peltevan.common.model.GameCustomList;
import cn.peltevan.common.model.GameStrategyItem;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 自定义列表
 */
public class CustomListHolder extends MViewHolder<GameStrategyItem> {
    @BindView(R.id.rv_items)
    RecyclerView mRvItems;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private SimpleAdapter mAdapter;

    public CustomListHolder(ViewGroup parent) {
        super(parent, R.layout.game_custom_list);
        mAdapter = new SimpleAdapter(CustomItemHolder.class);
        mRvItems.setAdapter(mAdapter);
        // Keeps the inner list out of nested scrolling with its scrolling parent.
        mRvItems.setNestedScrollingEnabled(false);
        // Adds horizontal over-scroll bounce to the inner list.
        OverScrollDecoratorHelper.setUpOverScroll(mRvItems, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
    }

    @Override
    public void onBind(GameStrategyItem item, int position) {
        mTvTitle.setText(item.getTitle());
        // Only GameCustomList data fills the inner list; for any other data the title is set but
        // the adapter keeps its current items.
        if (item.getData() instanceof GameCustomList) {
            List<GameCustomItem> items = ((GameCustomList) item.getData()).getItems();
            mAdapter.setDatasAndNotify(items);
        }
    }

}
