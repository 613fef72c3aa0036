package com.gm.grasp.selfshop.utils

import com.gm.grasp.selfshop.adapter.model.BillPromotionPayDetails
import com.gm.grasp.selfshop.db.DbHelper
import com.gm.grasp.selfshop.db.entity.DbBuyFreeProject
import com.gm.grasp.selfshop.db.entity.DbMultipleSpecialPrice
import com.gm.grasp.selfshop.db.entity.DbScBill
import com.gm.grasp.selfshop.db.entity.DbScProduct
import com.gm.grasp.selfshop.net.entity.Member
import java.util.UUID

/**
 * 结算前的促销相关工作
 */
fun calBeforeSettlement(dbScBill: DbScBill, member: Member?): BillPromotionPayDetails {
    var promotionPayDetails = BillPromotionPayDetails()
    //满赠促销
    calBuyFreePromotion(dbScBill, member)

    //计算单据总金额等
    calScBillPriceNoSave(dbScBill)

    //多件特价
    calMultipleSpecialPrice(dbScBill, member)
    // Recalculate after each promotion step, because the next step reads the refreshed line prices
    // and bill totals.
    calScBillPriceNoSave(dbScBill)

    //商品基础促销
    promotionPayDetails.basePromotionPayDetails = buildProdBasePromotionPayDetail(dbScBill)

    //满减促销 满折促销
    promotionPayDetails.buyFullPayDetails = buildBuyFullPromotion(dbScBill, member)
    calScBillPriceNoSave(dbScBill)

    //组合促销
    promotionPayDetails.combinationPayDetails = buildCombinationPromotion(dbScBill, member)
    //重新计算金额等
    calScBillPriceNoSave(dbScBill)

    return promotionPayDetails
}

/**
 * 满赠
 */
fun calBuyFreePromotion(dbScBill: DbScBill, member: Member?) {
    val joinProject = dbScBill.clientBillOrderDetailList
        .filter { it.isJoinProject }

    val projectList = DbHelper.allBuyFreeProject
    filterBuyFreeProjectList(member, projectList)

    val addList = ArrayList<DbScProduct>()
    if (joinProject.isNotEmpty() && !projectList.isNullOrEmpty()) {
        for (project in projectList) {
            val mutableList = ArrayList<DbScProduct>()
            if (project.isAllProduct) {
                mutableList.addAll(joinProject)
            } else if (project.isSetBrand) {
                joinProject.groupBy { it.brandId }
                    .filter { project.productBrandIds.contains(it.key.toString()) }
                    .forEach {
                        mutableList.addAll(it.value)
                    }
            } else if (project.isSetProductCategory) {
                joinProject.groupBy { it.categoryId }
                    .filter { project.productCategoryIds.contains(it.key.toString()) }
                    .forEach {
                        mutableList.addAll(it.value)
                    }
            } else {
                mutableList.addAll(joinProject.filter {
                    project.standardIds.contains(
                        it.standardId.toString()
                    )
                })
            }

            var qty = 0.0
            mutableList.forEach {
                qty = add(qty,it.qty)
            }
            if (project.details.size > 1) {
                // Sorting tiers by buyTotal in descending order (in place) makes the first match
                // below the highest tier the quantity reaches.
                project.details.sortByDescending { it.buyTotal }
            }

            var freeTotal = 0.0
            if (project.promotionType == 1) {
                val firstOrNull = project.details.firstOrNull { qty >= it.buyTotal }
                if (firstOrNull != null) {
                    freeTotal = firstOrNull.freeTotal
                }
            } else if (project.promotionType == 2) {
                val firstOrNull = project.details.firstOrNull { qty >= it.buyTotal }
                if (firstOrNull != null) {
                    // Repeating tier: for example, qty 7 with buyTotal 3 and freeTotal 1 gives 7 /
                    // 3 = 2, so 2 free units. Fractional quantities are truncated.
                    freeTotal = qty.toInt() / firstOrNull.buyTotal.toInt() * firstOrNull.freeTotal
                }
            }
            // No tier was reached, so this project gives nothing.
            if (freeTotal == 0.0) {
                continue
            }

            if (project.reduceType == 1) {
                if (mutableList.size>1){
                    // reduceType 1 gives away the highest-priced lines first, and 2 gives away the
                    // cheapest first.
                    mutableList.sortByDescending { it.finalPrice }
                }
            } else if (project.reduceType == 2) {
                if (mutableList.size > 1) {
                    mutableList.sortBy { it.finalPrice }
                }
            }
            for (scProduct in mutableList) {
                if (scProduct.isGift) {
                    continue
                }
                // The whole line fits in the free quantity, so it becomes free in place.
                if (freeTotal >= scProduct.qty) {
                    freeTotal = sub(freeTotal,scProduct.qty)
                    scProduct.discountTotal = scProduct.originalTotal
                    scProduct.finalTotal = 0.0
                    scProduct.finalPrice = 0.0
                    scProduct.preferType = 5009
                    scProduct.projectId = project.projectId
                } else {
                    // Otherwise split the line: the original keeps the paid remainder, and a clone
                    // with a null id and a new guid holds the free units.
                    scProduct.qty = sub(scProduct.qty,freeTotal)
                    calScProductPriceNoSave(scProduct)

                    val cloneScProduct = scProduct.clone()
                    cloneScProduct.id = null
                    cloneScProduct.qty = freeTotal
                    cloneScProduct.preferType = 5009
                    cloneScProduct.productGuid = UUID.randomUUID().toString()
                    cloneScProduct.projectId = project.projectId
                    calScProductPriceNoSave(cloneScProduct)
                    cloneScProduct.discountTotal = cloneScProduct.originalTotal
                    cloneScProduct.finalPrice = 0.0
                    cloneScProduct.finalTotal = 0.0
                    addList.add(cloneScProduct)
                    freeTotal = 0.0
                }
                if (freeTotal == 0.0){
                    break
                }
            }
        }
    }
    // Clones are appended after the loop so the list is not changed while it is being iterated.
    // They are also not in joinProject for later projects.
    dbScBill.clientBillOrderDetailList.addAll(addList)
}

