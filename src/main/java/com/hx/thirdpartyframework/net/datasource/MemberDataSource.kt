/*
 * Wraps the member endpoints of MemberApi so that callers can make each request with one method
 * call. Every request method reads the current access token from DataManager, turns it into a
 * "Bearer <token>" header, and calls the matching MemberApi method to build the request. It then
 * passes that request to NetManager.asyncCall, together with the caller's LifecycleOwner and
 * HttpObserver. A class-level singleton shares one NetManager reference and one MemberApi service,
 * which are created when the instance is first built. The token is read again on every call, so a
 * token set later is picked up without rebuilding anything.
 */
package com.hx.thirdpartyframework.net.datasource

import androidx.lifecycle.LifecycleOwner

import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.net.api.MemberApi
import com.gm.grasp.selfshop.net.entity.Member
import com.gm.grasp.selfshop.net.entity.MemberBundleRecharge
import com.gm.grasp.selfshop.net.entity.MemberPayResult
import com.gm.grasp.selfshop.net.entity.PayRefundParam
import com.gm.grasp.selfshop.net.observer.HttpObserver
import com.gm.grasp.selfshop.net.param.ParamMap
import com.hx.thirdpartyframework.net.NetManager

import java.util.HashMap

class MemberDataSource {
    /**
     * This property must stay above mMemberApi, because Kotlin runs property initializers from top
     * to bottom and the next line already calls createService on it.
     */
    private val mRetrofitManager: NetManager = NetManager.getNetManagerInstance()
    /**
     * Built once per instance, so every request below goes through the same service object created
     * from the shared NetManager.
     */
    private val mMemberApi: MemberApi = mRetrofitManager.createService(MemberApi::class.java)

    /**
     * 会员办理
     */
    fun createMemberInfo(lifecycleOwner: LifecycleOwner, paramMap: ParamMap, observer: HttpObserver<Member>) {
        // The header is built at call time. If getToken() returns null, the safe call makes the
        // template produce the literal text "Bearer null" rather than skipping the header.
        mRetrofitManager.asyncCall(lifecycleOwner, mMemberApi.createMemberInfo("Bearer ${DataManager.getToken()?.getAccessToken()}", paramMap), observer)
    }

    /**
     * 获取会员信息
     */
    fun getMemberInfo(lifecycleOwner: LifecycleOwner, keyword: String, observer: HttpObserver<Member>) {
        // The keyword goes to the API unchanged: it is not trimmed or checked for emptiness here,
        // so any lookup rules are left to the server.
        mRetrofitManager.asyncCall(lifecycleOwner, mMemberApi.getMemberInfo("Bearer ${DataManager.getToken()?.getAccessToken()}", keyword), observer)
    }

    /**
     * 会员储值金额支付交易
     */
    fun memberPay(lifecycleOwner: LifecycleOwner, paramMap: ParamMap, observer: HttpObserver<MemberPayResult>) {
        // Unlike the refund calls below, this pay call and memberPointPay deliver a typed
        // MemberPayResult to the observer.
        mRetrofitManager.asyncCall(lifecycleOwner, mMemberApi.memberPay("Bearer ${DataManager.getToken()?.getAccessToken()}", paramMap), observer)
    }

    /**
     * 会员储值金额支付交易退款
     */
    fun memberPayRefund(lifecycleOwner: LifecycleOwner, paramMap: ParamMap, observer: HttpObserver<Any>) {
        // The observer is typed Any, so callers of the refund methods get no typed result body
        // from this layer.
        mRetrofitManager.asyncCall(lifecycleOwner, mMemberApi.memberPayRefund("Bearer ${DataManager.getToken()?.getAccessToken()}", paramMap), observer)
    }

    /**
     * 会员储值金额支付交易退款（部分）
     */
    fun memberPayRefundBatch(lifecycleOwner: LifecycleOwner, memberPayIds: List<HashMap<String, Long>>, observer: HttpObserver<Any>) {
        // The list is forwarded as given; an empty list is not filtered here.
        mRetrofitManager.asyncCall(lifecycleOwner, mMemberApi.memberPayRefundBatch("Bearer ${DataManager.getToken()?.getAccessToken()}", memberPayIds), observer)
    }

    /**
     * 会员积分支付
     */
    fun memberPointPay(lifecycleOwner: LifecycleOwner, paramMap: ParamMap, observer: HttpObserver<MemberPayResult>) {
        // Uses the same ParamMap shape as memberPay but a separate MemberApi method, so
        // stored-value and point payments reach different endpoints.
        mRetrofitManager.asyncCall(lifecycleOwner, mMemberApi.memberPointPay("Bearer ${DataManager.getToken()?.getAccessToken()}", paramMap), observer)
    }

    /**
     * 会员积分支付退货
     */
    fun memberPointPayRefund(lifecycleOwner: LifecycleOwner, paramMap: ParamMap, observer: HttpObserver<Any>) {
        mRetrofitManager.asyncCall(lifecycleOwner, mMemberApi.memberPointPayRefund("Bearer ${DataManager.getToken()?.getAccessToken()}", paramMap), observer)
    }

