/*
 * Declares the app's HTTP API as a Retrofit interface, for which Retrofit builds an implementation
 * at runtime. Each method maps to one request, and relative paths resolve against the Retrofit
 * base URL. Most methods are suspend functions that return a `BaseResponse<T>` decoded by the
 * configured converter; on a non-2xx status they throw `HttpException` instead of returning. A few
 * return `Call<ResponseBody>` or a raw `ResponseBody`, which callers must run and parse
 * themselves. Several of these take a full `@Url` so that any endpoint can be reached. The
 * interface holds no state, and no method depends on another having been called first.
 */
package app.data.network

import com.lanrerio.forbes.data.entity.BaseResponse
import com.lanrerio.forbes.data.entity.ChannelEntity
import com.lanrerio.forbes.data.entity.CommentListEntity
import com.lanrerio.forbes.data.entity.DeviceRegisterEntity
import com.lanrerio.forbes.data.entity.EmptyEntity
import com.lanrerio.forbes.data.entity.FansListEntity
import com.lanrerio.forbes.data.entity.FavsListEntity
import com.lanrerio.forbes.data.entity.FollowListEntity
import com.lanrerio.forbes.data.entity.ForbesCategoriesEntity
import com.lanrerio.forbes.data.entity.ForbesDetailEntity
import com.lanrerio.forbes.data.entity.ForbesListEntity
import com.lanrerio.forbes.data.entity.MessageBadgeEntity
import com.lanrerio.forbes.data.entity.MyCommentListEntity
import com.lanrerio.forbes.data.entity.NewsBannerEntity
import com.lanrerio.forbes.data.entity.NewsCategoriesEntity
import com.lanrerio.forbes.data.entity.NewsCommentEntity
import com.lanrerio.forbes.data.entity.NewsDetailEntity
import com.lanrerio.forbes.data.entity.NewsListEntity
import com.lanrerio.forbes.data.entity.NewsRealTimeEntity
import com.lanrerio.forbes.data.entity.NewsSearchEntity
import com.lanrerio.forbes.data.entity.RecommendReadEntity
import com.lanrerio.forbes.data.entity.ResourceApplyListEntity
import com.lanrerio.forbes.data.entity.ResourceDetailEntity
import com.lanrerio.forbes.data.entity.ResourceListEntity
import com.lanrerio.forbes.data.entity.ResourcePublishEntity
import com.lanrerio.forbes.data.entity.SignResultEntity
import com.lanrerio.forbes.data.entity.TokenEntity
import com.lanrerio.forbes.data.entity.UploadDataEntity
import com.lanrerio.forbes.data.entity.UserHomeEntity
import com.lanrerio.forbes.data.entity.UserInfoEntity
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Methods whose names are reused (`post`) are told apart only by parameter types, so adding
 * another overload with the same Kotlin signature would clash.
 */
interface CommonService {


    /**
     * 设备注册
     */
    @POST("api/v1/auth/device-register")
    suspend fun deviceRegister(): BaseResponse<DeviceRegisterEntity>

    /**
     * 上报pv
     * @param type String
     * @param id Int
     * @param categoryId Int
     * @return BaseResponse<Any>
     */
    @FormUrlEncoded
    @PUT("api/v1/news/pv/{type}")
    suspend fun reportPv(
        @Path("type") type: String, @Field("id") id: Int, @Field("category_id") categoryId: Int
    ): BaseResponse<Any>

    /**
     * 上报推送id
     * @param getuiCid String
     * @return BaseResponse<Any>
     */
    @FormUrlEncoded
    @PUT("api/v1/user/push/user-id")
    suspend fun reportPushId(@Field("getui_cid") getuiCid: String): BaseResponse<Any>

    @POST("api/v1/l")
    suspend fun reportData(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body requestBody: RequestBody
    ): BaseResponse<Any>

    /**
     * There are no parameters, so Retrofit sends the POST with an empty body.
     */
    @POST("api/v1/data/rdd")
    suspend fun useTimeReport(): BaseResponse<Any>

