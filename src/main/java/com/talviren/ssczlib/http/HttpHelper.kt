package com.talviren.ssczlib.http

import com.talviren.commonlib.base.CommonLib
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit on the current line (CommonLib.MODEL.serverUrl, read on every create so a changed
 * line takes effect), with LoggingInterceptor.
 */
object HttpHelper {

    /** Without the interceptor: UpdateHttpHelper's client. */
    internal val plainClient = OkHttpClient()

    private val client = plainClient.newBuilder().addInterceptor(LoggingInterceptor()).build()

    fun <T> create(cls: Class<T>): T = create(cls, client)

    internal fun <T> create(cls: Class<T>, client: OkHttpClient): T = Retrofit.Builder()
            .baseUrl(CommonLib.MODEL.serverUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(cls)
}
