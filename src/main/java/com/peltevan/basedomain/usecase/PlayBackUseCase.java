/*
 * Covers playback videos through PlayBackDataRepositoty: listing a room's recordings, reading one
 * video's detail, listing replays and deleting them. Every method forwards its arguments unchanged
 * to the inherited dataRepository and returns its Observable.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.entity.DeleteVideoResult;
import com.peltevan.basedomain.entity.PlayBackBean;
import com.peltevan.basedomain.entity.PlayBackList;
import com.peltevan.basedomain.entity.PlaybackVideo;
import com.peltevan.basedomain.repository.PlayBackDataRepositoty;
import com.peltevan.basedomain.usecase.base.BaseUseCase;

import javax.inject.Inject;

import rx.Observable;

public class PlayBackUseCase extends BaseUseCase<PlayBackDataRepositoty> {

    @Inject
    public PlayBackUseCase(PlayBackDataRepositoty playBackList) {
        super(playBackList);
    }

    public Observable<PlayBackList> getPlayBackList(int roomId, int pageIndex, int pageSize) {
        return dataRepository.getPlayBackList(roomId, pageIndex, pageSize);
    }

    public Observable<PlaybackVideo> getPlayBackVideoDetail(int videoId) {
        return dataRepository.getPlayBackVideoDetail(videoId);
    }

    /**
     * page and pageSize are Strings here, unlike the int paging of getPlayBackList; they are
     * passed through without conversion.
     */
    public Observable<PlayBackBean> getReplayList(String page,String pageSize,int status,int order) {
        return dataRepository.getReplayList(page,pageSize,status,order);
    }

    /**
     * The public name is deleteVideos, but the call goes to the repository's deleteReplay with the
     * ids String unchanged.
     */
    public Observable<DeleteVideoResult> deleteVideos(String ids) {
        return dataRepository.deleteReplay(ids);
    }
}
