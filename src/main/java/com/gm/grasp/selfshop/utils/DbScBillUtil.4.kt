package com.gm.grasp.selfshop.utils

import android.text.TextUtils
import com.gm.grasp.selfshop.db.DbHelper
import com.gm.grasp.selfshop.db.entity.DbCombinationProject
import com.gm.grasp.selfshop.db.entity.DbScBill
import com.gm.grasp.selfshop.db.entity.DbScProduct
import com.gm.grasp.selfshop.manager.DataManager
import java.util.UUID
import kotlin.math.min

/**
 * 选择搭配商品
 *
 * @param currentProject       当前项目
 * @param targetProductList    选择后的商品
 * @param newProductList       最终选择的商品
 * @param dbScBill             当前单据，用于扣减原始商品数量
 */
private fun dealDiscountOptionalCombination(
    currentProject: DbCombinationProject,
    targetProductList: ArrayList<DbScProduct>,
    newProductList: ArrayList<DbScProduct>,
    dbScBill: DbScBill
) {
    // 目标商品总数量不足组合要求的数量时不处理
    if (targetProductList.sumOf { it.qty } < currentProject.chooseNumber) {
        // When there are not enough units for even one group, nothing is changed and
        // newProductList stays empty.
        return
    }

    // 复制新的集合处理
    val allProductList: ArrayList<DbScProduct> =
        targetProductList.map { it.clone() } as ArrayList<DbScProduct>

    // 按价格从低到高排序
    if (allProductList.size > 1) {
        allProductList.sortBy { it.finalPrice }
    }

    // 计算选取商品的等值切割数量
    do {
        // a、 记录一次循环获取的商品对应的数量
        val productQtyMap: HashMap<String, Double> = HashMap()
        // 符合打折要求的数量
        val chooseNumber: Double = currentProject.chooseNumber

        // b、 先选择价格最低的商品
        val currentProduct: DbScProduct = allProductList.first()
        // Each group takes one unit (or less, if less remains) of the cheapest item and fills the
        // rest from the most expensive down. For example, with chooseNumber 3 and items priced 10
        // (qty 2), 20 (qty 1) and 30 (qty 1), the group is one 10, one 30 and one 20.
        productQtyMap[currentProduct.productGuid] = min(1.0, currentProduct.qty)
        // 设置商品的剩余数量
        val productQty = currentProduct.qty
        val qtyTemp = productQtyMap[currentProduct.productGuid] ?: 0.0
        currentProduct.qty = sub(productQty, qtyTemp)
        var currentRemainQty =
            sub(chooseNumber, productQtyMap[currentProduct.productGuid] ?: 0.0)

        // c、从价格最高的商品开始补足剩余数量
        if (currentRemainQty > 0 && allProductList.isNotEmpty()) {
            // 递减顺序比较
            for (index in allProductList.size - 1 downTo 0) {
                val minVal = min(currentRemainQty, allProductList[index].qty)

                /*
                 已经存在于map中的里面
                */
                if (productQtyMap.containsKey(allProductList[index].productGuid)) {
                    productQtyMap[allProductList[index].productGuid] =
                        add(productQtyMap[allProductList[index].productGuid] ?: 0.0, minVal)
                } else {
                    productQtyMap[allProductList[index].productGuid] = minVal
                }

                // Only the clones lose quantity here; the bill's own lines are reduced after the
                // loop, through originalProductGuid.
                allProductList[index].qty = sub(allProductList[index].qty, minVal)
                // 计算剩余的选择数量
                currentRemainQty = sub(currentRemainQty, minVal)
                if (currentRemainQty <= 0.0) {
                    break
                }
            }
        }

        // 数量不够组成一组时结束
        if (currentRemainQty > 0) {
            // An incomplete group is dropped. Its quantities stay taken from the clones, but they
            // never reach newProductList, so the bill keeps them.
            break
        }

        // d、根据选择的数量生成新的优惠商品
        val promotionProductList: ArrayList<DbScProduct> = arrayListOf()
        // This lookup runs before zero-quantity items are removed, so an item used up by this
        // group can still be found and cloned.
        for ((key, value) in productQtyMap) {
            val filter = allProductList.filter { item -> item.productGuid == key }
            if (filter.isNotEmpty()) {
                val promotionProduct = filter.first().clone()
                // Each promotion line gets a new guid so it is never merged with its source.
                // originalProductGuid keeps the link used for the deduction below.
                promotionProduct.productGuid = UUID.randomUUID().toString()
                promotionProduct.originalProductGuid = filter.first().productGuid
                promotionProduct.qty = value
                promotionProduct.preferType = 5008
                calScProductPriceNoSave(promotionProduct)
                promotionProductList.add(promotionProduct)
            }
        }

        // 计算折扣后价格
        val discount = div(currentProject.specialPriceOrDiscount, 100.0, 2)
        for (promotionProduct in promotionProductList) {
            exeDiscountNoSave(promotionProduct, discount)
        }
        newProductList.addAll(promotionProductList)

        // ============  移除商品集合列表中为0的商品 ============
        val it = allProductList.iterator()
        while (it.hasNext()) {
            if (it.next().qty <= 0.0) {
                it.remove()
            }
        }

        // 剩余所有商品的数量
        val currentAllQty = allProductList.sumOf { it.qty }
    } while (currentAllQty >= currentProject.chooseNumber)

    // 将原始的商品数量扣减
    if (newProductList.isNotEmpty()) {
        for (product in newProductList) {
            calScProductPriceNoSave(product)
            val filter = dbScBill.clientBillOrderDetailList
                .filter { item -> item.productGuid == product.originalProductGuid }
            // 原始集合中可以找到对应的商品
            if (filter.isNotEmpty()) {
                // Subtract the grouped quantity from the bill line it came from. A line brought to
                // zero or below is removed, and `continue` skips recalculating its price.
                filter.first().qty = sub(filter.first().qty, product.qty)
                if (filter.first().qty <= 0) {
                    dbScBill.clientBillOrderDetailList.remove(filter.first())
                    continue
                }
                calScProductPriceNoSave(filter.first())
            }
        }
    }
}

