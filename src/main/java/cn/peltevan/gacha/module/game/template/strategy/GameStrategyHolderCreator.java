/*
 * Maps strategy items to view holders for MultipleAdapter. An item's own type value selects its
 * row type, and the same value picks the holder class when the row is created. Objects that are
 * not GameStrategyItem, and type values other than the two handled here, fall through to the base
 * creator.
 */
package cn.peltevan.gacha.module.game.template.strategy;

import android.view.ViewGroup;

import cn.peltevan.common.model.GameStrategyItem;
import cn.peltevan.gacha.module.game.template.strategy.viewholder.CustomListHolder;
import cn.peltevan.gacha.module.game.template.strategy.viewholder.StrategyArticleHolder;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

public class GameStrategyHolderCreator extends MultipleAdapter.ViewHolderCreator {
    @Override
    public int getItemViewType(Object o, int position) {
        if (o instanceof GameStrategyItem) {
            // A value other than TYPE_ARTICLE or TYPE_CUSTOM_LIST makes onCreateViewHolder defer
            // to the base creator.
            return ((GameStrategyItem) o).getType();
        } else {
            return super.getItemViewType(o, position);
        }
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GameStrategyItem.TYPE_ARTICLE) {
            return new StrategyArticleHolder(parent);
        } else if (viewType == GameStrategyItem.TYPE_CUSTOM_LIST) {
            return new CustomListHolder(parent);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }
}
