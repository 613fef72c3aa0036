/*
 * Exposes three report queries (sales leaderboard, cashier statistics and daily sales) over one
 * date range, through a single lazily created instance. Each method builds a "Bearer"
 * Authorization value from the current DataManager token and passes the dates through unchanged to
 * ReportApi. The resulting observable is handed to NetManager.asyncCall, so results reach the
 * HttpObserver on the main thread until the owner's ON_DESTROY. Because the header is non-empty,
 * NetManager's interceptor also adds the tenant headers whenever bind data exists.
 */
package com.hx.thirdpartyframework.net.datasource

import androidx.lifecycle.LifecycleOwner
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.net.api.ReportApi
import com.gm.grasp.selfshop.net.entity.CashierStatistics
import com.gm.grasp.selfshop.net.entity.DailyReport
import com.gm.grasp.selfshop.net.entity.HttpModel
import com.gm.grasp.selfshop.net.entity.ProductSaleRanking
import com.gm.grasp.selfshop.net.observer.HttpObserver
import com.hx.thirdpartyframework.net.NetManager
import io.reactivex.Observable

class ReportDataSource {
    companion object {
        @Volatile
        private var instance: ReportDataSource? = null

        /**
         * This is double-checked locking: the volatile read skips the lock once the instance
         * exists, and the second check inside the lock stops two threads from both creating one.
         */
        fun getInstance() : ReportDataSource {
            if (instance == null) {
                synchronized(ReportDataSource::class.java) {
                    if (instance == null) {
                        instance = ReportDataSource()
                    }
                }
            }
            return instance!!
        }
    }

    private val mRetrofitManager: NetManager = NetManager.getNetManagerInstance()
    /**
     * The ReportApi proxy is created once per instance, in field order after mRetrofitManager,
     * which it depends on.
     */
    private val mReportApi: ReportApi = mRetrofitManager.createService(ReportApi::class.java)

    fun getProductSaleRanking(lifecycleOwner: LifecycleOwner, startDate: String,
                              endDate: String, observer: HttpObserver<List<ProductSaleRanking>>) {
        // The token is read on every call, so a newly stored token is used without recreating this
        // object.
        val observable: Observable<HttpModel<List<ProductSaleRanking>>> = mReportApi
            .getReport4SalesLeaderboard("Bearer ${DataManager.getToken()?.accessToken}",
                startDate, endDate)
        mRetrofitManager.asyncCall(lifecycleOwner, observable, observer)
    }

    fun getCashierStatistics(lifecycleOwner: LifecycleOwner, startDate: String, endDate: String,
                              observer: HttpObserver<List<CashierStatistics>>) {
        val observable: Observable<HttpModel<List<CashierStatistics>>> = mReportApi
            .getReport4CashierStatistics("Bearer ${DataManager.getToken()?.accessToken}",
                startDate, endDate)
        mRetrofitManager.asyncCall(lifecycleOwner, observable, observer)
    }

    fun getDailyReport(lifecycleOwner: LifecycleOwner, startDate: String, endDate: String,
                              observer: HttpObserver<List<DailyReport>>) {
        val observable: Observable<HttpModel<List<DailyReport>>> = mReportApi
            .getReport4SalesDaily("Bearer ${DataManager.getToken()?.accessToken}",
                startDate, endDate)
        mRetrofitManager.asyncCall(lifecycleOwner, observable, observer)
    }
}