    /**
     * 退出登录
     */
    @POST("api/v1/auth/logout")
    suspend fun logout(): BaseResponse<Any>

    /**
     * 手机号码登录
     * @param opToken String
     * @param token String
     * @param operator String
     * @return BaseResponse<TokenEntity>//
     */
    @FormUrlEncoded
    @POST("api/v1/auth/login/phone")
    suspend fun verifyLogin(
        @Field("opToken") opToken: String,
        @Field("token") token: String,
        @Field("operator") operator: String
    ): BaseResponse<TokenEntity>

    /**
     * 获取渠道号
     */
    @GET("api/v1/auth/channel")
    suspend fun getChannel(): BaseResponse<ChannelEntity>

    /**
     * Both values travel as form fields, so the phone number and code are URL-encoded into the
     * request body rather than the URL.
     */
    @FormUrlEncoded
    @POST("api/v1/auth/login/sms")
    suspend fun smsLogin(@Field("phone") phone: String, @Field("code") code: String):
            BaseResponse<TokenEntity>

    /**
     * 获取短信验证码
     * @param phone String
     * @return BaseResponse<EmptyEntity>
     */
    @FormUrlEncoded
    @POST("api/v1/auth/sms")
    suspend fun sendSms(@Field("phone") phone: String): BaseResponse<EmptyEntity>

    //新闻列表
    @GET("api/v1/news/categories/{category_id}/contents")
    suspend fun newsList(
        @Path("category_id") categoryId: Int,
        @Query("limit") limit: Int = 20,
        @Query("last_id") lastId: Int = 0,
        @Query("last_time") lastTime: Long = 0
    ): BaseResponse<NewsListEntity>

    //头条新闻列表
    @GET("api/v1/news/categories/hot/contents")
    suspend fun hotNewsList(
        @Query("limit") limit: Int = 20,
        @Query("last_id") lastId: Int = 0,
        @Query("last_time") lastTime: Long = 0
    ): BaseResponse<NewsListEntity>

    //微信登录
    @FormUrlEncoded
    @POST("api/v1/auth/login/wechat")
    suspend fun wechatLogin(
        @Field("openid") openid: String, @Field("token") token: String
    ): BaseResponse<TokenEntity>

    //微信绑定
    @FormUrlEncoded
    @POST("api/v1/user/bind/wechat")
    suspend fun bindWechat(
        @Field("openid") openid: String, @Field("token") token: String
    ): BaseResponse<TokenEntity>

    //微博登录
    @FormUrlEncoded
    @POST("api/v1/auth/login/weibo")
    suspend fun weiboLogin(@Field("access_token") token: String): BaseResponse<TokenEntity>

    //微博绑定
    @FormUrlEncoded
    @POST("api/v1/user/bind/weibo")
    suspend fun bindWeibo(@Field("access_token") token: String): BaseResponse<TokenEntity>

    /**
     * `oauth_type` and the three one-tap fields (`opToken`, `token`, `operator`) are sent
     * alongside `phone` and `code` in one form. Every parameter is a non-null `String`, so each
     * field is always present, even when empty.
     */
    @FormUrlEncoded
    @POST("api/v1/user/bind/phone")
    suspend fun bindPhone(
        @Field("oauth_type") oauthType: String,
        @Field("opToken") opToken: String,
        @Field("token") token: String,
        @Field("operator") operator: String,
        @Field("phone") phone: String,
        @Field("code") code: String
    ): BaseResponse<Any>

    /**
     * This needs no parameters; the server identifies the user from whatever auth the HTTP client
     * attaches.
     */
    @GET("api/v1/user/info")
    suspend fun userInfo(): BaseResponse<UserInfoEntity>

    @PUT("api/v1/user/info")
    suspend fun updateUserInfo(@QueryMap params: Map<String, String>): BaseResponse<UserInfoEntity>


    //刷新token
    @FormUrlEncoded
    @POST("api/v1/auth/refresh-token")
    fun refreshToken(@Field("refresh_token") refreshToken: String): Call<ResponseBody>

