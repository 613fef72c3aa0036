package com.gm.grasp.selfshop.net.api

import com.gm.grasp.selfshop.net.entity.CashierStatistics
import com.gm.grasp.selfshop.net.entity.DailyReport
import com.gm.grasp.selfshop.net.entity.HttpModel
import com.gm.grasp.selfshop.net.entity.ProductSaleRanking
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Paths here start with "/", so Retrofit resolves them from the host root and drops any path in
 * the base URL. The token is sent as the whole Authorization value, so callers add any "Bearer "
 * prefix themselves.
 */
interface ReportApi {
    /**
     * 客户端销售日报表（Pos小票）
     * @param token :String
     * @param beginDate :String
     * @param endDate :String
     */
    @GET("/api/services/app/Report/GetReport4SalesDaily")
    fun getReport4SalesDaily(
            @Header("Authorization") token:String,
            @Query("BeginDate")beginDate:String,
            @Query("EndDate")endDate:String
    ):Observable<HttpModel<List<DailyReport>>>

    /**
     * 客户端售出商品排行榜
     * @param token :String
     * @param beginDate :String
     * @param endDate :String
     */
    @GET("/api/services/app/Report/GetReport4SalesLeaderboard")
    fun getReport4SalesLeaderboard(
            @Header("Authorization") token:String,
            @Query("BeginDate")beginDate:String,
            @Query("EndDate")endDate:String
    ):Observable<HttpModel<List<ProductSaleRanking>>>

    /**
     * 客户端收款台统计
     * @param token :String
     * @param beginDate :String
     * @param endDate :String
     */
    @GET("/api/services/app/Report/GetReport4CashierStatistics")
    fun getReport4CashierStatistics(
            @Header("Authorization") token:String,
            @Query("BeginDate") beginDate:String,
            @Query("EndDate")endDate:String
    ):Observable<HttpModel<List<CashierStatistics>>>

}
