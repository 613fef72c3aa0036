/*
 * Recomputes prices and totals for self-service products and bills, changing DbScProduct and
 * DbScBill in place and saving them through DbHelper. The price-setting functions write
 * finalPrice, preferType and projectId on a product, then call calScProductPrice, which derives
 * the product totals and saves the product. Bill totals are summed from those product totals, so
 * products must be recalculated before their bill. calProductLowestPrice uses
 * judgeBaseProjectAvailable to filter promotion projects, and doMoLin rounds a payable amount
 * according to stored settings.
 */
package com.gm.grasp.selfshop.utils

import android.text.TextUtils
import com.gm.grasp.selfshop.db.DbHelper
import com.gm.grasp.selfshop.db.entity.DbScBill
import com.gm.grasp.selfshop.db.entity.DbScProduct
import com.gm.grasp.selfshop.db.entity.DbSetting
import com.gm.grasp.selfshop.manager.PreferType
import com.gm.grasp.selfshop.manager.PromotionProjectId
import com.gm.grasp.selfshop.net.entity.Member
import java.util.Date

// ===========================自助app 金额处理===========================

/**
 * 重算某商品的价格
 */
fun calScProductPrice(dbScProduct: DbScProduct) {
    // discountTotal is taken from the two freshly computed totals, so this order must hold before
    // the product is saved.
    dbScProduct.run {
        originalTotal = mul(qty, originalPrice, 2)
        finalTotal = mul(qty, finalPrice, 2)
        discountTotal = sub(originalTotal, finalTotal)
    }
    DbHelper.saveDbScProduct(dbScProduct)
}

/**
 * 重算订单的价格并保存
 *
 */
fun calScBillPrice(dbScBill: DbScBill) {
    // All totals are zeroed first, so repeated calls rebuild them instead of adding onto the old
    // values; a null or empty list leaves them at zero, and the bill is still saved.
    dbScBill.productTotalQty = 0.0
    dbScBill.originalTotal = 0.0
    dbScBill.discountTotal = 0.0
    dbScBill.finalTotal = 0.0
    if (dbScBill.clientBillOrderDetailList != null && dbScBill.clientBillOrderDetailList!!.isNotEmpty()) {
        val list = dbScBill.clientBillOrderDetailList
        for (it in list!!) {
            dbScBill.productTotalQty = add(dbScBill.productTotalQty, it.qty)
            // A gift counts its whole originalTotal as discount and adds nothing to finalTotal,
            // whatever its own discountTotal or finalTotal holds.
            if (it.isGift) {
                dbScBill.originalTotal = add(dbScBill.originalTotal, it.originalTotal)
                dbScBill.discountTotal = add(dbScBill.discountTotal, it.originalTotal)
            } else {
                dbScBill.originalTotal = add(dbScBill.originalTotal, it.originalTotal)
                dbScBill.discountTotal = add(dbScBill.discountTotal, it.discountTotal)
                dbScBill.finalTotal = add(dbScBill.finalTotal, it.finalTotal)
            }
        }
    }
    DbHelper.saveDbScBill(dbScBill)
}

/**
 * 重算订单的价格，不保存
 *
 */
fun calScBillPriceNoSave(dbScBill: DbScBill) {
    // Same accumulation as calScBillPrice but without saving, so only the in-memory bill changes;
    // the two loops must be kept in step.
    dbScBill.productTotalQty = 0.0
    dbScBill.originalTotal = 0.0
    dbScBill.discountTotal = 0.0
    dbScBill.finalTotal = 0.0
    if (dbScBill.clientBillOrderDetailList != null && dbScBill.clientBillOrderDetailList!!.isNotEmpty()) {
        val list = dbScBill.clientBillOrderDetailList
        for (it in list!!) {
            dbScBill.productTotalQty = add(dbScBill.productTotalQty, it.qty)
            if (it.isGift) {
                dbScBill.originalTotal = add(dbScBill.originalTotal, it.originalTotal)
                dbScBill.discountTotal = add(dbScBill.discountTotal, it.originalTotal)
            } else {
                dbScBill.originalTotal = add(dbScBill.originalTotal, it.originalTotal)
                dbScBill.discountTotal = add(dbScBill.discountTotal, it.discountTotal)
                dbScBill.finalTotal = add(dbScBill.finalTotal, it.finalTotal)
            }
        }
    }
}