/**
 * 多件特价
 */
fun calMultipleSpecialPrice(dbScBill: DbScBill, member: Member?) {
    // Merge lines first so qty counts all units of a product before splitting.
    mergeSameScProduct(dbScBill.clientBillOrderDetailList)
    val ret = ArrayList<DbScProduct>()
    dbScBill.clientBillOrderDetailList
        .forEach {
            if (it.isJoinProject && !it.isChangedOriginalPrice && it.preferType != 5004 && !it.isGift) {
                val project = DbHelper.getMultipleSpecialPriceProject(it.standardId)
                if (project != null && judgeMultiplePriceProjectAvailable(
                        member,
                        project
                    )
                ) {
                    // One special-price unit per full group: qty 5 with times 2 gives 2. The
                    // original keeps 3, and the clone gets 2 at projectPrice.
                    val times = it.qty.toInt() / project.times
                    // Apply this only when the special price is below the line's current price.
                    if ((times > 0) && (project.projectPrice < it.finalPrice)) {
                        //满足多件特价规则 && 特价 < 原价
                        it.qty = sub(it.qty,times.toDouble()) //原始条目的数量减少
                        calScProductPriceNoSave(it)

                        val cloneProduct = it.clone()    //克隆生成一条新的特价条目
                        cloneProduct.id = null
                        cloneProduct.qty = times.toDouble()
                        cloneProduct.finalPrice = project.projectPrice
                        cloneProduct.preferType = 5001
                        cloneProduct.productGuid = UUID.randomUUID().toString()
                        cloneProduct.projectId = project.projectId
                        calScProductPriceNoSave(cloneProduct)
                        ret.add(cloneProduct)
                    }
                }
            }
        }
    // Appended after iteration, for the same reason as in calBuyFreePromotion.
    dbScBill.clientBillOrderDetailList.addAll(ret)
}
