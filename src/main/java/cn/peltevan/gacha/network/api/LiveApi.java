/*
 * Declares Retrofit endpoints that fetch a replay by video id, read and toggle a push-message
 * switch, register a push id and list followed user ids, each as an RxJava Observable of an
 * unwrapped type rather than the ApiResultModel envelope the other interfaces use.
 */
package cn.peltevan.gacha.network.api;

import cn.peltevan.common.model.Replay;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface LiveApi {
    /**
     * Interface fields are implicitly public static final; the paths below lack a leading slash,
     * so Retrofit appends them to the base URL's path instead of replacing it.
     */
    String GULU_LIVEAPI = "http://liveapi.example/";

    /**
     * 获取直播回放
     *
     * @param id
     * @return
     */
    @GET("replay/GetReplay")
    Observable<Replay> getLiveReplay(@Query("videoId") int id);


    /**
     * 获取推送消息开关状态
     *
     * @return
     */
    @GET("LiveApp/GetMsgPushButtonStatus")
    Observable<String> getLiveJpushStatus();

    /**
     * 获取关注主播
     *
     * @return
     */
    @GET("Follower/GetAllFollowingUid")
    Observable<List<Integer>> getAllFollowingUid(@Query("userId") int userId);


    /**
     * 更改打开或者关闭推流消息接收
     *
     * @param status
     * @return
     */
    @GET("LiveApp/SwitchMsgPushButtonStatus")
    Observable<String> changeLiveJpushStatus(@Query("status") int status);

    /**
     * 注册用户id极光
     */
    @GET("LiveApp/RegistPushInfo")
    Observable<String> registPushInfo(@Query("pushId") String pushId);


}
