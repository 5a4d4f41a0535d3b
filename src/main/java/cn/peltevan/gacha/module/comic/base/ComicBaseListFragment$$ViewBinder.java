package cn.peltevan.gacha.module.comic.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binds the two views ComicBaseListFragment needs. findRequiredView throws if the layout from
 * getLayoutId lacks either id.
 */
public class ComicBaseListFragment$$ViewBinder<T extends ComicBaseListFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        FragmentUnbinder<T> unbinder = createUnbinder(target);
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.loadProgress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.load_progress, "field 'loadProgress'"), R.id.load_progress, "field 'loadProgress'");
        return unbinder;
    }

    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    protected static class FragmentUnbinder<T extends ComicBaseListFragment> implements Unbinder {
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding is one-shot. A second call throws, and clearing the target drops the
            // reference to the fragment.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }

        /**
         * Only these two fields are nulled. Subclass binders override this to clear their own.
         */
        protected void clearViews(T target) {
            target.recyclerView = null;
            target.loadProgress = null;
        }
    }
}
