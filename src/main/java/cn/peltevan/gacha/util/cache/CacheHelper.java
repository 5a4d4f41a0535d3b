package cn.peltevan.gacha.util.cache;

import java.io.Serializable;

import cn.peltevan.common.Common;
import cn.peltevan.common.cache.ACache;
import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps the last list a screen showed in the local cache, so it can show it again before the
 * network answers. loaded tells whether the network has already answered.
 */
public class CacheHelper<T> {

    private boolean loaded;

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /** Reads the cache off the main thread; the observer gets the value, or nothing when none. */
    @SuppressWarnings("unchecked")
    public void loadLocalCache(final String key, Observer<? super T> observer) {
        Observable.fromCallable(() -> (T) ACache.get(Common.context).getAsObject(key))
                .filter(value -> value != null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Only a Serializable value can be kept. */
    public void saveLocalCache(T data, String key) {
        if (data instanceof Serializable) {
            ACache.get(Common.context).put(key, (Serializable) data);
        }
    }
}
