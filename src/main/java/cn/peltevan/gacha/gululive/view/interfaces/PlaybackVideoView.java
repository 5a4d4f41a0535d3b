/*
 * Fixes the MvpCommonView type to PlaybackVideo and adds no methods of its own.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.PlaybackVideo;

public interface PlaybackVideoView extends MvpView ,MvpCommonView<PlaybackVideo>{


}