    /**
     * 部分退货
     */
    fun memberPointPayRefundBatch(lifecycleOwner: LifecycleOwner, memberPayIds: List<HashMap<String, Long>>, observer: HttpObserver<Any>) {
        // Takes the same list of id maps as memberPayRefundBatch but calls the point-payment batch
        // refund method.
        mRetrofitManager.asyncCall(lifecycleOwner, mMemberApi.memberPointPayRefundBatch("Bearer ${DataManager.getToken()?.getAccessToken()}", memberPayIds), observer)
    }

    /**
     * 批量退货
     */
    fun payRefundBatch(lifecycleOwner: LifecycleOwner, paramList: List<PayRefundParam>, observer: HttpObserver<Any>) {
        // Takes PayRefundParam entries instead of id maps.
        mRetrofitManager.asyncCall(lifecycleOwner, mMemberApi.payRefundBatch("Bearer ${DataManager.getToken()?.getAccessToken()}", paramList), observer)
    }

    /**
     * 会员修改基本信息接口
     */
    fun modifyMemberInfo(lifecycleOwner: LifecycleOwner, paramMap: ParamMap, observer: HttpObserver<Member>) {
        // The member-update methods from here through resetCardPassword share one shape: a
        // ParamMap goes in and a Member is expected back in the observer.
        mRetrofitManager.asyncCall(lifecycleOwner, mMemberApi.modifyMemberInfo("Bearer ${DataManager.getToken()?.getAccessToken()}", paramMap), observer)
    }

    /**
     * 修改个人电话号码接口
     */
    fun modifyPersonPhone(lifecycleOwner: LifecycleOwner, paramMap: ParamMap, observer: HttpObserver<Member>) {
        mRetrofitManager.asyncCall(lifecycleOwner, mMemberApi.modifyPersonPhone("Bearer ${DataManager.getToken()?.getAccessToken()}", paramMap), observer)
    }

    /**
     * 启用个人会员卡接口
     */
    fun enableMemberPerson(lifecycleOwner: LifecycleOwner, paramMap: ParamMap, observer: HttpObserver<Member>) {
        mRetrofitManager.asyncCall(lifecycleOwner, mMemberApi.enableMemberPerson("Bearer ${DataManager.getToken()?.getAccessToken()}", paramMap), observer)
    }

    /**
     * 停用个人会员卡接口
     */
    fun disableMemberPerson(lifecycleOwner: LifecycleOwner, paramMap: ParamMap, observer: HttpObserver<Member>) {
        mRetrofitManager.asyncCall(lifecycleOwner, mMemberApi.disableMemberPerson("Bearer ${DataManager.getToken()?.getAccessToken()}", paramMap), observer)
    }

    /**
     * 退卡接口
     */
    fun returnCard(lifecycleOwner: LifecycleOwner, paramMap: ParamMap, observer: HttpObserver<Member>) {
        mRetrofitManager.asyncCall(lifecycleOwner, mMemberApi.returnCard("Bearer ${DataManager.getToken()?.getAccessToken()}", paramMap), observer)
    }

    /**
     * 修改会员密码接口
     */
    fun modifyCardPassword(lifecycleOwner: LifecycleOwner, paramMap: ParamMap, observer: HttpObserver<Member>) {
        mRetrofitManager.asyncCall(lifecycleOwner, mMemberApi.modifyCardPassword("Bearer ${DataManager.getToken()?.getAccessToken()}", paramMap), observer)
    }

    /**
     * 修改会员卡种类和级别接口
     */
    fun modifyCardTypeAndLevel(lifecycleOwner: LifecycleOwner, paramMap: ParamMap, observer: HttpObserver<Member>) {
        mRetrofitManager.asyncCall(lifecycleOwner, mMemberApi.modifyCardTypeAndLevel("Bearer ${DataManager.getToken()?.getAccessToken()}", paramMap), observer)
    }

    /**
     * 修改会员储值金额和赠送金额接口
     */
    fun modifyMoneyAndGivenMoney(lifecycleOwner: LifecycleOwner, paramMap: ParamMap, observer: HttpObserver<Member>) {
        mRetrofitManager.asyncCall(lifecycleOwner, mMemberApi.modifyMoneyAndGivenMoney("Bearer ${DataManager.getToken()?.getAccessToken()}", paramMap), observer)
    }

    /**
     * 会员电子现金存款业务接口
     */
    fun memberDeposit(lifecycleOwner: LifecycleOwner, paramMap: ParamMap, observer: HttpObserver<Member>) {
        mRetrofitManager.asyncCall(lifecycleOwner, mMemberApi.memberDeposit("Bearer ${DataManager.getToken()?.getAccessToken()}", paramMap), observer)
    }