/**
 * 修改产品的吊牌价（原价）
 *
 */
@Throws(IllegalAccessException::class)
fun modifyOriginalPrice(dbScProduct: DbScProduct, newPrice: Double, member: Member?) {
    // Setting both prices and clearing preferType and projectId drops any earlier promotion;
    // isChangedOriginalPrice makes calProductLowestPrice skip this product later.
    dbScProduct.originalPrice = newPrice
    dbScProduct.finalPrice = newPrice
    dbScProduct.preferType = 0
    dbScProduct.projectId = 0
    dbScProduct.isChangedOriginalPrice = true
    if (member != null) {
        val discount = member.memberUser.memberCardTypeLevel.discountPercent
        val isVip = member.memberUser.memberCardTypeLevel.isMemberPrice
        var vipPrice = newPrice
        //产品优惠价
        if (dbScProduct.isJoinMemberDiscount) {
            // discountPercent is divided by 100, and the member price is used only when it comes
            // out below newPrice; the product is then tagged as a member discount.
            vipPrice = mul(vipPrice, div(discount, 100.0, 2), 4)
            if (vipPrice < newPrice) {
                dbScProduct.preferType = PreferType.TYPE_MEMBER_DISCOUNT
                dbScProduct.projectId = PromotionProjectId.MEMBER_DISCOUNT
                dbScProduct.finalPrice = vipPrice
            } else {
                dbScProduct.finalPrice = newPrice
            }
        } else {
            dbScProduct.finalPrice = vipPrice
        }
    }
    calScProductPrice(dbScProduct)
}

/**
 * 手动折扣
 *
 */
fun manualDiscount(dbScProduct: DbScProduct, discount: Double) {
    // discount is multiplied with originalPrice directly, unlike discountPercent elsewhere, which
    // is divided by 100; the manual-discount preferType makes calProductLowestPrice leave this
    // price alone.
    dbScProduct.apply {
        projectId = PromotionProjectId.MANUAL_DISCOUNT
        finalPrice = mul(originalPrice, discount, 2)
        preferType = PreferType.TYPE_MANUAL_DISCOUNT
    }
    calScProductPrice(dbScProduct)
}

fun doMoLin(payTotal: Double): Pair<Double, Double> {
    // 抹零数值：2:表示抹到角       3：表示抹到元     4：表示四舍五入抹到角        5：表示四舍五入抹到元
    val moneyCount = DbHelper.getSettingByName("MoneyCount")
    val eraseSetting = DbHelper.getSettingByName("EraseSetting")
    val eraseMethod = DbHelper.getSettingByName("EraseMethod")
    var lastPay = payTotal
    // Rounding happens only when EraseMethod and EraseSetting both have value 1 and MoneyCount
    // exists; otherwise, or for a MoneyCount value outside 2 to 5, lastPay stays payTotal.
    if (eraseMethod != null && eraseMethod.value == 1
        && eraseSetting != null && eraseSetting.value == 1
        && moneyCount != null
    ) {
        when (moneyCount.value) {
        //表示抹到角
            2 -> lastPay = numberRoundChanges(payTotal, 1)
        //表示抹到元
            3 -> lastPay = numberRoundChanges(payTotal, 0)
        //表示四舍五入抹到角
            4 -> lastPay = numberRound(payTotal, 1)
        // 表示四舍五入抹到元
            5 -> lastPay = numberRound(payTotal, 0)
            else -> {
            }
        }
    }

    // Returns the rounded amount and the erased part. For 23.47, value 2 gives 23.4 and value 5
    // gives 23.0, while value 4 gives 23.5, which is above the total.
    return Pair(lastPay, sub(payTotal, lastPay))
}

/**
 * JvmName keeps this extension from clashing with the top-level calScBillPriceNoSave(DbScBill),
 * which has the same static signature.
 */
@JvmName("calScBillPriceNoSaveOf") fun DbScBill.calScBillPriceNoSave() = calScBillPriceNoSave(this)

