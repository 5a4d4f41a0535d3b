/*
 * Callbacks delivering a list of Topic items together with a long timestamp, or a Throwable on
 * failure.
 */
package cn.peltevan.gacha.interfaces.view;

import cn.peltevan.common.model.Topic;
import cn.peltevan.gacha.gquan.base.BaseView;

import java.util.List;

public interface IAttentionTopicView extends BaseView {
    void onGetAttentionTopicList(List<Topic> topicList, long mTimeStamp);
    void onGetAttentionTopicListFail(Throwable e);
}
