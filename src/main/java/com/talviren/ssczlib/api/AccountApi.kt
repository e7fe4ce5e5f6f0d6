/*
 * Retrofit declarations for account calls, each wrapped in HttpRootResult and returned as an
 * Observable. Paths begin with "/", so Retrofit resolves them against the server URL's host root
 * and drops any path in that base URL.
 */
package com.talviren.ssczlib.api

import com.talviren.ssczlib.entity.HttpRootResult
import com.talviren.ssczlib.entity.SszUser
import com.talviren.ssczlib.entity.VerificationCodeResp
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AccountApi {

    @POST("/api/lottery/user/picToken")
    fun getPicToken(): Observable<HttpRootResult<VerificationCodeResp>>

    /**
     * Login sends, as form fields, the picToken from getPicToken together with the image code the
     * user typed.
     */
    @FormUrlEncoded
    @POST("/api/lottery/user/login")
    fun ssLogin(@Field("username") username: String, @Field("password") password: String,
                @Field("imgCode") imgCode: String, @Field("picToken") picToken: String): Observable<HttpRootResult<SszUser>>

    @FormUrlEncoded
    @POST("/api/lottery/user/register")
    fun signUp(@Field("username") username: String, @Field("password") password: String): Observable<HttpRootResult<SszUser>>

    @POST("/api/lottery/user/balance")
    fun getBalance(): Observable<HttpRootResult<Double>>

    @FormUrlEncoded
    @POST("/api/lottery/user/applyProxy")
    fun applyProxy(@Field("realName") realName: String, @Field("phone") phone: String,
                   @Field("qq") qq: String): Observable<HttpRootResult<Any>>
}
