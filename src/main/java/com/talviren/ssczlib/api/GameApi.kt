/*
 * Retrofit declarations for the game list, transfers between account and game platform, bets, draw
 * history, payment methods and deposits. Form calls send their parameters as URL-encoded fields,
 * and each call returns an Observable of HttpRootResult.
 */
package com.talviren.ssczlib.api

import com.talviren.ssczlib.entity.HttpRootResult
import com.talviren.ssczlib.entity.PokerGameResponse
import com.talviren.ttzclib.entity.lotteryhistory.LotteryInfo
import com.talviren.ttzclib.entity.rechargebeans.BaseRechargeBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface GameApi {

    @FormUrlEncoded
    @POST("/api/lottery/game/list")
    fun getPokerList(@Field("service") service: String): Observable<HttpRootResult<PokerGameResponse>>

    /** type "in" moves coin from the account into the platform, "out" back. */
    @FormUrlEncoded
    @POST("/api/lottery/game/score")
    fun doGameScore(@Field("service") service: String, @Field("type") type: String,
                    @Field("coin") coin: Float): Observable<HttpRootResult<Any>>

    /** Code 20: 余额不足. */
    @FormUrlEncoded
    @POST("/api/lottery/bet/play")
    fun playLottery(@Field("numbers") numbers: String, @Field("money") money: Int): Observable<HttpRootResult<Any>>

    @POST("/api/lottery/history/list")
    fun getLotteryHistory(): Observable<HttpRootResult<List<LotteryInfo>>>

    @POST("/api/lottery/recharge/payWays")
    fun getPayWays(): Observable<HttpRootResult<List<BaseRechargeBean>>>

    @FormUrlEncoded
    @POST("/api/lottery/recharge/deposit")
    fun deposit(@Field("payId") payId: Int, @Field("name") name: String,
                @Field("money") money: String, @Field("time") time: String): Observable<HttpRootResult<Any>>
}
