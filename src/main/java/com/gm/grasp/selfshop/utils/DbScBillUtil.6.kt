package com.gm.grasp.selfshop.utils

import android.text.TextUtils
import com.gm.grasp.selfshop.db.DbHelper
import com.gm.grasp.selfshop.db.entity.DbBuyFullProject
import com.gm.grasp.selfshop.db.entity.DbMultipleSpecialPrice
import com.gm.grasp.selfshop.db.entity.DbScBill
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.net.entity.Member
import com.gm.grasp.selfshop.print.model.BillPrintModel

import java.text.SimpleDateFormat
import java.util.Date

//构建打印小票的model
fun buildPrintBillModel(dbScBill: DbScBill): BillPrintModel {
    val model = BillPrintModel()
    model.userName = DataManager.loginUser?.name ?: ""//收银员名称
    model.setBillType(dbScBill.billType)//收银类型
    model.storeName = DataManager.bindData?.storeName ?: ""
    model.setBillNumber(dbScBill.billNumber)
    model.posCode = DataManager.bindData?.posCode ?: ""
    model.date = dbScBill.creationTime
    model.memberCardNum = dbScBill.memberUserCardNumber?.toString() ?: ""
    model.setTotalPrice(dbScBill.finalTotal)
    // The print time is when the model is built. The bill's own time is in date.
    model.printDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
    if (!dbScBill.clientBillOrderDetailList.isNullOrEmpty()) {
        dbScBill.clientBillOrderDetailList.forEach {
            val p = BillPrintModel.Product()
            // Uses the first barcode found for the standard, or an empty string when there is
            // none.
            p.barCode =
                DbHelper.getBarCodeByStandardId(it.getStandardId())
                    .let { listData ->
                        if (listData.isNullOrEmpty())
                            ""
                        else listData[0].barCode ?: ""
                    }
            p.productName = it.productName
            p.standardName = it.standardName
            p.qty = it.qty.getSubNumber()
            p.price = it.finalPrice.getSubNumber()
            p.total = it.finalTotal.getSubNumber()
            // Label flags need the setting value to be exactly 1. A missing setting means no
            // label.
            p.printNotJoinProject =
                !it.isJoinProject && DbHelper.getSettingByName("IsPrintNotPromotionalLabel")?.value == 1
            // The promotion tag is printed only when the line was discounted, that is, when its
            // original total is above its final total.
            p.printPromotionTag =
                it.originalTotal > it.finalTotal && DbHelper.getSettingByName("IsPrintPromotionalLabel")?.value == 1
            model.products.add(p)
        }
    }
    if (!dbScBill.clientBillPayDetailList.isNullOrEmpty()) {
        dbScBill.clientBillPayDetailList.forEach {
            // Payments whose code starts with "YH" are printed as promotions instead of payments,
            // and they never open the cash box.
            if (!it.paymentWayCode.startsWith("YH")) {
                val p = BillPrintModel.PayDetail()
                p.amount = it.amount.getSubNumber()
                p.name = it.paymentWayName
                model.payDetails.add(p)
                //是否开钱箱
                if (DbHelper.getPayWayById(it.paymentWayId)?.isOpenMoneyBox == true) {
                    model.openCashBox = true
                }
            } else {
                //优惠信息打印
                val p = BillPrintModel.PromotionDetail()
                // Falls back to the payment way name when the project master name is null.
                p.name = it.projectMasterName ?: it.paymentWayName
                p.amount = it.amount.getSubNumber()
                model.promotionDetails.add(p)
            }
        }
    }
    return model
}

/**
 * All checks must pass, in this order: date and time window, excluded days, period, member range,
 * then consume-times limit.
 */
