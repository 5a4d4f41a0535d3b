/*
 * Picks a view type for each item in the comment page's mixed list and builds the matching holder.
 * Position decides the first rows: position 0 is always the rank row, and a GameComment at
 * position 1 is the user's own comment. The Integer markers 3 and 5 select the comment bar and the
 * empty state, and any other GameComment is an ordinary comment. The holder built for the
 * own-comment type is kept so the owner can reach it later.
 */
package cn.peltevan.gacha.module.game.detail.comment;

import android.view.ViewGroup;

import cn.peltevan.common.model.GameComment;
import cn.peltevan.gacha.module.game.detail.comment.commentpager.MyCommentHolder;
import cn.peltevan.gacha.module.game.detail.comment.commentpager.RankViewHolder;
import cn.peltevan.gacha.module.game.detail.comment.commentpager.viewholder.GameCommentBarHolder;
import cn.peltevan.gacha.module.game.holder.GameCommentHolder;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

public class GameCommentPageHolderCreater extends MultipleAdapter.ViewHolderCreator {

    private static final int TYPE_RANK         = 1;
    private static final int TYPE_MY_COMMENT   = 2;

    /**
     * The public values TYPE_COMMENT_BAR and EMPTY serve both as returned view types and as the
     * Integer items the fragment places in the list. A marker value must therefore equal its own
     * type.
     */
    public static  final int TYPE_COMMENT_BAR   = 3;

    private static final int TYPE_COMMENT      = 4;

    public static final int EMPTY = 5;

    private MyCommentHolder mMyCommentHolder;

    @Override
    public int getItemViewType(Object data, int pos) {

        // Checked first, so position 0 gives TYPE_RANK whatever its data is.
        if (pos == 0) {
            return TYPE_RANK;
        } else if (data instanceof GameComment && pos == 1) {
            return TYPE_MY_COMMENT;
        } else if (data instanceof Integer && (int) data == TYPE_COMMENT_BAR) {
            return TYPE_COMMENT_BAR;
        } else if (data instanceof GameComment) {
            return TYPE_COMMENT;
        } else if (data instanceof Integer && (int) data == EMPTY) {
            return EMPTY;
        } else {
            // Items matching none of these cases fall back to the base creator's type.
            return super.getItemViewType(data, pos);
        }

    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A viewType outside the switch, such as one returned by super, leaves this null.
        MViewHolder holder = null;
        switch (viewType) {
            case TYPE_RANK:
                holder = new RankViewHolder(parent);
                break;
            case TYPE_MY_COMMENT:
                // Only the latest own-comment holder is remembered; creating another one replaces
                // the reference.
                mMyCommentHolder = new MyCommentHolder(parent);
                holder = mMyCommentHolder;
                break;
            case TYPE_COMMENT_BAR:
                holder = new GameCommentBarHolder(parent);
                break;
            case TYPE_COMMENT:
                holder = new GameCommentHolder(parent);
                break;
            case EMPTY:
                holder = new EmptyViewHolder(parent);
                break;
        }

        return holder;
    }

    /**
     * Returns null until a TYPE_MY_COMMENT holder has been created.
     */
    public MyCommentHolder getMyCommentHolder() {
        return mMyCommentHolder;
    }
}
