/*
 * List-row model for one topic in the general or featured list, drawn by TopicItemView. getId
 * gives the topic id as text, or null when topic is unset.
 */
package cn.peltevan.gacha.module.game.template.discussion.viewholder.model;

import cn.peltevan.common.model.Topic;
import cn.peltevan.gacha.module.game.template.discussion.viewholder.view.TopicItemView;

import com.peltevan.gulutool.widget.list.BaseRecyclerModel;

public class TopicItemModel extends BaseRecyclerModel<TopicItemView> {


    public Topic topic;

    @Override
    public String getId() {
        return topic != null ? "" + topic.getTopicId() : null;
    }
}
