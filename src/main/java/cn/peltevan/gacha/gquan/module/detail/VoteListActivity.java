/*
 * Full-screen list of a topic's poll voters, shown through a CommentListFragment in vote mode and
 * titled with the formatted voter count. It is opened through jumpToVoteActivity, which passes the
 * topic in the intent.
 */
package cn.peltevan.gacha.gquan.module.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.peltevan.common.model.Topic;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.GquanBaseActivity;
import cn.peltevan.gacha.gquan.module.widget.CommentListFragment;
import cn.peltevan.gacha.gquan.module.widget.CommentWidget;
import cn.peltevan.gacha.gquan.module.widget.HeadLayout;

public class VoteListActivity extends GquanBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_votelist);
        HeadLayout headLayout = (HeadLayout) findViewById(R.id.headLayout);
        // The "topic" extra must be present and carry a poll, because both are dereferenced to
        // build the title.
        Topic topic = (Topic) getIntent().getSerializableExtra("topic");
        headLayout.setTitle(UserUtils.numFormatEnglish(topic.getPoll().getVoters()));
        headLayout.setBackListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The fragment is added to frameContainer on each onCreate call.
        CommentListFragment commentListFragment = CommentListFragment.newInstance(topic, CommentWidget.tabType.VOTE);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.frameContainer, commentListFragment, null)
                .commit();
    }


    public static void jumpToVoteActivity(Context context, Topic topic) {
        // Stores the topic under the same "topic" key that onCreate reads.
        Intent intent = new Intent(context, VoteListActivity.class);
        intent.putExtra("topic", topic);
        context.startActivity(intent);
    }
}
