package cn.peltevan.gacha.gululive.presenters;

import android.support.annotation.Nullable;
import android.support.annotation.UiThread;

import cn.peltevan.gacha.gululive.view.interfaces.MvpView;

import java.lang.ref.WeakReference;

/**
 * Holds the view only weakly, so a presenter that outlives its view does not keep it in memory.
 */
public class MvpBasePresenter<V extends MvpView> implements MvpPresenter<V> {

    //将本来的View变为弱引用
    private WeakReference<V> viewRef;

    @UiThread
    @Override
    public void attachView(V view) {
        viewRef = new WeakReference<V>(view);
    }


    @Nullable
    @UiThread
    public V getView() {
        // Null before attachView, after detachView, and once the view has been garbage collected.
        return viewRef == null ? null : viewRef.get();
    }

    /**
     * 检查View 是否被连接
     * Checks if a view is attached to this presenter. You should always call this method before
     * calling {@link #getView()} to get the view instance.
     */
    @UiThread
    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    @UiThread
    @Override
    public void detachView() {
        // Detaching twice, or before any attach, does nothing.
        if(viewRef != null){
            viewRef.clear();
            viewRef = null;
        }
    }
}
