package cn.peltevan.gacha.mvp;

import cn.peltevan.common.model.Meta;
import cn.peltevan.gacha.mvp.view.ComicListParams;

import rx.Subscription;

/**
 * The presenter of a paged comic list: loadData fetches a page, data holds what has come so far and
 * pageInfo the paging of the last answer. Releasing it drops the view and the request still running.
 */
public abstract class BaseListPresenter<T, V extends ComicListParams> implements Releasable {
    public T data;
    public Meta pageInfo;
    protected V view;
    protected Subscription subscription;

    public void attachView(V view) {
        this.view = view;
    }

    /** Fetches the given page (from 1); refreshing starts the list over. */
    public abstract void loadData(boolean refreshing, int page);

    @Override
    public void release() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        view = null;
    }
}
