package cn.peltevan.gacha.module.comic.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Same binding pattern as the detail screen. Every listed id must exist in activity_comic_end.
 */
public class ComicEndActivity$$ViewBinder<T extends ComicEndActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        ViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.end_iv, "field 'endIv'");
        target.endIv = finder.castView(view, R.id.end_iv, "field 'endIv'");
        view = finder.findRequiredView(source, R.id.end_tv, "field 'endTv'");
        target.endTv = finder.castView(view, R.id.end_tv, "field 'endTv'");
        view = finder.findRequiredView(source, R.id.end_home_tv, "field 'endHomeTv' and method 'endHomeTv'");
        target.endHomeTv = finder.castView(view, R.id.end_home_tv, "field 'endHomeTv'");
        // Kept so unbind can remove this listener.
        unbinder.endHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.endHomeTv();
            }
        });
        view = finder.findRequiredView(source, R.id.end_comment_tv, "field 'endCommentTv' and method 'endCommentTv'");
        target.endCommentTv = finder.castView(view, R.id.end_comment_tv, "field 'endCommentTv'");
        unbinder.endCommentView = view;
        // Debounced like the home button. endCommentTv runs on each accepted click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.endCommentTv();
            }
        });
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        return unbinder;
    }
    
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<T>(target);
    }
    
    protected static class ViewUnbinder<T extends ComicEndActivity> implements Unbinder {
        private T target;
        View endHomeView;
        View endCommentView;
        
        protected ViewUnbinder(T target) {
            this.target = target;
        }
        
        /**
         * One-shot unbind. Calling it again throws because target is null.
         */
        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseFields(target);
            this.target = null;
        }
        
        /**
         * Listeners are removed before the fields are cleared, so the views no longer call into
         * the activity.
         */
        protected void releaseFields(T target) {
            target.toolbar = null;
            target.endIv = null;
            target.endTv = null;
            endHomeView.setOnClickListener(null);
            target.endHomeTv = null;
            endCommentView.setOnClickListener(null);
            target.endCommentTv = null;
            target.recyclerView = null;
        }
    }
}
