/*
 * Intercepts OkHttp requests, and only those sent to the configured app domain get a token header,
 * a replaced User-Agent and signed parameters from RequestSigner. GET, DELETE, multipart and
 * gzip-json requests keep their parameters in the URL. All other requests merge their URL and body
 * parameters, sign them and send them as a form body under the original method.
 */
package app.data.network

import android.content.Context
import android.text.TextUtils

import app.config.EnvironmentConfig
import app.ui.me.UserInfoUtil
import app.util.UserAgentUtil

import java.io.IOException

import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * 添加全局请求参数的拦截器
 */
class ParamsInterceptor(val context: Context) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        // Requests to any other host are passed on unchanged, so the token header is never added
        // to them.
        if (oldRequest.url.host != EnvironmentConfig.appDomain.toHttpUrl().host) {
            return chain.proceed(oldRequest)
        }
        var newRequest: Request? = null
        val builder =
            oldRequest.newBuilder()
                .addHeader("token", UserInfoUtil.getToken())
                .removeHeader("User-Agent")
                .addHeader("User-Agent", UserAgentUtil.getUserAgent(context))
        val requestBody: RequestBody? = oldRequest.body
        // This is built as type/subtype only, so parameters such as charset are dropped before the
        // comparisons below. It is empty when there is no body or no content type.
        val contentType: String =
            if (requestBody != null && null != requestBody.contentType())
                requestBody.contentType()!!.type + "/" + requestBody.contentType()!!.subtype else ""
        newRequest = if (TextUtils.equals(oldRequest.method, "GET")
            || TextUtils.equals(oldRequest.method, "DELETE")
            || contentType == "multipart/form-data" || contentType == "application/gzip-json"
        ) { //GET、DELETE及multipart、gzip请求,参数放在url上
            val getParamsMap = RequestSigner.getUrlParams(oldRequest.url)
            val paramsMap = RequestSigner.sign(context, getParamsMap)
            RequestSigner.buildRequest(oldRequest.url, builder, paramsMap)
        } else {//其余请求,参数放入表单
            val formBodyBuilder = FormBody.Builder()
            val getParamsMap = RequestSigner.getUrlParams(oldRequest.url)
            val bodyParamsMap = RequestSigner.toParamMap(RequestSigner.bodyToString(requestBody))

            //叠加所有参数
            bodyParamsMap.putAll(getParamsMap)
            // The URL parameters are added after the body ones, so on a duplicate key the URL
            // value wins.
            val paramsMap = RequestSigner.sign(context, bodyParamsMap)
            paramsMap.forEach { formBodyBuilder.add(it.key, it.value) }
            val formBody: FormBody = formBodyBuilder.build()
            // 得到参数
            val bodyParams = RequestSigner.bodyToString(formBody)
                .replace("+", "%2B")
            // Any '+' in the encoded form text is rewritten as %2B before the text becomes the
            // body, and the form content type is kept.
            val newBody: RequestBody =
                bodyParams.toRequestBody(formBody.contentType())
            //post请求
            if (TextUtils.equals(oldRequest.method, "POST")) {
                builder.post(newBody)
            }
            //调用put请求
            else if (TextUtils.equals(oldRequest.method, "PUT")) {
                builder.put(newBody)
            } else {
                // Every remaining method goes out as PATCH with the signed form body.
                builder.patch(newBody)
            }
            builder.build()
        }
        return chain.proceed(newRequest)
    }

}
