/*
 * Live-screen view callback run when streaming starts, carrying its LivingStatus.
 */
package cn.peltevan.gacha.gululive.view;

import cn.peltevan.gacha.gululive.view.interfaces.MvpView;

import com.peltevan.basedomain.entity.LivingStatus;

public interface ILiveStatus extends MvpView {

    void onStreamingStart(LivingStatus status);
}