    /**
     * `user_id` is substituted into the path, so each user id gives a distinct URL.
     */
    @GET("api/v1/user/{user_id}/home")
    suspend fun userHome(@Path("user_id") userId: Int): BaseResponse<UserHomeEntity>

    /**
     * This list pages by `page` and `limit`, unlike the news feeds, which page by last id and
     * time.
     */
    @GET("api/v1/user/{user_id}/recommend-reads")
    suspend fun recommendReadList(
        @Path("user_id") userId: Int, @Query("page") page: Int, @Query("limit") limit: Int
    ): BaseResponse<RecommendReadEntity>

    /**
     * The response type is `MyCommentListEntity`, yet the `user_id` path segment lets it request
     * any user's comments.
     */
    @GET("api/v1/user/{user_id}/comments")
    suspend fun myCommentsList(
        @Path("user_id") userId: Int, @Query("page") page: Int, @Query("limit") limit: Int
    ): BaseResponse<MyCommentListEntity>

    /**
     * `comment_id` is a `String` while `content_id` is an `Int`, matching the same pair in
     * `reportComment` and the approve calls.
     */
    @DELETE("api/v1/user/news/contents/{content_id}/comments/{comment_id}")
    suspend fun deleteComment(
        @Path("content_id") contentId: Int, @Path("comment_id") commentId: String
    ): BaseResponse<Any>

    /**
     * This uses the same `resource-groups/{id}` path as `resourceDetail`; only the HTTP verb
     * differs.
     */
    @DELETE("api/v1/resource-groups/{id}")
    suspend fun deleteResource(@Path("id") id: Int): BaseResponse<Any>

    /**
     * The banners are returned as a single typed entity without paging.
     */
    @GET("api/v1/news/banners")
    suspend fun newsBanner(): BaseResponse<NewsBannerEntity>

    /**
     * The category ids from this response are what `newsList` expects in its `category_id` path
     * segment.
     */
    @GET("api/v1/news/categories")
    suspend fun categories(): BaseResponse<NewsCategoriesEntity>

    //收藏
    @POST("api/v1/user/news/contents/{content_id}/favs")
    suspend fun collect(@Path("content_id") contentId: Int): BaseResponse<Any>

    //删除收藏
    @DELETE("api/v1/user/news/contents/{content_id}/favs")
    suspend fun deleteCollect(@Path("content_id") contentId: Int): BaseResponse<Any>

    //评论举报
    @POST("api/v1/user/news/contents/{content_id}/comments/{comment_id}/reports")
    suspend fun reportComment(
        @Path("content_id") contentId: Int, @Path("comment_id") commentId: String
    ): BaseResponse<Any>

    /**
     * The `vararg` is turned into a repeated query parameter. For example, `filterIds = 3, 7`
     * gives `filter_ids[]=3&filter_ids[]=7`, and passing none leaves the parameter out. All other
     * query values are non-null and so always sent.
     */
    @GET("api/v1/user/news/contents/{content_id}/comments")
    suspend fun newsDetailCommentList(
        @Path("content_id") contentId: Int,
        @Query("ancestry_id") ancestryId: Int,
        @Query("order_column") orderColumn: String,
        @Query("last_timestamp") lastTimestamp: Long,
        @Query("limit") limit: Int,
        @Query("with_comment_id") withCommentId: Int,
        @Query("filter_ids[]") vararg filterIds: Int
    ): BaseResponse<CommentListEntity>

    /**
     * `keywords` is URL-encoded as a query value, so spaces and non-ASCII text are safe to pass as
     * they are.
     */
    @GET("api/v1/news/contents/search")
    suspend fun newsSearch(
        @Query("page") page: Int, @Query("limit") limit: Int, @Query("keywords") keywords: String
    ): BaseResponse<NewsSearchEntity>

    /**
     * This is a POST with no fields, so only the id in the path identifies the report.
     */
    @POST("api/v1/resource-groups/{id}/report")
    suspend fun resourceReport(@Path("id") id: Int): BaseResponse<Any>

