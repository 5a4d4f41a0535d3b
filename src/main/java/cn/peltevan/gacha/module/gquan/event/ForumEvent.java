/*
 * Event carrying one Forum in a public field for subscribers to read.
 */
package cn.peltevan.gacha.module.gquan.event;

import cn.peltevan.common.model.Forum;

public class ForumEvent {
    public Forum mForum;

    public ForumEvent(Forum forum){
        mForum=forum;
    }
}
