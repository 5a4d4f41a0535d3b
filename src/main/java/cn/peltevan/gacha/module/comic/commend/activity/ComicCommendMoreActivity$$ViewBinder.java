package cn.peltevan.gacha.module.comic.commend.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.comic.base.ComicBaseListActivity$$ViewBinder;

/**
 * super.bind binds the base views and gets its unbinder from the overridden createUnbinder. The
 * cast below depends on that.
 */
public class ComicCommendMoreActivity$$ViewBinder<T extends ComicCommendMoreActivity> extends ComicBaseListActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        CommendMoreActivityUnbinder<T> unbinder = (CommendMoreActivityUnbinder<T>) super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        return unbinder;
    }

    @Override
    protected CommendMoreActivityUnbinder<T> createUnbinder(T target) {
        return new CommendMoreActivityUnbinder<T>(target);
    }

    protected static class CommendMoreActivityUnbinder<T extends ComicCommendMoreActivity> extends ComicBaseListActivity$$ViewBinder.ActivityUnbinder<T> {

        protected CommendMoreActivityUnbinder(T target) {
            super(target);
        }

        @Override
        protected void clearViews(T target) {
            // Base views are cleared first, then the toolbar this screen adds.
            super.clearViews(target);
            target.toolbar = null;
        }
    }
}
