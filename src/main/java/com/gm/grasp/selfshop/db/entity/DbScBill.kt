package com.gm.grasp.selfshop.db.entity

import android.text.TextUtils
import com.gm.grasp.selfshop.db.entity.DbFullReduceProject
import com.gm.grasp.selfshop.db.entity.DbScBill
import com.gm.grasp.selfshop.db.entity.DbScProduct
import com.gm.grasp.selfshop.net.entity.Member
import com.gm.grasp.selfshop.utils.getTime as getClockTime
import com.google.gson.Gson
import com.tencent.bugly.crashreport.BuglyLog
import java.util.Date

/**
 * Removes every project that does not apply right now to this member, or to a shopper without one
 * when member is null.
 */
private fun filterFullReduceProjectList(member: Member?, projectList: MutableList<DbFullReduceProject>) {
    val iterator = projectList.iterator()
    loop@ while (iterator.hasNext()) {
        val project = iterator.next()
        val localCurrent = Date()
        val currentDate = localCurrent.getDayDate()//当前日期
        val currentTime = localCurrent.getClockTime()//当前时间
        val beginDate = project.beginDate.getDayDate()//开始日期
        val endDate = project.endDate.getDayDate()//结束日期
        val beginTime = project.beginTime.getClockTime()//开始时间
        val endTime = project.endTime.getClockTime()//结束时间
        // The date range and the daily time window are checked separately, so a project must fall
        // inside both.
        if (beginDate > currentDate || endDate < currentDate || beginTime > currentTime || endTime < currentTime) {//活动有效期
            iterator.remove()
            continue
        }
        if (!TextUtils.isEmpty(project.exceptDays)) {
            val exceptDays = project.exceptDays.split(",")
            if (exceptDays.isNotEmpty()) {
                for (exceptDay in exceptDays) {//排除日期
                    val exceptDate = exceptDay.getDayDate()
                    if (currentDate == exceptDate) {
                        iterator.remove()
                        continue@loop
                    }
                }
            }
        }
        if (project.periodType != 1) {//1表示不限；2表示按周；3表示按月
            if (project.periodType == 2) {//按周优惠
                if (TextUtils.isEmpty(project.periodDays)) {
                    iterator.remove()
                    continue
                }
                // periodDays is matched as text containing today's weekday or day-of-month number.
                if (!project.periodDays.contains(getTodayOfWeek().toString())) {
                    iterator.remove()
                    continue
                }
            } else if (project.periodType == 3) {//按月优惠
                if (TextUtils.isEmpty(project.periodDays)) {
                    iterator.remove()
                    continue
                }
                if (!project.periodDays.contains(getTodayOfMonth().toString())) {
                    iterator.remove()
                    continue
                }
            }
        }
        when (project.useRangeType) {
            2 -> {
                // Type 2 keeps a project only when there is no member.
                if (member != null) {
                    iterator.remove()
                    continue
                }
            }
            3 -> {//3表示会员类型
                if (member == null) {
                    iterator.remove()
                    continue
                }
                if (!project.memberCardTypeIds.contains(member.memberUser.memberCardTypeId.toString())) {
                    iterator.remove()
                    continue
                }
            }
            4 -> {//4表示会员类型等级
                if (member == null) {
                    iterator.remove()
                    continue
                }
                if (!project.memberCardTypeLevelIds.contains(member.memberUser.memberCardTypeLevelId.toString())) {
                    iterator.remove()
                    continue
                }
            }
        }
        // A project is dropped only when the member has a record for it with no consume times
        // left. Having no record keeps it.
        if (project.isLimitMemberConsumeTimes) {//是否启用会员消费次数限制
            val projectConsumeTimes = member?.memberProjectConsumeTimes
            if (projectConsumeTimes != null && projectConsumeTimes.isNotEmpty()) {
                val first = projectConsumeTimes.filter { it -> it.projectId == project.projectId }
                if (first.isNotEmpty()) {
                    val consumeTime = first.first()
                    if (consumeTime.leftConsumeTimes <= 0) {//剩余消费次数小于等于0，活动也无效
                        iterator.remove()
                    }
                }
            }
        }
        // Only projects with executionMode 0 survive the filter.
        if (project.executionMode != 0) {//执行方式
            iterator.remove()
        }
    }
}