    //图文详情
    @GET("api/v1/news/contents/{content_id}/article")
    suspend fun newsDetail(@Path("content_id") contentId: Int): BaseResponse<NewsDetailEntity>

    /**
     * This is a GET on the same path that `deleteResource` hits with DELETE.
     */
    @GET("api/v1/resource-groups/{id}")
    suspend fun resourceDetail(@Path("id") id: Int): BaseResponse<ResourceDetailEntity>

    /**
     * The request has no body; applying is expressed by the path alone.
     */
    @POST("api/v1/resource-groups/{id}/applies")
    suspend fun resourceApply(@Path("id") id: Int): BaseResponse<Any>

    @FormUrlEncoded
    @POST
    fun post(
        @Url url: String,
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>
    ): Call<ResponseBody>

    /**
     * `ancestry_id` and `parent_id` are strings here but `ancestryId` is an `Int` in
     * `newsDetailCommentList`, so callers convert between the two.
     */
    @FormUrlEncoded
    @POST("api/v1/user/news/contents/{content_id}/comments")
    suspend fun sendNewsComment(
        @Path("content_id") contentId: Int,
        @Field("content") content: String,
        @Field("ancestry_id") ancestryId: String,
        @Field("parent_id") parentId: String
    ): BaseResponse<NewsCommentEntity>

    //评论计赞
    @POST("api/v1/user/news/contents/{content_id}/comments/{comment_id}/approves")
    suspend fun newsCommentApproves(
        @Path("content_id") contentId: Int, @Path("comment_id") commentId: String
    ): BaseResponse<Any>

    /**
     * This mirrors `newsCommentApproves` with DELETE on the same path, undoing the approval.
     */
    @DELETE("api/v1/user/news/contents/{content_id}/comments/{comment_id}/approves")
    suspend fun cancelNewsCommentApproves(
        @Path("content_id") contentId: Int, @Path("comment_id") commentId: String
    ): BaseResponse<Any>

    @Multipart
    @POST("api/v1/user/upload-resources/{acl}/{upload_type}")
    fun uploadImage(
        @Path("acl") acl: String,
        @Path("upload_type") uploadType: String,
        @Query("resources_format") resourcesFormat: String,
        @Query("resources_type") resourcesType: String,
        @Part part: MultipartBody.Part
    ): Call<ResponseBody>

    /**
     * `acl` and `upload_type` become path segments while the two resource descriptors go in the
     * query string, so only the file itself is in the multipart body.
     */
    @Multipart
    @POST("api/v1/user/upload-resources/{acl}/{upload_type}")
    suspend fun uploadFile(
        @Path("acl") acl: String,
        @Path("upload_type") uploadType: String,
        @Query("resources_format") resourcesFormat: String,
        @Query("resources_type") resourcesType: String,
        @Part part: MultipartBody.Part
    ): BaseResponse<UploadDataEntity>

    /**
     * This is declared `operator`, so `service[url, params, headers]` calls it. Query values are
     * written with `toString`, and the result is an unstarted raw `Call`.
     */
    @GET
    operator fun get(
        @Url url: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>
    ): Call<ResponseBody>

    /**
     * This is a generic DELETE that builds its query string from the map, just as `get` does, with
     * the raw response left to the caller.
     */
    @DELETE
    fun delete(
        @Url url: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>
    ): Call<ResponseBody>

    /**
     * Paging uses `page` and `limit`, with no default values.
     */
    @GET("api/v1/user/favs")
    suspend fun favsList(
        @Query("page") page: Int, @Query("limit") limit: Int
    ): BaseResponse<FavsListEntity>

    /**
     * This is the same path as `newsDetail`, but the body is returned raw in an unstarted `Call`,
     * so the caller decides how to decode it.
     */
    @GET("api/v1/news/contents/{content_id}/article")
    fun newsDetailContent(@Path("content_id") contentId: Int): Call<ResponseBody>


    /**
     * `key` is inserted as a path segment, so it must be a value the server recognises as a task.
     */
    @POST("api/v1/user/tasks/{key}")
    suspend fun taskReport(
        @Path("key") key: String
    ): BaseResponse<Any>

