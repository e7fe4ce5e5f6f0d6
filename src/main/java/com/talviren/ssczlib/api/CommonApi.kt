/*
 * Declares the Retrofit service for the shared lottery endpoints. Each method returns an RxJava
 * Observable that sends its request when subscribed. All but the update check wrap their payload
 * in HttpRootResult so a BaseObserver can route it by code.
 */
package com.talviren.ssczlib.api

import com.talviren.ssczlib.entity.AppDownloadUrl
import com.talviren.ssczlib.entity.DiscountBean
import com.talviren.ssczlib.entity.DiscountDetail
import com.talviren.ssczlib.entity.HttpRootResult
import com.talviren.ssczlib.entity.UpdateInfoEncryp
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface CommonApi {

    @POST("/api/lottery/index/downApp")
    fun loadAppDownloadUrl(): Observable<HttpRootResult<AppDownloadUrl>>

    @POST("/api/lottery/index/events")
    fun loadDiscount(): Observable<HttpRootResult<DiscountBean>>

    /**
     * The id is sent as a form field. When the user is logged in, LoggingInterceptor extends the
     * body, so id=5 goes out as id=5&sid= followed by the session value.
     */
    @FormUrlEncoded
    @POST("/api/lottery/announcement/getOne")
    fun loadDiscountById(@Field("id") id: Int): Observable<HttpRootResult<DiscountDetail>>

    @POST("/api/lottery/index/kefu")
    fun loadCustomerService(): Observable<HttpRootResult<Any>>

    @GET
    fun checkUpdateVersion(@Url path: String): Observable<UpdateInfoEncryp>
}
