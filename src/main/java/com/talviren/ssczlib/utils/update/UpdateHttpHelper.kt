package com.talviren.ssczlib.utils.update

import com.talviren.commonlib.base.CommonLib
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Like HttpHelper but without LoggingInterceptor (no sid): the update call gives its full @Url.
 */
object UpdateHttpHelper {

    private val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()

    fun <T> create(cls: Class<T>): T = Retrofit.Builder()
            .baseUrl(CommonLib.MODEL.serverUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(cls)
}
