/*
 * Provides the screen for replying to a forum topic by reusing the shared publish form with the
 * topic-only parts hidden. newInstance packs the forum id, topic id and expression flag into
 * arguments, onCreate copies them into fields, and send posts the reply with those ids. checkForm
 * adds a minimum-length rule before the base validation, and a successful post closes the host
 * activity with result 1.
 */
package cn.peltevan.gacha.gquan.module.gquan;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.common.model.Comment;
import cn.peltevan.common.model.PostForumInfo;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.KeyboardUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.gquan.module.publish.PublishBaseFragment;
import cn.peltevan.gacha.network.ErrorHandler;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GquanTopticCommentFragment extends PublishBaseFragment {

  private final String TAG = "GquanTopticComment";
  private long topicId;
  private long forumId;
  /**
   * Bound to the thread that constructs the fragment and used only to delay showing the keyboard.
   */
  private Handler handler = new Handler();
  private static final String ARG_PARAM_TID = "topicId";
  private static final String ARG_PARAM_FID = "forumId";



  public static GquanTopticCommentFragment newInstance(long forumId,long topicId,boolean hasExpression) {
    GquanTopticCommentFragment fragment = new GquanTopticCommentFragment();
    Bundle args = new Bundle();
    args.putLong(ARG_PARAM_TID,topicId);
    args.putLong(ARG_PARAM_FID,forumId);
    args.putBoolean("hasExpression",hasExpression);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      topicId = getArguments().getLong(ARG_PARAM_TID);
      forumId = getArguments().getLong(ARG_PARAM_FID);
      // hasExpression is inherited, so it must be set here before the base onCreateView builds the
      // form.
      hasExpression = getArguments().getBoolean("hasExpression");
      Log.d("test", "onCreate: topicId="+topicId +", forumId="+forumId);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    cHeaderWidget.setTitle(R.string.text_publish_topic_comment);
    cHeaderWidget.setBtnBack(R.drawable.nav_close);
    panelSelectGquan.setVisibility(View.GONE);
    panelTags.setVisibility(View.GONE);
    panelTilte.setVisibility(View.GONE);
    btnVideo.setVisibility(View.GONE);
    frameLayoutVideo.setVisibility(View.GONE);
    // Waits 500 ms so the input view is attached before the keyboard opens and the cursor moves to
    // the start.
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
      String content = getContent();
    // Measures bytes in the platform default charset, not characters. With UTF-8, "a" is 1 byte
    // and is rejected, while one Chinese character is 3 bytes and passes. Empty content skips this
    // rule and is left to super.checkForm.
    if (!content.isEmpty() && content.getBytes().length < 2) {
      showMessage(R.string.publish_text_content_limit);
      return false;
    }

    boolean pass = super.checkForm();
    return pass;
  }

  @Override
  protected void send(PostForumInfo info) {
    // Drops any earlier send before posting, so a repeated tap cannot run two requests at once.
    unsubscribe();
    subscription = ApiService.getApi(QuanziApi.class)
            .postTopicComment(forumId, topicId, info)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<ApiResultModel<Comment>>() {
              @Override
              public void onCompleted() {
                hideLoadingDialog();
              }

              @Override
              public void onError(Throwable e) {
                hideLoadingDialog();
                showMessage(ErrorHandler.getErrorMessage(e));
                Log.e("GquanTopticComment", "onSendError: "+e.getMessage(), e);
              }

              @Override
              public void onNext(ApiResultModel<Comment> topicApiResultModel) {
                // Only code 200 clears the form and finishes with result 1. Any other code leaves
                // the screen open, and onCompleted hides the loading dialog.
                if (topicApiResultModel.getCode() == 200) {
                  cleanTextValue();
                  NewToast.show("回帖成功", true);
                  getActivity().setResult(1);
                  getActivity().finish();
                }
              }
            });
  }
}
