/*
 * Screen that only inflates the activity_topic_comment_reply layout on creation; it adds no views,
 * listeners or data loading of its own.
 */
package cn.peltevan.gacha.gquan.module.detail.views;

import android.os.Bundle;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.GquanBaseActivity;

/**
 * 帖子评论的评论详情页
 */
public class TopicCommentReplyActivity extends GquanBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_comment_reply);
    }
}
