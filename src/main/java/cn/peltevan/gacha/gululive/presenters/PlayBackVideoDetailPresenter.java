/*
 * Loads the detail of one playback video by id through PlayBackUseCase and reports it to the
 * attached PlaybackVideoView. The stream passes through RxCommonTransformer and then
 * RetryWithDelay before the subscriber sees it. Errors therefore reach the view only as
 * RetryWithDelay passes them on.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.rx.RetryWithDelay;
import cn.peltevan.gacha.gululive.view.interfaces.PlaybackVideoView;

import com.peltevan.basedomain.entity.PlaybackVideo;
import com.peltevan.basedomain.usecase.PlayBackUseCase;

import javax.inject.Inject;

public class PlayBackVideoDetailPresenter extends BaseRxLifePresenter<PlaybackVideoView> {
    /**
     * Set once by the constructor and used only by getPlayBackVideoDetail.
     */
    PlayBackUseCase playBackUseCase;

    @Inject
    public PlayBackVideoDetailPresenter(PresenterProvide presenterProvide, PlayBackUseCase playBackUseCase){
        super(presenterProvide);
        this.playBackUseCase = playBackUseCase;
    }

    /**
     * The callbacks share their names, onGetTaskSuccess and onGetTaskFail, with the list view used
     * by PlaybackPresenter, but here they carry a single PlaybackVideo.
     */
    public void getPlayBackVideoDetail(int videoId){
        // retryWhen sits after compose, so each retry resubscribes to the transformed stream and
        // reruns RxCommonTransformer as well. RetryWithDelay is given the arguments 3 and 1000.
        // videoId is forwarded unchanged.
        playBackUseCase.getPlayBackVideoDetail(videoId).compose(new RxCommonTransformer<PlaybackVideo>())
                .retryWhen(new RetryWithDelay(3,1000))
                .subscribe(new SimpleSafeSubscriber<PlaybackVideo>(this.getView()) {
                    @Override
                    public void onSafeNext(PlaybackVideo object) {
                        // The view is read at delivery time. If it was detached after subscribing,
                        // the success callback is skipped.
                        PlaybackVideoView playbackVideoView = getView();
                        if(playbackVideoView != null){
                            playbackVideoView.onGetTaskSuccess(object);
                        }
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        // The error goes to onGetTaskFail only while a view is attached; with none
                        // attached it is dropped.
                        PlaybackVideoView playbackVideoView = getView();
                        if(playbackVideoView!=null){
                            playbackVideoView.onGetTaskFail(e);
                        }
                    }
                });
    }
}
