/*
 * Registers forum routes with Routers. One ExtraTypes that types forumId as a long is shared by
 * two forum patterns, and a second one types both forumId and topicId for the topic route.
 */
package com.github.mzule.activityrouter.router;

import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;

import java.util.Map;

public final class RouterMapping_gquan {
    public static final void map() {
        Map<String,String> t=null;
        ExtraTypes extraTypes0 = new ExtraTypes();
        extraTypes0.setTransfer(t);
        extraTypes0.setLongExtra("forumId".split(","));
        Routers.map("forum/:forumId/entire",GquanActivity.class,null,extraTypes0);
        Routers.map("forum/:forumId",GquanActivity.class,null,extraTypes0);

        Map<String,String> t1=null;
        ExtraTypes extraTypes1 = new ExtraTypes();
        extraTypes1.setTransfer(t1);
        // The split yields {"forumId","topicId"}, one entry for each colon-prefixed segment of the
        // pattern.
        extraTypes1.setLongExtra("forumId,topicId".split(","));
        Routers.map("forum/:forumId/topic/:topicId",TopicDetailActivity.class,null,extraTypes1);

    }
}
