/*
 * Binds PublishEditCommentAndReviewActivity's review and complaint panels and their buttons. After
 * the base binding, it stores twelve views on the activity's fields. It also attaches a debouncing
 * listener to five clickable views, and each listener forwards to the activity's onClick with the
 * tapped view. Each clicked view is also kept in a private field. That lets unbind detach its
 * listener after the activity's fields are nulled, before the base unbind runs.
 */
package cn.peltevan.gacha.module.game;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.ContentActivity_ViewBinding;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.widget.ExpandableTextview;

public class PublishEditCommentAndReviewActivity_ViewBinding extends ContentActivity_ViewBinding {
  private PublishEditCommentAndReviewActivity target;

  /**
   * These five View fields hold the clickable views for unbind, which detaches each listener and
   * then nulls the field.
   */
  private View btnReviewView;

  private View btnComplaintView;

  private View btnEditReviewView;

  private View btnEditComplaintView;

  /**
   * The back button has no field on the activity, so this is the only reference the binding keeps
   * to it.
   */
  private View btnBackView;

  @UiThread
  public PublishEditCommentAndReviewActivity_ViewBinding(PublishEditCommentAndReviewActivity target) {
    // Binds against the window's decor view, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishEditCommentAndReviewActivity_ViewBinding(final PublishEditCommentAndReviewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable view: looked up once as a plain View, cast for the activity's
    // field, and kept for unbind.
    View view;
    target.ratingBarStars = Utils.findRequiredViewAsType(source, R.id.ratingBarStars, "field 'ratingBarStars'", RatingBar.class);
    // findRequiredView throws IllegalStateException when the id is absent. castView then fails the
    // same way if the view is not a Button, and the description string appears in the message.
    view = Utils.findRequiredView(source, R.id.btn_review, "field 'btnReview' and method 'onClick'");
    target.btnReview = Utils.castView(view, R.id.btn_review, "field 'btnReview'", Button.class);
    btnReviewView = view;
    // All five listeners call the same onClick, so the activity has only the passed view to tell
    // the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_review_title, "field 'tvReviewTitle'", TextView.class);
    target.tvReviewContent = Utils.findRequiredViewAsType(source, R.id.tv_review_content, "field 'tvReviewContent'", ExpandableTextview.class);
    target.relativeReview = Utils.findRequiredViewAsType(source, R.id.relative_review, "field 'relativeReview'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_complaint, "field 'btnComplaint' and method 'onClick'");
    target.btnComplaint = Utils.castView(view, R.id.btn_complaint, "field 'btnComplaint'", Button.class);
    btnComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actorTitle = Utils.findRequiredViewAsType(source, R.id.actor_title, "field 'actorTitle'", TextView.class);
    target.linearAuthor = Utils.findRequiredViewAsType(source, R.id.linear_author, "field 'linearAuthor'", LinearLayout.class);
    target.tvComplaintContent = Utils.findRequiredViewAsType(source, R.id.tv_complaint_content, "field 'tvComplaintContent'", ExpandableTextview.class);
    target.relativeComplaint = Utils.findRequiredViewAsType(source, R.id.relative_complaint, "field 'relativeComplaint'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_edit_review, "field 'btnEditReview' and method 'onClick'");
    target.btnEditReview = Utils.castView(view, R.id.btn_edit_review, "field 'btnEditReview'", Button.class);
    btnEditReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_complaint, "field 'btnEditComplaint' and method 'onClick'");
    target.btnEditComplaint = Utils.castView(view, R.id.btn_edit_complaint, "field 'btnEditComplaint'", Button.class);
    btnEditComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A click binding only: the view is required to exist, but no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishEditCommentAndReviewActivity target = this.target;
    // A second unbind throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBarStars = null;
    target.btnReview = null;
    target.tvReviewTitle = null;
    target.tvReviewContent = null;
    target.relativeReview = null;
    target.btnComplaint = null;
    target.actorTitle = null;
    target.linearAuthor = null;
    target.tvComplaintContent = null;
    target.relativeComplaint = null;
    target.btnEditReview = null;
    target.btnEditComplaint = null;

    // Listeners come off after the fields are nulled; the private View references are what still
    // reach the views.
    btnReviewView.setOnClickListener(null);
    btnReviewView = null;
    btnComplaintView.setOnClickListener(null);
    btnComplaintView = null;
    btnEditReviewView.setOnClickListener(null);
    btnEditReviewView = null;
    btnEditComplaintView.setOnClickListener(null);
    btnEditComplaintView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    // The base binding is unbound last.
    super.unbind();
  }
}
