/*
 * Refreshes the locally stored base data from the server at startup, then hands control to the
 * login page. Control moves through a chain of callbacks: tryConnect probes the server,
 * isNeedReBind decides whether to stop, getWeightProductTransmit stores transmit codes,
 * downloadData pulls thirty-two lists in one sequential stream, parseBaseData clears and rewrites
 * the tables on an IO thread, and initDealDbData fills in combination totals. The lists pass
 * between steps in one map keyed by the companion TYPE_ constants, filled by element type and read
 * back by key. Progress goes out as EventBus UpdateProgressBarMessage posts, and outcomes reach
 * the screen through view callbacks.
 */
package com.gm.grasp.selfshop.ui.downloadbasicdata

import android.util.Log
import androidx.lifecycle.Lifecycle
import com.gm.grasp.selfshop.PosApp
import com.gm.grasp.selfshop.db.DbConnManager
import com.gm.grasp.selfshop.db.DbHelper
import com.gm.grasp.selfshop.db.entity.DbBusinessScope
import com.gm.grasp.selfshop.db.entity.DbBuyFreeDetail
import com.gm.grasp.selfshop.db.entity.DbBuyFreeProject
import com.gm.grasp.selfshop.db.entity.DbBuyFullDetail
import com.gm.grasp.selfshop.db.entity.DbBuyFullGiftCouponDetail
import com.gm.grasp.selfshop.db.entity.DbBuyFullGiftCouponProject
import com.gm.grasp.selfshop.db.entity.DbBuyFullProject
import com.gm.grasp.selfshop.db.entity.DbBuyGiftDetail
import com.gm.grasp.selfshop.db.entity.DbBuyGiftProject
import com.gm.grasp.selfshop.db.entity.DbCombinationDetail
import com.gm.grasp.selfshop.db.entity.DbCombinationProject
import com.gm.grasp.selfshop.db.entity.DbFullReduceDetail
import com.gm.grasp.selfshop.db.entity.DbFullReduceProject
import com.gm.grasp.selfshop.db.entity.DbLadderSpecialPrice
import com.gm.grasp.selfshop.db.entity.DbMultipleSpecialPrice
import com.gm.grasp.selfshop.db.entity.DbPaymentWay
import com.gm.grasp.selfshop.db.entity.DbProduct
import com.gm.grasp.selfshop.db.entity.DbProductBrand
import com.gm.grasp.selfshop.db.entity.DbProductCategory
import com.gm.grasp.selfshop.db.entity.DbProductStandard
import com.gm.grasp.selfshop.db.entity.DbPromotionDiscount
import com.gm.grasp.selfshop.db.entity.DbPromotionSpecialPrice
import com.gm.grasp.selfshop.db.entity.DbSetting
import com.gm.grasp.selfshop.db.entity.DbStandardBarCode
import com.gm.grasp.selfshop.db.entity.DbUser
import com.gm.grasp.selfshop.db.entity.DbWeightProductTransmit
import com.gm.grasp.selfshop.db.entity.ProjectStandard4BuyFullGiftCoupon
import com.gm.grasp.selfshop.manager.SettingManager
import com.gm.grasp.selfshop.message.UpdateProgressBarMessage
import com.gm.grasp.selfshop.net.api.BaseInfoApi
import com.gm.grasp.selfshop.net.datasource.AuthDataSource
import com.gm.grasp.selfshop.net.datasource.BaseInfoDataSource
import com.gm.grasp.selfshop.net.entity.BusinessScope
import com.gm.grasp.selfshop.net.entity.HttpModel
import com.gm.grasp.selfshop.net.entity.PaymentWay
import com.gm.grasp.selfshop.net.entity.Product
import com.gm.grasp.selfshop.net.entity.ProductBrand
import com.gm.grasp.selfshop.net.entity.ProductCategory
import com.gm.grasp.selfshop.net.entity.ProductStandard
import com.gm.grasp.selfshop.net.entity.ProjectMaster
import com.gm.grasp.selfshop.net.entity.ProjectMaster4BuyFree
import com.gm.grasp.selfshop.net.entity.ProjectMaster4BuyFull
import com.gm.grasp.selfshop.net.entity.ProjectMaster4BuyFullGiftCoupon
import com.gm.grasp.selfshop.net.entity.ProjectMaster4BuyGift
import com.gm.grasp.selfshop.net.entity.ProjectMaster4Combination
import com.gm.grasp.selfshop.net.entity.ProjectMaster4Discount
import com.gm.grasp.selfshop.net.entity.ProjectMaster4FullReduce
import com.gm.grasp.selfshop.net.entity.ProjectMaster4MultipleSpecialPrice
import com.gm.grasp.selfshop.net.entity.ProjectMaster4SpecialPrice
import com.gm.grasp.selfshop.net.entity.ProjectMemberCardType
import com.gm.grasp.selfshop.net.entity.ProjectProductBrand
import com.gm.grasp.selfshop.net.entity.ProjectProductCategory
import com.gm.grasp.selfshop.net.entity.ProjectStandard4BuyFree
import com.gm.grasp.selfshop.net.entity.ProjectStandard4BuyFull
import com.gm.grasp.selfshop.net.entity.ProjectStandard4BuyGift
import com.gm.grasp.selfshop.net.entity.ProjectStandard4Discount
import com.gm.grasp.selfshop.net.entity.ProjectStandard4FullReduce
import com.gm.grasp.selfshop.net.entity.ProjectStandard4MultipleSpecialPrice
import com.gm.grasp.selfshop.net.entity.ProjectStandard4SpecialPrice
import com.gm.grasp.selfshop.net.entity.StandardBarCode
import com.gm.grasp.selfshop.net.entity.StoreSetting
import com.gm.grasp.selfshop.net.entity.TenantSetting
import com.gm.grasp.selfshop.net.entity.User
import com.gm.grasp.selfshop.net.entity.WeightProductTransmit
import com.gm.grasp.selfshop.net.observer.HttpObserver
import com.gm.grasp.selfshop.utils.add
import com.gm.grasp.selfshop.utils.div
import com.gm.grasp.selfshop.utils.mul
import com.gm.grasp.selfshop.utils.sub
import com.gm.grasp.selfshop.utils.sendCrashReport
import com.gm.grasp.selfshop.utils.showLongToast
import com.hx.thirdpartyframework.net.NetManager
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * Presenter half of the contract. It keeps no state besides isDownloadNormal and calls back into
 * view for navigation, messages and the lifecycle owner that every request and stream here is tied
 * to. Each step starts the next one from its success callback, so calling tryConnect runs the
 * whole chain down to the login page.
 */
