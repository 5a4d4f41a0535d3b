/*
 * Runs the editor screen for a plain topic, built on PublishBaseFragmentNew: it picks the target
 * forum, checks the title and posts the topic. A forum id may come in through the arguments set by
 * newInstance. Otherwise the shown forum comes from CacheData.lastPublishForum or, if that is
 * empty, from the first recommended forum, which is then cached there. checkForm and send each
 * test the title length by a different measure. The recommended-forum fetch and the post share the
 * inherited subscription field, and each calls unsubscribe first, so starting one cancels the
 * other if it is still running.
 */
package cn.peltevan.gacha.gquan.module.publish;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.PostForumInfo;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.SpUtil;
import cn.peltevan.common.util.event.TopicEvent;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.gquan.util.CacheData;
import cn.peltevan.gacha.network.ErrorHandler;

import com.peltevan.basedomain.constant.Constant;
import com.peltevan.gulutool.statistics.Statistics;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PublishFragmentNew extends PublishBaseFragmentNew {

    /**
     * Argument key under which newInstance stores the forum id and onCreate reads it back.
     */
    private static final String FORUM_ID = "forumId";
    private final String TAG = "PublishFragment";
    /**
     * Forum fixed by the caller. It stays 0 when no argument was given, and send treats any value
     * not above 0 as absent and posts to mForum instead.
     */
    private long mForumId;

    public PublishFragmentNew() {
    }

    /**
     * Puts the id in the arguments Bundle rather than a field, so it survives the fragment being
     * re-created.
     */
    public static PublishFragmentNew newInstance(long forumId) {
        PublishFragmentNew fragment = new PublishFragmentNew();
        Bundle args = new Bundle();
        args.putLong(FORUM_ID, forumId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getLong yields 0 when the key is missing, which send reads as no fixed forum.
            mForumId = bundle.getLong(FORUM_ID);
        }
        // Registered here and unregistered in onDestroy, so the fragment gets events for its whole
        // life, not only while shown.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with leavePage in onPause, so each visible stretch of the editor is reported as
        // one visit.
        Statistics.enterPage(PageType.topicNormalEdit, "帖子编辑页", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.topicNormalEdit, "帖子编辑页", null);
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after the base view is created, so an adapter that exists by then gets the forum at
        // once; both paths null-check the adapter because the network answer may come at any time.
        findGquan();
        return view;
    }

    private void findGquan() {
        // A forum picked earlier in this process, here or in PublishGquanSelectActivity, is reused
        // without a network call.
        if (CacheData.lastPublishForum != null) {
            mForum = CacheData.lastPublishForum;
            if (imageTextListAdapter != null)
                imageTextListAdapter.setForum(mForum);
        } else {
            unsubscribe();
            subscription = ApiService.getApi(QuanziApi.class)
                    .getRecommendForums(1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiResultList<Forum>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(ApiResultList<Forum> forumApiResultListModel) {
                            // Only a 200 answer with at least one item changes anything; an empty
                            // list leaves mForum unchanged.
                            if (forumApiResultListModel.getCode() == 200 && forumApiResultListModel.getData().getItems().size() > 0) {
                                mForum = forumApiResultListModel.getData().getItems().get(0);
                                // Cached so the next editor opened in this process skips this
                                // request.
                                CacheData.lastPublishForum = mForum;
                                if (imageTextListAdapter != null) {
                                    imageTextListAdapter.setForum(mForum);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    protected boolean checkForm() {

        String title = getTitle();
        // Counts encoded bytes in the default charset, which is UTF-8 on Android. So "abc" is 3
        // bytes and fails, one CJK character is 3 bytes and fails, and two are 6 and pass.
        if (title.getBytes().length < 4) {
            NewToast.show("标题字数不足", false);
            return false;
        }

        return super.checkForm();
    }

    @Override
    protected void send(PostForumInfo model) {
        // Uses getStringSize, a different measure from checkForm: "abcd" gives 4 and passes, while
        // 31 CJK characters give 62 and fail.
        int limit = checkTitleSize();
        if (limit < 4 || limit > 60) {
            ToastUtil.show(R.string.topic_title_rule);
            // No request starts on this path, so no callback would hide the dialog; it is hidden
            // here.
            hideLoadingDialog();
            return;
        }

        // Cancels whatever the shared subscription holds, including a recommended-forum fetch from
        // findGquan that has not answered yet.
        unsubscribe();
        LogUtil.i("send", "send: " + model.getTextContent());
        // Opened without a forum (the publish menu), the topic goes to the forum the editor shows.
        subscription = ApiService.getApi(QuanziApi.class)
                .postTopicGeneral(mForumId > 0 ? mForumId : mForum.getForumId(), model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<Topic>>() {
                    @Override
                    public void onCompleted() {
                        // The screen closes only on a 200 answer (onNext); a refusal or onError
                        // keeps it open with what was written.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ErrorHandler turns the throwable into the text shown to the user.
                        showMessage(ErrorHandler.getErrorMessage(e));
                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(ApiResultModel<Topic> topicApiResultModel) {
                        // On success, listeners are told via TopicEvent, the form is cleared, the
                        // detail page opens if data came back, the saved-draft flags for text,
                        // video, voice and tags are reset, and the screen closes. Any other code
                        // shows the server's message.
                        if (topicApiResultModel.getCode() == 200) {
                            EventBus.getDefault().post(new TopicEvent("TOPIC_SEND"));
                            Toast.makeText(getActivity(), R.string.publish_text_success, Toast.LENGTH_SHORT).show();
                            cleanTextValue();
                            Topic bean = topicApiResultModel.getData();
                            if (bean != null) {
                                LogUtil.i("textContent", "onNext: " + bean.getTextContent());
                                TopicDetailActivity.publishToLaunch(getActivity(), bean);
                            }
                            SpUtil.getSp().putBoolean(Constant.KEY_HAS_POSTCONTENT,false);
                            SpUtil.getSp().putBoolean("key_saved_video",false);
                            SpUtil.getSp().putBoolean("key_saved_voice",false);
                            SpUtil.getSp().putBoolean("key_has_tags",false);
                            getActivity().finish();
                        } else {
                            showMessage(topicApiResultModel.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Returns the title's weighted length; send applies the 4 to 60 range.
     */
    private int checkTitleSize() {
        String title = getTitle();
        return getStringSize(title);
    }

    // ASCII characters count as one, all others as two
    public int getStringSize(String content) {
        // Works on UTF-16 chars, so "a中" gives 1 + 2 = 3, and a character outside the Basic
        // Multilingual Plane, such as most emoji, is two chars and counts 4.
        int count = 0;
        char[] chinese = content.toCharArray();
        for (int i = 0; i < chinese.length; i++) {
            if (chinese[i] < 128 ) {
                count = count + 1;
            } else {
                count = count + 2;
            }
        }
        return count;
    }

}
