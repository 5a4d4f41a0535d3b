package cn.peltevan.gacha.module.comic.classify.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

public class ComicClassifyTitleHolder$$ViewBinder<T extends ComicClassifyTitleHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ClassifyTitleHolderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The shared view variable is reassigned for title_tv below, so clickView must be taken
        // from it before that happens.
        view = finder.findRequiredView(source, R.id.classify_ll, "field 'classifyLl' and method 'click'");
        target.classifyLl = finder.castView(view, R.id.classify_ll, "field 'classifyLl'");
        unbinder.clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click();
            }
        });
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        return unbinder;
    }

    protected ClassifyTitleHolderUnbinder<T> createUnbinder(T target) {
        return new ClassifyTitleHolderUnbinder<T>(target);
    }

    /**
     * Holds the target until the first unbind and keeps the click view so its listener can be
     * removed.
     */
    protected static class ClassifyTitleHolderUnbinder<T extends ComicClassifyTitleHolder> implements Unbinder {
        private T target;

        View clickView;

        protected ClassifyTitleHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because target is nulled after the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            releaseViews(target);

            target = null;
        }

        protected void releaseViews(T target) {
            // The listener is removed through clickView, its own reference, before the fields are
            // nulled.
            clickView.setOnClickListener(null);
            target.classifyLl = null;
            target.titleTv = null;
        }
    }
}
