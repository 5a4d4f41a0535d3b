/*
 * Wires a PostCommentHolder to its comment bar: the input box, the like icon with its flower
 * animation view, the share icon, the send button and the like container. The constructor stores
 * each view in the holder and attaches three debounced click listeners that call onShareClick,
 * onSendClick and onLikeClick, none of which receives the clicked view. unbind clears the fields,
 * detaches the listeners and throws if called a second time.
 */
package cn.peltevan.gacha.module.game.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.widget.AdmireFlowerView;

public class PostCommentHolder_ViewBinding implements Unbinder {
  private PostCommentHolder target;

  /**
   * These three View fields keep the clickable views reachable after the holder's own fields are
   * nulled, so unbind can remove their listeners.
   */
  private View ivShareView;

  private View btnSendView;

  private View ivLikeView;

  @UiThread
  public PostCommentHolder_ViewBinding(final PostCommentHolder target, View source) {
    this.target = target;

    View view;
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    // The description names both the field and the click method, so a missing iv_like fails with a
    // message that covers both uses.
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'mIvLike' and method 'onLikeClick'");
    target.mIvLike = Utils.castView(view, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    ivLikeView = view;

    // mLikeAnim gets no listener; only the like icon reacts to taps.
    target.mLikeAnim = Utils.findRequiredViewAsType(source, R.id.like_anim, "field 'mLikeAnim'", AdmireFlowerView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onShareClick'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    ivShareView = view;
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onSendClick'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", TextView.class);
    btnSendView = view;

    target.mFlLike = Utils.findRequiredViewAsType(source, R.id.fl_like, "field 'mFlLike'", FrameLayout.class);
    // Listeners are attached only after every lookup has succeeded, so a failed lookup throws
    // before any listener is set.
    ivShareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    btnSendView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    ivLikeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostCommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtComment = null;
    target.mIvLike = null;
    target.mLikeAnim = null;
    target.mIvShare = null;
    target.mBtnSend = null;
    target.mFlLike = null;

    ivShareView.setOnClickListener(null);
    ivShareView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
  }
}
