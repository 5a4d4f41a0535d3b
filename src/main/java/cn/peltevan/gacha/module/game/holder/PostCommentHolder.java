/*
 * Runs the bottom comment bar of an activity. The constructor binds the bar's views from the
 * activity and registers for keyboard changes. While the keyboard is up, the like and share
 * buttons give way to the send button. Clicks become the abstract hooks onClickSend, onClickShare,
 * onClickLike and onUnlikeConfirm, which subclasses implement. The liked state lives only in
 * currIsLiked, which is updated through setLiked, and a like tap reads it to decide whether to
 * like or to ask before unliking.
 */
package cn.peltevan.gacha.module.game.holder;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.ui.KeyboardChangeListener;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.widget.AdmireFlowerView;

public abstract class PostCommentHolder implements KeyboardChangeListener.KeyBoardListener {

  @BindView(R.id.et_comment) protected EditText mEtComment;
  @BindView(R.id.iv_like) ImageView mIvLike;
  @BindView(R.id.like_anim) AdmireFlowerView mLikeAnim;
  @BindView(R.id.iv_share) ImageView mIvShare;
  @BindView(R.id.btn_send) TextView mBtnSend;
  @BindView(R.id.fl_like) FrameLayout mFlLike;

  private int layout = R.layout.layout_bottom_comment_like_share;
  protected Activity mActivity;
  private boolean currIsLiked = false;

  public PostCommentHolder(Activity activity) {
    ButterKnife.bind(this, activity);
    mActivity = activity;
    new KeyboardChangeListener(activity).setKeyBoardListener(this);
  }

  /**
   * A shown keyboard sets like and share to GONE and send to VISIBLE; a hidden keyboard does the
   * reverse, so only one set of actions is ever visible.
   */
  public void onKeyboardChange(boolean isShow, int keyboardHeight) {
    int likeShareVisible = isShow ? View.GONE : View.VISIBLE;
    int sendVisible = isShow ? View.VISIBLE : View.GONE;

    mFlLike.setVisibility(likeShareVisible);
    mIvShare.setVisibility(likeShareVisible);
    mBtnSend.setVisibility(sendVisible);
  }

  @OnClick(R.id.iv_share) public void onShareClick() {

    onClickShare();
  }


  public void setLiked(boolean liked) {
    currIsLiked = liked;
    int iconRes = liked ?  R.drawable.icon_like_sel : R.drawable.icon_like_nor;
    mIvLike.setImageResource(iconRes);
  }


  @OnClick(R.id.btn_send) public void onSendClick() {

    String content = mEtComment.getText().toString();
    InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
    // The text is read before the keyboard is hidden, and it is passed on unchanged even when
    // empty.
    imm.hideSoftInputFromWindow(mEtComment.getWindowToken(),0); // 隐藏键盘

    onClickSend(content);
  }


  @OnClick(R.id.iv_like) public void onLikeClick() {

    // A signed-out user is sent to login, and neither the animation nor any hook runs.
    if (!UserUtils.isLogin(mActivity)) {
      Router.toLogin(mActivity);
      return;
    }

    if (currIsLiked) {

      // Unliking needs confirmation. The negative button only dismisses the dialog, and only the
      // positive button calls onUnlikeConfirm. The icon changes only through setLiked.
      new AlertDialog.Builder(mActivity).setMessage(R.string.confirm_unlike).setNegativeButton("取消", null)
          .setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
              onUnlikeConfirm();
            }
          }).show();

    } else {
      mLikeAnim.doAdmire(mIvLike, null);
      onClickLike();
    }
  }


  protected abstract void onClickSend(String content);
  protected abstract void onClickShare();
  protected abstract void onClickLike();
  protected abstract void onUnlikeConfirm();

  public void cleanEntry() {
    mEtComment.setText(null);
  }

}