/**
 * 商品最低价：特价（含阶梯特价）、折扣、会员价、会员折扣中取最低的价格，重算并保存
 * 赠品、改过原价的和手动折扣的商品不动
 */
fun calProductLowestPrice(productList: MutableList<DbScProduct>, member: Member?) {
    // With no member, level is null; memberDiscountUp then returns the price unchanged, and member
    // price and member discount are skipped below.
    val level = member?.memberUser?.memberCardTypeLevel
    // 会员折上折
    val memberDiscountUp = { dbScProduct: DbScProduct, price: Double ->
        if (level != null && dbScProduct.isJoinMemberDiscount) mul(price, div(level.discountPercent, 100.0, 2), 4) else price
    }
    for (dbScProduct in productList) {
        // Gifts, manually repriced products and manually discounted products keep their prices and
        // are neither recalculated nor saved here.
        if (dbScProduct.isGift || dbScProduct.isChangedOriginalPrice || dbScProduct.preferType == PreferType.TYPE_MANUAL_DISCOUNT) {
            continue
        }
        // Each candidate must be strictly lower to win, so on a tie the earlier kind stays:
        // special price, then discount, then member price, then member discount. If nothing is
        // lower, the product resets to originalPrice with preferType and projectId 0.
        var lowestPrice = dbScProduct.originalPrice
        var preferType = 0
        var projectId = 0L
        if (dbScProduct.isJoinProject) {
            //特价，达到阶梯数量取阶梯价
            DbHelper.getSpecialPriceProject(dbScProduct.standardId).forEach {
                if (dbScProduct.qty < it.buyProductQty || !judgeBaseProjectAvailable(member, it.projectId, it.beginDate, it.endDate,
                        it.beginTime, it.endTime, it.exceptDays, it.periodType, it.periodDays, it.useRangeType,
                        it.memberCardTypeIds, it.memberCardTypeLevelIds, it.isLimitMemberConsumeTimes)) {
                    return@forEach
                }
                var price = it.projectPrice
                // A ladder tier replaces the project price only when qty reaches its
                // satisfyLadderQty and its price is below the project price.
                DbHelper.getLadderSpecialPriceProject(it.projectStandardBeanId)
                    .filter { ladder -> dbScProduct.qty >= ladder.satisfyLadderQty && ladder.projectPrice < price }
                    .forEach { ladder -> price = ladder.projectPrice }
                if (it.isMemberDiscountUp) price = memberDiscountUp(dbScProduct, price)
                if (price < lowestPrice) {
                    lowestPrice = price
                    preferType = PreferType.TYPE_BASE_SPECIAL
                    projectId = it.projectId
                }
            }
            //折扣
            val ids = { idList: String? -> idList?.split(",") ?: listOf() }
            (DbHelper.getDiscountProject(dbScProduct.brandId ?: 0L, dbScProduct.categoryId ?: 0L, dbScProduct.standardId)
                    + DbHelper.getAllProductDiscountProject()).forEach {
                // Range follows the first true flag: all products, then brand, then category, else
                // standard ids, matched as strings from a comma-separated list.
                val inRange = when {
                    it.isAllProduct -> true
                    it.isSetBrand -> ids(it.productBrandIds).contains(dbScProduct.brandId.toString())
                    it.isSetProductCategory -> ids(it.productCategoryIds).contains(dbScProduct.categoryId.toString())
                    else -> ids(it.standardIds).contains(dbScProduct.standardId.toString())
                }
                // The threshold uses the stored originalTotal from the product's last
                // calScProductPrice, so that total must be current before this call.
                if (!inRange || dbScProduct.originalTotal < it.discountConditionTotal || !judgeBaseProjectAvailable(member,
                        it.projectId, it.beginDate, it.endDate, it.beginTime, it.endTime, it.exceptDays, it.periodType,
                        it.periodDays, it.useRangeType, it.memberCardTypeIds, it.memberCardTypeLevelIds, it.isLimitMemberConsumeTimes)) {
                    return@forEach
                }
                var price = mul(dbScProduct.originalPrice, div(it.discountPercent.toDouble(), 100.0, 2), 2)
                if (it.isMemberDiscountUp) price = memberDiscountUp(dbScProduct, price)
                if (price < lowestPrice) {
                    lowestPrice = price
                    preferType = PreferType.TYPE_BASE_DISCOUNT
                    projectId = it.projectId
                }
            }
        }
        if (level != null) {
            //会员价：等级的 IsMemberPrice 为 1..5 时取对应的会员价
            val vipPrice = when (level.isMemberPrice) {
                1 -> dbScProduct.vipPrice
                2 -> dbScProduct.vipPrice2
                3 -> dbScProduct.vipPrice3
                4 -> dbScProduct.vipPrice4
                5 -> dbScProduct.vipPrice5
                else -> 0.0
            }
            // A member price of 0 or less is ignored; the else branch gives 0 for any
            // isMemberPrice outside 1 to 5.
            if (vipPrice > 0 && vipPrice < lowestPrice) {
                lowestPrice = vipPrice
                preferType = PreferType.TYPE_MEMBER_PRICE
                projectId = PromotionProjectId.MEMBER_SPECIAL_PRICE
            }
            //会员折扣
            val discountPrice = memberDiscountUp(dbScProduct, dbScProduct.originalPrice)
            // For a product not joining member discount, memberDiscountUp returns originalPrice,
            // which never beats lowestPrice under the strict comparison.
            if (discountPrice < lowestPrice) {
                lowestPrice = discountPrice
                preferType = PreferType.TYPE_MEMBER_DISCOUNT
                projectId = PromotionProjectId.MEMBER_DISCOUNT
            }
        }
        dbScProduct.finalPrice = lowestPrice
        dbScProduct.preferType = preferType
        dbScProduct.projectId = projectId
        calScProductPrice(dbScProduct)
    }
}

