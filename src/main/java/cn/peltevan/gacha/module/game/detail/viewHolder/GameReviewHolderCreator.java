/*
 * Maps each item of a review detail list to a view type and builds the matching holder for a
 * MultipleAdapter. getItemViewType picks a type code from the item's class and falls back to the
 * parent creator for other classes. onCreateViewHolder then turns that code into a holder. The
 * content and liker-bar holders are also kept in fields so outside code can reach them after the
 * adapter has created them.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.view.ViewGroup;

import cn.peltevan.common.model.GameReview;
import cn.peltevan.common.model.GameReviewComment;
import cn.peltevan.gacha.module.article.detail.bean.CommentBarBean;
import cn.peltevan.gacha.module.article.detail.bean.Separator;
import cn.peltevan.gacha.module.article.detail.viewHolder.CommentBarHolder;
import cn.peltevan.gacha.module.article.detail.viewHolder.SeparatorHolder;
import cn.peltevan.gacha.module.game.detail.bean.LikerBarViewBean;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

public class GameReviewHolderCreator extends MultipleAdapter.ViewHolderCreator {

    /**
     * Type codes returned by getItemViewType and switched on in onCreateViewHolder. 0x03 is not
     * used.
     */
    private static final int TYPE_CONTENT = 0x01;
    private static final int TYPE_LIKERS = 0x02;
    private static final int TYPE_SEPERATOR = 0x04;
    private static final int TYPE_COMMENT_BAR = 0x05;
    private static final int TYPE_COMMENT = 0x06;

    /**
     * Each holds the latest holder created for its type. It is null until the adapter first asks
     * for that type and is replaced if the type is created again.
     */
    private GameReviewContentHolder gameReviewContentHolder;
    private LikerBarViewHolder likerBarViewHolder;

    public GameReviewContentHolder getGameReviewContentHolder() {
        return gameReviewContentHolder;
    }

    public LikerBarViewHolder getLikerBarViewHolder() {
        return likerBarViewHolder;
    }

    @Override
    public int getItemViewType(Object data, int position) {
        int type;
        // Checks run in order, so an item matching more than one of these classes gets the first
        // matching type.
        if (data instanceof GameReview) {
            type = TYPE_CONTENT;
        } else if (data instanceof Separator) {
            type = TYPE_SEPERATOR;
        } else if (data instanceof CommentBarBean) {
            type = TYPE_COMMENT_BAR;
        } else if (data instanceof GameReviewComment) {
            type = TYPE_COMMENT;
        } else if (data instanceof LikerBarViewBean) {
            type = TYPE_LIKERS;
        } else {
            type = super.getItemViewType(data, position);
        }
        return type;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A type code outside the five cases leaves holder null, so a code from the parent's
        // fallback gets no holder here.
        MViewHolder holder = null;
        switch (viewType) {
            case TYPE_CONTENT:
                holder = gameReviewContentHolder = new GameReviewContentHolder(parent);
                break;
            case TYPE_LIKERS:
                holder = likerBarViewHolder = new LikerBarViewHolder(parent);
                break;
            case TYPE_SEPERATOR:
                holder = new SeparatorHolder(parent);
                break;
            case TYPE_COMMENT_BAR:
                holder = new CommentBarHolder(parent);
                break;
            case TYPE_COMMENT:
                holder = new GameReviewCommentHolder(parent);
                break;
        }
        return holder;
    }
}
