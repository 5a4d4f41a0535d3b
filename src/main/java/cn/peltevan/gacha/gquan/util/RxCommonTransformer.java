package cn.peltevan.gacha.gquan.util;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The usual thread hop of a request: the upstream runs on the io scheduler and its results are
 * delivered on the main thread. Use it with {@code compose(new RxCommonTransformer<T>())}.
 */
public class RxCommonTransformer<T> implements Observable.Transformer<T, T> {

    @Override
    public Observable<T> call(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
