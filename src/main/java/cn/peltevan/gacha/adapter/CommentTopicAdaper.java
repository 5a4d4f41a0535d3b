package cn.peltevan.gacha.adapter;

import android.app.Activity;

import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.User;
import cn.peltevan.gacha.gquan.adapter.TopicFeedAdapter;

/**
 * The topics a user commented on, as rows of the topic feed. The row last opened is the one a
 * delete or an update that comes back from the topic's page applies to.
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
}
