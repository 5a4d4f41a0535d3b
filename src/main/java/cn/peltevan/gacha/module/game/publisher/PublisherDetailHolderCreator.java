/*
 * Tells MultipleAdapter which row each item needs on the publisher screen. The publisher detail
 * becomes the header row, and every Game becomes a game row built by GameItemHolder.
 */
package cn.peltevan.gacha.module.game.publisher;

import android.view.ViewGroup;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GamePublisherDetail;
import cn.peltevan.gacha.module.game.holder.GameItemHolder;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

public class PublisherDetailHolderCreator extends MultipleAdapter.ViewHolderCreator {

    private static final int HEAD = 1;
    private static final int GAME = 2;

    @Override
    public int getItemViewType(Object data, int position) {
        // Any item that is neither type falls back to the base creator's view type.
        return data instanceof GamePublisherDetail ? HEAD : data instanceof Game ? GAME : super.getItemViewType(data, position);
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // holder stays null for any viewType other than HEAD or GAME, including types returned by
        // the superclass fallback.
        MViewHolder holder = null;
        switch (viewType) {
            case HEAD:
                holder = new PublisherHeadHolder(parent);
                break;
            case GAME:
                holder = new GameItemHolder(parent);
                break;
        }
        return holder;
    }
}
