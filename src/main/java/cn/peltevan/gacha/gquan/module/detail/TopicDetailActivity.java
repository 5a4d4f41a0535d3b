/*
 * Shows one forum topic by hosting a TopicDetailFragment in the content_detail container. The
 * topic comes either as a serialized Topic extra or as a forum/topic id pair, given as long extras
 * or as string extras from a router link. With only the ids, the topic is fetched from QuanziApi
 * and the fragment is built when the response arrives. The launch flags are read once in onCreate
 * and copied onto every fragment this activity creates. The back key first returns a non-portrait
 * screen to portrait before leaving, and activity results are passed on to a callback registered
 * through setCallActivityResult.
 */
package cn.peltevan.gacha.gquan.module.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.base.ApiResultModelWithExtra;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.gquan.GquanBaseActivity;
import cn.peltevan.gacha.gquan.IActivityResult;
import cn.peltevan.youkuplayer.utils.YkPlayerIniter;

import com.github.mzule.activityrouter.annotation.Router;

import rx.Observer;
import rx.functions.Func3;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The router route carries forumId and topicId, and initIntentData accepts them either as string
 * extras or as long extras.
 */
@Router(value = "forum/:forumId/topic/:topicId", longParams = {"forumId", "topicId"})
public class TopicDetailActivity extends GquanBaseActivity implements IActivityResult {

    // Holds the topic that is currently shown. It is set from the intent, from each loaded
    // response or through updateTopic, and it is sent back in the back-key result.
    private Topic topic;
    // A value of zero in either id means there is nothing to load, so onCreate and onNewIntent
    // finish the activity.
    private long forumId;
    private long topicId;
    private boolean isShowLabel;
    private boolean fromLink;
    private boolean isNewPublishTopic = false;
    private boolean fromGq;
    // Stays null until a topic is known, which is why onKeyDown checks it before calling it.
    private TopicDetailFragment topicDetailFragment;
    private boolean isRefresh4User;//更新用户信息
    private boolean toComment;//进入帖子，直接评论
    // Receives requestCode, resultCode and data from onActivityResult. While it is null, results
    // are dropped.
    private Func3<Integer, Integer, Intent, Void> callActivityResult;

    // Every startActivityForResult launcher here uses request code 1. Only this launcher turns the
    // label on.
    public static void launch(Activity activity, Topic topic) {
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        intent.putExtra("topic", topic);
        intent.putExtra("isShowLabel", true);
        activity.startActivityForResult(intent, 1);
    }

    public static void launch(Activity activity, Topic topic, boolean fromGq) {
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        intent.putExtra("topic", topic);
        intent.putExtra("isShowLabel", false);
        intent.putExtra("fromGQ", fromGq);
        activity.startActivityForResult(intent, 1);
    }

    // A plain Context cannot receive results, so this variant uses startActivity instead of
    // startActivityForResult.
    public static void launch(Context activity, Topic topic, boolean fromGq) {
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        intent.putExtra("topic", topic);
        intent.putExtra("isShowLabel", false);
        intent.putExtra("fromGQ", fromGq);
        activity.startActivity(intent);
    }