class DownloadBasicDataPresenter(override var view: DownloadBasicDataContract.View) :
    DownloadBasicDataContract.Presenter {

    /**
     * Keys for the map that carries downloaded lists from downloadData to parseBaseData and
     * saveBaseProject. Within this class they are only compared for equality, so their numeric
     * values matter only in being distinct. A key is present only if its list arrived non-empty,
     * and each key holds the list of exactly one element type.
     */
    companion object {
        const val TYPE_PRODUCT_CATEGORY = 1001
        const val TYPE_PRODUCT = 1002
        const val TYPE_PRODUCT_STANDARD = 1003
        const val TYPE_STANDARD_BAR_CODE = 1004
        const val TYPE_PAYMENT_WAY = 1005
        const val TYPE_USER = 1006
        const val TYPE_PROJECT_MASTER = 1007
        const val TYPE_PROJECT_MASTER_DISCOUNT = 1008
        const val TYPE_PROJECT_MASTER_SPECIAL_PRICE = 1009
        const val TYPE_PROJECT_MASTER_MULTIPLE_SPECIAL_PRICE = 1010
        const val TYPE_PROJECT_MASTER_BUY_FULL = 1011
        const val TYPE_PROJECT_MASTER_COMBINATION = 1012
        const val TYPE_PROJECT_MASTER_BUY_FULL_GIFT_COUPON = 1013
        const val TYPE_PROJECT_MASTER_BUY_GIFT = 1014
        const val TYPE_PROJECT_MASTER_FULL_REDUCE = 1015
        const val TYPE_PROJECT_VIP_TYPE_LEVEL = 1016
        const val TYPE_PROJECT_PRODUCT_BRAND = 1017
        const val TYPE_PROJECT_PRODUCT_CATEGORY = 1018
        const val TYPE_PROJECT_DISCOUNT_STANDARD = 1019
        const val TYPE_PROJECT_SPECIAL_PRICE_STANDARD = 1020
        const val TYPE_PROJECT_MULTIPLE_SPECIAL_PRICE_STANDARD = 1021
        const val TYPE_PROJECT_BUY_FULL_STANDARD = 1022
        const val TYPE_PROJECT_BUY_FULL_GIFT_COUPON_STANDARD = 1023
        const val TYPE_PROJECT_BUY_GIFT_STANDARD = 1024
        const val TYPE_PROJECT_FULL_REDUCE_STANDARD = 1025
        const val TYPE_PROJECT_BUY_FREE_STANDARD = 1026
        const val TYPE_PROJECT_MASTER_BUY_FREE = 1027
        const val TYPE_TENANT_SETTING = 1028
        const val TYPE_STORE_SETTING = 1029
        const val TYPE_BASE_PRODUCT_BRAND = 1030

        // 标记商品是否适用
        const val TYPE_BUSINESS_SCOPE = 1033

        /**
         * Filled from responses whose first element is already a DbLadderSpecialPrice; those rows
         * are stored as they arrive, filtered by project, in the type 1 branch of saveBaseProject.
         */
        const val TYPE_LADDER_SPECIAL_PRICE = 1040
    }

    /**
     * Cleared when any response in the download stream reports failure; afterwards onNext ignores
     * further responses and onComplete skips saving. Nothing in this class sets it back to true.
     */
    private var isDownloadNormal = true

    /**
     * First step of the chain. A reachable server marks the network as available and moves on to
     * isNeedReBind; any error marks it unavailable and goes straight to the login page without
     * downloading, so the tables stored by an earlier run stay untouched.
     */
    override fun tryConnect() {
        AuthDataSource.instance.tryConnect(view.getLifecycleOwner(), object :
            HttpObserver<Any>() {
            override fun onError(errorCode: Int, message: String) {
                Log.e("tryConnect", "onError")
                SettingManager.netWorkAvailable = false
                view.skipToLoginPage()
            }

            override fun onResult(result: Any) {
                Log.d("tryConnect", "onResult")
                // Success only means the server answered; the result value itself is never
                // inspected.
                SettingManager.netWorkAvailable = true
                isNeedReBind()
            }
        })
    }

    /**
     * Asks the server whether a rebind is needed. A true result ends the flow through
     * view.doFinished and nothing is downloaded; false continues with the weight-product transmit
     * data, which in turn always triggers downloadData. Every error is first reported with
     * sendCrashReport.
     */
    override fun isNeedReBind() {
        BaseInfoDataSource.instance.isNeedReBind(view.getLifecycleOwner(), object : HttpObserver<Boolean>() {
            override fun onError(errorCode: Int, message: String) {
                sendCrashReport("DownloadBasicDataPresenter isNeedRebind error " +
                        " errorCode : " + errorCode + "  message : " + message)
                // A store-disabled code shows the server's own message and exits the app; any
                // other error code falls back to the login page, the same destination as a failed
                // tryConnect.
                if (errorCode == HttpObserver.CODE_STORE_DISABLE) {
                    showLongToast(PosApp.app, message)
                    view.exitApp()
                }else{
                    view.skipToLoginPage()
                }
            }

            override fun onResult(result: Boolean) {
                Log.i("isNeedReBind", "isNeedReBind: $result")
                if (result) {
                    view.doFinished()
                } else {
                    getWeightProductTransmit()
                }
            }
        })
    }

    /**
     * Downloads all base lists and, on a clean finish, hands them to parseBaseData. A response
     * flagged unsuccessful marks the run abnormal; an error raised by the stream goes to onError,
     * which sends the user to login only if a database file already exists. The subscription is
     * tied to the view lifecycle and disposed at ON_STOP, after which neither saving nor
     * navigation happens.
     */
    override fun downloadData() {
        // Written on the main thread by onNext and read on the IO thread by parseBaseData only
        // after onComplete, so writes and reads do not overlap. A second response of the same
        // element type would replace the earlier entry under that key.
        val dataMap = hashMapOf<Int, List<Any>>()
        val service = NetManager.netManagerInstance.createService(BaseInfoApi::class.java)
        // concatArray subscribes to each request only after the previous one completes, so the
        // requests run one at a time and results arrive in the listed order; one failing call
        // errors the whole stream and the remaining calls are never made. subscribeOn starts the
        // requests on the IO scheduler, while observeOn delivers every callback below on the main
        // thread.
        Observable.concatArray(
            service.getProductCategoryList(),
            service.getProductList(),
            service.getBusinessScope(),
            service.getProductStandardList(),
            service.getStandardBarCodeList(),
            service.getPaymentWayList(),
            service.getUserPasswordList(),

            service.getProjectMasterList(),
            service.getProjectMaster4DiscountList(),
            service.getProjectMaster4SpecialPriceList(),
            service.getProjectMaster4MultipleSpecialPrice(),
            service.getProjectMaster4BuyFullList(),
            service.getProjectMaster4CombinationList(),
            service.getProjectMaster4BuyFullGiftsCouponList(),
            service.getProjectMaster4BuyFreeList(),
            service.getProjectMaster4BuyGiftsList(),
            service.getProjectMaster4FullReduceList(),

            service.getProjectMemberCardTypeLevelList(),
            service.getProjectProductCategoryList(),
            service.getProjectProductBrandList(),

            service.getProjectProductStandard4DiscountList(),
            service.getProjectProductStandard4SpecialPriceList(),
            service.getProjectProductStandard4N2SpecialPriceList(),
            service.getProjectProductStandard4BuyFullList(),
            service.getProjectProductStandard4BuyFullGiftsCouponList(),
            service.getProjectProductStandard4BuyFreeList(),
            service.getProjectProductStandard4BuyGiftsList(),
            service.getProjectProductStandard4FullReduceList(),
            service.getLadderSpecialPriceList(),
            service.getTenantSetting(),
            service.getStoreSetting(),
            service.getBaseBrandList()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .`as`(AutoDispose.autoDisposable<HttpModel<out List<Any>>>(AndroidLifecycleScopeProvider.from(view.getLifecycleOwner(), Lifecycle.Event.ON_STOP)))
            .subscribe(object : Observer<HttpModel<out List<Any>>> {
                // Disposal is handled by AutoDispose, so the Disposable is not kept.
                override fun onSubscribe(d: Disposable) {
                    // 订阅
                }

                // Routes one response into dataMap. The list kind is recognised from its first
                // element rather than from its position in the request order, so reordering
                // requests changes only the order of progress messages, not what is stored.
                override fun onNext(httpResult: HttpModel<out List<Any>>) {
                    // Once a failure has been seen, later responses in the same stream are dropped
                    // without being examined.
                    if (isDownloadNormal) {
                        if (httpResult.isSuccess) {
                            // A null or empty result adds no key; parseBaseData and
                            // saveBaseProject treat a missing key as no rows of that kind, so the
                            // table is left empty after clearBaseData.
                            if (!httpResult.result.isNullOrEmpty()) {
                                // Element types not listed here are ignored. Progress posts
                                // accompany only the two settings lists, categories, products,
                                // standards, bar codes, payment ways and users, each with the
                                // value 5, plus one post with 10 for the last promotion standard
                                // list.
                                when (httpResult.result[0]) {
                                    is ProductBrand -> dataMap[TYPE_BASE_PRODUCT_BRAND] = httpResult.result
                                    is TenantSetting -> {
                                        // Each progress message is posted as soon as its list
                                        // lands in the map, before anything is stored; storage
                                        // posts its own messages later in parseBaseData.
                                        dataMap[TYPE_TENANT_SETTING] = httpResult.result
                                        // 租户配置下载完成
                                        EventBus.getDefault()
                                            .post(UpdateProgressBarMessage(5, "系统配置数据下载完成"))
                                    }
                                    is StoreSetting -> {
                                        dataMap[TYPE_STORE_SETTING] = httpResult.result
                                        // 门店配置下载完成
                                        EventBus.getDefault()
                                            .post(UpdateProgressBarMessage(5, "店铺配置数据下载完成"))
                                    }
                                    is ProductCategory -> {
                                        // The category list is requested first in concatArray, so
                                        // when it is non-empty its message is the first one shown.
                                        dataMap[TYPE_PRODUCT_CATEGORY] = httpResult.result
                                        // 商品分类下载完成
                                        EventBus.getDefault()
                                            .post(UpdateProgressBarMessage(5, "商品分类数据下载完成"))
                                    }
                                    is Product -> {
                                        dataMap[TYPE_PRODUCT] = httpResult.result
                                        // 商品数据下载完成
                                        EventBus.getDefault()
                                            .post(UpdateProgressBarMessage(5, "商品数据下载完成"))
                                    }
                                    is ProductStandard -> {
                                        dataMap[TYPE_PRODUCT_STANDARD] = httpResult.result
                                        // 商品规格数据下载完成
                                        EventBus.getDefault()
                                            .post(UpdateProgressBarMessage(5, "商品规格数据下载完成"))
                                    }
                                    is StandardBarCode -> {
                                        dataMap[TYPE_STANDARD_BAR_CODE] = httpResult.result
                                        // 规格条码数据下载完成
                                        EventBus.getDefault()
                                            .post(UpdateProgressBarMessage(5, "规格条码数据下载完成"))
                                    }
                                    is PaymentWay -> {
                                        dataMap[TYPE_PAYMENT_WAY] = httpResult.result
                                        // 支付方式数据下载完成
                                        EventBus.getDefault()
                                            .post(UpdateProgressBarMessage(5, "支付方式数据下载完成"))
                                    }
                                    is User -> {
                                        dataMap[TYPE_USER] = httpResult.result
                                        // 用户信息数据下载完成
                                        EventBus.getDefault()
                                            .post(UpdateProgressBarMessage(5, "用户信息数据下载完成"))
                                    }
                                    is ProjectMaster -> {
                                        // Project masters and their per-type lists carry no
                                        // progress post; saveBaseProject later joins them by id
                                        // and projectId.
                                        dataMap[TYPE_PROJECT_MASTER] = httpResult.result
                                    }

                                    is ProjectMaster4Discount -> {
                                        dataMap[TYPE_PROJECT_MASTER_DISCOUNT] = httpResult.result
                                    }

                                    is ProjectMaster4SpecialPrice -> {
                                        dataMap[TYPE_PROJECT_MASTER_SPECIAL_PRICE] = httpResult.result
                                    }

                                    is ProjectMaster4MultipleSpecialPrice -> {
                                        dataMap[TYPE_PROJECT_MASTER_MULTIPLE_SPECIAL_PRICE] = httpResult.result
                                    }

                                    is ProjectMaster4BuyFull -> {
                                        dataMap[TYPE_PROJECT_MASTER_BUY_FULL] = httpResult.result
                                    }

                                    is ProjectMaster4Combination -> {
                                        dataMap[TYPE_PROJECT_MASTER_COMBINATION] = httpResult.result
                                    }
                                    is ProjectMaster4BuyFullGiftCoupon -> {
                                        dataMap[TYPE_PROJECT_MASTER_BUY_FULL_GIFT_COUPON] = httpResult.result
                                    }
                                    is ProjectMaster4BuyFree -> {
                                        dataMap[TYPE_PROJECT_MASTER_BUY_FREE] = httpResult.result
                                    }
                                    is ProjectMaster4BuyGift -> {
                                        dataMap[TYPE_PROJECT_MASTER_BUY_GIFT] = httpResult.result
                                    }
                                    is ProjectMaster4FullReduce -> {
                                        dataMap[TYPE_PROJECT_MASTER_FULL_REDUCE] = httpResult.result
                                    }
                                    is ProjectMemberCardType -> {
                                        // Member card rows are shared by every promotion type;
                                        // saveBaseProject filters them by projectId for each
                                        // project it builds.
                                        dataMap[TYPE_PROJECT_VIP_TYPE_LEVEL] = httpResult.result
                                    }

                                    is ProjectProductCategory -> {
                                        // Category and brand scope rows are consulted only by
                                        // promotion types 2, 3, 4, 5, 7, 8 and 9; types 1 and 6
                                        // never read them.
                                        dataMap[TYPE_PROJECT_PRODUCT_CATEGORY] = httpResult.result
                                    }

                                    is ProjectProductBrand -> {
                                        dataMap[TYPE_PROJECT_PRODUCT_BRAND] = httpResult.result
                                    }

                                    is ProjectStandard4Discount -> {
                                        // Each standard list is joined only with masters of its
                                        // own promotion type in saveBaseProject, never with
                                        // another type's masters.
                                        dataMap[TYPE_PROJECT_DISCOUNT_STANDARD] = httpResult.result
                                    }

                                    is ProjectStandard4SpecialPrice -> {
                                        dataMap[TYPE_PROJECT_SPECIAL_PRICE_STANDARD] = httpResult.result
                                    }
                                    is ProjectStandard4MultipleSpecialPrice -> {
                                        dataMap[TYPE_PROJECT_MULTIPLE_SPECIAL_PRICE_STANDARD] = httpResult.result
                                    }
                                    is ProjectStandard4BuyFull -> {
                                        dataMap[TYPE_PROJECT_BUY_FULL_STANDARD] = httpResult.result
                                    }
                                    is ProjectStandard4BuyFullGiftCoupon -> {
                                        dataMap[TYPE_PROJECT_BUY_FULL_GIFT_COUPON_STANDARD] = httpResult.result
                                    }
                                    is ProjectStandard4BuyFree -> {
                                        dataMap[TYPE_PROJECT_BUY_FREE_STANDARD] = httpResult.result
                                    }
                                    is ProjectStandard4BuyGift -> {
                                        dataMap[TYPE_PROJECT_BUY_GIFT_STANDARD] = httpResult.result
                                    }
                                    is ProjectStandard4FullReduce -> {
                                        // This post depends on the full-reduce standard list being
                                        // non-empty; if it is empty, no promotion progress message
                                        // is sent during download.
                                        dataMap[TYPE_PROJECT_FULL_REDUCE_STANDARD] = httpResult.result
                                        // 营销方案基础数据下载完成
                                        EventBus.getDefault()
                                            .post(UpdateProgressBarMessage(10, "营销方案数据下载完成"))
                                    }
                                    is BusinessScope -> {
                                        // Used twice: stored on its own by saveBusinessScope and
                                        // passed as the scope lookup to saveProductStandard.
                                        dataMap[TYPE_BUSINESS_SCOPE] = httpResult.result
                                    }
                                    is DbLadderSpecialPrice -> {
                                        dataMap[TYPE_LADDER_SPECIAL_PRICE] = httpResult.result
                                    }
                                }
                            }
                        } else {
                            // Calls this observer's own onError directly, which reports and
                            // messages the view, while the stream itself keeps running; the flag
                            // set below then silences the remaining responses and onComplete.
                            onError(Throwable("基础数据下载失败"))
                            isDownloadNormal = false
                        }
                    }
                }

                // Saving starts only after every request has finished and none reported failure.
                override fun onComplete() {
                    if (isDownloadNormal) {
                        parseBaseData(dataMap)
                    }
                }

                // Reached for errors raised by the stream or through the direct call in onNext.
                // With an existing database file the user is told local data will be used and
                // moved to login; without one only the restart message is shown and the flow stops
                // here.
                override fun onError(e: Throwable) {
                    sendCrashReport(e)
                    if(DbConnManager.checkDatabaseFileExists(PosApp.app)){
                        view.onDownloadDataFailed("基础数据下载失败，使用本地数据加载")
                        view.skipToLoginPage()
                    }else{
                        view.onDownloadDataFailed("基础数据下载失败,请尝试重启软件")
                    }
                }
            })
    }

    /**
     * Rewrites the base tables from dataMap on an IO thread. Order: clear the base data, store the
     * simple lists key by key, build the promotion records in saveBaseProject, then clear the DAO
     * session. The main-thread subscriber turns success into initDealDbData plus navigation to
     * login and failure into a restart message; like downloadData, it is disposed at ON_STOP.
     */
    private fun parseBaseData(dataMap: HashMap<Int, List<Any>>) {
        // clearBaseData runs before the try block, so an exception from it is not caught by the
        // catch below; RxJava's create operator routes it to onError instead.
        Observable.create(ObservableOnSubscribe<Boolean> { e ->
            DbHelper.clearBaseData()
            try {
                // HashMap iteration does not follow insertion order, so no save here may depend on
                // another key having been saved first; the standard branch reads business scope
                // straight from the map instead of from the tables.
                for (entry in dataMap) {
                    val key = entry.key
                    val value = entry.value
                    when (key) {
                        TYPE_PRODUCT_CATEGORY -> {
                            // The generic casts are unchecked at runtime, so a list of the wrong
                            // element type fails only when an element is used inside the save
                            // method, where the catch below turns it into onError.
                            saveProductCategory(value as List<ProductCategory>)
                            // 商品分类数据存储完成
                            EventBus.getDefault().post(UpdateProgressBarMessage(5, "商品分类数据存储完成"))
                            // Each stored list posts its own progress message; brands and business
                            // scope do not, so the number of storage posts depends on which keys
                            // are present.
                            Log.i("parseBaseData", "商品分类数据存储完成")

                        }
                        TYPE_PRODUCT -> {
                            saveProduct(value as List<Product>)
                            // 商品数据存储完成
                            EventBus.getDefault().post(UpdateProgressBarMessage(5, "商品数据存储完成"))
                            Log.i("parseBaseData", "商品数据存储完成")
                        }
                        TYPE_PRODUCT_STANDARD -> {
                            // Without a business scope list the standards are saved with an empty
                            // list, which makes every standard's scope flag true in
                            // saveProductStandard.
                            val scopeList = if (dataMap[TYPE_BUSINESS_SCOPE] == null) arrayListOf()
                            else dataMap[TYPE_BUSINESS_SCOPE] as MutableList<BusinessScope>
                            saveProductStandard(value as List<ProductStandard>, scopeList)
                            // 商品规格数据存储完成
                            EventBus.getDefault().post(UpdateProgressBarMessage(5, "商品规格数据存储完成"))
                            Log.i("parseBaseData", "商品规格数据存储完成")
                        }
                        TYPE_STANDARD_BAR_CODE -> {
                            saveStandardBarCode(value as List<StandardBarCode>)
                            // 规格条码数据存储完成
                            EventBus.getDefault().post(UpdateProgressBarMessage(5, "规格条码数据存储完成"))
                            Log.i("parseBaseData", "规格条码数据存储完成")
                        }
                        TYPE_PAYMENT_WAY -> {
                            savePaymentWay(value as List<PaymentWay>)
                            // 支付方式数据存储完成
                            EventBus.getDefault().post(UpdateProgressBarMessage(5, "支付方式数据存储完成"))
                            Log.i("parseBaseData", "支付方式数据存储完成")
                        }
                        TYPE_USER -> {
                            saveUserPassword(value as List<User>)
                            // 用户信息数据存储完成
                            EventBus.getDefault().post(UpdateProgressBarMessage(5, "用户信息数据存储完成"))
                            Log.i("parseBaseData", "用户信息数据存储完成")
                        }
                        TYPE_TENANT_SETTING -> {
                            saveTenantSetting(value as List<TenantSetting>)
                            // 系统设置数据存储完成
                            EventBus.getDefault().post(UpdateProgressBarMessage(5, "系统设置数据存储完成"))
                            Log.i("parseBaseData", "系统设置数据存储完成")
                        }
                        TYPE_STORE_SETTING -> {
                            saveStoreSetting(value as List<StoreSetting>)
                            // 店铺设置数据存储完成
                            EventBus.getDefault().post(UpdateProgressBarMessage(5, "店铺设置数据存储完成"))
                            Log.i("parseBaseData", "店铺设置数据存储完成")
                        }
                        TYPE_BASE_PRODUCT_BRAND -> {
                            // Brand and scope lists are stored without a progress post or log
                            // line.
                            saveBaseProductBrand(value as MutableList<ProductBrand>)
                        }
                        TYPE_BUSINESS_SCOPE -> {
                            saveBusinessScope(value as MutableList<BusinessScope>)
                        }

                    }
                }

                // Runs after the loop so all promotion building happens last; it reads only
                // dataMap and writes rows, never reading back the tables just stored.
                saveBaseProject(dataMap)
                EventBus.getDefault().post(UpdateProgressBarMessage(5, "基础数据加载完成"))
                Log.e("parseBaseData", "存储数据完成")
                // Cleared once at the end, after saveBaseProject's many insertNotClearDaoSession
                // calls.
                DbConnManager.getInstance().clearDaoSession()
            } catch (exception: Exception) {
                // Reports the failure to the subscriber; RxJava's create emitter ignores the
                // onNext and onComplete below once onError has been delivered, so a failed run
                // never reaches initDealDbData or the login page.
                e.onError(exception)
            }

            // On success the Boolean value itself is unused; only onComplete matters to the
            // subscriber.
            e.onNext(true)
            e.onComplete()
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable<Boolean>(AndroidLifecycleScopeProvider.from(view.getLifecycleOwner(), Lifecycle.Event.ON_STOP)))
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(result: Boolean) {
                }

                // clearBaseData has already run by the time any save fails, so the tables may be
                // left cleared or partly written; the message asks for a restart.
                override fun onError(e: Throwable) {
                    sendCrashReport(e)
                    view.onDownloadDataFailed("基础数据保存失败, 请重启软件")
                }

                // Runs on the main thread, so the combination-total pass and its database reads
                // happen there before the login page opens.
                override fun onComplete() {
                    initDealDbData()
                    // Navigation happens whether or not there were any combination projects to
                    // update.
                    view.skipToLoginPage()
                }
            })
    }

    /**
     * Fetches WeightProductTransmit data and stores one DbWeightProductTransmit row per entry with
     * its standardId and transmitProductCode. Both callbacks end by calling downloadData, so a
     * failure here only shows a message and never stops the base download.
     */
    private fun getWeightProductTransmit() {
        BaseInfoDataSource.instance.getWeightProductTransmit(view.getLifecycleOwner(), object : HttpObserver<WeightProductTransmit>() {
            override fun onError(errorCode: Int, message: String) {
                // Shown on any fetch error; the base download still proceeds right after it.
                view.onDownloadDataFailed("传称商品数据保存失败, 请重启软件")
                // 下载基础商品数据
                downloadData()
            }

            override fun onResult(result: WeightProductTransmit) {
                // With no entries nothing is inserted, but the progress message is still posted.
                if (!result.transmitDatas.isNullOrEmpty()) {
                    val dbList = arrayListOf<DbWeightProductTransmit>()
                    result.transmitDatas.forEach {
                        dbList.add(DbWeightProductTransmit(null, it.standardId, it.transmitProductCode))
                    }
                    // Inserted before downloadData starts; parseBaseData's clearBaseData runs
                    // afterwards, and whether that clears this table is decided inside DbHelper.
                    DbHelper.insertDbWeightProductTransmit(dbList)
                }

                // 传称商品数据存储完成
                EventBus.getDefault().post(UpdateProgressBarMessage(5, "传称商品数据存储完成"))
                // 下载基础商品数据
                downloadData()
            }
        })
    }

    /**
     * Fills promotionTotal for each stored combination project, which saveBaseProject left at 0.0.
     * Type 1 takes the summed retail value of the set minus its special price; type 2 sums a
     * per-item amount derived from a percentage. Projects without details keep 0.0 and are not
     * saved again; types other than 1 and 2 are saved with 0.0.
     */
    private fun initDealDbData() {
        val allCombinationProject = DbHelper.getAllCombinationProject()
        if (!allCombinationProject.isNullOrEmpty()) {
            allCombinationProject.forEach {
                // No details means nothing to total, so the project is skipped and keeps the 0.0
                // written during download.
                if (it.details.isNullOrEmpty()) return@forEach

                var promotionTotal = 0.0
                // Example: details of qty 1 at retail 10 and qty 2 at retail 5 give 10 + 10 = 20;
                // with specialPriceOrDiscount 15 the total is 20 - 15 = 5. A standard missing from
                // the table counts as retail 0.0, and a special price above the sum yields a
                // negative total.
                if (it.type == 1) {
                    var combinedPriceTotal = 0.0
                    it.details.forEach { detail ->
                        val productStandard = DbHelper.getStandardById(detail.productStandardId)
                        combinedPriceTotal = combinedPriceTotal.add(
                            detail.qty.mul(productStandard?.retailPrice
                                ?: 0.0, 2)
                        )
                    }

                    // 优惠总额 = 商品原价总额 - 套餐特价
                    promotionTotal = combinedPriceTotal.sub(it.specialPriceOrDiscount)
                } else if (it.type == 2) {

                    // Example: retail 20, specialPriceOrDiscount 80, qty 2: 80 / 100 = 0.8, 20 ×
                    // 0.8 = 16, 20 - 16 = 4 per item, 4 × 2 = 8 added to the total. The running
                    // sum over all details becomes promotionTotal as it stands.
                    var combinedPriceTotal = 0.0
                    it.details.forEach { detail ->
                        val productStandard = DbHelper.getStandardById(detail.productStandardId)
                        // specialPriceOrDiscount is divided by 100 here but subtracted directly in
                        // the type 1 branch, so its meaning depends on the combination type.
                        var discountPrice = (productStandard?.retailPrice ?: 0.0)
                            .mul(it.specialPriceOrDiscount.div(100.0, 2))

                        // 单个商品套餐价格（未乘数量） = 原价 - 原价 * (折扣 / 100)
                        discountPrice = (productStandard?.retailPrice ?: 0.0).sub(discountPrice)
                        // 单个商品套餐总价 = 单个商品套餐价格 * 数量
                        val detailTotalAmount = detail.qty.mul(discountPrice, 2)

                        combinedPriceTotal = combinedPriceTotal.add(detailTotalAmount)
                    }

                    // Unlike type 1, nothing is subtracted after the loop; the summed per-item
                    // amounts are the total.
                    promotionTotal = combinedPriceTotal
                }

                // Written onto the entity loaded from the database and persisted at once, one save
                // per project.
                it.promotionTotal = promotionTotal
                DbHelper.saveCombinationProject(it)
            }
        }
    }

    /**
     * Tenant settings become DbSetting rows of name, value and description; an empty list inserts
     * nothing.
     */
    private fun saveTenantSetting(dataList: List<TenantSetting>) {
        val list = arrayListOf<DbSetting>()
        dataList.forEach { bean ->
            val dbSetting = DbSetting(null, bean.name, bean.value, bean.description)
            list.add(dbSetting)
        }

        // Guarded by isNotEmpty so an empty settings response does not call the insert.
        if (list.isNotEmpty()) DbHelper.insertDbSetting(list)
    }

    /**
     * Same mapping as saveTenantSetting, so store rows are written into the same DbSetting table
     * beside the tenant rows.
     */
    private fun saveStoreSetting(dataList: List<StoreSetting>) {
        val list = arrayListOf<DbSetting>()
        dataList.forEach { bean ->
            val dbSetting = DbSetting(null, bean.name, bean.value, bean.description)
            list.add(dbSetting)
        }

        if (list.isNotEmpty()) DbHelper.insertDbSetting(list)
    }

    /**
     * Turns each ProjectMaster into local promotion records according to its projectType, joining
     * the per-type master list on master id equal to entry id and the scope lists (brands,
     * categories, standards, member card types) on projectId. Without the TYPE_PROJECT_MASTER key
     * nothing is built. Scope lists are stored as ids joined with trailing commas, e.g. brand ids
     * 12 and 15 become "12,15,", and an empty string when none match.
     */
    private fun saveBaseProject(dataMap: HashMap<Int, List<Any>>) {
        if (dataMap.containsKey(TYPE_PROJECT_MASTER)) {
            // The cast trusts the key: each key is filled only by responses whose first element
            // has the matching type.
            val masters = dataMap[TYPE_PROJECT_MASTER] as List<ProjectMaster>
            masters.forEach {
                // Each branch reads only its own keys plus the shared scope lists; type codes
                // other than 1 to 9 fall through to the empty else and produce nothing.
                when (it.projectType) {
                    // Type 1 writes one DbPromotionSpecialPrice per matching standard row rather
                    // than one per project, each carrying the master's fields plus that row's
                    // price, buyProductQty and satisfyLadderQty; ladder rows for the same project
                    // are stored separately below.
                    1 -> { // 特价
                        if (dataMap.containsKey(TYPE_PROJECT_SPECIAL_PRICE_STANDARD)) {
                            // Scanned in full for every type 1 master, so the work grows with
                            // masters times rows; the same holds for every join in this method.
                            val standardPrices = dataMap[TYPE_PROJECT_SPECIAL_PRICE_STANDARD] as List<ProjectStandard4SpecialPrice>
                            standardPrices.forEach { dto ->
                                if (it.id == dto.projectId) {
                                    val promotionPrice = DbPromotionSpecialPrice(
                                        null,
                                        it.id,
                                        it.sort,
                                        it.code,
                                        it.name,
                                        it.pyCode,
                                        it.beginDate,
                                        it.endDate,
                                        it.beginTime,
                                        it.endTime,
                                        it.remark,
                                        it.periodType,
                                        it.periodDays,
                                        it.exceptDays,
                                        it.useRangeType,
                                        it.isMemberDiscountUp,
                                        it.isLimitMemberConsumeTimes,
                                        dto.id,
                                        dto.productStandardId,
                                        dto.projectPrice,
                                        "",
                                        "",
                                        dto.buyProductQty,
                                        dto.satisfyLadderQty
                                    )

                                    // Rebuilt for every matching standard row, so each row gets
                                    // its project's full member card lists. The two builders grow
                                    // in step: type ids 3 and 4 with levels 7 and 9 give "3,4,"
                                    // and "7,9,", keeping the nth entries paired.
                                    val memCardTypeIdsBuilder = StringBuilder("")
                                    val memCardTypeLevelIdsBuilder = StringBuilder("")
                                    // A missing member card key leaves both strings empty.
                                    if (dataMap.containsKey(TYPE_PROJECT_VIP_TYPE_LEVEL)) {
                                        val memberCardTypes = dataMap[TYPE_PROJECT_VIP_TYPE_LEVEL] as List<ProjectMemberCardType>
                                        memberCardTypes.forEach { memCardType ->
                                            if (memCardType.projectId == it.id) {
                                                memCardTypeIdsBuilder.append("${memCardType.memberCardTypeId},")
                                                memCardTypeLevelIdsBuilder.append("${memCardType.memberCardTypeLevelId},")
                                            }
                                        }
                                    }

                                    promotionPrice.memberCardTypeIds = memCardTypeIdsBuilder.toString()
                                    promotionPrice.memberCardTypeLevelIds = memCardTypeLevelIdsBuilder.toString()
                                    // One insert per matching standard row; every row of one
                                    // project repeats the same master fields and member card
                                    // strings.
                                    DbHelper.insertNotClearDaoSession(promotionPrice)
                                }
                            }
                        }

                        // Independent of the standard rows above, so a project can get ladder rows
                        // even when it has no special price rows.
                        if (dataMap.containsKey(TYPE_LADDER_SPECIAL_PRICE)) {
                            val ladderPrices = dataMap[TYPE_LADDER_SPECIAL_PRICE] as MutableList<DbLadderSpecialPrice>
                            val ladderList = arrayListOf<DbLadderSpecialPrice>()
                            ladderPrices.forEach { dto ->
                                if (dto.projectId == it.id) {
                                    ladderList.add(dto)
                                }
                            }

                            // Empty batches are not sent to the insert.
                            if (ladderList.isNotEmpty()) {
                                DbHelper.insertLadderSpecialPrice(ladderList)
                            }
                        }
                    }
                    // Type 2 yields one DbPromotionDiscount per discount entry whose id equals the
                    // master id, carrying discountPercent, discountConditionTotal and the scope
                    // flags.
                    2 -> { // 折扣
                        if (dataMap.containsKey(TYPE_PROJECT_MASTER_DISCOUNT)) {
                            val discounts = dataMap[TYPE_PROJECT_MASTER_DISCOUNT] as List<ProjectMaster4Discount>
                            discounts.forEach { discount ->
                                if (discount.id == it.id) {
                                    val promotionDiscount = DbPromotionDiscount(
                                        null,
                                        it.id,
                                        it.sort,
                                        it.code,
                                        it.name,
                                        it.pyCode,
                                        it.beginDate,
                                        it.endDate,
                                        it.beginTime,
                                        it.endTime,
                                        it.remark,
                                        it.periodType,
                                        it.periodDays,
                                        it.exceptDays,
                                        it.useRangeType,
                                        it.isMemberDiscountUp,
                                        it.isLimitMemberConsumeTimes,
                                        discount.discountPercent,
                                        discount.discountConditionTotal,
                                        discount.isAllProduct,
                                        discount.isSetProductCategory,
                                        discount.isSetBrand,
                                        "",
                                        "",
                                        "",
                                        "",
                                        ""
                                    )

                                    // Brand ids are gathered only when this discount's isSetBrand
                                    // is on; otherwise the string stays empty even if brand rows
                                    // exist for the project.
                                    val productBrandIdsBuilder = StringBuilder("")
                                    if (discount.isSetBrand && dataMap.containsKey(TYPE_PROJECT_PRODUCT_BRAND)) {
                                        val projectBrands = dataMap[TYPE_PROJECT_PRODUCT_BRAND] as List<ProjectProductBrand>
                                        projectBrands.forEach { projectBrand ->
                                            if (projectBrand.projectId == it.id) {
                                                productBrandIdsBuilder.append("${projectBrand.projectBrandId},")
                                            }
                                        }
                                    }

                                    val productCategoryIdsBuilder = StringBuilder("")
                                    // Category ids follow the same rule with isSetProductCategory.
                                    if (discount.isSetProductCategory && dataMap.containsKey(TYPE_PROJECT_PRODUCT_CATEGORY)) {
                                        val projectCategories = dataMap[TYPE_PROJECT_PRODUCT_CATEGORY] as List<ProjectProductCategory>
                                        projectCategories.forEach { projectCategory ->
                                            if (projectCategory.projectId == it.id) {
                                                productCategoryIdsBuilder.append("${projectCategory.projectProductCategoryId},")
                                            }
                                        }
                                    }

                                    val standardIdsBuilder = StringBuilder("")
                                    // Standard and member card ids are gathered whenever their
                                    // lists exist, with no flag check.
                                    if (dataMap.containsKey(TYPE_PROJECT_DISCOUNT_STANDARD)) {
                                        val discountStandards = dataMap[TYPE_PROJECT_DISCOUNT_STANDARD] as List<ProjectStandard4Discount>
                                        discountStandards.forEach { projectStandard ->
                                            if (projectStandard.projectId == it.id) {
                                                standardIdsBuilder.append("${projectStandard.productStandardId},")
                                            }
                                        }
                                    }

                                    val memCardTypeIdsBuilder = StringBuilder("")
                                    val memCardTypeLevelIdsBuilder = StringBuilder("")
                                    if (dataMap.containsKey(TYPE_PROJECT_VIP_TYPE_LEVEL)) {
                                        val memberCardTypes = dataMap[TYPE_PROJECT_VIP_TYPE_LEVEL] as List<ProjectMemberCardType>
                                        memberCardTypes.forEach { memCardType ->
                                            if (memCardType.projectId == it.id) {
                                                memCardTypeIdsBuilder.append("${memCardType.memberCardTypeId},")
                                                memCardTypeLevelIdsBuilder.append("${memCardType.memberCardTypeLevelId},")
                                            }
                                        }
                                    }

                                    // All five id strings are set before the single
                                    // insertNotClearDaoSession call, so the row is written once,
                                    // scope included.
                                    promotionDiscount.productBrandIds = productBrandIdsBuilder.toString()
                                    promotionDiscount.standardIds = standardIdsBuilder.toString()
                                    promotionDiscount.productCategoryIds = productCategoryIdsBuilder.toString()
                                    promotionDiscount.memberCardTypeIds = memCardTypeIdsBuilder.toString()
                                    promotionDiscount.memberCardTypeLevelIds = memCardTypeLevelIdsBuilder.toString()

                                    DbHelper.insertNotClearDaoSession(promotionDiscount)
                                }
                            }
                        }
                    }
                    // Type 3 inserts the project first, then its tier details, then builds the
                    // scope strings and writes them with saveBuyFullProject, so the project row is
                    // written twice.
                    3 -> { // 买满
                        if (dataMap.containsKey(TYPE_PROJECT_MASTER_BUY_FULL)) {
                            val buyFulls = dataMap[TYPE_PROJECT_MASTER_BUY_FULL] as List<ProjectMaster4BuyFull>
                            buyFulls.forEach { buyFull ->
                                if (buyFull.id == it.id) {
                                    val buyFullProject = DbBuyFullProject(
                                        null,
                                        it.id,
                                        it.sort,
                                        it.code,
                                        it.name,
                                        it.pyCode,
                                        it.projectType,
                                        it.beginDate,
                                        it.endDate,
                                        it.beginTime,
                                        it.endTime,
                                        it.remark,
                                        it.periodType,
                                        it.periodDays,
                                        it.exceptDays,
                                        buyFull.isAllProduct,
                                        buyFull.isSetBrand,
                                        buyFull.isSetProductCategory,
                                        it.useRangeType,
                                        it.isLimitMemberConsumeTimes,
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        buyFull.preferentialType
                                    )

                                    // The details below read buyFullProject.id only after this
                                    // insert call, so the insert must stay ahead of them.
                                    DbHelper.insertNotClearDaoSession(buyFullProject)

                                    // Each tier keeps its server id and projectId alongside buyNum
                                    // and preferential; tiers go through DbHelper.insert rather
                                    // than insertNotClearDaoSession.
                                    if (!buyFull.projectMaster4BuyFullDetaillList.isNullOrEmpty()) {
                                        buyFull.projectMaster4BuyFullDetaillList.forEach { dto ->
                                            val dbBuyFullDetail = DbBuyFullDetail(
                                                null,
                                                dto.id,
                                                dto.projectId,
                                                dto.buyNum,
                                                dto.preferential,
                                                buyFullProject.id
                                            )

                                            DbHelper.insert(dbBuyFullDetail)
                                        }
                                    }

                                    val productBrandIdsBuilder = StringBuilder("")
                                    // Brand and category gathering is gated by the buy-full
                                    // entry's own flags, as for type 2.
                                    if (buyFull.isSetBrand && dataMap.containsKey(TYPE_PROJECT_PRODUCT_BRAND)) {
                                        val projectBrands = dataMap[TYPE_PROJECT_PRODUCT_BRAND] as List<ProjectProductBrand>
                                        projectBrands.forEach { projectBrand ->
                                            if (projectBrand.projectId == it.id) {
                                                productBrandIdsBuilder.append("${projectBrand.projectBrandId},")
                                            }
                                        }
                                    }

                                    val productCategoryIdsBuilder = StringBuilder("")
                                    if (buyFull.isSetProductCategory && dataMap.containsKey(TYPE_PROJECT_PRODUCT_CATEGORY)) {
                                        val projectCategories = dataMap[TYPE_PROJECT_PRODUCT_CATEGORY] as List<ProjectProductCategory>
                                        projectCategories.forEach { projectCategory ->
                                            if (projectCategory.projectId == it.id) {
                                                productCategoryIdsBuilder.append("${projectCategory.projectProductCategoryId},")
                                            }
                                        }
                                    }

                                    val standardIdsBuilder = StringBuilder("")
                                    // Standard ids come only from the buy-full standard list,
                                    // matched on projectId.
                                    if (dataMap.containsKey(TYPE_PROJECT_BUY_FULL_STANDARD)) {
                                        val buyFullStandards = dataMap[TYPE_PROJECT_BUY_FULL_STANDARD] as List<ProjectStandard4BuyFull>
                                        buyFullStandards.forEach { projectStandard ->
                                            if (projectStandard.projectId == it.id) {
                                                standardIdsBuilder.append("${projectStandard.productStandardId},")
                                            }
                                        }
                                    }

                                    val memCardTypeIdsBuilder = StringBuilder("")
                                    val memCardTypeLevelIdsBuilder = StringBuilder("")
                                    if (dataMap.containsKey(TYPE_PROJECT_VIP_TYPE_LEVEL)) {
                                        val memberCardTypes = dataMap[TYPE_PROJECT_VIP_TYPE_LEVEL] as List<ProjectMemberCardType>
                                        memberCardTypes.forEach { memCardType ->
                                            if (memCardType.projectId == it.id) {
                                                memCardTypeIdsBuilder.append("${memCardType.memberCardTypeId},")
                                                memCardTypeLevelIdsBuilder.append("${memCardType.memberCardTypeLevelId},")
                                            }
                                        }
                                    }

                                    buyFullProject.productBrandIds = productBrandIdsBuilder.toString()
                                    buyFullProject.standardIds = standardIdsBuilder.toString()
                                    buyFullProject.productCategoryIds = productCategoryIdsBuilder.toString()
                                    buyFullProject.memberCardTypeIds = memCardTypeIdsBuilder.toString()
                                    buyFullProject.memberCardTypeLevelIds = memCardTypeLevelIdsBuilder.toString()

                                    // Called after the scope strings are set, so it has to stay
                                    // after them.
                                    DbHelper.saveBuyFullProject(buyFullProject)
                                }
                            }
                        }
                    }
                    // Type 4 builds nothing unless the server sent at least one reduction tier; a
                    // matching project with an empty tier list is skipped entirely.
                    4 -> { // 满减
                        if (dataMap.containsKey(TYPE_PROJECT_MASTER_FULL_REDUCE)) {
                            val fullReduces = dataMap[TYPE_PROJECT_MASTER_FULL_REDUCE] as List<ProjectMaster4FullReduce>
                            fullReduces.forEach { fullReduce ->
                                if (fullReduce.id == it.id) {
                                    if (!fullReduce.projectMaster4FullReductionDetailList.isNullOrEmpty()) {
                                        val fullReduceProject = DbFullReduceProject(
                                            null,
                                            it.id,
                                            it.sort,
                                            it.code,
                                            it.name,
                                            it.pyCode,
                                            it.projectType,
                                            it.beginDate,
                                            it.endDate,
                                            it.beginTime,
                                            it.endTime,
                                            it.remark,
                                            it.periodType,
                                            it.periodDays,
                                            it.exceptDays,
                                            fullReduce.isAllProduct,
                                            fullReduce.isSetBrand,
                                            fullReduce.isSetProductCategory,
                                            it.useRangeType,
                                            it.isLimitMemberConsumeTimes,
                                            fullReduce.type,
                                            fullReduce.executionMode,
                                            "",
                                            "",
                                            "",
                                            "",
                                            ""
                                        )

                                        // Same order as type 3: insert, then tiers keyed by
                                        // fullReduceProject.id read after the insert, then
                                        // saveFullReduceProject once the scope strings are set;
                                        // here the tiers use insertNotClearDaoSession.
                                        DbHelper.insertNotClearDaoSession(fullReduceProject)

                                        // Each tier keeps reductionCondition and reductionAmount
                                        // with its server id and projectId.
                                        fullReduce.projectMaster4FullReductionDetailList.forEach { dto ->
                                            val dbFullReduceDetail = DbFullReduceDetail(
                                                null,
                                                dto.id,
                                                dto.projectId,
                                                dto.reductionCondition,
                                                dto.reductionAmount,
                                                fullReduceProject.id
                                            )

                                            DbHelper.insertNotClearDaoSession(dbFullReduceDetail)
                                        }

                                        // Brand and category gathering is gated by the full-reduce
                                        // flags, as for types 2 and 3.
                                        val productBrandIdsBuilder = StringBuilder("")
                                        if (fullReduce.isSetBrand && dataMap.containsKey(TYPE_PROJECT_PRODUCT_BRAND)) {
                                            val projectBrands = dataMap[TYPE_PROJECT_PRODUCT_BRAND] as List<ProjectProductBrand>
                                            projectBrands.forEach { projectBrand ->
                                                if (projectBrand.projectId == it.id) {
                                                    productBrandIdsBuilder.append("${projectBrand.projectBrandId},")
                                                }
                                            }
                                        }

                                        val productCategoryIdsBuilder = StringBuilder("")
                                        if (fullReduce.isSetProductCategory && dataMap.containsKey(TYPE_PROJECT_PRODUCT_CATEGORY)) {
                                            val projectCategories = dataMap[TYPE_PROJECT_PRODUCT_CATEGORY] as List<ProjectProductCategory>
                                            projectCategories.forEach { projectCategory ->
                                                if (projectCategory.projectId == it.id) {
                                                    productCategoryIdsBuilder.append("${projectCategory.projectProductCategoryId},")
                                                }
                                            }
                                        }

                                        val standardIdsBuilder = StringBuilder("")
                                        if (dataMap.containsKey(TYPE_PROJECT_FULL_REDUCE_STANDARD)) {
                                            val fullReduceStandards = dataMap[TYPE_PROJECT_FULL_REDUCE_STANDARD] as List<ProjectStandard4FullReduce>
                                            fullReduceStandards.forEach { fullReduceStandard ->
                                                if (fullReduceStandard.projectId == it.id) {
                                                    standardIdsBuilder.append("${fullReduceStandard.productStandardId},")
                                                }
                                            }
                                        }

                                        val memCardTypeIdsBuilder = StringBuilder("")
                                        val memCardTypeLevelIdsBuilder = StringBuilder("")
                                        if (dataMap.containsKey(TYPE_PROJECT_VIP_TYPE_LEVEL)) {
                                            val memberCardTypes = dataMap[TYPE_PROJECT_VIP_TYPE_LEVEL] as List<ProjectMemberCardType>
                                            memberCardTypes.forEach { memCardType ->
                                                if (memCardType.projectId == it.id) {
                                                    memCardTypeIdsBuilder.append("${memCardType.memberCardTypeId},")
                                                    memCardTypeLevelIdsBuilder.append("${memCardType.memberCardTypeLevelId},")
                                                }
                                            }
                                        }

                                        fullReduceProject.productBrandIds = productBrandIdsBuilder.toString()
                                        fullReduceProject.standardIds = standardIdsBuilder.toString()
                                        fullReduceProject.productCategoryIds = productCategoryIdsBuilder.toString()
                                        fullReduceProject.memberCardTypeIds = memCardTypeIdsBuilder.toString()
                                        fullReduceProject.memberCardTypeLevelIds = memCardTypeLevelIdsBuilder.toString()

                                        // Must follow the five assignments above so the written
                                        // row carries its scope strings.
                                        DbHelper.saveFullReduceProject(fullReduceProject)
                                    }
                                }
                            }
                        }
                    }
                    // Type 5 fills a DbBuyGiftProject through setters, inserts it once with all
                    // scope strings already set, then inserts each gift detail with the project's
                    // id.
                    5 -> { // 买赠
                        if (dataMap.containsKey(TYPE_PROJECT_MASTER_BUY_GIFT)) {
                            val buyGifts = dataMap[TYPE_PROJECT_MASTER_BUY_GIFT] as List<ProjectMaster4BuyGift>
                            buyGifts.forEach { buyGift ->
                                if (buyGift.id == it.id) {
                                    val buyGiftProject = DbBuyGiftProject()
                                    buyGiftProject.projectId = it.id
                                    buyGiftProject.sort = it.sort
                                    buyGiftProject.code = it.code
                                    buyGiftProject.name = it.name
                                    buyGiftProject.pyCode = it.pyCode
                                    buyGiftProject.beginDate = it.beginDate
                                    buyGiftProject.endDate = it.endDate
                                    buyGiftProject.beginTime = it.beginTime
                                    buyGiftProject.endTime = it.endTime
                                    buyGiftProject.remark = it.remark
                                    buyGiftProject.periodType = it.periodType
                                    buyGiftProject.periodDays = it.periodDays
                                    buyGiftProject.exceptDays = it.exceptDays
                                    buyGiftProject.useRangeType = it.useRangeType
                                    buyGiftProject.isLimitMemberConsumeTimes = it.isLimitMemberConsumeTimes
                                    // Cleared before the insert; the details below read
                                    // buyGiftProject.id only after the insert call.
                                    buyGiftProject.id = null

                                    // Rule fields such as preferentialType, buyNum, giveWay and
                                    // isSuperpositionPromotion come from the per-type entry; the
                                    // schedule and range fields above come from the master.
                                    buyGiftProject.preferentialType = buyGift.preferentialType
                                    buyGiftProject.buyNum = buyGift.buyNum
                                    buyGiftProject.giveWay = buyGift.giveWay
                                    buyGiftProject.isAllProduct = buyGift.isAllProduct
                                    buyGiftProject.isSetBrand = buyGift.isSetBrand
                                    buyGiftProject.isSetProductCategory = buyGift.isSetProductCategory
                                    buyGiftProject.isSuperpositionPromotion = buyGift.isSuperpositionPromotion

                                    val productBrandIdsBuilder = StringBuilder("")
                                    // Unlike types 2, 3, 4, 7 and 8, brand and category ids are
                                    // collected here whenever their lists exist, whatever
                                    // isSetBrand and isSetProductCategory say; type 9 does the
                                    // same.
                                    if (dataMap.containsKey(TYPE_PROJECT_PRODUCT_BRAND)) {
                                        val projectBrands = dataMap[TYPE_PROJECT_PRODUCT_BRAND] as List<ProjectProductBrand>
                                        projectBrands.forEach { projectBrand ->
                                            if (projectBrand.projectId == it.id) {
                                                productBrandIdsBuilder.append("${projectBrand.projectBrandId},")
                                            }
                                        }
                                    }

                                    val productCategoryIdsBuilder = StringBuilder("")
                                    if (dataMap.containsKey(TYPE_PROJECT_PRODUCT_CATEGORY)) {
                                        val projectCategories = dataMap[TYPE_PROJECT_PRODUCT_CATEGORY] as List<ProjectProductCategory>
                                        projectCategories.forEach { projectCategory ->
                                            if (projectCategory.projectId == it.id) {
                                                productCategoryIdsBuilder.append("${projectCategory.projectProductCategoryId},")
                                            }
                                        }
                                    }

                                    // Standard ids come from the buy-gift standard list only.
                                    val standardIdsBuilder = StringBuilder("")
                                    if (dataMap.containsKey(TYPE_PROJECT_BUY_GIFT_STANDARD)) {
                                        val buyGiftStandards = dataMap[TYPE_PROJECT_BUY_GIFT_STANDARD] as List<ProjectStandard4BuyGift>
                                        buyGiftStandards.forEach { buyGiftStandard ->
                                            if (buyGiftStandard.projectId == it.id) {
                                                standardIdsBuilder.append("${buyGiftStandard.productStandardId},")
                                            }
                                        }
                                    }

                                    val memCardTypeIdsBuilder = StringBuilder("")
                                    val memCardTypeLevelIdsBuilder = StringBuilder("")
                                    if (dataMap.containsKey(TYPE_PROJECT_VIP_TYPE_LEVEL)) {
                                        val memberCardTypes = dataMap[TYPE_PROJECT_VIP_TYPE_LEVEL] as List<ProjectMemberCardType>
                                        memberCardTypes.forEach { memCardType ->
                                            if (memCardType.projectId == it.id) {
                                                memCardTypeIdsBuilder.append("${memCardType.memberCardTypeId},")
                                                memCardTypeLevelIdsBuilder.append("${memCardType.memberCardTypeLevelId},")
                                            }
                                        }
                                    }

                                    buyGiftProject.productBrandIds = productBrandIdsBuilder.toString()
                                    buyGiftProject.standardIds = standardIdsBuilder.toString()
                                    buyGiftProject.productCategoryIds = productCategoryIdsBuilder.toString()
                                    buyGiftProject.memberCardTypeIds = memCardTypeIdsBuilder.toString()
                                    buyGiftProject.memberCardTypeLevelIds = memCardTypeLevelIdsBuilder.toString()

                                    DbHelper.insertNotClearDaoSession(buyGiftProject)

                                    // Each detail stores the project's local id, the server id and
                                    // projectId, the standard, priceMarkup and giftsNum.
                                    if (buyGift.projectMaster4BuyGiftsDetaillList.isNotEmpty()) {
                                        buyGift.projectMaster4BuyGiftsDetaillList.forEach { dto ->
                                            val dbBuyGiftDetail = DbBuyGiftDetail(
                                                null,
                                                dto.id,
                                                buyGiftProject.id,
                                                dto.projectId,
                                                dto.productStandardId,
                                                dto.priceMarkup,
                                                dto.giftsNum
                                            )

                                            DbHelper.insertNotClearDaoSession(dbBuyGiftDetail)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Type 6 needs both the multiple-price master list and its standard list. One
                    // DbMultipleSpecialPrice is filled with the master fields, times and member
                    // card lists, then inserted once per matching standard row with that row's
                    // standard and price.
                    6 -> { // 多件特价
                        if (dataMap.containsKey(TYPE_PROJECT_MASTER_MULTIPLE_SPECIAL_PRICE) && dataMap.containsKey(TYPE_PROJECT_MULTIPLE_SPECIAL_PRICE_STANDARD)) {
                            val multipleSpecialPrice = DbMultipleSpecialPrice()
                            multipleSpecialPrice.projectId = it.id
                            multipleSpecialPrice.sort = it.sort
                            multipleSpecialPrice.code = it.code
                            multipleSpecialPrice.name = it.name
                            multipleSpecialPrice.pyCode = it.pyCode
                            multipleSpecialPrice.beginDate = it.beginDate
                            multipleSpecialPrice.endDate = it.endDate
                            multipleSpecialPrice.beginTime = it.beginTime
                            multipleSpecialPrice.endTime = it.endTime
                            multipleSpecialPrice.remark = it.remark
                            multipleSpecialPrice.periodType = it.periodType
                            multipleSpecialPrice.periodDays = it.periodDays
                            multipleSpecialPrice.exceptDays = it.exceptDays
                            multipleSpecialPrice.useRangeType = it.useRangeType
                            multipleSpecialPrice.isLimitMemberConsumeTimes = it.isLimitMemberConsumeTimes

                            // If several entries share the id, the last one's times is kept; if
                            // none match, times stays as the no-argument constructor left it.
                            val multipleMasters = dataMap[TYPE_PROJECT_MASTER_MULTIPLE_SPECIAL_PRICE] as List<ProjectMaster4MultipleSpecialPrice>
                            multipleMasters.forEach { multipleMaster ->
                                if (multipleMaster.id == it.id) {
                                    multipleSpecialPrice.times = multipleMaster.times
                                }
                            }

                            // Member card strings are built once per project and shared by all of
                            // its inserted rows.
                            val memCardTypeIdsBuilder = StringBuilder("")
                            val memCardTypeLevelIdsBuilder = StringBuilder("")
                            if (dataMap.containsKey(TYPE_PROJECT_VIP_TYPE_LEVEL)) {
                                val memberCardTypes = dataMap[TYPE_PROJECT_VIP_TYPE_LEVEL] as List<ProjectMemberCardType>
                                memberCardTypes.forEach { memCardType ->
                                    if (memCardType.projectId == it.id) {
                                        memCardTypeIdsBuilder.append("${memCardType.memberCardTypeId},")
                                        memCardTypeLevelIdsBuilder.append("${memCardType.memberCardTypeLevelId},")
                                    }
                                }
                            }

                            multipleSpecialPrice.memberCardTypeIds = memCardTypeIdsBuilder.toString()
                            multipleSpecialPrice.memberCardTypeLevelIds = memCardTypeLevelIdsBuilder.toString()

                            // With no matching standard rows nothing is inserted for this project,
                            // even though the object was filled.
                            val multipleStandards = dataMap[TYPE_PROJECT_MULTIPLE_SPECIAL_PRICE_STANDARD] as List<ProjectStandard4MultipleSpecialPrice>
                            multipleStandards.forEach { multipleStandard ->
                                if (multipleStandard.projectId == it.id) {
                                    // 同一对象按规格逐条插入为新记录
                                    multipleSpecialPrice.id = null
                                    multipleSpecialPrice.productStandardId = multipleStandard.productStandardId
                                    multipleSpecialPrice.projectPrice = multipleStandard.projectPrice
                                    DbHelper.insertNotClearDaoSession(multipleSpecialPrice)
                                }
                            }
                        }
                    }
                    // Type 7 stores one DbCombinationProject with promotionTotal 0.0 plus its item
                    // details; initDealDbData computes the real total after saving completes. No
                    // standard id string is built for this type.
                    7 -> { // 组合套餐
                        if (dataMap.containsKey(TYPE_PROJECT_MASTER_COMBINATION)) {
                            val combinations = dataMap[TYPE_PROJECT_MASTER_COMBINATION] as List<ProjectMaster4Combination>
                            combinations.forEach { combination ->
                                if (combination.id == it.id) {
                                    val combinationProject = DbCombinationProject()
                                    combinationProject.projectId = it.id
                                    combinationProject.sort = it.sort
                                    combinationProject.code = it.code
                                    combinationProject.name = it.name
                                    combinationProject.pyCode = it.pyCode
                                    combinationProject.projectType = it.projectType
                                    combinationProject.beginDate = it.beginDate
                                    combinationProject.endDate = it.endDate
                                    combinationProject.beginTime = it.beginTime
                                    combinationProject.endTime = it.endTime
                                    combinationProject.remark = it.remark
                                    combinationProject.periodType = it.periodType
                                    combinationProject.periodDays = it.periodDays
                                    combinationProject.exceptDays = it.exceptDays
                                    combinationProject.useRangeType = it.useRangeType
                                    combinationProject.isLimitMemberConsumeTimes = it.isLimitMemberConsumeTimes

                                    // type, specialPriceOrDiscount, promotionStyle and
                                    // chooseNumber come from the per-type entry; initDealDbData
                                    // reads type and specialPriceOrDiscount to compute the total.
                                    combinationProject.isAllProduct = combination.isAllProduct
                                    combinationProject.isSetBrand = combination.isSetBrand
                                    combinationProject.isSetProductCategory = combination.isSetProductCategory
                                    combinationProject.type = combination.type
                                    combinationProject.specialPriceOrDiscount = combination.specialPriceOrDiscount
                                    combinationProject.promotionStyle = combination.promotionStyle
                                    combinationProject.chooseNumber = combination.chooseNumber
                                    // Placeholder, later overwritten by initDealDbData for
                                    // projects that have details and type 1 or 2.
                                    combinationProject.promotionTotal = 0.0

                                    val productBrandIdsBuilder = StringBuilder("")
                                    // Brand and category gathering is gated by the combination's
                                    // own flags.
                                    if (combination.isSetBrand && dataMap.containsKey(TYPE_PROJECT_PRODUCT_BRAND)) {
                                        val projectBrands = dataMap[TYPE_PROJECT_PRODUCT_BRAND] as List<ProjectProductBrand>
                                        projectBrands.forEach { projectBrand ->
                                            if (projectBrand.projectId == it.id) {
                                                productBrandIdsBuilder.append("${projectBrand.projectBrandId},")
                                            }
                                        }
                                    }

                                    val productCategoryIdsBuilder = StringBuilder("")
                                    if (combination.isSetProductCategory && dataMap.containsKey(TYPE_PROJECT_PRODUCT_CATEGORY)) {
                                        val projectCategories = dataMap[TYPE_PROJECT_PRODUCT_CATEGORY] as List<ProjectProductCategory>
                                        projectCategories.forEach { projectCategory ->
                                            if (projectCategory.projectId == it.id) {
                                                productCategoryIdsBuilder.append("${projectCategory.projectProductCategoryId},")
                                            }
                                        }
                                    }

                                    val memCardTypeIdsBuilder = StringBuilder("")
                                    val memCardTypeLevelIdsBuilder = StringBuilder("")
                                    if (dataMap.containsKey(TYPE_PROJECT_VIP_TYPE_LEVEL)) {
                                        val memberCardTypes = dataMap[TYPE_PROJECT_VIP_TYPE_LEVEL] as List<ProjectMemberCardType>
                                        memberCardTypes.forEach { memCardType ->
                                            if (memCardType.projectId == it.id) {
                                                memCardTypeIdsBuilder.append("${memCardType.memberCardTypeId},")
                                                memCardTypeLevelIdsBuilder.append("${memCardType.memberCardTypeLevelId},")
                                            }
                                        }
                                    }

                                    combinationProject.productBrandIds = productBrandIdsBuilder.toString()
                                    combinationProject.productCategoryIds = productCategoryIdsBuilder.toString()
                                    combinationProject.memberCardTypeIds = memCardTypeIdsBuilder.toString()
                                    combinationProject.memberCardTypeLevelIds = memCardTypeLevelIdsBuilder.toString()

                                    // Scope strings are set before this single insert; each detail
                                    // then stores combinationProject.id, read after it.
                                    DbHelper.insertNotClearDaoSession(combinationProject)

                                    // Each detail keeps its server retailPrice, but initDealDbData
                                    // prices items from the stored product standards instead.
                                    if (!combination.ProjectMaster4CombinationDetailList.isNullOrEmpty()) {
                                        combination.ProjectMaster4CombinationDetailList.forEach { dto ->
                                            val dbCombinationDetail = DbCombinationDetail(
                                                null,
                                                combinationProject.id,
                                                dto.id,
                                                dto.projectId,
                                                dto.productStandardId,
                                                dto.qty,
                                                dto.retailPrice
                                            )

                                            DbHelper.insertNotClearDaoSession(dbCombinationDetail)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Type 8 follows the type 3 order: insert the project with type, qtyOrAmount
                    // and giftsType, insert coupon details keyed by its id, build the scope
                    // strings, then write them with saveBuyFullGiftCouponProject.
                    8 -> { // 满送券
                        if (dataMap.containsKey(TYPE_PROJECT_MASTER_BUY_FULL_GIFT_COUPON)) {
                            val buyFullGiftCoupons = dataMap[TYPE_PROJECT_MASTER_BUY_FULL_GIFT_COUPON] as List<ProjectMaster4BuyFullGiftCoupon>
                            buyFullGiftCoupons.forEach { buyFullGiftCoupon ->
                                if (buyFullGiftCoupon.id == it.id) {
                                    val buyFullGiftCouponProject = DbBuyFullGiftCouponProject(
                                        null,
                                        it.id,
                                        it.sort,
                                        it.code,
                                        it.name,
                                        it.pyCode,
                                        it.projectType,
                                        it.beginDate,
                                        it.endDate,
                                        it.beginTime,
                                        it.endTime,
                                        it.remark,
                                        it.periodType,
                                        it.periodDays,
                                        it.exceptDays,
                                        buyFullGiftCoupon.isAllProduct,
                                        buyFullGiftCoupon.isSetBrand,
                                        buyFullGiftCoupon.isSetProductCategory,
                                        it.useRangeType,
                                        it.isLimitMemberConsumeTimes,
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        buyFullGiftCoupon.type,
                                        buyFullGiftCoupon.qtyOrAmount,
                                        buyFullGiftCoupon.giftsType
                                    )

                                    DbHelper.insertNotClearDaoSession(buyFullGiftCouponProject)

                                    // A null or empty detail list stores the project without
                                    // coupon rows.
                                    if (!buyFullGiftCoupon.projectMaster4BuyFullGiftsCouponDetailList.isNullOrEmpty()) {
                                        buyFullGiftCoupon.projectMaster4BuyFullGiftsCouponDetailList.forEach { dto ->
                                            val dbBuyFullGiftCouponDetail = DbBuyFullGiftCouponDetail(
                                                null,
                                                buyFullGiftCouponProject.id,
                                                dto.id,
                                                dto.projectId,
                                                dto.couponId,
                                                dto.qty
                                            )

                                            // Each detail records couponId and qty; it goes
                                            // through DbHelper.insert like the type 3 tiers.
                                            DbHelper.insert(dbBuyFullGiftCouponDetail)
                                        }
                                    }

                                    val productBrandIdsBuilder = StringBuilder("")
                                    // Brand and category gathering is gated by the entry's own
                                    // flags, as for types 2, 3, 4 and 7.
                                    if (buyFullGiftCoupon.isSetBrand && dataMap.containsKey(TYPE_PROJECT_PRODUCT_BRAND)) {
                                        val projectBrands = dataMap[TYPE_PROJECT_PRODUCT_BRAND] as List<ProjectProductBrand>
                                        projectBrands.forEach { projectBrand ->
                                            if (projectBrand.projectId == it.id) {
                                                productBrandIdsBuilder.append("${projectBrand.projectBrandId},")
                                            }
                                        }
                                    }

                                    val productCategoryIdsBuilder = StringBuilder("")
                                    if (buyFullGiftCoupon.isSetProductCategory && dataMap.containsKey(TYPE_PROJECT_PRODUCT_CATEGORY)) {
                                        val projectCategories = dataMap[TYPE_PROJECT_PRODUCT_CATEGORY] as List<ProjectProductCategory>
                                        projectCategories.forEach { projectCategory ->
                                            if (projectCategory.projectId == it.id) {
                                                productCategoryIdsBuilder.append("${projectCategory.projectProductCategoryId},")
                                            }
                                        }
                                    }

                                    val standardIdsBuilder = StringBuilder("")
                                    // Standard ids come from the buy-full-gift-coupon standard
                                    // list only.
                                    if (dataMap.containsKey(TYPE_PROJECT_BUY_FULL_GIFT_COUPON_STANDARD)) {
                                        val buyFullGiftCouponStandards = dataMap[TYPE_PROJECT_BUY_FULL_GIFT_COUPON_STANDARD] as List<ProjectStandard4BuyFullGiftCoupon>
                                        buyFullGiftCouponStandards.forEach { buyFullGiftCouponStandard ->
                                            if (buyFullGiftCouponStandard.projectId == it.id) {
                                                standardIdsBuilder.append("${buyFullGiftCouponStandard.productStandardId},")
                                            }
                                        }
                                    }

                                    val memCardTypeIdsBuilder = StringBuilder("")
                                    val memCardTypeLevelIdsBuilder = StringBuilder("")
                                    if (dataMap.containsKey(TYPE_PROJECT_VIP_TYPE_LEVEL)) {
                                        val memberCardTypes = dataMap[TYPE_PROJECT_VIP_TYPE_LEVEL] as List<ProjectMemberCardType>
                                        memberCardTypes.forEach { memCardType ->
                                            if (memCardType.projectId == it.id) {
                                                memCardTypeIdsBuilder.append("${memCardType.memberCardTypeId},")
                                                memCardTypeLevelIdsBuilder.append("${memCardType.memberCardTypeLevelId},")
                                            }
                                        }
                                    }

                                    buyFullGiftCouponProject.productBrandIds = productBrandIdsBuilder.toString()
                                    buyFullGiftCouponProject.standardIds = standardIdsBuilder.toString()
                                    buyFullGiftCouponProject.productCategoryIds = productCategoryIdsBuilder.toString()
                                    buyFullGiftCouponProject.memberCardTypeIds = memCardTypeIdsBuilder.toString()
                                    buyFullGiftCouponProject.memberCardTypeLevelIds = memCardTypeLevelIdsBuilder.toString()

                                    // Must follow the scope assignments above so the written row
                                    // carries them.
                                    DbHelper.saveBuyFullGiftCouponProject(buyFullGiftCouponProject)
                                }
                            }
                        }
                    }
                    // Type 9 mirrors type 5: setters, scope strings with brand and category
                    // collected regardless of flags, one insert, then buyTotal and freeTotal
                    // details keyed by buyFreeProject.id.
                    9 -> { // 买免
                        if (dataMap.containsKey(TYPE_PROJECT_MASTER_BUY_FREE)) {
                            val buyFreeList = dataMap[TYPE_PROJECT_MASTER_BUY_FREE] as List<ProjectMaster4BuyFree>
                            buyFreeList.forEach { buyFree ->
                                if (buyFree.id == it.id) {
                                    val buyFreeProject = DbBuyFreeProject()
                                    buyFreeProject.projectId = it.id
                                    buyFreeProject.sort = it.sort
                                    buyFreeProject.code = it.code
                                    buyFreeProject.name = it.name
                                    buyFreeProject.pyCode = it.pyCode
                                    buyFreeProject.beginDate = it.beginDate
                                    buyFreeProject.endDate = it.endDate
                                    buyFreeProject.beginTime = it.beginTime
                                    buyFreeProject.endTime = it.endTime
                                    buyFreeProject.remark = it.remark
                                    buyFreeProject.periodType = it.periodType
                                    buyFreeProject.periodDays = it.periodDays
                                    buyFreeProject.exceptDays = it.exceptDays
                                    buyFreeProject.useRangeType = it.useRangeType
                                    buyFreeProject.isLimitMemberConsumeTimes = it.isLimitMemberConsumeTimes
                                    buyFreeProject.id = null

                                    // promotionType and reduceType come from the per-type entry;
                                    // the rest come from the master.
                                    buyFreeProject.promotionType = buyFree.promotionType
                                    buyFreeProject.reduceType = buyFree.reduceType
                                    buyFreeProject.isAllProduct = buyFree.isAllProduct
                                    buyFreeProject.isSetBrand = buyFree.isSetBrand
                                    buyFreeProject.isSetProductCategory = buyFree.isSetProductCategory

                                    val productBrandIdsBuilder = StringBuilder("")
                                    if (dataMap.containsKey(TYPE_PROJECT_PRODUCT_BRAND)) {
                                        val projectBrands = dataMap[TYPE_PROJECT_PRODUCT_BRAND] as List<ProjectProductBrand>
                                        projectBrands.forEach { projectBrand ->
                                            if (projectBrand.projectId == it.id) {
                                                productBrandIdsBuilder.append("${projectBrand.projectBrandId},")
                                            }
                                        }
                                    }

                                    val productCategoryIdsBuilder = StringBuilder("")
                                    if (dataMap.containsKey(TYPE_PROJECT_PRODUCT_CATEGORY)) {
                                        val projectCategories = dataMap[TYPE_PROJECT_PRODUCT_CATEGORY] as List<ProjectProductCategory>
                                        projectCategories.forEach { projectCategory ->
                                            if (projectCategory.projectId == it.id) {
                                                productCategoryIdsBuilder.append("${projectCategory.projectProductCategoryId},")
                                            }
                                        }
                                    }

                                    val standardIdsBuilder = StringBuilder("")
                                    // Standard ids come from the buy-free standard list only.
                                    if (dataMap.containsKey(TYPE_PROJECT_BUY_FREE_STANDARD)) {
                                        val buyFreeStandards = dataMap[TYPE_PROJECT_BUY_FREE_STANDARD] as List<ProjectStandard4BuyFree>
                                        buyFreeStandards.forEach { buyFreeStandard ->
                                            if (buyFreeStandard.projectId == it.id) {
                                                standardIdsBuilder.append("${buyFreeStandard.productStandardId},")
                                            }
                                        }
                                    }

                                    val memCardTypeIdsBuilder = StringBuilder("")
                                    val memCardTypeLevelIdsBuilder = StringBuilder("")
                                    if (dataMap.containsKey(TYPE_PROJECT_VIP_TYPE_LEVEL)) {
                                        val memberCardTypes = dataMap[TYPE_PROJECT_VIP_TYPE_LEVEL] as List<ProjectMemberCardType>
                                        memberCardTypes.forEach { memCardType ->
                                            if (memCardType.projectId == it.id) {
                                                memCardTypeIdsBuilder.append("${memCardType.memberCardTypeId},")
                                                memCardTypeLevelIdsBuilder.append("${memCardType.memberCardTypeLevelId},")
                                            }
                                        }
                                    }

                                    buyFreeProject.productBrandIds = productBrandIdsBuilder.toString()
                                    buyFreeProject.standardIds = standardIdsBuilder.toString()
                                    buyFreeProject.productCategoryIds = productCategoryIdsBuilder.toString()
                                    buyFreeProject.memberCardTypeIds = memCardTypeIdsBuilder.toString()
                                    buyFreeProject.memberCardTypeLevelIds = memCardTypeLevelIdsBuilder.toString()

                                    // Inserted before the details so buyFreeProject.id is read
                                    // after the insert.
                                    DbHelper.insertNotClearDaoSession(buyFreeProject)

                                    if (buyFree.projectMaster4BuyFreeDetailList.isNotEmpty()) {
                                        buyFree.projectMaster4BuyFreeDetailList.forEach { dto ->
                                            val dmBuyFreeDetail = DbBuyFreeDetail(
                                                null,
                                                dto.id,
                                                dto.projectId,
                                                dto.buyTotal,
                                                dto.freeTotal,
                                                buyFreeProject.id
                                            )

                                            // Each detail keeps its server id and projectId
                                            // alongside buyTotal and freeTotal.
                                            DbHelper.insertNotClearDaoSession(dmBuyFreeDetail)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Categories keep their server id, parent pId, code, name and flags; an empty list inserts
     * nothing.
     */
    private fun saveProductCategory(dataList: List<ProductCategory>) {
        val list = arrayListOf<DbProductCategory>()
        dataList.forEach { bean ->
            val productCategory = DbProductCategory(
                bean.id, bean.sort, bean.pId, bean.code, bean.name, bean.pyCode, bean.isDeleted, bean.isActive
            )
            list.add(productCategory)
        }

        if (list.isNotEmpty()) DbHelper.insertDbProductCategory(list)
    }

    /**
     * Keeps the server id and product flags on each stored row. Only the filtered list is
     * inserted; standards, bar codes and promotion rows referring to a left-out product are still
     * saved by the other methods, which do not check this filter.
     */
    private fun saveProduct(dataList: List<Product>) {
        val list = arrayListOf<DbProduct>()
        Log.e("HR", "存储商品个数： ${dataList.size}")
        dataList.forEach { product ->
            // 过滤掉 隐藏商品 开启序列号管理商品
            if (!product.isHide && !product.isEnableSerialNumber) {
                val dbProduct = DbProduct(
                    product.id,
                    product.sort,
                    product.productCategoryId,
                    product.code,
                    product.name,
                    product.pyCode,
                    product.spec,
                    product.pricingMode,
                    product.productAttribute,
                    product.isJoinMemberDiscount,
                    product.isJoinProject,
                    product.isAllowDiscount,
                    product.isAllowGive,
                    product.isAllowBargain,
                    product.isPoint,
                    product.isDoublePoint,
                    product.brandId,
                    product.isDeleted,
                    product.isActive,
                    product.isHide
                )

                // Only products passing the filter are added; isHide is still copied although
                // every row that reaches here has it false.
                list.add(dbProduct)
            }
        }

        // An empty result, including one where every product was filtered out, inserts nothing.
        if (list.isNotEmpty()) DbHelper.insertDbProduct(list)
    }

    /**
     * Maps standards to rows, storing 10000000.0 for each null member price and deriving the last
     * flag from business scope. The first scope entry's isActive picks the mode: if true, a
     * standard is flagged only when it has a scope entry; if false or the list is empty, only when
     * it has none. Example: scopes for standards 5 and 8, first active: 5 → true, 9 → false; first
     * inactive: 5 → false, 9 → true.
     */
    private fun saveProductStandard(dataList: List<ProductStandard>, scopeList: List<BusinessScope>) {
        val list = arrayListOf<DbProductStandard>()
        // Only the first entry's isActive is read; the isActive of the other entries has no effect
        // on the flag.
        val isTrue = if(scopeList.isEmpty()) false else scopeList.first().isActive
        dataList.forEach { bean ->
            val scope = scopeList.firstOrNull { it.productStandardId == bean.id }
            // The scope lookup above scans the whole list for each standard, so the work grows
            // with standards times scope entries.
            val dbProductStandard = DbProductStandard(
                bean.id,
                bean.productId,
                bean.standardName,
                bean.standardRelation,
                bean.retailPrice,
                if (bean.memberPrice == null) 10000000.0 else bean.memberPrice!!,
                if (bean.memberPrice2 == null) 10000000.0 else bean.memberPrice2!!,
                if (bean.memberPrice3 == null) 10000000.0 else bean.memberPrice3!!,
                if (bean.memberPrice4 == null) 10000000.0 else bean.memberPrice4!!,
                if (bean.memberPrice5 == null) 10000000.0 else bean.memberPrice5!!,
                bean.isHide,
                if (isTrue) scope != null else scope == null
            )

            list.add(dbProductStandard)
        }

        // An empty standard list inserts nothing.
        if (list.isNotEmpty()) DbHelper.insertDbProductStandard(list)
    }

    /**
     * Each bar code row keeps the server id, the standard it belongs to and the code; an empty
     * list inserts nothing.
     */
    private fun saveStandardBarCode(dataList: List<StandardBarCode>) {
        val list = arrayListOf<DbStandardBarCode>()
        dataList.forEach { bean ->
            val dbStandardBarCode = DbStandardBarCode(null, bean.id, bean.baseProductStandardId, bean.barCode)
            list.add(dbStandardBarCode)
        }

        if (list.isNotEmpty()) DbHelper.insertDbStandardBarCode(list)
    }

    /**
     * Payment ways are copied field by field, including isOpenMoneyBox, paymentWayType, isPreset,
     * shortcutKey and isSmartCardPay, and inserted as one batch with no emptiness check.
     */
    private fun savePaymentWay(dataList: List<PaymentWay>) {
        val list = arrayListOf<DbPaymentWay>()
        dataList.forEach { bean ->
            val dbPaymentWay = DbPaymentWay(
                bean.id, bean.sort, bean.code, bean.name, bean.pyCode, bean.remark,
                bean.isOpenMoneyBox, bean.paymentWayType, bean.isPreset, bean.shortcutKey, bean.isSmartCardPay
            )
            list.add(dbPaymentWay)
        }

        DbHelper.insertDbPaymentWay(list)
    }

    /**
     * Copies each user's salt, password, discount limits and permission fields into DbUser as
     * received; nothing is filtered or transformed here, and the batch is inserted with no
     * emptiness check.
     */
    private fun saveUserPassword(dataList: List<User>) {
        val list = arrayListOf<DbUser>()
        dataList.forEach {
            val dbUser = DbUser(
                it.id, it.name, it.userName, it.posClientSalt,
                it.posClientPassword, it.productMinDiscountPercent, it.billMaxDiscountTotal,
                it.permission, it.isAllPosRight
            )
            list.add(dbUser)
        }

        DbHelper.insertDbUser(list)
    }

    /**
     * Stores one scope row per entry with the standard id and isActive; the same list also drives
     * the flag computed in saveProductStandard.
     */
    private fun saveBusinessScope(dataList: List<BusinessScope>) {
        val list = arrayListOf<DbBusinessScope>()
        dataList.forEach { bean ->
            val dbScope = DbBusinessScope(null, bean.productStandardId, bean.isActive)
            list.add(dbScope)
        }

        if (list.isNotEmpty()) DbHelper.insertDbBusinessScope(list)
    }

    /**
     * Brands from the base brand list become DbProductBrand rows keyed by the server id, with
     * their deleted and active flags, code, name and pyCode.
     */
    private fun saveBaseProductBrand(dataList: MutableList<ProductBrand>) {
        val list = arrayListOf<DbProductBrand>()
        dataList.forEach { bean ->
            val dbScope = DbProductBrand(
                bean.id,
                bean.sort,
                bean.isIsDeleted,
                bean.isIsActive,
                bean.brandCode,
                bean.brandName,
                bean.pyCode
            )
            list.add(dbScope)
        }

        // Inserted with no emptiness check, like payment ways and users.
        DbHelper.insertDbProductBrand(list)
    }

}
