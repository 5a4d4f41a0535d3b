/*
 * Reuses the publish form from PublishBaseFragment as a plain text reply to a game comment. It
 * hides the circle selector, tags, title and media buttons, then focuses the text input shortly
 * after creation. The game id and comment id arrive as arguments and are sent with the text to the
 * game API. A 200 response clears the input, sets the activity result and posts the returned reply
 * on EventBus. It then finishes the host activity. Other codes show the server's error message
 * when one is present.
 */
package cn.peltevan.gacha.module.game;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.common.model.GameCommentReply;
import cn.peltevan.common.model.PostForumInfo;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.module.publish.PublishBaseFragment;
import cn.peltevan.common.util.UiUtil;
import cn.peltevan.gacha.network.Network;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReviewGameReviewFragment extends PublishBaseFragment {

    private final String TAG = "ReviewGameReview";

    private static final String ARG_PARAM_GID = "gameId";

    private static final String ARG_PARAM_CID = "commentId";

    private Handler handler = new Handler();

    private long gameId;

    private String commentId;

    public static ReviewGameReviewFragment newInstance(long gId, String cId) {
        ReviewGameReviewFragment fragment = new ReviewGameReviewFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_PARAM_GID, gId);
        args.putString(ARG_PARAM_CID, cId);
        fragment.setArguments(args);
        return fragment;
    }

    public ReviewGameReviewFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments gameId stays 0 and commentId stays null, and these are what send
        // posts.
        if (getArguments() != null) {
            gameId = getArguments().getLong(ARG_PARAM_GID);
            commentId = getArguments().getString(ARG_PARAM_CID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        cHeaderWidget.setTitle("发表评论");


        panelSelectGquan.setVisibility(View.GONE);
        panelTags.setVisibility(View.GONE);

        panelTilte.setVisibility(View.GONE);

        btnPicture.setVisibility(View.GONE);
        btnVideo.setVisibility(View.GONE);
        btnVoice.setVisibility(View.GONE);


        // Deferred by 500 ms, so it runs after onCreateView has returned the view to the activity.
        // The cursor is then placed at the start of the input.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UiUtil.showKeyboard(inputTopicContent);

                inputTopicContent.setSelection(0);
            }
        }, 500);


        return view;
    }


    @Override
    protected boolean checkForm() {

        String content = getContent();
        if (content.isEmpty()) {
            NewToast.show(R.string.publish_text_null, false);
        } else if (content.getBytes().length < 2) {
            NewToast.show(R.string.publish_text_content_limit, false);
        } else {
            return super.checkForm();
        }
        return false;
    }

    @Override
    protected void send(PostForumInfo postForumInfo) {
        // Cancels any earlier request held in subscription, so only the latest reply's callbacks
        // run.
        unsubscribe();
        subscription = Network.getGameApi().postGameCommentReply(gameId, commentId, postForumInfo.getTextContent())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<GameCommentReply>>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        ToastUtil.showError(e);
                    }

                    @Override
                    public void onNext(ApiResultModel<GameCommentReply> model) {
                        // A non-200 code with an empty error message shows nothing; the loading
                        // dialog is still hidden by onCompleted.
                        if (model.getCode() == 200) {

                            cleanTextValue();
                            NewToast.show(R.string.publish_text_topic_comment_success, true);

                            // Result code 1 is Activity.RESULT_FIRST_USER, not RESULT_OK.
                            getActivity().setResult(1);
                            EventBus.getDefault().post(model.getData());
                            getActivity().finish();

                        } else if (!TextUtils.isEmpty(model.getErrorMessage())) {
                            NewToast.show(model.getErrorMessage(), false);
                        }


                    }
                });


    }
}
