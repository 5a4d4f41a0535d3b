/*
 * Drives a user's playback list screen. getPlayList loads one page of playback entries and
 * deleteReplayVideos removes videos, both through the shared PlayBackUseCase. Each call builds a
 * stream, passes it through RxCommonTransformer, and subscribes with a SimpleSafeSubscriber.
 * Results and errors go to the PlayBackListView that is attached when they arrive. The two calls
 * do not depend on each other and can run in any order.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.view.interfaces.PlayBackListView;

import com.peltevan.basedomain.entity.DeleteVideoResult;
import com.peltevan.basedomain.entity.PlayBackList;
import com.peltevan.basedomain.usecase.PlayBackUseCase;

import javax.inject.Inject;

public class PlaybackPresenter extends BaseRxLifePresenter<PlayBackListView> {
    PlayBackUseCase playBackUseCase;

    @Inject
    public PlaybackPresenter(PresenterProvide presenterProvide,
                             PlayBackUseCase playBackUseCase) {
        super(presenterProvide);
        this.playBackUseCase = playBackUseCase;
    }

    /**
     * userId, pageIndex and pageSize go to the use case as given, and none of them is
     * range-checked here. pageSize is final but is only forwarded.
     */
    public void getPlayList(int userId, int pageIndex, final int pageSize){
         playBackUseCase.getPlayBackList(userId, pageIndex, pageSize).
                 compose(new RxCommonTransformer<PlayBackList>())
                 .subscribe(new SimpleSafeSubscriber<PlayBackList>(this.getView()) {
                     @Override
                     public void onSafeNext(PlayBackList object) {
                         PlayBackListView listView = getView();
                         // The log line comes before the null check, so the result is logged even
                         // when no view receives it.
                         LogUtil.d("----getPlayList succesas is "+ object);
                         if(listView != null){
                             listView.onGetTaskSuccess(object);
                         }
                     }

                     @Override
                     public void onSafeError(Throwable e) {
                         PlayBackListView listView = getView();
                         if(listView!= null){
                             listView.onGetTaskFail(e);
                             // The log call sits inside the null check, so an error with no
                             // attached view is neither shown nor logged.
                             LogUtil.e("------getPlayList error is " + e);
                         }
                     }
                 });
    }

    /**
     * ids is a single String passed on as is. Its format and any splitting are left to the use
     * case.
     */
    public void deleteReplayVideos(String ids){
        playBackUseCase.deleteVideos(ids).
                compose(new RxCommonTransformer<DeleteVideoResult>()).subscribe(new SimpleSafeSubscriber<DeleteVideoResult>(this.getView()) {
            @Override
            public void onSafeNext(DeleteVideoResult object) {
                PlayBackListView listView = getView();
                if(listView != null){
                    // The DeleteVideoResult is handed over without being examined, so deciding
                    // what it means is left to the view.
                    listView.onDeleteRelayVideoSuccess(object);
                }
            }

            @Override
            public void onSafeError(Throwable e) {
                PlayBackListView listView = getView();
                if(listView != null){
                    // Only the failure callback is called on error, and nothing is logged on this
                    // path.
                    listView.onDeleteRelayVideoFail(e);
                }
            }
        });
    }
}
