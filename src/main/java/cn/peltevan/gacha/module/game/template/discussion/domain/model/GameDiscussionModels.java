/*
 * Holds the discussion screen's data in one object. The constructor turns a list of pinned topics
 * and a list of general topics into StickInfoModel and TopicItemModel rows, one per topic and in
 * input order. Both lists must be non-null, because each conversion calls size() on them.
 */
package cn.peltevan.gacha.module.game.template.discussion.domain.model;

import cn.peltevan.common.model.Topic;
import cn.peltevan.gacha.module.game.template.discussion.viewholder.model.StickInfoModel;
import cn.peltevan.gacha.module.game.template.discussion.viewholder.model.TopicItemModel;

import java.util.ArrayList;
import java.util.List;

public class GameDiscussionModels {

    public List<StickInfoModel> stickModels;
    public List<TopicItemModel> topics;

    /**
     * Conversion runs at construction, so both public fields are ready for binding as soon as the
     * object exists.
     */
    public GameDiscussionModels(List<Topic> stickTopics, List<Topic> allTopics) {

        this.stickModels = stickTopicModelCovert(stickTopics);
        this.topics = getAllTopics(allTopics);

    }

    private List<TopicItemModel> getAllTopics(List<Topic> topic) {
        List<TopicItemModel> topicItemModels = new ArrayList<>();
        for (int i = 0; i < topic.size(); i++) {
            TopicItemModel model = new TopicItemModel();
            model.topic = topic.get(i);
            topicItemModels.add(model);
        }

        return topicItemModels;
    }

    /**
     * 置顶消息转化为界面定义的数据结构
     */
    private List<StickInfoModel> stickTopicModelCovert(List<Topic> topic) {
        List<StickInfoModel> stickInfoModels = new ArrayList<>();
        for (int i = 0; i < topic.size(); i++) {
            StickInfoModel model = new StickInfoModel();
            model.topic = topic.get(i);
            stickInfoModels.add(model);
        }

        return stickInfoModels;
    }


}
