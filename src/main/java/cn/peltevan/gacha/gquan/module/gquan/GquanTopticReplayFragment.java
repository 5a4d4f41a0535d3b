/*
 * Lets the user write a reply to one comment inside a topic by reusing the publish form from
 * PublishBaseFragment and hiding its forum picker, tags, title, picture and video controls.
 * newInstance stores the forum, topic and comment ids and the comment author in the arguments, and
 * onCreate reads them back before the view is built. onCreateView puts the author in the header
 * and opens the keyboard after a delay. checkForm screens the text before the base checks run.
 * send posts the reply through QuanziApi and, on code 200, returns RESULT_FIRST_USER to the host
 * activity and closes it.
 */
package cn.peltevan.gacha.gquan.module.gquan;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.Comment;
import cn.peltevan.common.model.PostForumInfo;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.util.KeyboardUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.gquan.module.publish.PublishBaseFragment;
import cn.peltevan.gacha.network.ErrorHandler;

import com.peltevan.gulutool.statistics.Statistics;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GquanTopticReplayFragment extends PublishBaseFragment {
    /**
     * Log tag, used only when the send request fails.
     */
    private final String TAG = "GquanTopticReplay";
    private static final String ARG_PARAM_TID = "topicId";
    private static final String ARG_PARAM_FID = "forumId";
    private static final String ARG_PARAM_CID = "commentId";
    private static final String ARG_PARAM_CAT = "commentAuthor";
    private long topicId;
    private long forumId;
    private long commentId;
    private String commentAuthor;
    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the fragment, so the
     * delayed keyboard runnable runs on that thread.
     */
    private Handler handler = new Handler();

    public GquanTopticReplayFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with leavePage in onPause, so each visible period is reported as one enter and
        // one leave.
        Statistics.enterPage(PageType.topicCommentEdit, "回帖编辑页", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.topicCommentEdit, "回帖编辑页", null);
    }

    /**
     * Arguments are stored and read by key, not by position, so the parameter order here does not
     * have to match the order of the putLong calls.
     */
    public static GquanTopticReplayFragment newInstance(long forumId, long topicId, long commentId, String commentAuthor) {
        GquanTopticReplayFragment fragment = new GquanTopticReplayFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_PARAM_TID, topicId);
        args.putLong(ARG_PARAM_FID, forumId);
        args.putLong(ARG_PARAM_CID, commentId);
        args.putString(ARG_PARAM_CAT, commentAuthor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the ids stay 0 and commentAuthor stays null, so the title built later
        // ends in the text "null".
        if (getArguments() != null) {
            topicId = getArguments().getLong(ARG_PARAM_TID);
            forumId = getArguments().getLong(ARG_PARAM_FID);
            commentId = getArguments().getLong(ARG_PARAM_CID);
            commentAuthor = getArguments().getString(ARG_PARAM_CAT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base view must be inflated first because it sets up the header, panels and buttons
        // changed below.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // For an author named "Lin" the title is the reply label, a space, then "Lin".
        String title = getResources().getString(R.string.text_topic_replay) + " " + commentAuthor;
        cHeaderWidget.setTitle(title);
        panelSelectGquan.setVisibility(View.GONE);
        panelTags.setVisibility(View.GONE);
        panelTilte.setVisibility(View.GONE);
        btnPicture.setVisibility(View.GONE);
        btnVideo.setVisibility(View.GONE);

        // After 500 ms, opens the soft keyboard and moves the cursor to the start of the content
        // field.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.showKb(getActivity());
                inputTopicContent.setSelection(0);
            }
        }, 500);

        return view;
    }

    @Override
    protected boolean checkForm() {
        String text = getContent();

        // Empty text gets its own message. Only text that passes both checks reaches the base
        // validation.
        if (text.isEmpty()) {
            showMessage(R.string.publish_text_null_r);
        } else if (text.getBytes().length < 2) {
            showMessage(R.string.publish_text_content_limit);
        } else {
            return super.checkForm();
        }
        return false;
    }

    @Override
    protected void send(PostForumInfo topic) {
        // The subscription field is reassigned on every send, so the base class's unsubscribe()
        // runs first on the earlier value.
        unsubscribe();
        // The request runs on the io scheduler, and the callbacks come back on the main thread
        // because they touch views and the activity.
        subscription = ApiService.getApi(QuanziApi.class).postTopicCommentReplay(forumId, topicId, commentId, topic)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<Comment>>() {
                    @Override
                    public void onCompleted() {
                        // Both terminal events hide the loading dialog, so it closes whether the
                        // request succeeds or fails.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        showMessage(ErrorHandler.getErrorMessage(e));
                        Log.e(TAG, "onSendError: " + e.getMessage(), e);
                    }

                    @Override
                    public void onNext(ApiResultModel<Comment> topicApiResultModel) {
                        // Only code 200 counts as success. Any other code shows no message here,
                        // and onCompleted still hides the dialog.
                        if (topicApiResultModel.getCode() == 200) {

                            cleanTextValue();
                            showMessage(R.string.publish_text_topic_comment_success);
                            // RESULT_FIRST_USER tells the launching screen that a reply was posted
                            // before the activity finishes.
                            getActivity().setResult(Activity.RESULT_FIRST_USER);
                            getActivity().finish();
                        }
                    }
                });
    }
}
