/*
 * Retries a request once after a 401 when a token refresh succeeds; the refresh runs under the
 * instance lock.
 */
package app.data.network

import app.di.RefreshTokenAnnotation
import app.login.LoginUtil
import app.ui.me.UserInfoUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanrerio.forbes.data.entity.BaseResponse
import com.lanrerio.forbes.data.entity.TokenBean
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Refreshes an expired token (HTTP 401) through the refresh service, whose client lacks this
 * interceptor, and sends the request again. It sits before ParamsInterceptor, so the retry
 * carries the new token. A failed refresh logs the user out and returns the 401.
 */
class ResponseInterceptor @Inject constructor(
    @RefreshTokenAnnotation private val refreshService: CommonService
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The token is read before the call, so the lock can tell whether another request
        // refreshed it meanwhile.
        val token = UserInfoUtil.getToken()
        val response = chain.proceed(chain.request())
        // Without a token there is nothing to refresh, so a 401 while logged out passes straight
        // through.
        if (response.code != 401 || token.isEmpty()) return response
        // Parallel 401s refresh once: a token changed meanwhile is only retried.
        synchronized(this) {
            // For example, two requests fail with token T. The first refreshes to T2 and retries;
            // the second then sees T2 ≠ T, skips refreshing and retries too.
            if (token == UserInfoUtil.getToken() && !refreshToken()) {
                LoginUtil.cleanLoginInfo()
                return response
            }
        }
        // The failed response is closed before the chain proceeds again, which releases its
        // connection.
        response.close()
        return chain.proceed(chain.request())
    }

    private fun refreshToken(): Boolean {
        val body = refreshService.refreshToken(UserInfoUtil.getTokenInfo()?.refresh_token ?: "")
            .execute().body() ?: return false
        val result: BaseResponse<TokenBean> =
            Gson().fromJson(body.string(), object : TypeToken<BaseResponse<TokenBean>>() {}.type)
        if (result.success()) UserInfoUtil.setTokenInfo(result.data)
        return result.success()
    }
}