/**
 * 筛选组合项目的目标商品
 *
 * @param project              当前项目
 * @param noPromotionProdList  未参与促销的商品
 * @param targetProductList    筛选出的目标商品
 * @return 不满足组合条件时返回 true
 */
private fun filterCombinationTargetProduct(
    project: DbCombinationProject,
    noPromotionProdList: List<DbScProduct>,
    targetProductList: ArrayList<DbScProduct>
): Boolean {
    if (project.isAllProduct) {
        targetProductList.addAll(noPromotionProdList)
    } else if (project.isSetBrand) {
        targetProductList.addAll(noPromotionProdList.filter { item ->
            project.productBrandIds.contains(item.brandId.toString())
        })
    } else if (project.isSetProductCategory) {
        targetProductList.addAll(noPromotionProdList.filter { item ->
            project.productCategoryIds.contains(item.categoryId.toString())
        })
    } else if (project.promotionStyle == 1) {
        // 每个明细商品都必须存在且数量足够
        for (detail in project.details) {
            val filter = noPromotionProdList.filter { item -> item.standardId == detail.productStandardId }
            if (filter.isEmpty()) {
                // For promotionStyle 1, every detail must match an item with enough quantity. Only
                // the first matching item is checked and added.
                return true
            }
            if (filter.first().qty < detail.qty) {
                return true
            }
            targetProductList.add(filter.first())
        }
    } else {
        // A choose count of zero or less is treated as not meeting the combination.
        if (project.chooseNumber <= 0) {
            return true
        }
        for (product in noPromotionProdList) {
            for (detail in project.details) {
                if (product.standardId == detail.productStandardId) {
                    targetProductList.add(product)
                }
            }
        }
    }
    return false
}

/**
 * 合并处理
 *
 * @param dbScProductList
 */
