package cn.peltevan.gacha.module.comic.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Each field must match a view in the layout. findRequiredView fails on a missing id rather than
 * leaving the field null.
 */
public class ComicDetailActivity$$ViewBinder<T extends ComicDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        ViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.load_progress, "field 'loadProgress'");
        target.loadProgress = finder.castView(view, R.id.load_progress, "field 'loadProgress'");
        view = finder.findRequiredView(source, R.id.root_cl, "field 'rootCl'");
        target.rootCl = finder.castView(view, R.id.root_cl, "field 'rootCl'");
        view = finder.findRequiredView(source, R.id.top_image_iv, "field 'topImageIv'");
        target.topImageIv = finder.castView(view, R.id.top_image_iv, "field 'topImageIv'");
        view = finder.findRequiredView(source, R.id.icon_tv, "field 'iconTv'");
        target.iconTv = finder.castView(view, R.id.icon_tv, "field 'iconTv'");
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
        target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
        view = finder.findRequiredView(source, R.id.hot_tv, "field 'hotTv'");
        target.hotTv = finder.castView(view, R.id.hot_tv, "field 'hotTv'");
        view = finder.findRequiredView(source, R.id.tags_ll, "field 'tagsLl'");
        target.tagsLl = finder.castView(view, R.id.tags_ll, "field 'tagsLl'");
        // The clickable view is kept on the unbinder so its listener can be removed on unbind.
        view = finder.findRequiredView(source, R.id.add_favorite_tv, "field 'addFavoriteTv' and method 'addFavorite'");
        target.addFavoriteTv = finder.castView(view, R.id.add_favorite_tv, "field 'addFavoriteTv'");
        unbinder.addFavoriteView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
        // handled, so a quick double tap reaches addFavorite once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addFavorite();
            }
        });
        view = finder.findRequiredView(source, R.id.enter_tv, "field 'enterTv' and method 'enterReader'");
        target.enterTv = finder.castView(view, R.id.enter_tv, "field 'enterTv'");
        unbinder.enterView = view;
        // Same debouncing for the enter button. The clicked view is passed through to enterReader.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.enterReader(v);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'");
        target.collapsingToolbarLayout = finder.castView(view, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'");
        view = finder.findRequiredView(source, R.id.gquqnTabs, "field 'gquqnTabs'");
        target.gquqnTabs = finder.castView(view, R.id.gquqnTabs, "field 'gquqnTabs'");
        view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
        target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        return unbinder;
    }
    
    /**
     * Factory hook, so a subclass binder can supply its own unbinder.
     */
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<T>(target);
    }
    
    protected static class ViewUnbinder<T extends ComicDetailActivity> implements Unbinder {
        private T target;
        View addFavoriteView;
        View enterView;
        
        protected ViewUnbinder(T target) {
            this.target = target;
        }
        
        /**
         * Unbinding works once. A second call throws because target has already been cleared.
         */
        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseFields(target);
            this.target = null;
        }
        
        /**
         * Listeners are removed along with the fields, so the views stop calling into the activity
         * after unbind.
         */
        protected void releaseFields(T target) {
            target.loadProgress = null;
            target.rootCl = null;
            target.topImageIv = null;
            target.iconTv = null;
            target.titleTv = null;
            target.nameTv = null;
            target.hotTv = null;
            target.tagsLl = null;
            addFavoriteView.setOnClickListener(null);
            target.addFavoriteTv = null;
            enterView.setOnClickListener(null);
            target.enterTv = null;
            target.toolbar = null;
            target.collapsingToolbarLayout = null;
            target.gquqnTabs = null;
            target.appBar = null;
            target.viewPager = null;
        }
    }
}
