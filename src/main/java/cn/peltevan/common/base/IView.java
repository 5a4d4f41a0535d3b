package cn.peltevan.common.base;

/**
 * A screen that a request reports its end to (BaseViewObserver).
 */
public interface IView {

    void onError(Throwable e);

    void onCompleted();
}
