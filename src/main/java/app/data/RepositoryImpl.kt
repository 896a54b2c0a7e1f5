/*
 * Wraps each CommonService call, and some AppDatabase work, in a cold Flow for the view models.
 * request checks the reply and emits its data, list endpoints unwrap the page's list, and toggles
 * emit the state that now holds. Login flows save the token on the way and, like the other
 * NetworkResult flows, end in an error flow that emits a Failure to the collector. Nothing runs
 * until the flow is collected, and each collection repeats the call.
 */
package app.data

import app.data.network.CommonService
import app.ui.me.UserInfoUtil
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lanrerio.forbes.data.db.AppDatabase
import com.lanrerio.forbes.data.entity.ApiException
import com.lanrerio.forbes.data.entity.BaseResponse
import com.lanrerio.forbes.data.entity.CategoriesItemEntity
import com.lanrerio.forbes.data.entity.ChannelEntity
import com.lanrerio.forbes.data.entity.CommentItemEntity
import com.lanrerio.forbes.data.entity.CommentListEntity
import com.lanrerio.forbes.data.entity.DeviceRegisterEntity
import com.lanrerio.forbes.data.entity.EmptyEntity
import com.lanrerio.forbes.data.entity.FansItemEntity
import com.lanrerio.forbes.data.entity.FavsItemEntity
import com.lanrerio.forbes.data.entity.FollowItemEntity
import com.lanrerio.forbes.data.entity.ForbesCategoriesItemEntity
import com.lanrerio.forbes.data.entity.ForbesDetailEntity
import com.lanrerio.forbes.data.entity.ForbesItemEntity
import com.lanrerio.forbes.data.entity.MessageBadgeEntity
import com.lanrerio.forbes.data.entity.MessageItemEntity
import com.lanrerio.forbes.data.entity.MyCommentItemEntity
import com.lanrerio.forbes.data.entity.NetworkResult
import com.lanrerio.forbes.data.entity.NewsBannerItemEntity
import com.lanrerio.forbes.data.entity.NewsItemEntity
import com.lanrerio.forbes.data.entity.NewsRealTimeItemEntity
import com.lanrerio.forbes.data.entity.NewsSearchEntity
import com.lanrerio.forbes.data.entity.RecommendReadItemEntity
import com.lanrerio.forbes.data.entity.ResourceApplyItemEntity
import com.lanrerio.forbes.data.entity.ResourceDetailEntity
import com.lanrerio.forbes.data.entity.ResourceItemEntity
import com.lanrerio.forbes.data.entity.ResourcePublishEntity
import com.lanrerio.forbes.data.entity.SignResultEntity
import com.lanrerio.forbes.data.entity.TokenBean
import com.lanrerio.forbes.data.entity.TokenEntity
import com.lanrerio.forbes.data.entity.UploadFileEntity
import com.lanrerio.forbes.data.entity.UserHomeEntity
import com.lanrerio.forbes.data.entity.UserInfoEntity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.json.JSONObject
import retrofit2.await

/**
 * Flows of a plain value throw on failure (HTTP error, or a reply whose code is not 0) and the
 * caller catches. Flows of NetworkResult never throw: their ErrorFlow emits the Failure.
 */
class RepositoryImpl(private val api: CommonService, private val db: AppDatabase) {

    /**
     * Exposes the service to code that holds the repository. The flow classes below receive this
     * repository as an argument.
     */
    fun commonService(): CommonService = api

    fun database(): AppDatabase = db

    fun unReadMessage(): Flow<MessageBadgeEntity> = request { api.unReadMessage() }

    fun sign(): Flow<SignResultEntity> = request { api.sign() }

    fun useTimeReport(): Flow<Any> = request { api.useTimeReport() }

    /**
     * The suspend call runs on the collector's context, as no flowOn is applied.
     */
    private fun <T> request(call: suspend () -> BaseResponse<T>): Flow<T> = flow {
        val response = call()
        // A reply whose success() is false becomes an ApiException carrying its error and code.
        // HTTP and parsing failures are thrown by the call itself.
        if (!response.success()) throw ApiException(response.error, response.code)
        // data is emitted as parsed; the flow emits once and completes.
        emit(response.data)
    }

    /**
     * Only values become Success; exceptions pass through to the catch that follows each use.
     */
    private fun <T> Flow<T>.result(): Flow<NetworkResult<T>> = map { NetworkResult.Success(it) }