    // Passes ids only, so onCreate has to fetch the topic before any fragment appears.
    public static void launch(Context context, long forumId, long topicId, boolean fromGq) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("forumId", forumId);
        intent.putExtra("topicId", topicId);
        intent.putExtra("isShowLabel", false);
        intent.putExtra("fromGQ", fromGq);
        context.startActivity(intent);
    }

    public static void publishToLaunch(Activity activity, Topic topic) {
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        intent.putExtra("topic", topic);
        intent.putExtra("isShowLabel", false);
        intent.putExtra("isNewPublishTopic", true);
        activity.startActivityForResult(intent, 1);
    }

    public static void launchAndToComment(Context context, Topic topic) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logged-in users get the no-ad player setup and guests get the one with ads. This runs
        // before any fragment is created.
        if (UserUtils.isLogin(this)) {
            YkPlayerIniter.initNoAd();
        } else {
            YkPlayerIniter.initHasAd();
        }

        // The ids are read before the topic check so that the fallback branch and
        // getStatisticsPageUrl can see them.
        initIntentData();
        setContentView(R.layout.activity_topic_detail);

        this.topic = (Topic) getIntent().getExtras().getSerializable("topic");
        this.isShowLabel = getIntent().getBooleanExtra("isShowLabel", false);
        this.isNewPublishTopic = getIntent().getBooleanExtra("isNewPublishTopic", false);
        this.fromGq = getIntent().getBooleanExtra("fromGQ", false);
        this.isRefresh4User = getIntent().getBooleanExtra("refreshUser", false);
        this.toComment = getIntent().getBooleanExtra("key_to_comment", false);
        // A serialized topic always wins. Without one, both ids must be non-zero: forumId 5 with
        // topicId 0 closes the screen, while 5 and 9 start a fetch.
        if (topic != null) {
            topicDetailFragment = TopicDetailFragment.newInstance(topic, isShowLabel);
            topicDetailFragment.setFromGQ(fromGq);
            topicDetailFragment.setIsRefresh4User(isRefresh4User);
            topicDetailFragment.setToComment(toComment);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_detail, topicDetailFragment).commit();
        } else if (forumId == 0 || topicId == 0) {
            finish();
        } else {
            loadToptic();
        }
    }

    // When both string extras are non-empty they are parsed, so "12" and "345" give 12 and 345.
    // Otherwise the long extras are used, with 0 as the default.
    private void initIntentData() {
        String mLinkFormId = getIntent().getStringExtra("forumId");
        String mLinkTopicId = getIntent().getStringExtra("topicId");

        if (!TextUtils.isEmpty(mLinkFormId) && !TextUtils.isEmpty(mLinkTopicId)) {
            forumId = Long.valueOf(mLinkFormId);
            topicId = Long.valueOf(mLinkTopicId);
        } else {
            forumId = getIntent().getLongExtra("forumId", 0);
            topicId = getIntent().getLongExtra("topicId", 0);
        }
    }

    @Override
    protected String getStatisticsPageUrl() {
        // For forumId 12 and topicId 345 this gives "forum/12/topic/345". When a Topic object was
        // passed without ids, both values are 0.
        return String.format("forum/%s/topic/%s", forumId, topicId);
    }

    // This launcher sets neither isShowLabel nor fromGQ, so onCreate falls back to false for both.
    public static void launch(Context context, long forumId, long topicId) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("forumId", forumId);
        intent.putExtra("topicId", topicId);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike initIntentData, this reads only long extras. The other flags keep the values they
        // were given in onCreate.
        forumId = intent.getLongExtra("forumId", 0);
        topicId = intent.getLongExtra("topicId", 0);
        if (forumId == 0 || topicId == 0) {
            finish();
        } else {
            loadToptic();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean needStopBack = true;
        // Requiring a repeat count of zero means a held-down key acts only once.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            int currentOrientation = getRequestedOrientation();
            // From any non-portrait orientation, the first back press only restores portrait in
            // both the activity and the fragment, and the activity stays open.
            if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (topicDetailFragment != null) {
                    topicDetailFragment.setFragmentToPortrait();
                }
            } else {
                // When the fragment reports that user info needs refreshing, the caller gets
                // result code 1 with topic_back set to 2 and the current topic attached.
                if (topicDetailFragment != null && topicDetailFragment.getIsRefresh4User()) {
                    Intent intent = new Intent();
                    intent.putExtra("topic_back", 2);
                    intent.putExtra("topic", topic);
                    setResult(1, intent);
                    finish();
                } else {
                    finish();
                }
            }
        } else {
            needStopBack = super.onKeyDown(keyCode, event);
        }
        // Returns true for the handled back key, so the default back behaviour does not run as
        // well.
        return needStopBack;
    }

    private void loadToptic() {
        // The loading dialog is shown only while the activity is not finishing.
        if (!isFinishing()){
            showLoadingDialog();
        }
        // Cancels any earlier request, so repeated onNewIntent calls do not let an older response
        // replace the fragment later on.
        unsubscribe();
        subscription = ApiService.getApi(QuanziApi.class).getTopic(forumId, topicId)
                .cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModelWithExtra<Topic>>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure closes the screen instead of leaving the container empty.
                        hideLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onNext(ApiResultModelWithExtra<Topic> topicApiResultModel) {
                        // Each successful load replaces the fragment in content_detail.
                        TopicDetailActivity.this.topic = topicApiResultModel.getData();
                        topicDetailFragment = TopicDetailFragment.newInstance(topic, isShowLabel);
                        topicDetailFragment.setFromGQ(fromGq);
                        topicDetailFragment.setIsRefresh4User(isRefresh4User);
                        topicDetailFragment.setToComment(toComment);

                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.content_detail, topicDetailFragment).commit();
                    }
                });
    }

    // Keeps the activity's copy of the topic in sync, so the back-key result carries the latest
    // version.
    public void updateTopic(Topic topic) {
        this.topic = topic;
    }

    @Override
    public void setCallActivityResult(Func3<Integer, Integer, Intent, Void> callActivityResult) {
        this.callActivityResult = callActivityResult;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is forwarded unchanged, requestCode included, only when a callback has been
        // registered.
        super.onActivityResult(requestCode, resultCode, data);
        if (callActivityResult != null) {
            callActivityResult.call(requestCode, resultCode, data);
        }
    }
}
