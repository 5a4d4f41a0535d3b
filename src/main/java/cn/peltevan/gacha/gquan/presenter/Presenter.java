/*
 * Lets a presenter bind to a view of type V and release it.
 */
package cn.peltevan.gacha.gquan.presenter;

public interface Presenter<V> {


    void attachView(V view);

    void detachView();

}
