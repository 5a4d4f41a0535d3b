/*
 * Declares a Retrofit call that fetches a user's live home info as He, using numeric and string
 * user ids plus a tag.
 */
package cn.peltevan.gacha.network.api;

import com.peltevan.basedomain.entity.He;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GRoomApi {
  final String GULU_ROOM_API = "http://roomapi.example/";

  @GET("user/getuserinfo") Observable<He> getHisLiveHomeUserInfo(@Query("userId") int liveUserId,
      @Query("mt_userId") String userId, @Query("with") int tag);
}
