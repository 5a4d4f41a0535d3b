package com.peltevan.basedomain.repository;

import com.peltevan.basedomain.entity.DeleteVideoResult;
import com.peltevan.basedomain.entity.PlayBackBean;
import com.peltevan.basedomain.entity.PlayBackList;
import com.peltevan.basedomain.entity.PlaybackVideo;
import com.peltevan.basedomain.entity.Replay;

import retrofit2.http.Query;

import rx.Observable;

/**
 * 录播相关数据接口
 */


public interface PlayBackDataRepositoty extends DataRepository {

    // 获取我的录播的列表
    Observable<PlayBackList> getPlayBackList(int userId, int limit, int page);

    // 获取录播视频的详细信息
    Observable<PlaybackVideo> getPlayBackVideoDetail(int videoId);

    // 获取当前正在直播正在录播的列表
    Observable<Replay> getLiveReplay(@Query("videoId") int videoId);

    // 彩虹云 -- 获取我的录播的列表
    Observable<PlayBackBean> getReplayList(String uid,  String shopCode,int page ,int pageSize);

    // 删除录播
    Observable<DeleteVideoResult> deleteReplay(String videoId);

}
