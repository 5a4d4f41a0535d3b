/*
 * Picks the row type for the question page adapter: a GameQuestion gets the header holder, a
 * GameAnswer gets an AnswerItemHolder, and anything else goes to the base creator. The most
 * recently created header holder is kept, so the activity can attach the sort-tab listener to it.
 */
package cn.peltevan.gacha.module.game.template.qa.questionpage;

import android.view.ViewGroup;

import cn.peltevan.gacha.api.model.game.template.qa.GameAnswer;
import cn.peltevan.gacha.api.model.game.template.qa.GameQuestion;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

public class QuestionCreator extends MultipleAdapter.ViewHolderCreator {
    private static final int HEAD = 1;
    private static final int ANSWER = 2;

    /**
     * Set in onCreateViewHolder; null until the adapter creates a header row.
     */
    private QuestionHeadHolder mHeadHolder;

    @Override
    public int getItemViewType(Object item, int position) {
        // The type depends only on the item's class, so the question always maps to HEAD wherever
        // it sits in the list.
        return (item instanceof GameQuestion) ? HEAD :
               (item instanceof GameAnswer) ? ANSWER :
               super.getItemViewType(item, position);
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MViewHolder holder;
        if (viewType == HEAD) {
            mHeadHolder = new QuestionHeadHolder(parent);
            holder = mHeadHolder;
        }
        else if (viewType == ANSWER) {
            holder = new AnswerItemHolder(parent);
        }
        else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    public QuestionHeadHolder getHeadHolder() {
        return mHeadHolder;
    }
}
