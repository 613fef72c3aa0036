/*
 * Wraps the coupon server calls: looking up a coupon by number or a member's coupons by keyword,
 * using or revoking a coupon, and fetching gift coupons for projects or project packages. Each
 * method adds a bearer header from DataManager's current token, gets the call from CouponApi and
 * passes it, with the caller's lifecycle owner and observer, to NetManager.asyncCall. A single
 * instance is shared through double-checked locking in the companion.
 */
package com.gm.grasp.selfshop.net.datasource

import androidx.lifecycle.LifecycleOwner
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.net.api.CouponApi
import com.gm.grasp.selfshop.net.entity.Coupon
import com.gm.grasp.selfshop.net.entity.GiftCoupon
import com.gm.grasp.selfshop.net.observer.HttpObserver
import com.gm.grasp.selfshop.net.param.ParamMap
import com.hx.thirdpartyframework.net.NetManager

/**
 * 优惠券数据源
 */
class CouponDataSource {
    private var mRetrofitManager: NetManager = NetManager.netManagerInstance
    /**
     * Built from the shared NetManager when the instance is constructed and reused by every method
     * below.
     */
    private val mCouponApi: CouponApi = mRetrofitManager.createService(CouponApi::class.java)

    fun getCouponMaster(lifecycleOwner: LifecycleOwner, couponNo: String, observer: HttpObserver<Coupon>){
        mRetrofitManager.asyncCall(lifecycleOwner, mCouponApi.getCouponMaster("Bearer " + DataManager.token?.accessToken, couponNo), observer)
    }

    fun getMemberCouponMaster(lifecycleOwner: LifecycleOwner, keyword: String, observer: HttpObserver<List<Coupon>>){
        mRetrofitManager.asyncCall(lifecycleOwner, mCouponApi.getMemberCouponMaster("Bearer " + DataManager.token?.accessToken, keyword), observer)
    }

    /**
     * The request body is the caller's ParamMap as given; the observer only receives a Boolean, so
     * any detail of the outcome is left to the server.
     */
    fun useCoupon(lifecycleOwner: LifecycleOwner, useCouponParam: ParamMap, observer: HttpObserver<Boolean>){
        mRetrofitManager.asyncCall(lifecycleOwner, mCouponApi.useCoupon("Bearer " + DataManager.token?.accessToken, useCouponParam), observer)
    }

    fun revokeCoupon(lifecycleOwner: LifecycleOwner, revokeCouponParam: ParamMap, observer: HttpObserver<Boolean>){
        mRetrofitManager.asyncCall(lifecycleOwner, mCouponApi.revokeCoupon("Bearer " + DataManager.token?.accessToken, revokeCouponParam), observer)
    }

    /**
     * The whole list of parameter maps goes in one request, and the observer gets all matching
     * gift coupons as one list.
     */
    fun getProjectGiftCoupons(lifecycleOwner: LifecycleOwner, paramMapList: List<ParamMap>, observer: HttpObserver<List<GiftCoupon>>){
        mRetrofitManager.asyncCall(lifecycleOwner, mCouponApi.getProjectGiftCoupons("Bearer " + DataManager.token?.accessToken, paramMapList), observer)
    }

    fun getProjectPackageGiftCoupons(lifecycleOwner: LifecycleOwner, paramMapList: List<ParamMap>, observer: HttpObserver<List<GiftCoupon>>){
        mRetrofitManager.asyncCall(lifecycleOwner, mCouponApi.getProjectPackageGiftCoupons("Bearer " + DataManager.token?.accessToken, paramMapList), observer)
    }

    companion object{
        /**
         * Volatile lets a thread reading mInstance outside the lock see an instance that was fully
         * assigned by another thread.
         */
        @Volatile
        private var mInstance: CouponDataSource? = null
        val instance: CouponDataSource @JvmName("instance") get() = getInstance()
        fun getInstance(): CouponDataSource{
            if (mInstance == null){
                synchronized(CouponDataSource::class.java){
                    // The second check inside the lock stops a second construction when two
                    // threads passed the first check together.
                    if (mInstance == null) mInstance =
                        CouponDataSource()
                }
            }

            // Non-null here, because either the first check found an instance or one was assigned
            // under the lock.
            return mInstance!!
        }
    }
}
