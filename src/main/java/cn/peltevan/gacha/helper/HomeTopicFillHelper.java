/*
 * Adapts TopicFillHelper to home-feed rows. The list passed to setHomeTopicData is indexed by
 * adapter position, and each row's topic goes to the inherited fillTopic.
 */
package cn.peltevan.gacha.helper;

import android.app.Activity;

import cn.peltevan.common.model.HomeRecommend;
import cn.peltevan.gacha.adapter.viewHolders.HomeFeedViewHolder;
import cn.peltevan.gacha.gquan.helper.TopicFillHelper;

import java.util.List;

public class HomeTopicFillHelper extends TopicFillHelper {

    private List<HomeRecommend> feedData;

    public HomeTopicFillHelper(Activity context) {
        super(context);
    }
    public void setHomeTopicData(List<HomeRecommend> feedData) {
        this.feedData = feedData;
    }

    public void fillHomeTopic(HomeFeedViewHolder holder, int position) {
        // setHomeTopicData must run first, and position must lie within feedData.
        HomeRecommend feed = feedData.get(position);
        fillTopic(holder, feed.getTopic(), position);
    }
}