    /**
     * Following is a POST, and `cancelFollows` removes the follow with DELETE on the same path.
     */
    @POST("api/v1/user/{user_id}/follows")
    suspend fun follows(
        @Path("user_id") userId: Int
    ): BaseResponse<Any>

    /**
     * This is the reverse of `follows`.
     */
    @DELETE("api/v1/user/{user_id}/follows")
    suspend fun cancelFollows(
        @Path("user_id") userId: Int
    ): BaseResponse<Any>


    /**
     * Blocking is a POST, and `cancelBanUser` undoes it with DELETE on the same path.
     */
    @POST("api/v1/user/{user_id}/blacks")
    suspend fun banUser(
        @Path("user_id") userId: Int
    ): BaseResponse<Any>

    /**
     * This is the reverse of `banUser`.
     */
    @DELETE("api/v1/user/{user_id}/blacks")
    suspend fun cancelBanUser(
        @Path("user_id") userId: Int
    ): BaseResponse<Any>

    /**
     * This posts a recommendation for a content item, and `cancelRecommendReads` deletes it on the
     * same path.
     */
    @POST("api/v1/user/news/contents/{content_id}/recommend-reads")
    suspend fun recommendReads(
        @Path("content_id") contentId: Int
    ): BaseResponse<Any>

    /**
     * This is the reverse of `recommendReads`.
     */
    @DELETE("api/v1/user/news/contents/{content_id}/recommend-reads")
    suspend fun cancelRecommendReads(
        @Path("content_id") contentId: Int
    ): BaseResponse<Any>

    /**
     * These category ids feed the `category_id` path segment in `forbesContents` and
     * `forbesDetail`.
     */
    @GET("api/v1/forbes-list/categories")
    suspend fun forbesCategories(): BaseResponse<ForbesCategoriesEntity>

    /**
     * Paging uses `page` and `limit`, as in `fansList`.
     */
    @GET("api/v1/user/follows")
    suspend fun followsList(
        @Query("page") page: Int, @Query("limit") limit: Int
    ): BaseResponse<FollowListEntity>