private fun judgeMultiplePriceProjectAvailable(member: Member?, project: DbMultipleSpecialPrice): Boolean {
    val now = Date()
    val nowDay = getDayDate(now)
    val nowTime = getTime(now)
    val startDay = getDayDate(project.beginDate)
    val endDay = getDayDate(project.endDate)
    val startTime = getTime(project.beginTime)
    val endTime = getTime(project.endTime)
    // The date range and the daily time window are checked separately, so the current time must
    // fall between beginTime and endTime on every day of the range. A window whose start time is
    // after its end time never matches.
    if (startDay > nowDay || endDay < nowDay || startTime > nowTime || endTime < nowTime) {
        //不在有效时间
        return false
    }
    //判断是否为 排除日期
    if (!TextUtils.isEmpty(project.exceptDays)) {
        // Each comma-separated entry is parsed with getDayDate and compared with today.
        val exceptDayList = project.exceptDays.split(",")
        if (!exceptDayList.isNullOrEmpty()) {
            exceptDayList.forEach {
                if (nowDay == getDayDate(it)) {
                    //排除日期
                    return false
                }
            }
        }
    }
    //判断周期
    if (project.periodType == 1) {

    } else if (project.periodType == 2) {
        // A weekly period with no days listed never applies.
        if (TextUtils.isEmpty(project.periodDays))
            return false
        if (project.periodDays.contains(getTodayOfWeek().toString())) {

        } else {
            //不在当前周期周期内
            return false
        }
    } else if (project.periodType == 3) {
        if (TextUtils.isEmpty(project.periodDays))
            return false
        if (project.periodDays.contains(getTodayOfMonth().toString())) {
            //周期内
        } else {
            //不在当前周期周期内
            return false
        }
    }
    //会员类别判断
    when (project.useRangeType) {
        2 -> {
            //非会员可用
            if (member != null) {
                //是会员，
                return false
            }
        }
        3 -> {
            if (member == null) {
                return false
            }
            //会员类别id
            if (!project.memberCardTypeIds.contains(member.memberUser.memberCardTypeId.toString())) {
                return false
            }
        }
        4 -> {
            if (member == null) {
                return false
            }
            //会员等级类别id
            if (!project.memberCardTypeLevelIds.contains(
                    member.memberUser.memberCardTypeLevelId.toString()
                )
            ) {
                return false
            }
        }
    }
    // Only members are limited. A member with no record for this project passes, and only the
    // first matching record is checked; zero or fewer times left rejects.
    if (project.isLimitMemberConsumeTimes) {
        if (member != null) {
            //是否有消费次数限制
            if (!member.memberProjectConsumeTimes.isNullOrEmpty()) {
                val memberTimes = member.memberProjectConsumeTimes.filter {
                    it.projectId == project.projectId
                }
                if (memberTimes.isNotEmpty()) {
                    if (memberTimes.first().leftConsumeTimes <= 0) {
                        return false
                    }
                }
            }
        }
    }
    return true
}

/**
 * Applies the same rules as judgeMultiplePriceProjectAvailable to a buy-full project.
 */
private fun judgeBuyFullProjectAvailable(member: Member?, project: DbBuyFullProject): Boolean {
    val now = Date()
    val nowDay = getDayDate(now)
    val nowTime = getTime(now)
    val startDay = getDayDate(project.beginDate)
    val endDay = getDayDate(project.endDate)
    val startTime = getTime(project.beginTime)
    val endTime = getTime(project.endTime)
    if (startDay > nowDay || endDay < nowDay || startTime > nowTime || endTime < nowTime) {
        //不在有效时间
        return false
    }
    //判断是否为 排除日期
    if (!TextUtils.isEmpty(project.exceptDays)) {
        val exceptDayList = project.exceptDays.split(",")
        if (!exceptDayList.isNullOrEmpty()) {
            exceptDayList.forEach {
                if (nowDay == getDayDate(it)) {
                    //排除日期
                    return false
                }
            }
        }
    }
    //判断周期
    if (project.periodType == 1) {

    } else if (project.periodType == 2) {
        if (TextUtils.isEmpty(project.periodDays))
            return false
        if (project.periodDays.contains(getTodayOfWeek().toString())) {

        } else {
            //不在当前周期周期内
            return false
        }
    } else if (project.periodType == 3) {
        if (TextUtils.isEmpty(project.periodDays))
            return false
        if (project.periodDays.contains(getTodayOfMonth().toString())) {
            //周期内
        } else {
            //不在当前周期周期内
            return false
        }
    }
    //会员类别判断
    when (project.useRangeType) {
        2 -> {
            //非会员可用
            if (member != null) {
                //是会员，
                return false
            }
        }
        3 -> {
            if (member == null) {
                return false
            }
            //会员类别id
            if (!project.memberCardTypeIds.contains(member.memberUser.memberCardTypeId.toString())) {
                return false
            }
        }
        4 -> {
            if (member == null) {
                return false
            }
            //会员等级类别id
            if (!project.memberCardTypeLevelIds.contains(
                    member.memberUser.memberCardTypeLevelId.toString()
                )
            ) {
                return false
            }
        }
    }
    if (project.isLimitMemberConsumeTimes) {
        if (member != null) {
            //是否有消费次数限制
            if (!member.memberProjectConsumeTimes.isNullOrEmpty()) {
                val memberTimes = member.memberProjectConsumeTimes.filter {
                    it.projectId == project.projectId
                }
                if (memberTimes.isNotEmpty()) {
                    if (memberTimes.first().leftConsumeTimes <= 0) {
                        return false
                    }
                }
            }
        }
    }
    return true
}
