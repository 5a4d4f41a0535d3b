/*
 * Shows a single comment by hosting a TopicDetailReplyFragment in the content_detail container. If
 * the intent carries a serialized Comment, the fragment is added right away. Otherwise the comment
 * is fetched by forum, topic and comment id together with its author, and the fragment is added
 * when the response arrives. Activity results go to a callback set through setCallActivityResult,
 * and onDestroy clears that callback and cancels any pending request.
 */
package cn.peltevan.gacha.gquan.module.detail;

import android.content.Intent;
import android.os.Bundle;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Comment;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.gquan.GquanBaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class TopicDetailReplyActivity extends GquanBaseActivity {

    /**
     * Read from the intent and passed unchanged to whichever fragment is created. It is null when
     * the extra is absent.
     */
    private String topicAuthorId;
    private Comment comment;
    boolean showOriginTopic;
    private User mToUser;
    private TopicDetailReplyFragment mFragment;
    private Subscription mCommentSubscription;
    /**
     * Receives only resultCode and data, so requestCode is not passed on.
     */
    private Func2<Integer, Intent, Void> callActivityResult;

    public void setCallActivityResult(Func2<Integer, Intent, Void> callActivityResult) {
        this.callActivityResult = callActivityResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_topic_detail);
        Intent intent = getIntent();
        topicAuthorId = intent.getStringExtra("topicAuthorId");
        comment = (Comment) intent.getExtras().getSerializable("comment");
        // When the extra is absent, the origin topic is shown by default.
        showOriginTopic = intent.getBooleanExtra(Constants.KEY_SHOW_ORIGIN_TOPIC,true);
        if (comment != null) {
            mFragment = TopicDetailReplyFragment.newInstance(comment, showOriginTopic, topicAuthorId);

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_detail, mFragment).commit();
        } else {
            // The target user is read only on the fetch path, where it goes to the four-argument
            // newInstance.
            mToUser = (User) intent.getSerializableExtra("to_user");
            long commentId = intent.getLongExtra("commentId ", 0);
            long forumId = intent.getLongExtra("forumId", 0);
            long topicId = intent.getLongExtra("topicId", 0);
            // Asks the API to include the comment's author in the response.
            List<String> with = new ArrayList<>();
            with.add("author");
            getComment(forumId, topicId, commentId, with);
        }
    }

    private void getComment(long forumId, long topicId, long commentId, List<String> with) {
        mCommentSubscription = ApiService.getApi(QuanziApi.class)
                .getComment(forumId, topicId, commentId, with)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiResultModel<Comment>>() {
                    @Override
                    public void onCompleted() {
                        // Calls the Subscriber's own unsubscribe, which ends this request's
                        // subscription.
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure is reported to the user as a deleted comment, and then the
                        // screen closes.
                        unsubscribe();
                        ToastUtil.show("评论已被删除");
                        finish();
                    }

                    @Override
                    public void onNext(ApiResultModel<Comment> commentApiResultModel) {
                        comment = commentApiResultModel.getData();
                        mFragment = TopicDetailReplyFragment.newInstance(comment, showOriginTopic, topicAuthorId, mToUser);

                        getSupportFragmentManager().beginTransaction()
                                .add(R.id.content_detail, mFragment).commit();
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callActivityResult != null){
            callActivityResult.call(resultCode,data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the callback and cancelling the request here stops a late response from adding
        // a fragment to a destroyed activity.
        callActivityResult = null;
        if (mCommentSubscription != null) {
            mCommentSubscription.unsubscribe();
        }
    }
}