    @GET("api/v1/resource-groups")
    suspend fun resourceList(
        @Query("type") type: Int,
        @Query("industry") industry: Int,
        @Query("text") text: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseResponse<ResourceListEntity>

    /**
     * Paging uses `page` and `limit`, with no default values.
     */
    @GET("api/v1/user/fans")
    suspend fun fansList(
        @Query("page") page: Int, @Query("limit") limit: Int
    ): BaseResponse<FansListEntity>

    /**
     * This returns applications across resource groups. Each one can be handled by
     * `operateResourceApply`, or several at once by `allPassResourceApply`.
     */
    @GET("api/v1/resource-groups/applies")
    suspend fun resourceApplyList(
        @Query("page") page: Int, @Query("limit") limit: Int
    ): BaseResponse<ResourceApplyListEntity>

    /**
     * `year` is always sent because it is a non-null `Int`, so every request asks for a specific
     * year.
     */
    @GET("api/v1/forbes-list/categories/{category_id}/contents")
    suspend fun forbesContents(
        @Path("category_id") categoryId: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("year") year: Int
    ): BaseResponse<ForbesListEntity>

    /**
     * This reuses `NewsListEntity`, so related items decode with the same model as the feeds.
     */
    @GET("api/v1/news/contents/{content_id}/relation-contents")
    suspend fun relationContents(
        @Path("content_id") contentId: Int,
    ): BaseResponse<NewsListEntity>

    /**
     * This has the same shape as `newsSearch` but a different path and result type.
     */
    @GET("api/v1/forbes-list/contents/search")
    suspend fun forbesSearch(
        @Query("page") page: Int, @Query("limit") limit: Int, @Query("keywords") keywords: String
    ): BaseResponse<ForbesListEntity>

    /**
     * The `Boolean` is written as `true` or `false` in the query string.
     */
    @GET("api/v1/forbes-list/categories/{category_id}/contents/{content_id}")
    suspend fun forbesDetail(
        @Path("category_id") categoryId: Int,
        @Path("content_id") contentId: Int,
        @Query("with_lock_data") withLockData: Boolean
    ): BaseResponse<ForbesDetailEntity>

    /**
     * This is the raw-body variant of `post`. The `RequestBody` keeps its own media type, and no
     * form encoding is applied.
     */
    @POST
    fun post(
        @Url url: String,
        @Body requestBody: RequestBody,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>
    ): Call<ResponseBody>

    @FormUrlEncoded
    @PUT
    fun put(
        @Url url: String?,
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>
    ): Call<ResponseBody>

    /**
     * When they are omitted, the Kotlin defaults send `limit=20`, `last_id=0` and `last_time=0`,
     * which the feeds use as the first-page request. Later pages pass the last item's id and time.
     */
    @GET("api/v1/news/categories/video/contents")
    suspend fun videoList(
        @Query("limit") limit: Int = 20,
        @Query("last_id") lastId: Int = 0,
        @Query("last_time") lastTime: Long = 0
    ): BaseResponse<NewsListEntity>

    /**
     * The response uses `NewsDetailEntity`, the same model as the article detail.
     */
    @GET("api/v1/news/contents/{content_id}/video")
    suspend fun videoDetail(
        @Path("content_id") contentId: Int,
    ): BaseResponse<NewsDetailEntity>

    /**
     * `result` is sent as a form field, so one call acts on a single application.
     */
    @FormUrlEncoded
    @POST("api/v1/resource-groups/{id}/applies/{apply_id}")
    suspend fun operateResourceApply(
        @Path("id") id: Int, @Path("apply_id") applyId: Int, @Field("result") result: Int
    ): BaseResponse<Any>

    /**
     * This suspends but returns the undecoded `ResponseBody`, so the caller must parse and close
     * it. Because it is not wrapped in `BaseResponse`, a failure shows only through the thrown
     * `HttpException`.
     */
    @GET("api/v1/user/messages")
    suspend fun messageList(
        @Query("page") page: Int, @Query("limit") limit: Int
    ): ResponseBody

    /**
     * This is a POST with no body, and the outcome comes back as `SignResultEntity`.
     */
    @POST("api/v1/user/signs")
    suspend fun sign(): BaseResponse<SignResultEntity>

    /**
     * Unlike the other feeds, this one takes no paging parameters.
     */
    @GET("api/v1/news/categories/real-time/contents")
    suspend fun newsRealTime(): BaseResponse<NewsRealTimeEntity>


    /**
     * `labels` is sent as a repeated `labels[]` field, one per element, and a null `endAt` omits
     * the `end_at` field entirely.
     */
    @FormUrlEncoded
    @POST("api/v1/resource-groups")
    suspend fun publishResource(
        @Field("type") type: Int,
        @Field("title") title: String,
        @Field("detail") detail: String,
        @Field("industry") industry: Int,
        @Field("labels[]") labels: Array<String>,
        @Field("contact_type") contactType: Int,
        @Field("contact") contact: String,
        @Field("end_at") endAt: String?
    ): BaseResponse<ResourcePublishEntity>

    /**
     * This uses the same `ResourceListEntity` as `resourceList`, so one model decodes both public
     * and own groups.
     */
    @GET("api/v1/user/resource-groups")
    suspend fun publishList(
        @Query("type") type: Int, @Query("page") page: Int, @Query("limit") limit: Int
    ): BaseResponse<ResourceListEntity>

    /**
     * Each id becomes its own `ids[]` form field. An empty list produces an empty form body.
     */
    @FormUrlEncoded
    @POST("api/v1/resource-groups/applies/pass")
    suspend fun allPassResourceApply(@Field("ids[]") ids: List<Int>): BaseResponse<Any>

    /**
     * This returns the counts of unread messages without paging.
     */
    @GET("api/v1/user/badges")
    suspend fun unReadMessage(): BaseResponse<MessageBadgeEntity>
}