    /**
     * 会员修改会员卡积分接口
     */
    fun modifyPoint(lifecycleOwner: LifecycleOwner, paramMap: ParamMap, observer: HttpObserver<Member>) {
        mRetrofitManager.asyncCall(lifecycleOwner, mMemberApi.modifyPoint("Bearer ${DataManager.getToken()?.getAccessToken()}", paramMap), observer)
    }

    /**
     * 验证会员卡密码接口
     */
    fun validCardPassword(lifecycleOwner: LifecycleOwner, paramMap: ParamMap, observer: HttpObserver<Boolean>) {
        // The observer receives a Boolean, the only such result in this class, which callers read
        // as the outcome of the password check.
        mRetrofitManager.asyncCall(lifecycleOwner, mMemberApi.validCardPassword("Bearer ${DataManager.getToken()?.getAccessToken()}", paramMap), observer)
    }

    /**
     * 更改卡号接口
     */
    fun modifyCardNumber(lifecycleOwner: LifecycleOwner, paramMap: ParamMap, observer: HttpObserver<Member>) {
        mRetrofitManager.asyncCall(lifecycleOwner, mMemberApi.modifyCardNumber("Bearer ${DataManager.getToken()?.getAccessToken()}", paramMap), observer)
    }

    /**
     * 重置会员卡密码接口
     */
    fun resetCardPassword(lifecycleOwner: LifecycleOwner, paramMap: ParamMap, observer: HttpObserver<Member>) {
        mRetrofitManager.asyncCall(lifecycleOwner, mMemberApi.resetCardPassword("Bearer ${DataManager.getToken()?.getAccessToken()}", paramMap), observer)
    }

    /**
     * 获取会员卡种类列表
     */
    fun getMemberCardTypeList(lifecycleOwner: LifecycleOwner, observer: HttpObserver<MutableList<Member.MemberUserBean.MemberCardTypeBean>>) {
        // Takes no parameters besides the token. The result list is mutable, so callers may edit
        // it after delivery.
        mRetrofitManager.asyncCall(lifecycleOwner, mMemberApi.getMemberCardTypeList("Bearer ${DataManager.getToken()?.getAccessToken()}"), observer)
    }

    /**
     * 获取会员卡种类下等级列表
     */
    fun getMemberCardTypeLevelList(lifecycleOwner: LifecycleOwner, observer: HttpObserver<MutableList<Member.MemberUserBean.MemberCardTypeLevelBean>>) {
        mRetrofitManager.asyncCall(lifecycleOwner, mMemberApi.getMemberCardTypeLevelList("Bearer ${DataManager.getToken()?.getAccessToken()}"), observer)
    }

    /**
     * 获取会员充值套餐列表
     */
    fun getMemberDepositPackageList(lifecycleOwner: LifecycleOwner, memberUserId: Long, observer: HttpObserver<List<MemberBundleRecharge>>) {
        // The memberUserId is sent as given; a value of zero or a negative id is not rejected
        // here.
        mRetrofitManager.asyncCall(lifecycleOwner, mMemberApi.getMemberDepositPackageList("Bearer ${DataManager.getToken()?.getAccessToken()}", memberUserId), observer)
    }

    /**
     * 会员常购商品列表
     */
    fun getMemberOftenPurchase(lifecycleOwner: LifecycleOwner, memberUserId: Long, observer: HttpObserver<List<Long>>) {
        // The public name differs from the API method it calls, getOftenPurchase. Renaming either
        // one does not affect the other.
        mRetrofitManager.asyncCall(lifecycleOwner, mMemberApi.getOftenPurchase("Bearer ${DataManager.getToken()?.getAccessToken()}", memberUserId), observer)
    }

    /**
     * Holds the single shared MemberDataSource, created lazily on first access rather than when
     * the class loads.
     */
    companion object {
        /**
         * Volatile makes a write to mInstance by one thread visible to a thread doing the unlocked
         * null check in getInstance.
         */
        @Volatile
        private var mInstance: MemberDataSource?= null
        /**
         * Without JvmName, this getter would compile to getInstance() and clash with the function
         * below on the JVM. Kotlin callers can use either instance or getInstance().
         */
        val instance: MemberDataSource @JvmName("instance") get() = getInstance()

        /**
         * Double-checked locking: the outer check avoids taking the lock once the instance exists.
         * The inner check stops two threads that both saw null from each creating an instance.
         */
        fun getInstance(): MemberDataSource {
            if (mInstance == null) {
                // The lock is the class object, so it is shared by every caller of this method.
                synchronized(MemberDataSource::class.java) {
                    if (mInstance == null) {
                        mInstance = MemberDataSource()
                    }
                }
            }
            // mInstance is a mutable property, so Kotlin cannot smart-cast it to non-null. Its
            // only assignment is the constructor call above, so the throw branch is reached only
            // if that assignment has not run.
            return mInstance ?: throw NullPointerException()
        }
    }
}