    /**
     * The token is saved before Success, so the callers' login flag finds the user logged in.
     */
    private fun login(call: suspend () -> BaseResponse<TokenEntity>): Flow<NetworkResult<TokenBean>> =
        request(call).map { UserInfoUtil.setTokenInfo(it); it }.result()

    fun deviceRegister(): Flow<DeviceRegisterEntity> = request { api.deviceRegister() }

    fun getChannel(): Flow<ChannelEntity> = request { api.getChannel() }

    fun reportPushId(cid: String): Flow<Any> = request { api.reportPushId(cid) }

    fun logout(): Flow<Any> = request { api.logout() }

    fun getUserInfo(): Flow<UserInfoEntity> = request { api.userInfo() }

    /**
     * login saves the token inside its map step, so a failing reply throws before anything is
     * saved. The catch sits after result, so the saved success and the failure reach the same
     * collector.
     */
    fun verifyLogin(opToken: String, token: String, operator: String): Flow<NetworkResult<TokenBean>> =
        login { api.verifyLogin(opToken, token, operator) }.catch { VerifyLoginErrorFlow().invokeWithFailure(this, it) }

    /**
     * result comes before catch: a Success wraps the reply data, and an ApiException becomes the
     * Failure that SendSmsErrorFlow emits.
     */
    fun sendSms(phone: String): Flow<NetworkResult<EmptyEntity>> =
        request { api.sendSms(phone) }.result().catch { SendSmsErrorFlow().invokeWithFailure(this, it) }

    /**
     * Each login kind has its own error flow, and all of them save the token the same way through
     * login.
     */
    fun smsLogin(phone: String, code: String): Flow<NetworkResult<TokenBean>> =
        login { api.smsLogin(phone, code) }.catch { SmsLoginErrorFlow().invokeWithFailure(this, it) }

    fun wechatLogin(openid: String, accessToken: String): Flow<NetworkResult<TokenBean>> =
        login { api.wechatLogin(openid, accessToken) }.catch { WechatLoginErrorFlow().invokeWithFailure(this, it) }

    fun weiboLogin(accessToken: String): Flow<NetworkResult<TokenBean>> =
        login { api.weiboLogin(accessToken) }.catch { WeiboLoginErrorFlow().invokeWithFailure(this, it) }

    /**
     * Emits true once the server accepted the binding; nothing is emitted on failure.
     */
    fun bindPhone(oauthType: String, opToken: String, token: String, operator: String, phone: String, code: String): Flow<Boolean> =
        request { api.bindPhone(oauthType, opToken, token, operator, phone, code) }.map { true }

    /**
     * This is the same request and flow as bindPhone, typed as Any.
     */
    fun bindAccount(oauthType: String, opToken: String, token: String, operator: String, phone: String, code: String): Flow<Any> =
        bindPhone(oauthType, opToken, token, operator, phone, code)

    fun updateUserInfo(params: Map<String, String>): Flow<UserInfoEntity> = request { api.updateUserInfo(params) }

    fun uploadAvatar(file: File): Flow<List<UploadFileEntity>> = UploadAvatarFlow(file, this).execute()

    // The upload blocks on execute(), so it runs off the caller's (main) thread.
    fun uploadImage(file: File, acl: String, uploadType: String, resourcesType: Int): Flow<String> =
        UploadImageFlow(file, this, acl, uploadType, resourcesType).execute().flowOn(Dispatchers.IO)

    fun userHome(userId: Int): Flow<UserHomeEntity> = request { api.userHome(userId) }

    /**
     * List endpoints return a wrapper, and map keeps only its list, discarding the rest of the
     * wrapper.
     */
    fun fansList(page: Int, limit: Int): Flow<List<FansItemEntity>> = request { api.fansList(page, limit) }.map { it.list }

    fun followsList(page: Int, limit: Int): Flow<List<FollowItemEntity>> =
        request { api.followsList(page, limit) }.map { it.list }

    fun favsList(page: Int, limit: Int): Flow<List<FavsItemEntity>> = request { api.favsList(page, limit) }.map { it.list }

    fun myCommentsList(userId: Int, page: Int, limit: Int): Flow<List<MyCommentItemEntity>> =
        request { api.myCommentsList(userId, page, limit) }.map { it.list }

