/*
 * Wraps each OkHttp call to add a User-Agent header, append the session sid to the body when
 * logged in and force cache use when offline. It logs the request and the response between
 * box-drawing rules. The response body is read fully as a string for logging and then rebuilt with
 * the same media type, because an OkHttp body can be consumed only once.
 */
package com.talviren.ssczlib.http

import android.content.Context
import android.net.ConnectivityManager
import android.webkit.WebSettings
import com.talviren.commonlib.base.CommonLib
import com.talviren.commonlib.kotlin.logv
import com.talviren.commonlib.utils.StringUtils
import com.talviren.ssczlib.utils.SszUserSupport
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        logv("	┌${times("─", 120)}", false)
        // When offline, the request is marked FORCE_CACHE so OkHttp answers only from its cache
        // instead of the network.
        val request = if (isNetworkAvailable()) {
            // 已登录时在请求体中追加 sid（JSON 或表单格式）
            if (SszUserSupport.isLogin()) {
                val requestContent = chain.request().body()?.let { bodyToString(it) } ?: ""
                // An empty or non-JSON body is treated as form data and re-sent as a form-encoded
                // POST. An empty body becomes just sid with its value, and a=1 becomes a=1&sid=
                // followed by the value.
                if (StringUtils.isEmpty(requestContent) || !requestContent.startsWith("{")) {
                    val newRequestContent = "$requestContent${if (StringUtils.isEmpty(requestContent)) "" else "&"}sid=${SszUserSupport.getSid()}"
                    chain.request()
                            .newBuilder()
                            .addHeader("User-Agent", WebSettings.getDefaultUserAgent(CommonLib.context))
                            .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), newRequestContent))
                            .build()
                } else {
                    // A body starting with { loses its last character, taken as the closing brace,
                    // and gets the sid pair and a new brace appended, so {"a":1} becomes
                    // {"a":1,"sid":"…"}.
                    val newRequestContent = "${requestContent.take(requestContent.length - 1)},\"sid\":\"${SszUserSupport.getSid()}\"}"
                    chain.request()
                            .newBuilder()
                            .addHeader("User-Agent", WebSettings.getDefaultUserAgent(CommonLib.context))
                            .post(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), newRequestContent))
                            .build()
                }
            } else {
                chain.request()
                        .newBuilder()
                        .addHeader("User-Agent", WebSettings.getDefaultUserAgent(CommonLib.context))
                        .build()
            }
        } else {
            logv("	│ Loaded From LocalCache - Network error", false)
            chain.request()
                    .newBuilder()
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(CommonLib.context))
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build()
        }
        logv("	│ Request{method= ${request.method()}, url=${request.url()}}", false)
        logv("	│ Body: ${request.body()?.let { maskSid(bodyToString(it)) }}", false)
        val start = System.nanoTime()
        val response = chain.proceed(request)
        // Elapsed nanoseconds divided by 1e6 give milliseconds as a Double; for example, 2500000
        // ns logs as 2.5ms.
        logv("	│ Received response for in ${(System.nanoTime() - start) / 1e6}ms", false)
        val mediaType = response.body()!!.contentType()
        val result = response.body()!!.string()
        // Newlines are removed so the payload is logged on one line.
        if (result.isNotEmpty()) logv("	│ ${result.replace("\n", "")}", false)
        logv("	└${times("─", 120)}", false)
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, result))
                .build()
    }

    // 日志中隐藏 sid 的值
    private fun maskSid(content: String): String {
        // The first pattern masks a form value up to the next &, and the second masks a JSON value
        // up to its closing quote. For example, a=1&sid=abc is logged as a=1&sid=***.
        return content.replace(Regex("(sid=)[^&]*"), "\$1***")
                .replace(Regex("(\"sid\":\")[^\"]*"), "\$1***")
    }

    private fun bodyToString(requestBody: RequestBody): String {
        val buffer = Buffer()
        // Serializes the body into an in-memory buffer, which is then decoded as UTF-8.
        requestBody.writeTo(buffer)
        return buffer.readUtf8()
    }

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = CommonLib.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.activeNetworkInfo?.let {
            if (it.isConnected) return true
        }
        return false
    }

    /**
     * Repeats str count times; 120 gives the rule width, and a count of 0 or less yields an empty
     * string because 1..count is then empty.
     */
    fun times(str: String, count: Int): String {
        val builder = StringBuilder()
        for (i in 1..count) builder.append(str)
        return builder.toString()
    }
}
