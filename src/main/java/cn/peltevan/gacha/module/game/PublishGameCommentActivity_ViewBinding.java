/*
 * Binds PublishGameCommentActivity's comment form and wires its taps. The base ContentActivity
 * binding runs first. Then fourteen views are looked up under the root and written to the
 * activity's fields, and nine of them get a debouncing listener that hands the tapped view to the
 * activity's onClick. Those nine are also held in private View fields. That way unbind can still
 * detach their listeners after nulling the activity's fields, and it finishes with the base
 * unbind.
 */
package cn.peltevan.gacha.module.game;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.ContentActivity_ViewBinding;
import cn.peltevan.gacha.R;

public class PublishGameCommentActivity_ViewBinding extends ContentActivity_ViewBinding {
  /**
   * Stays set until the first unbind, which nulls it and so makes any second call throw.
   */
  private PublishGameCommentActivity target;

  /**
   * Nine View fields, one per view with a click listener, used only by unbind to remove those
   * listeners.
   */
  private View inputCommentTitleView;

  private View inputCommentContentView;

  private View btnMessageView;

  private View btnFaceView;

  private View btnAtView;

  private View btnPictureView;

  private View btnVideoView;

  private View btnVoiceView;

  private View btnSendView;

  @UiThread
  public PublishGameCommentActivity_ViewBinding(PublishGameCommentActivity target) {
    // The decor view serves as the root here, so the activity's layout must be in place before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishGameCommentActivity_ViewBinding(final PublishGameCommentActivity target, View source) {
    // Lets the base binding take its views first.
    super(target, source);

    this.target = target;

    // Holds each clickable view between its lookup, its cast and its listener; the matching
    // private field keeps it afterwards.
    View view;
    // No listener is attached to the rating bar.
    target.ratingBarStars = Utils.findRequiredViewAsType(source, R.id.ratingBarStars, "field 'ratingBarStars'", RatingBar.class);
    // Looked up as a plain View first, so the same reference can go into the cast, into
    // inputCommentTitleView and under the listener. An absent id or a non-EditText view throws
    // IllegalStateException with the description in its message.
    view = Utils.findRequiredView(source, R.id.inputCommentTitle, "field 'inputCommentTitle' and method 'onClick'");
    target.inputCommentTitle = Utils.castView(view, R.id.inputCommentTitle, "field 'inputCommentTitle'", EditText.class);
    inputCommentTitleView = view;
    // The same onClick receives taps from both inputs and all seven buttons below, with the tapped
    // view as its argument. Butter Knife's debouncing ignores a click that arrives before its
    // posted reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field and id are both spelled panelTilte.
    target.panelTilte = Utils.findRequiredViewAsType(source, R.id.panelTilte, "field 'panelTilte'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.inputCommentContent, "field 'inputCommentContent' and method 'onClick'");
    target.inputCommentContent = Utils.castView(view, R.id.inputCommentContent, "field 'inputCommentContent'", EditText.class);
    inputCommentContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMessage, "field 'btnMessage' and method 'onClick'");
    target.btnMessage = Utils.castView(view, R.id.btnMessage, "field 'btnMessage'", ImageView.class);
    btnMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFace, "field 'btnFace' and method 'onClick'");
    target.btnFace = Utils.castView(view, R.id.btnFace, "field 'btnFace'", ImageView.class);
    btnFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAt, "field 'btnAt' and method 'onClick'");
    target.btnAt = Utils.castView(view, R.id.btnAt, "field 'btnAt'", ImageView.class);
    btnAtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPicture, "field 'btnPicture' and method 'onClick'");
    target.btnPicture = Utils.castView(view, R.id.btnPicture, "field 'btnPicture'", ImageView.class);
    btnPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVideo, "field 'btnVideo' and method 'onClick'");
    target.btnVideo = Utils.castView(view, R.id.btnVideo, "field 'btnVideo'", ImageView.class);
    btnVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVoice, "field 'btnVoice' and method 'onClick'");
    target.btnVoice = Utils.castView(view, R.id.btnVoice, "field 'btnVoice'", ImageView.class);
    btnVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The send button must be a TextView in the layout, while the other buttons are cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", TextView.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three are looked up for the activity's use only and take no listeners.
    target.viewBottom = Utils.findRequiredViewAsType(source, R.id.viewBottom, "field 'viewBottom'", LinearLayout.class);
    target.cHeaderLine = Utils.findRequiredViewAsType(source, R.id.c_header_line, "field 'cHeaderLine'", LinearLayout.class);
    target.widgetCHeader = Utils.findRequiredViewAsType(source, R.id.widget_c_header, "field 'widgetCHeader'", RelativeLayout.class);
  }

  /**
   * Nulls the activity's fields, then removes each listener through the private View fields, then
   * calls the base unbind.
   */
  @Override
  public void unbind() {
    PublishGameCommentActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBarStars = null;
    target.inputCommentTitle = null;
    target.panelTilte = null;
    target.inputCommentContent = null;
    target.btnMessage = null;
    target.btnFace = null;
    target.btnAt = null;
    target.btnPicture = null;
    target.btnVideo = null;
    target.btnVoice = null;
    target.btnSend = null;
    target.viewBottom = null;
    target.cHeaderLine = null;
    target.widgetCHeader = null;

    // Listeners are detached in the order they were attached, through references that outlive the
    // activity's nulled fields.
    inputCommentTitleView.setOnClickListener(null);
    inputCommentTitleView = null;
    inputCommentContentView.setOnClickListener(null);
    inputCommentContentView = null;
    btnMessageView.setOnClickListener(null);
    btnMessageView = null;
    btnFaceView.setOnClickListener(null);
    btnFaceView = null;
    btnAtView.setOnClickListener(null);
    btnAtView = null;
    btnPictureView.setOnClickListener(null);
    btnPictureView = null;
    btnVideoView.setOnClickListener(null);
    btnVideoView = null;
    btnVoiceView.setOnClickListener(null);
    btnVoiceView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;

    // The base class is unbound after this class's own references are gone.
    super.unbind();
  }
}
