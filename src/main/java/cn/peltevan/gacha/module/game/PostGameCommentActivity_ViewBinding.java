/*
 * Binds PostGameCommentActivity's comment-editor views and routes their clicks. The base
 * ContentActivity binding runs first. Then fourteen views are looked up by id and stored on the
 * activity. Nine of them share one debouncing listener that forwards to onClick, and the rating
 * bar gets its own listener that calls showMeTheStars. unbind reverses this: it nulls the fields,
 * detaches every listener it attached, and ends with the base class's unbind.
 */
package cn.peltevan.gacha.module.game;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.ContentActivity_ViewBinding;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.widget.CustomRatingBar;

public class PostGameCommentActivity_ViewBinding extends ContentActivity_ViewBinding {
  private PostGameCommentActivity target;

  /** The views whose taps go to onClick, kept so unbind can detach their listeners. */
  private View[] clickViews;

  /**
   * Holds the rating bar as a plain View, so unbind can remove its click listener after mRatingBar
   * has been nulled.
   */
  private View ratingBarStarsView;

  @UiThread
  public PostGameCommentActivity_ViewBinding(PostGameCommentActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostGameCommentActivity_ViewBinding(final PostGameCommentActivity target, View source) {
    // The base binding is built first, against the same root view.
    super(target, source);

    this.target = target;

    target.btnFace = Utils.findRequiredViewAsType(source, R.id.btnFace, "field 'btnFace' and method 'onClick'", ImageView.class);
    target.btnMessage = Utils.findRequiredViewAsType(source, R.id.btnMessage, "field 'btnMessage' and method 'onClick'", ImageView.class);
    target.btnPicture = Utils.findRequiredViewAsType(source, R.id.btnPicture, "field 'btnPicture' and method 'onClick'", ImageView.class);
    target.btnAt = Utils.findRequiredViewAsType(source, R.id.btnAt, "field 'btnAt' and method 'onClick'", ImageView.class);
    target.btnVideo = Utils.findRequiredViewAsType(source, R.id.btnVideo, "field 'btnVideo' and method 'onClick'", ImageView.class);
    target.btnVoice = Utils.findRequiredViewAsType(source, R.id.btnVoice, "field 'btnVoice' and method 'onClick'", ImageView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'btnSend' and method 'onClick'", TextView.class);
    target.viewBottom = Utils.findRequiredViewAsType(source, R.id.viewBottom, "field 'viewBottom'", LinearLayout.class);
    target.inputCommentTitle = Utils.findRequiredViewAsType(source, R.id.inputCommentTitle, "field 'inputCommentTitle' and method 'onClick'", EditText.class);
    target.inputCommentContent = Utils.findRequiredViewAsType(source, R.id.inputCommentContent, "field 'inputCommentContent' and method 'onClick'", EditText.class);
    // The field panelTitle is read from the id panelTilte, so renaming one does not rename the
    // other.
    target.panelTitle = Utils.findRequiredViewAsType(source, R.id.panelTilte, "field 'panelTitle'", LinearLayout.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBarStars, "field 'mRatingBar' and method 'showMeTheStars'", CustomRatingBar.class);
    target.mTvTipClickStar = Utils.findRequiredViewAsType(source, R.id.tv_tip_click_star, "field 'mTvTipClickStar'", TextView.class);
    target.mLayoutStatusButton = Utils.findRequiredViewAsType(source, R.id.layout_status_button, "field 'mLayoutStatusButton'", LinearLayout.class);

    // One listener instance serves all nine views and passes on the tapped view, so onClick
    // receives the view it must act on. Butter Knife's debouncing drops a second click that
    // arrives before its posted reset has run.
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // Order does not matter here, since every entry gets the same listener.
    clickViews = new View[] {target.btnFace, target.btnMessage, target.btnPicture, target.btnSend, target.btnAt,
        target.btnVideo, target.btnVoice, target.inputCommentTitle, target.inputCommentContent};
    for (View view : clickViews) {
      view.setOnClickListener(onClick);
    }
    ratingBarStarsView = target.mRatingBar;
    ratingBarStarsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMeTheStars();
      }
    });
  }

  /**
   * Nulls the activity's fields first, then detaches the listeners through clickViews and
   * ratingBarStarsView, which still hold the views. A second call throws at the check below before
   * it reaches the nulled array.
   */
  @Override
  public void unbind() {
    PostGameCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFace = null;
    target.btnMessage = null;
    target.btnPicture = null;
    target.btnAt = null;
    target.btnVideo = null;
    target.btnVoice = null;
    target.btnSend = null;
    target.viewBottom = null;
    target.inputCommentTitle = null;
    target.inputCommentContent = null;
    target.panelTitle = null;
    target.mRatingBar = null;
    target.mTvTipClickStar = null;
    target.mLayoutStatusButton = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
    ratingBarStarsView.setOnClickListener(null);
    ratingBarStarsView = null;

    // The base class's unbind runs last, after this class's own references are cleared.
    super.unbind();
  }
}