    fun recommendReadList(userId: Int, page: Int, limit: Int): Flow<List<RecommendReadItemEntity>> =
        request { api.recommendReadList(userId, page, limit) }.map { it.list }

    // Follow, favourite, recommend and ban flows emit the new state.
    fun follows(userId: Int): Flow<Boolean> = request { api.follows(userId) }.map { true }

    /**
     * Emits false, the state after cancelling. A failure throws and emits nothing, so a collector
     * that sets its state from the value keeps the old state.
     */
    fun cancelFollows(userId: Int): Flow<Boolean> = request { api.cancelFollows(userId) }.map { false }

    fun banUser(userId: Int): Flow<Boolean> = request { api.banUser(userId) }.map { true }

    fun cancelBanUser(userId: Int): Flow<Boolean> = request { api.cancelBanUser(userId) }.map { false }

    /**
     * The search reply is emitted whole, not unwrapped to a list.
     */
    fun newsSearch(page: Int, limit: Int, keywords: String): Flow<NewsSearchEntity> =
        request { api.newsSearch(page, limit, keywords) }

    /**
     * AddHistoryNewsFlow and SaveCategoriesFlow receive this repository and build their own flows.
     */
    fun addHistoryNews(item: NewsItemEntity): Flow<Boolean> = AddHistoryNewsFlow(item, this).execute()

    fun categories(): Flow<List<CategoriesItemEntity>> = request { api.categories() }.map { it.list }

    fun saveCategories(list: List<CategoriesItemEntity>): Flow<Boolean> = SaveCategoriesFlow(list, this).execute()

    /**
     * Category -1 is the hot list.
     */
    fun fetchNewsList(categoryId: Int, lastId: Int, lastTime: Long, limit: Int): Flow<List<NewsItemEntity>> =
        NewsListFlow(categoryId, this, limit, lastId, lastTime).execute()

    /**
     * Banner and real-time lists are NetworkResult flows: the list is unwrapped and wrapped in
     * Success, and failures are emitted by their error flows.
     */
    fun newsBanner(): Flow<NetworkResult<List<NewsBannerItemEntity>>> =
        request { api.newsBanner() }.map { it.list }.result().catch { NewsBannerErrorFlow().invokeWithFailure(this, it) }

    fun newsRealTime(): Flow<NetworkResult<List<NewsRealTimeItemEntity>>> =
        request { api.newsRealTime() }.map { it.list }.result().catch { NewsRealTimeErrorFlow().invokeWithFailure(this, it) }

    fun reportPv(type: String, id: Int, categoryId: Int): Flow<Any> = request { api.reportPv(type, id, categoryId) }

    /**
     * A missing contents list emits an empty list rather than null.
     */
    fun relationContents(contentId: Int): Flow<List<NewsItemEntity>> =
        request { api.relationContents(contentId) }.map { it.contents.orEmpty() }

    /**
     * The article reply as it came, for the page.
     */
    fun newsDetail(contentId: Int): Flow<JSONObject> = flow {
        // Bypasses request: await() suspends on the Retrofit Call and the body string is parsed
        // into a JSONObject. The code is not checked, so an error reply is emitted like any other.
        // Malformed JSON throws JSONException.
        emit(JSONObject(api.newsDetailContent(contentId).await().string()))
    }

    fun videoDetail(contentId: Int): Flow<NewsItemEntity> = request { api.videoDetail(contentId) }.map { it.content }

    fun recommendReads(contentId: Int): Flow<Boolean> = request { api.recommendReads(contentId) }.map { true }

    fun cancelRecommendReads(contentId: Int): Flow<Boolean> =
        request { api.cancelRecommendReads(contentId) }.map { false }

    fun collect(contentId: Int): Flow<Boolean> = request { api.collect(contentId) }.map { true }

    fun deleteCollect(contentId: Int): Flow<Boolean> = request { api.deleteCollect(contentId) }.map { false }

    fun loadNewsComment(
        contentId: Int, ancestryId: Int, orderColumn: String, lastTimestamp: Long, limit: Int,
        filterIds: IntArray, withCommentId: Int
    ): Flow<CommentListEntity> = request {
        // filterIds is spread into the trailing vararg after withCommentId; for example, [3, 7]
        // becomes two extra arguments, and an empty array adds none.
        api.newsDetailCommentList(contentId, ancestryId, orderColumn, lastTimestamp, limit, withCommentId, *filterIds)
    }

