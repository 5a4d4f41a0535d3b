/*
 * Receives a SendCoverResult after a cover upload, or the Throwable when it fails.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.SendCoverResult;

public interface IUploadcover extends MvpView {
    void onUploadCoverSuccess(SendCoverResult sendCoverResult);
    void onUploadCoverFail(Throwable throwable);
}
