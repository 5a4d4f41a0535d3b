/*
 * Single-method callback that receives one value of type T.
 */
package cn.peltevan.gacha.base.rx;

public interface OnNextCallback<T> {
    /**
     * 回调方法
     */
    void onNext(T t);
}