    /**
     * ancestryId and parentId are sent as strings, and the emitted item is the new comment taken
     * from the reply.
     */
    fun sendNewsComment(contentId: Int, content: String, ancestryId: String, parentId: String): Flow<CommentItemEntity> =
        request { api.sendNewsComment(contentId, content, ancestryId, parentId) }.map { it.comment }

    fun deleteComment(contentId: Int, commentId: String): Flow<Any> = request { api.deleteComment(contentId, commentId) }

    fun reportComment(contentId: Int, commentId: String): Flow<Any> = request { api.reportComment(contentId, commentId) }

    fun likeComment(contentId: Int, commentId: String): Flow<Any> =
        request { api.newsCommentApproves(contentId, commentId) }

    fun unlikeComment(contentId: Int, commentId: String): Flow<Any> =
        request { api.cancelNewsCommentApproves(contentId, commentId) }

    /**
     * The page's list sits in the reply's data.
     */
    fun messageList(page: Int, limit: Int): Flow<MutableList<MessageItemEntity>> = flow {
        // The body is read as text and parsed by hand, and the reply code is not checked, so data
        // is taken whatever the code.
        val data = JsonParser.parseString(api.messageList(page, limit).string()).asJsonObject["data"]
        // MessageItemListToken().type supplies the generic list type that erasure would otherwise
        // hide from Gson.
        emit(Gson().fromJson(data, MessageItemListToken().type))
    }

    // type and industry 0 mean all; a null text searches nothing.
    fun resourceList(type: Int, industry: Int, text: String?, page: Int, limit: Int): Flow<List<ResourceItemEntity>> =
        request { api.resourceList(type, industry, text, page, limit) }.map { it.list }

    fun resourceDetail(id: Int): Flow<ResourceDetailEntity> = request { api.resourceDetail(id) }

    // These three emit the toast text.
    fun applyResource(id: Int): Flow<String> = request { api.resourceApply(id) }.map { "申请成功" }

    /**
     * As in applyResource, the emitted text is fixed and not read from the reply.
     */
    fun reportResource(id: Int): Flow<String> = request { api.resourceReport(id) }.map { "举报成功" }

    fun allPassResourceApply(ids: List<Int>): Flow<String> = request { api.allPassResourceApply(ids) }.map { "已全部允许" }

    /**
     * endAt may be null. labels goes as an array, and RequestSigner.toParamMap numbers repeated
     * labels[] form fields.
     */
    fun publishResource(
        type: Int, title: String, detail: String, industry: Int, labels: Array<String>,
        contactType: Int, contact: String, endAt: String?
    ): Flow<ResourcePublishEntity> =
        request { api.publishResource(type, title, detail, industry, labels, contactType, contact, endAt) }

    fun getPublishList(type: Int, page: Int, limit: Int): Flow<List<ResourceItemEntity>> =
        request { api.publishList(type, page, limit) }.map { it.list }

    /**
     * Emits the id that was passed in rather than any reply data.
     */
    fun deleteResource(id: Int): Flow<Int> = request { api.deleteResource(id) }.map { id }

    fun getApplyList(page: Int, limit: Int): Flow<List<ResourceApplyItemEntity>> =
        request { api.resourceApplyList(page, limit) }.map { it.list }

    fun operateResourceApply(id: Int, applyId: Int, result: Int): Flow<Any> =
        request { api.operateResourceApply(id, applyId, result) }

    /**
     * Emits the wrapper's own ArrayList, not a copy.
     */
    fun forbesCategories(): Flow<ArrayList<ForbesCategoriesItemEntity>> = request { api.forbesCategories() }.map { it.list }

    fun forbesContents(categoryId: Int, page: Int, limit: Int, year: Int): Flow<List<ForbesItemEntity>> =
        request { api.forbesContents(categoryId, page, limit, year) }.map { it.list }

    fun forbesSearch(page: Int, limit: Int, keywords: String): Flow<List<ForbesItemEntity>> =
        request { api.forbesSearch(page, limit, keywords) }.map { it.list }

    fun forbesDetail(categoryId: Int, contentId: Int, withLockData: Boolean): Flow<ForbesDetailEntity> =
        request { api.forbesDetail(categoryId, contentId, withLockData) }
}