/**
 * Only products with a positive finalTotal share the reduction. An empty list leaves every product
 * unchanged.
 */
private fun sharePromotionMoney(productList: List<DbScProduct>, shareTotal: Double) {
    val localList = productList.filter { it -> it.finalTotal > 0 }
    val getShardMoney = { shareValue: Double -> mul(shareTotal, shareValue) }
    var tempTotal = 0.0
    var finalTotal = shareTotal
    localList.forEach { tempTotal = add(tempTotal, it.finalTotal) }
    // The last product absorbs whatever share is left, so the reductions always add up to
    // shareTotal despite rounding. Totals 30 and 70 with shareTotal 10: the first drops by 3 to 27
    // and the last by 7 to 63.
    localList.forEachIndexed { index, it ->
        if (index == localList.size - 1) {
            it.finalTotal = sub(it.finalTotal, finalTotal)
            (it.discountTotal) = sub(it.originalTotal, it.finalTotal)
            (it.finalPrice) = div(it.finalTotal, it.qty, 4)
        } else {
            val shareValue = div(it.finalTotal, tempTotal, 8)
            it.finalTotal = sub(it.finalTotal, getShardMoney(shareValue))
            it.discountTotal = sub(it.originalTotal, it.finalTotal)
            it.finalPrice = div(it.finalTotal, it.qty, 4)

            finalTotal = sub(finalTotal, getShardMoney(shareValue))
        }
    }
}

private fun shareProductMoney(productList: List<DbScProduct>, shareTotal: Double) {
    val getShardMoney = { shareValue: Double -> mul(shareTotal, shareValue) }
    var tempTotal = 0.0
    var finalTotal = shareTotal
    productList.forEach { tempTotal = add(tempTotal, it.finalTotal) }
    // Unlike sharePromotionMoney, this replaces each finalTotal with a share of shareTotal. Totals
    // 30 and 70 with shareTotal 50 become 15 and 35, the last taking the remainder.
    productList.forEachIndexed { index, it ->
        if (index == productList.size - 1) {
            it.finalTotal = finalTotal
            (it.discountTotal) = sub(it.originalTotal, it.finalTotal)
            (it.finalPrice) = div(it.finalTotal, it.qty, 2)
        } else {
            val shareValue = div(it.finalTotal, tempTotal, 8)
            it.finalTotal = getShardMoney(shareValue)
            it.discountTotal = sub(it.originalTotal, it.finalTotal)
            it.finalPrice = div(it.finalTotal, it.qty, 2)

            finalTotal = sub(finalTotal, getShardMoney(shareValue))
        }
    }
}

/**
 * 不存数据库的计算方法
 * */
fun calScProductPriceNoSave(dbScProduct: DbScProduct) {
    (dbScProduct.originalTotal) = mul(dbScProduct.qty, dbScProduct.originalPrice, 2)
    (dbScProduct.finalTotal) = mul(dbScProduct.qty, dbScProduct.finalPrice, 2)
    (dbScProduct.discountTotal) = sub(dbScProduct.originalTotal, dbScProduct.finalTotal)
}

fun exeDiscountNoSave(dbScProduct: DbScProduct, discount: Double) {
    // discount is a multiplier, so 0.8 on 12.50 gives 10.00. The price is rounded before the
    // totals are derived from it.
    dbScProduct.finalPrice = mul(dbScProduct.originalPrice, discount, 2)
    calScProductPriceNoSave(dbScProduct)
}

/**
 * 整单折扣，执行批量折扣
 */
private fun doBuyFullDiscount(dbScProduct: DbScProduct, discount: Double) {
    dbScProduct.projectId = 1001L
    dbScProduct.finalPrice = mul(dbScProduct.originalPrice, discount, 2)
    dbScProduct.preferType = 5004
    calScProductPrice(dbScProduct)
}

fun DbScBill.log() = run {
    // The bill JSON is logged before the report naming the bill number is sent.
    BuglyLog.e("bill", Gson().toJson(buildServerBill(this@log)))
    sendCrashReport("单据详情： " + this.billNumber)
}
