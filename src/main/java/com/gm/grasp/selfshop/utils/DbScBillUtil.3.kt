package com.gm.grasp.selfshop.utils

import com.gm.grasp.selfshop.db.DbHelper
import com.gm.grasp.selfshop.db.entity.DbCombinationProject
import com.gm.grasp.selfshop.db.entity.DbScBill
import com.gm.grasp.selfshop.db.entity.DbScBillPayDetail
import com.gm.grasp.selfshop.db.entity.DbScProduct
import com.gm.grasp.selfshop.net.entity.Member
import java.util.UUID
import kotlin.math.min

/**
 * Each project yields at most one pay detail, worked out over its own matching products, so one
 * product can count toward several projects. Gifts and lines not joining projects never count;
 * with none left, the list comes back empty.
 */
fun buildFullReducePromotion(dbScBill: DbScBill, member: Member?): MutableList<DbScBillPayDetail> {
    val fullReduceWayPay = DbHelper.getPaymentWayByCode("YH002")
    val billPays = mutableListOf<DbScBillPayDetail>()
    val validProduct = dbScBill.clientBillOrderDetailList.filter { !it.isGift && it.isJoinProject }
    if (validProduct.isEmpty()) return billPays
    val projects = DbHelper.getAllFullReduceProject()
    filterFullReduceProjectList(member, projects)

    if (!projects.isNullOrEmpty()) {
        projects.forEach { project ->
            val relationProduct = mutableListOf<DbScProduct>()
            if (project.isAllProduct) {
                relationProduct.addAll(validProduct)
            } else if (project.isSetBrand) {
                val brandGroupMap = mutableMapOf<Long?, ArrayList<DbScProduct>>()
                validProduct.forEach { dbScProduct ->
                    val brandId = dbScProduct.brandId
                    var productList = brandGroupMap[brandId]
                    if (productList == null) {
                        productList = arrayListOf()
                        brandGroupMap[brandId] = productList
                    }
                    productList.add(dbScProduct)
                }
                // Keys are compared as strings, so a product with a null brand is matched only if
                // the ids contain "null".
                brandGroupMap.filter { project.productBrandIds.contains(it.key.toString()) }
                        .also {
                            if (it.isNotEmpty()) {
                                it.forEach {
                                    relationProduct.addAll(it.value)
                                }
                            }
                        }
            } else if (project.isSetProductCategory) {
                val categoryGroupMap = mutableMapOf<Long?, ArrayList<DbScProduct>>()
                validProduct.forEach { dbScProduct ->
                    val categoryId = dbScProduct.categoryId
                    var productList = categoryGroupMap[categoryId]
                    if (productList == null) {
                        productList = arrayListOf<DbScProduct>()
                        categoryGroupMap[categoryId] = productList
                    }
                    productList.add(dbScProduct)
                }

                categoryGroupMap.filter { project.productCategoryIds.contains(it.key.toString()) }
                        .also {
                            if (it.isNotEmpty()) {
                                it.forEach {
                                    relationProduct.addAll(it.value)
                                }
                            }
                        }
            } else {
                validProduct.filter { project.standardIds.contains(it.standardId.toString()) }
                        .also { relationProduct.addAll(it) }
            }
            //计算活动商品小计
            var subTotal = 0.0
            relationProduct.forEach {
                subTotal = subTotal.add(it.finalTotal)
            }

            //从大到小排序,只享受一档满减优惠
            if (project.details.size > 1) {
                // Sorts project.details in place, highest condition first, so the first tier
                // reached below is the largest one the subtotal qualifies for.
                project.details.sortWith { o1, o2 -> o2.reductionCondition.compareTo(o1.reductionCondition) }
            }

            for (projectDetail in project.details) {
                if (subTotal >= projectDetail.reductionCondition) {
                    val billPay = DbScBillPayDetail().apply {
                        billNumber = dbScBill.billNumber
                        // If no payment way has this code, id and name stay null while the code is
                        // still set.
                        paymentWayId = fullReduceWayPay?.id
                        paymentWayName = fullReduceWayPay?.name
                        paymentWayCode = "YH002"
                        projectMasterId = project.projectId
                        projectMasterName = project.name
                        if (project.fullReduceType == 1) {
                            amount = projectDetail.reductionAmount
                        } else {
                            // Any type other than 1 repeats the reduction per whole multiple of
                            // the condition: subtotal 250, condition 100, reduction 20 gives 2
                            // times, amount 40.
                            val reduceTimes = (subTotal / projectDetail.reductionCondition).toInt()
                            amount = reduceTimes.mul(projectDetail.reductionAmount, 2)
                        }
                    }
                    billPays.add(billPay)
                    // The reduction is spread over the same products that built the subtotal.
                    sharePromotionMoney(relationProduct, billPay.amount)
                    // Only one tier per project is applied.
                    break
                }
            }
        }
    }
    return billPays
}

