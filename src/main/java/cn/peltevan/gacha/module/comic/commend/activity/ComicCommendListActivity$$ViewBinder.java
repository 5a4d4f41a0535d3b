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
public class ComicCommendListActivity$$ViewBinder<T extends ComicCommendListActivity> extends ComicBaseListActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        CommendListActivityUnbinder<T> unbinder = (CommendListActivityUnbinder<T>) super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        return unbinder;
    }

    @Override
    protected CommendListActivityUnbinder<T> createUnbinder(T target) {
        return new CommendListActivityUnbinder<T>(target);
    }

    protected static class CommendListActivityUnbinder<T extends ComicCommendListActivity> extends ComicBaseListActivity$$ViewBinder.ActivityUnbinder<T> {

        protected CommendListActivityUnbinder(T target) {
            super(target);
        }

        @Override
        protected void clearViews(T target) {
            super.clearViews(target);
            target.toolbar = null;
        }
    }
}
