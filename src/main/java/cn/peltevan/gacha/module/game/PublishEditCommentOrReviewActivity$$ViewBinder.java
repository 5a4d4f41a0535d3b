package cn.peltevan.gacha.module.game;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.peltevan.gacha.ContentActivity$$ViewBinder;
import cn.peltevan.gacha.R;

public class PublishEditCommentOrReviewActivity$$ViewBinder<T extends PublishEditCommentOrReviewActivity> extends ContentActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The parent binds the shared header views first. The cast expects the unbinder type supplied
    // by createUnbinder below.
    PublishEditCommentOrReviewActivity$$ViewBinder.ActivityViewUnbinder unbinder = (PublishEditCommentOrReviewActivity$$ViewBinder.ActivityViewUnbinder) super.bind(finder, target, source);
    target.ratingBarStars = (RatingBar) finder.castView(finder.<View>findRequiredView(source, R.id.ratingBarStars, "field 'ratingBarStars'"), R.id.ratingBarStars, "field 'ratingBarStars'");
    View view;
    // findRequiredView throws when the id is absent from the layout, so every listed view must
    // exist in activity_game_comment_publish.
    view = finder.findRequiredView(source, R.id.inputCommentTitle, "field 'inputCommentTitle' and method 'onClick'");
    target.inputCommentTitle = (EditText) finder.castView(view, R.id.inputCommentTitle, "field 'inputCommentTitle'");
    // The clickable view is kept in the unbinder so its listener can still be cleared after the
    // target field is set to null.
    unbinder.inputCommentTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.panelTilte = (LinearLayout) finder.castView(finder.<View>findRequiredView(source, R.id.panelTilte, "field 'panelTilte'"), R.id.panelTilte, "field 'panelTilte'");
    view = finder.findRequiredView(source, R.id.inputCommentContent, "field 'inputCommentContent' and method 'onClick'");
    target.inputCommentContent = (EditText) finder.castView(view, R.id.inputCommentContent, "field 'inputCommentContent'");
    unbinder.inputCommentContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnMessage, "field 'btnMessage' and method 'onClick'");
    target.btnMessage = (ImageView) finder.castView(view, R.id.btnMessage, "field 'btnMessage'");
    unbinder.btnMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnFace, "field 'btnFace' and method 'onClick'");
    target.btnFace = (ImageView) finder.castView(view, R.id.btnFace, "field 'btnFace'");
    unbinder.btnFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnAt, "field 'btnAt' and method 'onClick'");
    target.btnAt = (ImageView) finder.castView(view, R.id.btnAt, "field 'btnAt'");
    unbinder.btnAtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnPicture, "field 'btnPicture' and method 'onClick'");
    target.btnPicture = (ImageView) finder.castView(view, R.id.btnPicture, "field 'btnPicture'");
    unbinder.btnPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnVideo, "field 'btnVideo' and method 'onClick'");
    target.btnVideo = (ImageView) finder.castView(view, R.id.btnVideo, "field 'btnVideo'");
    unbinder.btnVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnVoice, "field 'btnVoice' and method 'onClick'");
    target.btnVoice = (ImageView) finder.castView(view, R.id.btnVoice, "field 'btnVoice'");
    unbinder.btnVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onClick'");
    target.btnSend = (TextView) finder.castView(view, R.id.btnSend, "field 'btnSend'");
    unbinder.btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewBottom = (LinearLayout) finder.castView(finder.<View>findRequiredView(source, R.id.viewBottom, "field 'viewBottom'"), R.id.viewBottom, "field 'viewBottom'");
    target.cHeaderLine = (LinearLayout) finder.castView(finder.<View>findRequiredView(source, R.id.c_header_line, "field 'cHeaderLine'"), R.id.c_header_line, "field 'cHeaderLine'");
    target.widgetCHeader = (RelativeLayout) finder.castView(finder.<View>findRequiredView(source, R.id.widget_c_header, "field 'widgetCHeader'"), R.id.widget_c_header, "field 'widgetCHeader'");
    return unbinder;
  }

  @Override protected ActivityViewUnbinder<T> createUnbinder(T target) {
    return new ActivityViewUnbinder<T>(target);
  }

  /**
   * Holds one view per clicked id so unbindViews can detach the listeners.
   */
  protected static class ActivityViewUnbinder<T extends PublishEditCommentOrReviewActivity> extends ContentActivity$$ViewBinder.ContentActivityUnbinder<T> {
    View inputCommentTitleView;

    View inputCommentContentView;

    View btnMessageView;

    View btnFaceView;

    View btnAtView;

    View btnPictureView;

    View btnVideoView;

    View btnVoiceView;

    View btnSendView;

    protected ActivityViewUnbinder(final T target) {
      super(target);
    }

    /**
     * The parent's views are released first. Each listener is then removed from its stored view,
     * and the target field is cleared.
     */
    @Override protected void unbindViews(T target) {
      super.unbindViews(target);
      target.ratingBarStars = null;
      inputCommentTitleView.setOnClickListener(null);
      target.inputCommentTitle = null;
      target.panelTilte = null;
      inputCommentContentView.setOnClickListener(null);
      target.inputCommentContent = null;
      btnMessageView.setOnClickListener(null);
      target.btnMessage = null;
      btnFaceView.setOnClickListener(null);
      target.btnFace = null;
      btnAtView.setOnClickListener(null);
      target.btnAt = null;
      btnPictureView.setOnClickListener(null);
      target.btnPicture = null;
      btnVideoView.setOnClickListener(null);
      target.btnVideo = null;
      btnVoiceView.setOnClickListener(null);
      target.btnVoice = null;
      btnSendView.setOnClickListener(null);
      target.btnSend = null;
      target.viewBottom = null;
      target.cHeaderLine = null;
      target.widgetCHeader = null;
    }
  }
}
