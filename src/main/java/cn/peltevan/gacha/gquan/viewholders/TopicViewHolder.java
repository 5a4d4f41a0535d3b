/*
 * Thin RecyclerView holder that forwards setup and binding to a TopicItemView, which owns the
 * actual views and behaviour.
 */
package cn.peltevan.gacha.gquan.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.peltevan.common.model.Topic;
import cn.peltevan.gacha.module.game.template.discussion.viewholder.model.TopicItemModel;
import cn.peltevan.gacha.module.game.template.discussion.viewholder.view.TopicItemView;

import rx.functions.Func1;

public class TopicViewHolder  extends RecyclerView.ViewHolder {
    private TopicItemView topicItemView;
    public TopicViewHolder(TopicItemView itemView) {
        super(itemView);
        topicItemView = itemView;
    }

    /**
     * Returns this for chaining, like FeedViewHolder's setter.
     */
    public TopicViewHolder setAdmireFunc(Func1<Topic, Void> admi){
        topicItemView.setAdmireFunc(admi);
        return this;
    }

    public void setOnCommentClick(View.OnClickListener listener){
        topicItemView.setOnCommentClick(listener);
    }

    public void bindViewAndData(Topic topic,int position){
        // Wraps the topic in a fresh TopicItemModel on every bind, setting only its topic field,
        // and passes the position through unchanged.
        TopicItemModel model = new TopicItemModel();
        model.topic = topic;
        topicItemView.bindViewAndData(model,position);
    }
}
