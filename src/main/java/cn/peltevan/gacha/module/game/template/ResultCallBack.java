/*
 * Receives a background request's result, a connection failure, or an error message.
 */
package cn.peltevan.gacha.module.game.template;

//后台请求的，结果回调
public interface ResultCallBack<T> {
    void onSuccess(T t);

    void onConnectFail();

    void onFail(String error);
}
