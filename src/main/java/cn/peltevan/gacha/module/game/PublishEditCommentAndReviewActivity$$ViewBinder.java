package cn.peltevan.gacha.module.game;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.peltevan.gacha.ContentActivity$$ViewBinder;
import cn.peltevan.gacha.R;

public class PublishEditCommentAndReviewActivity$$ViewBinder<T extends PublishEditCommentAndReviewActivity> extends ContentActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast holds only because createUnbinder below returns an ActivityUnbinder, which
        // super.bind hands back.
        ActivityUnbinder<T> unbinder = (ActivityUnbinder<T>) super.bind(finder,target,source);
        // findRequiredView throws if the id is missing from the inflated layout; the quoted text
        // names the field in that error.
        target.ratingBarStars = finder.castView(finder.findRequiredView(source, R.id.ratingBarStars, "field 'ratingBarStars'"), R.id.ratingBarStars, "field 'ratingBarStars'");
        View view = finder.findRequiredView(source, R.id.btn_review, "field 'btnReview' and method 'onClick'");
        target.btnReview = finder.castView(view, R.id.btn_review, "field 'btnReview'");
        // The view is kept so unbind can detach its listener later.
        unbinder.viewBtnReview = view;
        // Debouncing drops a rapid second tap, so a double tap opens the editor once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvReviewTitle = finder.castView(finder.findRequiredView(source, R.id.tv_review_title, "field 'tvReviewTitle'"), R.id.tv_review_title, "field 'tvReviewTitle'");
        target.tvReviewContent = finder.castView(finder.findRequiredView(source, R.id.tv_review_content, "field 'tvReviewContent'"), R.id.tv_review_content, "field 'tvReviewContent'");
        target.relativeReview = finder.castView(finder.findRequiredView(source, R.id.relative_review, "field 'relativeReview'"), R.id.relative_review, "field 'relativeReview'");
        View view5 = finder.findRequiredView(source, R.id.btn_complaint, "field 'btnComplaint' and method 'onClick'");
        target.btnComplaint = finder.castView(view5, R.id.btn_complaint, "field 'btnComplaint'");
        unbinder.viewBtnComplaint = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.actorTitle = finder.castView(finder.findRequiredView(source, R.id.actor_title, "field 'actorTitle'"), R.id.actor_title, "field 'actorTitle'");
        target.linearAuthor = finder.castView(finder.findRequiredView(source, R.id.linear_author, "field 'linearAuthor'"), R.id.linear_author, "field 'linearAuthor'");
        target.tvComplaintContent = finder.castView(finder.findRequiredView(source, R.id.tv_complaint_content, "field 'tvComplaintContent'"), R.id.tv_complaint_content, "field 'tvComplaintContent'");
        target.relativeComplaint = finder.castView(finder.findRequiredView(source, R.id.relative_complaint, "field 'relativeComplaint'"), R.id.relative_complaint, "field 'relativeComplaint'");
        View view10 = finder.findRequiredView(source, R.id.btn_edit_review, "field 'btnEditReview' and method 'onClick'");
        target.btnEditReview = finder.castView(view10, R.id.btn_edit_review, "field 'btnEditReview'");
        unbinder.viewBtnEditReview = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view11 = finder.findRequiredView(source, R.id.btn_edit_complaint, "field 'btnEditComplaint' and method 'onClick'");
        target.btnEditComplaint = finder.castView(view11, R.id.btn_edit_complaint, "field 'btnEditComplaint'");
        unbinder.viewBtnEditComplaint = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btnBack has no field in the activity, so only the unbinder keeps this view.
        View view12 = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
        unbinder.viewBtnBack = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        return unbinder;
    }

    /**
     * This override makes super.bind create the subclass that carries the button references.
     */
    @Override
    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<T>(target);
    }

    protected static class ActivityUnbinder<T extends PublishEditCommentAndReviewActivity> extends ContentActivity$$ViewBinder.ContentActivityUnbinder<T>{
        /**
         * These views are held only so their click listeners can be cleared on unbind.
         */
        View viewBtnReview,viewBtnComplaint,viewBtnEditReview,viewBtnEditComplaint,viewBtnBack;
        protected ActivityUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // The superclass fields are released first, then this class's fields.
            super.unbind(target);
            target.ratingBarStars = null;
            // Each listener captures target, so clearing it drops the view's reference back to the
            // activity.
            viewBtnReview.setOnClickListener(null);
            target.btnReview = null;
            target.tvReviewTitle = null;
            target.tvReviewContent = null;
            target.relativeReview = null;
            viewBtnComplaint.setOnClickListener(null);
            target.btnComplaint = null;
            target.actorTitle = null;
            target.linearAuthor = null;
            target.tvComplaintContent = null;
            target.relativeComplaint = null;
            viewBtnEditReview.setOnClickListener(null);
            target.btnEditReview = null;
            viewBtnEditComplaint.setOnClickListener(null);
            target.btnEditComplaint = null;
            // btnBack has no field to null; only its listener is removed.
            viewBtnBack.setOnClickListener(null);
        }
    }
}
