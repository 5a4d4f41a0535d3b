/*
 * Generic single-task view whose success value has type T, with failures passed as Throwable.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

public interface MvpCommonView<T> extends MvpView {
    void onGetTaskSuccess(T t);
    void onGetTaskFail(Throwable throwable);
}
