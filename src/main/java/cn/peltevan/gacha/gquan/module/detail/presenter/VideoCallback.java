package cn.peltevan.gacha.gquan.module.detail.presenter;

/**
 * What a full-screen player hears from VideoPresenter: the fetch started, the play address with
 * its length and definitions, or an error message.
 */
public interface VideoCallback<T1, T2, T3> {

    void onSuccess(T1 url, T2 endTime, T3 definitionList);

    void onLoadStart();

    void onError(String error);
}
