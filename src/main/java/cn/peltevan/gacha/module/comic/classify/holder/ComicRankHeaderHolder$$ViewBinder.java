package cn.peltevan.gacha.module.comic.classify.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binds only recyclerView. There is no click listener, so the unbinder keeps no click view.
 */
public class ComicRankHeaderHolder$$ViewBinder<T extends ComicRankHeaderHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        RankHeaderHolderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        return unbinder;
    }

    protected RankHeaderHolderUnbinder<T> createUnbinder(T target) {
        return new RankHeaderHolderUnbinder<T>(target);
    }

    protected static class RankHeaderHolderUnbinder<T extends ComicRankHeaderHolder> implements Unbinder {
        private T target;

        protected RankHeaderHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // unbind may run once. target is nulled after release, so a second call throws
            // IllegalStateException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            releaseViews(target);

            target = null;
        }

        protected void releaseViews(T target) {
            target.recyclerView = null;
        }
    }
}
