package cn.peltevan.gacha.module.comic.classify.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Sets every bound field of the list holder and sends more_root_fl taps to click(). The returned
 * Unbinder undoes both.
 */
public class ComicClassifyListHolder$$ViewBinder<T extends ComicClassifyListHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ClassifyListHolderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Every id is looked up with findRequiredView, so the layout must contain all of them or
        // binding fails with an exception.
        view = finder.findRequiredView(source, R.id.icon_iv, "field 'iconIv'");
        target.iconIv = finder.castView(view, R.id.icon_iv, "field 'iconIv'");
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.title_tag_tv, "field 'titleTagTv'");
        target.titleTagTv = finder.castView(view, R.id.title_tag_tv, "field 'titleTagTv'");
        view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
        target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
        view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
        target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
        view = finder.findRequiredView(source, R.id.desc_tv, "field 'descTv'");
        target.descTv = finder.castView(view, R.id.desc_tv, "field 'descTv'");
        view = finder.findRequiredView(source, R.id.tags_ll, "field 'tagsLl'");
        target.tagsLl = finder.castView(view, R.id.tags_ll, "field 'tagsLl'");
        // The description names both the field and the click method, so a missing view is reported
        // against both.
        view = finder.findRequiredView(source, R.id.more_root_fl, "field 'moreRootFl' and method 'click'");
        target.moreRootFl = finder.castView(view, R.id.more_root_fl, "field 'moreRootFl'");
        // Kept here so releaseViews can remove the listener even after target.moreRootFl has been
        // cleared.
        unbinder.clickView = view;
        // The debouncing listener drops a second tap that arrives before the first is handled, so
        // a double tap does not start the detail screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click();
            }
        });
        return unbinder;
    }

    /**
     * This is an overridable factory, so a subclass binder can return its own Unbinder subclass.
     */
    protected ClassifyListHolderUnbinder<T> createUnbinder(T target) {
        return new ClassifyListHolderUnbinder<T>(target);
    }

    protected static class ClassifyListHolderUnbinder<T extends ComicClassifyListHolder> implements Unbinder {
        private T target;

        View clickView;

        protected ClassifyListHolderUnbinder(T target) {
            this.target = target;
        }

        /**
         * May run only once. target is nulled after release, so a second call throws
         * IllegalStateException.
         */
        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            releaseViews(target);

            target = null;
        }

        protected void releaseViews(T target) {
            target.iconIv = null;
            target.titleTv = null;
            target.titleTagTv = null;
            target.nameTv = null;
            target.timeTv = null;
            target.descTv = null;
            target.tagsLl = null;
            clickView.setOnClickListener(null);
            target.moreRootFl = null;
        }
    }
}