private fun mergeSameScProduct(
    dbScProductList: MutableList<DbScProduct>,
) {
    var curProduct: DbScProduct

    val map: MutableMap<String, DbScProduct> = mutableMapOf()
    // 最终合并价格
    val iterator: MutableIterator<DbScProduct> = dbScProductList.iterator()
    while (iterator.hasNext()) {
        curProduct = iterator.next()
        // Lines merge only when all of these fields are equal. The first line kept absorbs later
        // ones; for example, qty 2 + 3 at finalPrice 4 gives finalTotal 20.
        var key = curProduct.productId
            .toString() + curProduct.standardId
            .toString() + curProduct.isGift + curProduct.preferType + curProduct.originalPrice + curProduct.finalPrice + curProduct.projectId + curProduct.productType
        if (map.containsKey(key)) {
            // 存在相同数据
            val curItem: DbScProduct? = map[key]
            if (curItem != null) {
                curItem.qty = add(curItem.qty, curProduct.qty)
                // 总价重新更下
                // 原价总价
                curItem.originalTotal = mul(curItem.qty, curItem.originalPrice, 2)
                // 最终总价
                curItem.finalTotal = mul(curItem.qty, curItem.finalPrice, 2)
                // 折扣总价
                curItem.discountTotal = sub(curItem.originalTotal, curItem.finalTotal)
                iterator.remove()
            }
        } else {
            map[key] = curProduct
        }
    }
}

/**
 * 处理负数价格的 商品
 *
 * @param newDbScBill
 */
fun dealNegativePriceProducts(newDbScBill: DbScBill) {
    val priceMinusData: List<DbScProduct> =
        newDbScBill.clientBillOrderDetailList
            .filter { item -> item.finalTotal < 0 }
    // This holds the sum of negative totals as a positive amount. For example, totals of -5 and -2
    // give 7.
    var currentPriceMinus = 0.0

    if (priceMinusData.isNotEmpty()) {
        priceMinusData.forEach { item ->
            currentPriceMinus = sub(currentPriceMinus, item.finalTotal)
            // 单品单价和总价改为 0 ，折扣金额为总计的价格
            item.finalPrice = 0.0
            item.finalTotal = 0.0
            item.discountTotal = item.originalTotal
            DbHelper.saveDbScProduct(item)
        }
        // 减免的总金额 准备抵消正常均摊
        val forgiveProducts = newDbScBill.clientBillOrderDetailList
            .filter { item -> item.finalTotal > 0 }
        // The amount is taken from positive lines in list order. With 7 to cover and totals 3 and
        // 10, the first becomes 0 and the second 6, with finalPrice recalculated as total / qty.
        if (forgiveProducts.isNotEmpty()) {
            // 抵消零额的时候
            forgiveProducts.forEach { item ->
                // 还存在为正的部分
                if (currentPriceMinus > 0) {
                    // 当前商品金额足够抵扣剩余的负数金额
                    if (item.finalTotal >= currentPriceMinus) {
                        // 使用负数优惠抵扣
                        item.finalTotal = sub(item.finalTotal, currentPriceMinus)
                        // 重新计算单价
                        item.finalPrice = div(item.finalTotal, item.qty, 2)
                        //  优惠金额
                        item.discountTotal = sub(item.originalTotal, item.finalTotal)
                        currentPriceMinus = 0.0
                    } else {
                        // 当前商品金额全部用于抵扣， 再进行下一个商品判断
                        currentPriceMinus = sub(currentPriceMinus, item.finalTotal)
                        item.finalTotal = 0.0
                        item.finalPrice = 0.0
                        //  优惠金额全部变为原价
                        item.discountTotal = item.originalTotal
                    }
                    DbHelper.saveDbScProduct(item)
                }
            }
        }
    }
}


/**
 * 创建订单编号， 这里使用时间戳+POS编号+当天流水号（每天重置重新增长）
 *
 */
fun createBillNumber(): String {
    val dateFormatStr = getBillNumTimestamp()
    // 如果不一致， 当前一定是新的一天开始了，序号重置
    if (!TextUtils.equals(DataManager.serialNumberDate, getDateString())) {
        DataManager.serialNumber = 1
        DataManager.serialNumberDate = getDateString()
    }
    // The bill number is timestamp + POS code + serial padded to five digits, e.g. 00042.
    val billNumber = "$dateFormatStr${DataManager.bindData?.posCode}${String.format("%05d", DataManager.serialNumber)}"
    // The counter is increased after use, so the next call gets the next number.
    DataManager.serialNumber++
    return billNumber
}
