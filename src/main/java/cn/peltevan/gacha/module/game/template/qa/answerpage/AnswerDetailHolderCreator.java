package cn.peltevan.gacha.module.game.template.qa.answerpage;

import android.view.ViewGroup;

import cn.peltevan.gacha.api.model.game.template.qa.AnswerComment;
import cn.peltevan.gacha.api.model.game.template.qa.GameAnswer;
import cn.peltevan.gacha.module.game.detail.comment.EmptyViewHolder;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

/**
 * Maps rows of the answer page to view types: a GameAnswer is the header, each AnswerComment is a
 * comment row, and the Integer EMPTY is an empty placeholder.
 */
public class AnswerDetailHolderCreator extends MultipleAdapter.ViewHolderCreator {
    private static final int HEAD = 1;
    private static final int COMMENT = 2;
    public static final int EMPTY = 3;

    @Override
    public int getItemViewType(Object item, int position) {
        if (item instanceof GameAnswer) return HEAD;
        else if (item instanceof AnswerComment) return COMMENT;
        else if (item instanceof Integer && ((int) item == EMPTY)) return EMPTY;
        return super.getItemViewType(item, position);
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEAD) return new AnswerHeadHolder(parent);
        else if (viewType == COMMENT) return new AnswerCommentHolder(parent);
        else if (viewType == EMPTY) return new EmptyViewHolder(parent);
        return super.onCreateViewHolder(parent, viewType);
    }
}