/**
 * 特价、折扣项目是否可用：日期、时段、排除日期、周期、会员范围、会员消费次数
 */
private fun judgeBaseProjectAvailable(member: Member?, projectId: Long, beginDate: String, endDate: String, beginTime: String,
                                      endTime: String, exceptDays: String?, periodType: Int, periodDays: String?, useRangeType: Int,
                                      memberCardTypeIds: String?, memberCardTypeLevelIds: String?, isLimitMemberConsumeTimes: Boolean): Boolean {
    // Dates are compared as yyyyMMdd numbers and times as HHmm numbers, with both bounds
    // inclusive. With 09:30 to 18:00 (930 to 1800), 12:15 (1215) passes. A window whose end is
    // before its begin never passes, and a bound that fails to parse counts as 0.
    val now = Date()
    val nowDay = getDayDate(now)
    val nowTime = getTime(now)
    if (getDayDate(beginDate) > nowDay || getDayDate(endDate) < nowDay || getTime(beginTime) > nowTime || getTime(endTime) < nowTime) {
        return false
    }
    // Any comma-separated exceptDays entry equal to today's yyyyMMdd blocks the project.
    if (!TextUtils.isEmpty(exceptDays) && exceptDays!!.split(",").any { nowDay == getDayDate(it) }) {
        return false
    }
    when (periodType) {
        // Type 2 looks for today's getTodayOfWeek value as a substring of periodDays. Type 3 needs
        // today's day of month as an exact comma-separated entry. Other types add no check.
        2 -> if (periodDays.isNullOrEmpty() || !periodDays.contains(getTodayOfWeek().toString())) return false
        3 -> if (periodDays.isNullOrEmpty() || !periodDays.split(",").contains(getTodayOfMonth().toString())) return false
    }
    // Range 2 admits only non-members; ranges 3 and 4 need a member whose card type id or card
    // level id is listed; other values admit everyone.
    when (useRangeType) {
        2 -> if (member != null) return false
        3 -> if (member == null || memberCardTypeIds?.split(",")?.contains(member.memberUser.memberCardTypeId.toString()) != true) return false
        4 -> if (member == null || memberCardTypeLevelIds?.split(",")?.contains(member.memberUser.memberCardTypeLevelId.toString()) != true) return false
    }
    // Use counting applies only to members: a matching record with no uses left blocks the
    // project, while having no record allows it.
    if (isLimitMemberConsumeTimes && member != null) {
        val times = member.memberProjectConsumeTimes?.firstOrNull { it.projectId == projectId }
        if (times != null && times.leftConsumeTimes <= 0) return false
    }
    return true
}
