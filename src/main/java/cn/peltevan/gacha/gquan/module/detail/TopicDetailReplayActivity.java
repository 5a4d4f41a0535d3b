package cn.peltevan.gacha.gquan.module.detail;

/**
 * The reply screen under its older name: the same extras (forumId, topicId, "commentId ") open
 * TopicDetailReplyActivity, whose callback also serves the older TopicDetailReplayFragment.
 */
public class TopicDetailReplayActivity extends TopicDetailReplyActivity {
}
