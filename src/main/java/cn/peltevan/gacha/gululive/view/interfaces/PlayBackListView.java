/*
 * Combines MvpCommonView with the same T and adds success and failure callbacks for deleting a
 * relay video.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.DeleteVideoResult;

public interface PlayBackListView<T> extends MvpView,MvpCommonView<T> {

    void onDeleteRelayVideoSuccess(DeleteVideoResult deleteVideoResult);

    void onDeleteRelayVideoFail(Throwable throwable);
}