private fun dealFixationCombinationProduct(project: DbCombinationProject, targetProductList: ArrayList<DbScProduct>, newProductList: ArrayList<DbScProduct>, dbScBill: DbScBill) {
    var combinationTimes = 0
    project.details.forEach {
        val combinationGoodsList = targetProductList.filter { p -> p.standardId == it.productStandardId }
        if (combinationGoodsList.isNotEmpty()) {
            if (combinationTimes == 0) {
                // The set count is the smallest whole quotient over the details found: details A×2
                // and B×1 with bill quantities 5 and 3 give min(2, 3) = 2. Details with no
                // matching product do not limit it.
                combinationTimes = combinationGoodsList[0].qty.div(it.qty, 2).toInt()
            } else {
                combinationTimes = min(combinationGoodsList[0].qty.div(it.qty, 2).toInt(), combinationTimes)
            }
        }
    }

    project.details.forEach { combinationDetail ->
        val combinationGoodsList = targetProductList.filter { p -> p.standardId == combinationDetail.productStandardId }
        if (combinationGoodsList.isNotEmpty()) {

            val quantity = combinationDetail.qty.mul(combinationTimes, 3)
            // Only the first line with the matching standard is split.
            val product = combinationGoodsList[0]
            val newProduct = product.clone()
            newProduct.productGuid = UUID.randomUUID().toString()
            newProduct.originalProductGuid = product.productGuid
            newProduct.qty = quantity
            newProduct.preferType = 5008
            calScProductPriceNoSave(newProduct)
            newProductList.add(newProduct)

            // The combined quantity moves out of the original line, and the line leaves the bill
            // once nothing is left.
            product.qty = product.qty.sub(quantity)
            if (product.qty == 0.0) {
                dbScBill.clientBillOrderDetailList.remove(product)
            } else {
                calScProductPriceNoSave(product)
            }
        }
    }

    when (project.type) {
        //按特价销售
        1 -> {
            // The special price is per set, so 30 for 2 sets spreads 60 across the new lines.
            val totalSpecialPrice = project.specialPriceOrDiscount.mul(combinationTimes, 2)
            shareProductMoney(newProductList, totalSpecialPrice)
        }
        //按折扣销售
        2 -> {
            // The stored value is a percentage: 85 becomes 0.85.
            val discount = project.specialPriceOrDiscount.div(100.0, 2)
            newProductList.forEach { product ->
                exeDiscountNoSave(product, discount)
            }
        }
    }
}

/**
 * 非固定组合处理
 */

