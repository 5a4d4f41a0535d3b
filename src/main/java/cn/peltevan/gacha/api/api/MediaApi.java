/*
 * Declares Retrofit calls for uploading a photo as multipart and for downloading a file from any
 * URL.
 */
package cn.peltevan.gacha.api.api;

import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.base.ApiResultModel;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import rx.Observable;

/**
 * The upload part name embeds quotes, so the header reads name="file"; filename="photo.jpg"
 * whatever the body holds. The download returns a Call, whose execute() blocks.
 */
public interface MediaApi {

    /**
     * 上传图片
     */
    @Multipart
    @POST("1.3/media")
    Observable<ApiResultModel<Media>> upload(@Part("file\"; filename=\"photo.jpg\"") RequestBody file);

    /**
     * 下载文件
     */
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

}
