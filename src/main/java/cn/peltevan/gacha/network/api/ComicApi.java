/*
 * Retrofit endpoints for comic books, categories, chapters, pages, promos, banners, bookmarks and
 * favorites, each returning a lazy RxJava Observable of ApiResultModel or ApiResultListModel.
 * Several methods call the same GET /1.3/comic/books and differ only in which query parameters
 * they send, so the parameter set is what tells those listings apart. Most counts and page numbers
 * are passed as strings rather than ints.
 */
package cn.peltevan.gacha.network.api;

import cn.peltevan.common.model.Banner;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.model.ComicCategory;
import cn.peltevan.gacha.model.ComicChapter;
import cn.peltevan.common.model.ComicDeleteCollect;
import cn.peltevan.gacha.model.ComicPage;
import cn.peltevan.gacha.model.ComicPromo;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.common.model.base.ApiResultModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ComicApi {

    @GET("/1.3/comic/books/ranked")
    Observable<ApiResultListModel<ComicBook>> getClassifyRankList(@Query("by") String sort, @Query("page") String page);

    /**
     * Free-text search on the shared books endpoint, sending only q.
     */
    @GET("/1.3/comic/books")
    Observable<ApiResultListModel<ComicBook>> getSearchComicBooks(@Query("q") String keyWoed);

    @GET("/1.3/comic/books")
    Observable<ApiResultListModel<ComicBook>> getHotClassifyBookList(@Query("categoryId") String categoryId,@Query("page") String page);

    @GET("/1.3/comic/books")
    Observable<ApiResultListModel<ComicBook>> getPushBookList(@Query("audience") String audience);

    @GET("/1.3/comic/categories")
    Observable<ApiResultListModel<ComicCategory>> getComicCategories();

    @GET("/1.3/comic/books/{bookId}")
    Observable<ApiResultModel<ComicBook>> getComicBook(@Path("bookId") String bookId);

    @GET("/1.3/comic/books/{bookId}/chapters")
    Observable<ApiResultListModel<ComicChapter>> getChapterList(@Path("bookId") String bookId,@Query("count") int count);

    @GET("/1.3/comic/books/{bookId}/chapters/{chapterId}/pages")
    Observable<ApiResultListModel<ComicPage>> getComicPagerList(@Path("bookId") String bookId,@Path("chapterId") String chapter);

    @GET("/1.3/comic/promos/{position}")
    Observable<ApiResultListModel<ComicPromo>> getComicCommendList(@Path("position") String position,@Query("count") String count);

    /**
     * Same banners endpoint as BannerApi.getBanner, but limit and position are passed as strings.
     */
    @GET("/1.3/banners")
    Observable<ApiResultListModel<Banner>> getBannerList(@Query("limit") String limit,@Query("position") String position);

    /**
     * Adding a favorite is a PUT on the book's own path; removal is the separate POST with a
     * ComicDeleteCollect body.
     */
    @PUT("/1.3/user/favorites/comics/{bookId}")
    Observable<ApiResultModel<Object>> addFavoriteComicBook(@Path("bookId") String bookId);

    /**
     * PUT with no body: book, chapter and page travel only as query parameters.
     */
    @PUT("/1.3/comic/books/bookmarked")
    Observable<ApiResultModel<Object>> addBookMask(@Query("bookId") String bookId,@Query("chapterId")  String chapterId,@Query("page") String page);

    @GET("/1.3/comic/books/bookmarked")
    Observable<ApiResultListModel<ComicBook>> getBookmarked(@Query("page") String page,@Query("count")  String count);

    @GET("/1.3/comic/books")
    Observable<ApiResultListModel<ComicBook>> getUpdateComicBooks(@Query("page") String page);

    //根据已上架,未上架漫画 加载列表
    @GET("/1.3/comic/books")
    Observable<ApiResultListModel<ComicBook>> getUpdateComicBooksLicense(@Query("page") String page,@Query("debut") YesNo debut,@Query("count") String count);

    @GET("/1.3/user/favorites/comics")
    Observable<ApiResultListModel<ComicBook>> getFavoritesList(@Query("pagination") String pagination,@Query("page")String page);

    /**
     * Removal is a POST to a deletion path carrying a ComicDeleteCollect body rather than a DELETE
     * request.
     */
    @POST("/1.3/user/favorites/comics/deletion")
    Observable<ApiResultModel<Object>> cancelFavoriteBook(@Body ComicDeleteCollect comicDeleteCollect);

    /**
     * Overload of getUpdateComicBooks that also sends count; Java picks between the two by the
     * number of arguments.
     */
    @GET("/1.3/comic/books")
    Observable<ApiResultListModel<ComicBook>> getUpdateComicBooks(@Query("page") String page,@Query("count")  String count);
}
