package cn.peltevan.gacha.adapter;

import android.app.Activity;

import cn.peltevan.common.model.Comment;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.User;
import cn.peltevan.gacha.gquan.adapter.TopicFeedAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The topics a user commented on, as rows of the topic feed. The row last opened is the one a
 * delete or an update that comes back from the topic's page applies to. The lists handed in are
 * the user's comments, each with its topic; the rows are those topics.
 */
public class CommentTopicAdaper extends TopicFeedAdapter {

    /** The user whose comments these are; the rows look the same for every user. */
    public CommentTopicAdaper(Activity activity, User user) {
        super(activity);
    }

    public void deleteClickItem() {
        deleteItem();
    }

    public void updateClickItem(Topic topic) {
        updateItem(topic, getClickIntoPos());
    }

    @Override
    public void addData(List comments) {
        super.addData(topicsOf(comments));
    }

    @Override
    public void refreshAddData(List comments) {
        super.refreshAddData(topicsOf(comments));
    }

    private static List<Topic> topicsOf(List<?> comments) {
        if (comments == null) {
            return null;
        }
        List<Topic> topics = new ArrayList<>();
        for (Object comment : comments) {
            topics.add(((Comment) comment).getTopic());
        }
        return topics;
    }
}
