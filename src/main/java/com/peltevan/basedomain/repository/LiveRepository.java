package com.peltevan.basedomain.repository;

import com.peltevan.basedomain.entity.CharmRank;
import com.peltevan.basedomain.entity.ContributionRankUser;
import com.peltevan.basedomain.entity.CreateRoomResult;
import com.peltevan.basedomain.entity.FansRankUser;
import com.peltevan.basedomain.entity.LiveCate;
import com.peltevan.basedomain.entity.LiveType;
import com.peltevan.basedomain.entity.LivingRoomInfo;
import com.peltevan.basedomain.entity.ParentCate;
import com.peltevan.basedomain.entity.RoomRank;
import com.peltevan.basedomain.entity.SendCoverResult;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * surport interface
 */

public interface LiveRepository extends DataRepository {
    /**
     * 创建房间接口
     *
     * @return
     */
    Observable<CreateRoomResult> createRoom(int parentId);

    /**
     * 请求全分类
     *
     * @return 分类信息
     */
    Observable<List<ParentCate>> getCategoryTree();

    /**
     * 请求二级分类
     *
     * @param parentCateId 一级分类的id
     * @return 分类信息
     */
    Observable<List<LiveCate>> getCategoryByParentId(int parentCateId);

    /**
     * 一次性发送完所有的直播间相关的正写请求
     *
     * @param title      直播间的标题
     * @param coverId    封面的id
     * @param liveCateId 直播分类
     * @return 开始直播后所需的链接
     */
    Observable<LivingRoomInfo> startLive(String title, Object coverId, int liveCateId, int screenType);


    /**
     * 上传封面
     * @param requestBody
     * @return
     */
    Observable<SendCoverResult> uploadCover(RequestBody requestBody);

    /**
     * 用于获取直播分类类型（主机、手游、手机）
     *
     * @param categoryId
     * @return
     */
    Observable<List<LiveType>> getLiveTypeList(int categoryId);

    /**
     * 获得财富榜
     * @return  财富榜列表
     */
    Observable<List<ContributionRankUser>> getRichestRank(int roomId, int type);

    /**
     * 贡献榜
     * @param uid
     * @param room
     * @return
     */
    Observable<RoomRank> getRoomUserContributionTotalRank(int uid, int room,int type);

    /**
     * 日排行
     *
     * @param uid
     * @param room
     * @param calendarTypeMonth
     * @return
     */
    Observable<RoomRank> getRoomUserContributionDailyRank(int uid, int room, int calendarTypeMonth);


    /**
     * 主播当月魅力榜
     *
     * @return
     */
    Observable<List<CharmRank>> getCharmRank(int userId, int count);

    /**
     * Like getRichestRank and getRoomUserContributionTotalRank, this takes a trailing int type
     * whose allowed values are not fixed by this interface.
     */
    Observable<List<FansRankUser>> getUserFansRank(int uid, int type);
}