private fun dealSpecialPriceOptionalCombination(project: DbCombinationProject, targetProductList: ArrayList<DbScProduct>, newProductList: ArrayList<DbScProduct>, dbScBill: DbScBill) {
    val totalQty = targetProductList.sumByDouble { it.qty }
    //商品数量未达到配置数量,说明优惠不成立
    if (totalQty < project.chooseNumber) {
        return
    }
    // Grouping runs on clones, so bill lines change only at the end, matched through
    // originalProductGuid.
    val cloneList = arrayListOf<DbScProduct>()
    targetProductList.forEach {
        cloneList.add(it.clone())
    }

    //按单价从小到大排序
    if (cloneList.size > 1) {
        // Cheapest first: each group takes up to one unit of the cheapest line and fills the rest
        // from the most expensive end. With chooseNumber 3 and single units priced 5, 8 and 10,
        // the group is 5, 10, 8.
        cloneList.sortWith { o1, o2 -> o1.finalPrice.compareTo(o2.finalPrice) }
    }

    while (true) {
        val groupProductList = hashMapOf<String, Double>()//组合商品list
        var needGroupNum = project.chooseNumber

        //由小单价商品开始分组
        var firstProduct = cloneList.first()
        groupProductList[firstProduct.productGuid] = min(1.0, firstProduct.qty)
        firstProduct.qty = firstProduct.qty.sub(groupProductList[firstProduct.productGuid] ?: 0.0)
        needGroupNum = needGroupNum.sub(groupProductList[firstProduct.productGuid] ?: 0.0)
        if (needGroupNum > 0 && cloneList.isNotEmpty()) {
            for (i in cloneList.size - 1 downTo 0) {
                val num = min(needGroupNum, cloneList[i].qty)
                if (groupProductList.containsKey(cloneList[i].productGuid)) {
                    val qty = groupProductList[cloneList[i].productGuid] ?: 0.0
                    groupProductList[cloneList[i].productGuid] = qty.add(num)
                } else {
                    groupProductList[cloneList[i].productGuid] = num
                }
                cloneList[i].qty = cloneList[i].qty.sub(num)

                needGroupNum = needGroupNum.sub(num)
                if (needGroupNum <= 0) {
                    break
                }
            }
        }

        //商品数量不够配置组合数,分组过程直接结束,不算优惠组合
        if (needGroupNum > 0) {
            break
        }

        val combinationList = arrayListOf<DbScProduct>()
        groupProductList.entries.forEach {
            val key = it.key
            val value = it.value
            val combinationGoodsList = cloneList.filter { p -> p.productGuid == key }
            if (combinationGoodsList.isNotEmpty()) {
                val product = combinationGoodsList.first().clone()
                product.productGuid = UUID.randomUUID().toString()
                product.originalProductGuid = combinationGoodsList.first().productGuid
                product.qty = value
                product.preferType = 5008
                calScProductPriceNoSave(product)
                combinationList.add(product)
            }
        }

        //计算当前组合商品总价
        var totalFinalTotal = combinationList.sumByDouble {
            it.finalTotal
        }

        // A group whose total does not exceed the special price gains nothing, so its quantities
        // go back and the cheapest line is dropped. Every pass either uses up quantity or shrinks
        // the list.
        if (totalFinalTotal <= project.specialPriceOrDiscount) {
            //组合商品总价已经不足以享受优惠,说明商品价格不符合组合优惠的规则,当前商品不参与优惠,
            //还原商品数量,找出一个最小
            groupProductList.entries.forEach {
                val key = it.key
                val value = it.value
                val combinationGoodsList = cloneList.filter { p -> p.productGuid == key }
                if (combinationGoodsList.isNotEmpty()) {
                    combinationGoodsList.first().qty = combinationGoodsList.first().qty.add(value)
                }
            }
            cloneList.removeAt(0)
        } else {
            shareProductMoney(combinationList, project.specialPriceOrDiscount)
            newProductList.addAll(combinationList)
        }
        //清理已经没有商品数量的子项
        val iterator = cloneList.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.qty <= 0) {
                iterator.remove()
            }
        }
        //退出循环条件1,未剩余商品数量小余配置数量
        val currentTotalQty = cloneList.sumByDouble { it.qty }
        if (currentTotalQty < project.chooseNumber) {
            break
        } else {
            //退出循环条件2,剩余商品总价已经不足以享受优惠
            totalFinalTotal = cloneList.sumByDouble { it.finalTotal }
            if (totalFinalTotal <= project.specialPriceOrDiscount) {
                break
            }
        }
    }

    //循环计算商品享受优惠后的价格
    if (newProductList.isNotEmpty()) {
        newProductList.forEach {
            calScProductPriceNoSave(it)

            // Group quantities come off the real bill line they came from; a line at zero or below
            // is removed.
            val rawProduct = dbScBill.clientBillOrderDetailList.filter { p -> p.productGuid == it.originalProductGuid }
            if (rawProduct.isNotEmpty()) {
                rawProduct.first().qty = rawProduct.first().qty.sub(it.qty)

                if (rawProduct.first().qty <= 0.0) {
                    dbScBill.clientBillOrderDetailList.remove(rawProduct.first())
                } else {
                    calScProductPriceNoSave(rawProduct.first())
                }
            }
        }
    }
}
