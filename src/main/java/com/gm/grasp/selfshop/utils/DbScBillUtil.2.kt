package com.gm.grasp.selfshop.utils

import com.gm.grasp.selfshop.db.DbHelper
import com.gm.grasp.selfshop.db.entity.DbBuyFullDetail
import com.gm.grasp.selfshop.db.entity.DbCombinationProject
import com.gm.grasp.selfshop.db.entity.DbScBill
import com.gm.grasp.selfshop.db.entity.DbScBillPayDetail
import com.gm.grasp.selfshop.db.entity.DbScProduct
import com.gm.grasp.selfshop.net.entity.Member

/**
 * 计算订单中参与【同享优惠】活动的商品的优惠
 * 已参与其他活动、已修改价格或者是赠品的商品不参与【同享优惠】
 *
 * @return 新增的付款明细
 */
fun buildBuyFullPromotion(dbScBill: DbScBill, member: Member?): MutableList<DbScBillPayDetail> {
    val dbPaymentWay = DbHelper.getPaymentWayByCode("YH002")
    val payDetailList = mutableListOf<DbScBillPayDetail>()

    val targetProductList = mutableListOf<DbScProduct>()
    // A product qualifies only if it has no other activity, its price is unchanged, it is not a
    // gift and it is flagged to join.
    dbScBill.clientBillOrderDetailList.filter {
        it.preferType == 0 && it.projectId == 0L &&
                it.finalPrice == it.serverPrice && !it.isGift
    }.toMutableList().apply {
        filter {
            it.isJoinProject
        }.let {
            targetProductList.addAll(it)
        }
    }

    // If no product can join, the result is an empty list.
    if (targetProductList.isEmpty()) {
        //没有参加【同享优惠】的商品
        return payDetailList
    }
    var buyFullProjectList = DbHelper.getAllBuyFullProject()
    filterBuyFullProjectList(member, buyFullProjectList)
    if (!buyFullProjectList.isNullOrEmpty()) {
        // finalTotal is changed in place. A product matched by more than one project is summed by
        // a later project at its already reduced total.
        buyFullProjectList.forEach { project ->
            //获取参加当前[同享优惠]的商品数量，总金额
            var mergeQty = 0.0
            var mergeTotal = 0.0
            val finalProductList = mutableListOf<DbScProduct>()
            when {
                project.isAllProduct -> {//全部商品参与
                    finalProductList.addAll(targetProductList)
                }
                project.isSetBrand -> { //指定品牌参与
                    val map = mutableMapOf<Long?, ArrayList<DbScProduct>>()
                    targetProductList.forEach {
                        map.getOrPut(it.brandId) {
                            ArrayList()
                        }.add(it)
                    }
                    //检测相同品牌ID的商品是否在[指定品牌]列表中
                    val targetBrandMap = map.filter {
                        // Brand ids are compared in string form, so a null brandId is looked up as
                        // "null".
                        project.productBrandIds.contains(it.key.toString())
                    }
                    if (targetBrandMap.isNotEmpty()) {
                        targetBrandMap.forEach {
                            finalProductList.addAll(it.value)
                        }
                    }

                }
                project.isSetProductCategory -> {//指定分类参与
                    val map = mutableMapOf<Long?, ArrayList<DbScProduct>>()
                    targetProductList.forEach {
                        map.getOrPut(it.categoryId) { ArrayList() }.add(it)
                    }
                    //检测相同分类ID的商品是否在[指定分类]列表中
                    val targetCategoryMap = map.filter {
                        project.productCategoryIds.contains(it.key.toString())
                    }
                    if (targetCategoryMap.isNotEmpty()) {
                        targetCategoryMap.forEach {
                            finalProductList.addAll(it.value)
                        }
                    }
                }
                else -> { //指定商品
                    val tempList = targetProductList.filter {
                        project.standardIds.contains(it.standardId.toString())
                    }
                    finalProductList.addAll(tempList)
                }
            }
            //统计数量、总金额
            finalProductList.forEach {
                mergeQty = mergeQty.add(it.qty)
                mergeTotal = mergeTotal.add(it.finalTotal)
            }
            //降序排列
            project.details.takeIf { it.size > 1 }?.sortWith(object : Comparator<DbBuyFullDetail> {
                override fun compare(o1: DbBuyFullDetail, o2: DbBuyFullDetail): Int {
                    return o2.buyNum.compareTo(o1.buyNum)
                }
            })
            //根据设置的【超过数量】找出可优惠尽头
           for (projectDetail in project.details) {
               if (mergeQty >= projectDetail.buyNum) {
                   val payDetail = DbScBillPayDetail().apply {
                       billNumber = dbScBill.billNumber
                       paymentWayId = dbPaymentWay?.id
                       paymentWayName = dbPaymentWay?.name
                       paymentWayCode = "YH002"
                       projectMasterId = project.projectId
                       projectMasterName = project.name
                   }
                   // A preferentialType other than 1 or 2 still adds a pay detail, and no amount
                   // is set here.
                   when (project.preferentialType) {
                       1 -> { //打折
                           //按折扣率计算每个商品的优惠金额
                           finalProductList.forEach {product->
                               val discountTotal = product.originalTotal.mul((100.0.sub(projectDetail.preferential).div(100.0,2)),2)
                               product.finalTotal = product.finalTotal.sub(discountTotal)
                               product.finalPrice = product.finalTotal.div(product.qty,4)
                               product.discountTotal = product.originalTotal.sub(product.finalTotal)
                               payDetail.amount = payDetail.amount.add(discountTotal)
                           }
                       }
                       2 -> { //减免金额，不超过商品总金额
                           var specialPrice = projectDetail.preferential
                           // The reduction is capped at the matched total, so totals cannot go
                           // negative. For example, preferential 30 against a mergeTotal of 20
                           // gives 20.
                           if (specialPrice > mergeTotal) {
                               specialPrice = mergeTotal
                           }
                           sharePromotionMoney(finalProductList.toMutableList(),specialPrice)
                           payDetail.amount = specialPrice
                       }
                   }
                   payDetailList.add(payDetail)
                   break
               }
           }
        }
    }
    return payDetailList
}

/**
 * 计算订单中参与【组合优惠】活动的商品的优惠，并将新生成的订单明细加入订单
 * 已参与其他活动、已修改价格或者是赠品的商品不参与【组合优惠】
 *
 * @return 新增的付款明细
 */
fun buildCombinationPromotion(dbScBill: DbScBill, member: Member?): MutableList<DbScBillPayDetail> {
    val dbPaymentWay = DbHelper.getPaymentWayByCode("YH002")
    val payDetailList = mutableListOf<DbScBillPayDetail>()
    // Candidates are chosen once, before any project runs. Rows added by one project are never
    // candidates for a later one.
    val noPromotionProdList = dbScBill.clientBillOrderDetailList.filter {
        it.isJoinProject  //参与活动的商品
                && it.preferType == 0 && it.projectId == 0L //没有参与其他活动
                && it.finalPrice == it.serverPrice && !it.isGift //未修改价格
    }
    val combinationProjectList = DbHelper.getAllCombinationProject()
    filterCombinationProjectList(member, combinationProjectList)
    if (combinationProjectList.isNullOrEmpty()){
        return payDetailList
    }
    //降序排列
    combinationProjectList.takeIf { it.size > 1 }?.sortWith(object : Comparator<DbCombinationProject> {
        override fun compare(o1: DbCombinationProject, o2: DbCombinationProject): Int {
            return o2.promotionTotal.compareTo(o1.promotionTotal)
        }
    })
    combinationProjectList.forEach { project ->
        if (project.isAllProduct || project.isSetBrand || project.isSetProductCategory || !project.details.isNullOrEmpty()) {
            //找出符合当前活动的符合商品(返回值为true：不存在)
            val targetProductList: ArrayList<DbScProduct> = arrayListOf()
            // A true return means no matching product, and the project is skipped. The call also
            // fills targetProductList.
            if (filterCombinationTargetProduct(project, noPromotionProdList, targetProductList) ||
                    targetProductList.isEmpty()) {
                return@forEach
            }
            //处理参与活动的订单明细
            val newBillDetailList: ArrayList<DbScProduct> = arrayListOf()
            when (project.promotionStyle) {
                1 -> {  //固定组合
                    dealFixationCombinationProduct(project, targetProductList, newBillDetailList, dbScBill)
                }
                else -> {
                    when (project.type) {
                        1 -> { //自选组合--特价
                            dealSpecialPriceOptionalCombination(project, targetProductList, newBillDetailList, dbScBill)
                        }
                        2 -> { //自选组合--折扣
                            dealDiscountOptionalCombination(project, targetProductList, newBillDetailList, dbScBill)
                        }
                    }
                }
            }
            //统计折扣金额
            var amount = 0.0
            newBillDetailList.forEach {
                amount = amount.add(it.discountTotal)
                //将新生成的订单明细添加到订单中
                dbScBill.clientBillOrderDetailList.add(it)
            }
            // A pay detail is recorded only when the project produced a positive discount.
            if (amount > 0) {
                payDetailList.add(DbScBillPayDetail().apply {
                    billNumber = dbScBill.billNumber
                    paymentWayId = dbPaymentWay?.id
                    paymentWayName = dbPaymentWay?.name
                    paymentWayCode = "YH002"
                    projectMasterId = project.projectId
                    projectMasterName = project.name
                    this.amount = amount
                })
            }
        }
    }
    return payDetailList
}

/**
 * YH002->【优惠】
 * YH003->【赠品】
 * 计算订单中参与活动的商品及赠品的优惠明细
 *
 * @return 优惠明细
 */
fun buildProdBasePromotionPayDetail(dbScBill: DbScBill): MutableList<DbScBillPayDetail> {
    // Non-gift rows are grouped by projectId, so each activity gives one record whose amount is
    // the sum of its rows' discountTotal. Gifts are counted separately under YH003 at their
    // originalTotal.
    val tempPayDetailMap = HashMap<Long, DbScBillPayDetail>() // 每个活动一条记录
    dbScBill.clientBillOrderDetailList.forEach {
        if (it.projectId != 0L && !it.isGift) {
            if (tempPayDetailMap.containsKey(it.projectId)) {
                tempPayDetailMap[it.projectId]?.amount = tempPayDetailMap[it.projectId]!!.amount.add(it.discountTotal)
            } else {
                tempPayDetailMap[it.projectId] = DbScBillPayDetail().apply {
                    // The payment way is looked up only when the first row of a project is seen.
                    val dbPaymentWay = DbHelper.getPaymentWayByCode("YH002")
                    billNumber = dbScBill.billNumber
                    paymentWayId = dbPaymentWay?.id
                    amount = it.discountTotal
                    paymentWayName = "优惠"
                    paymentWayCode = "YH002"
                    projectMasterId = it.projectId
                    // Ids 1001 to 1003 get fixed names. Other ids are named through a lookup
                    // chosen by preferType. An unlisted preferType leaves the name unset, and a
                    // lookup that finds nothing gives "".
                    when(it.projectId){
                        1001L ->{
                            projectMasterName = "手动折扣"
                        }
                        1002L ->{
                            projectMasterName = "会员折扣"
                        }
                        1003L ->{
                            projectMasterName = "会员特价"
                        }else ->{
                            when (it.preferType) {
                                5001 -> {  //多价
                                    projectMasterName = DbHelper.getMultipleSpecialPriceProjectById(it.projectId).let { list ->
                                        if (list.isNullOrEmpty()) "" else list.first().name
                                    }
                                }
                                5002 -> {  //特价
                                    projectMasterName = DbHelper.getSpecialPriceProjectById(it.projectId).let { list ->
                                        if (list.isNullOrEmpty()) "" else list.first().name
                                    }
                                }
                                5009 -> {  //买免
                                    projectMasterName = DbHelper.getBuyFreeProjectById(it.projectId).let { list ->
                                        if (list.isNullOrEmpty()) "" else list.first().name
                                    }
                                }
                                5007 -> {  //买赠
                                    projectMasterName = DbHelper.getBuyGiftProjectById(it.projectId).let { list ->
                                        if (list.isNullOrEmpty()) "" else list.first().name
                                    }
                                }
                                5003 -> {  //折扣
                                    projectMasterName = DbHelper.getDiscountProjectById(it.projectId)?.name ?: ""
                                }
                            }
                        }
                    }

                }
            }
        }
    }
    /**
     * 赠品优惠
     */
    val payDetailList = mutableListOf<DbScBillPayDetail>()
    var giftTotal = 0.0
    dbScBill.clientBillOrderDetailList.filter {
        it.isGift
    }.forEach {
        giftTotal = giftTotal.add(it.originalTotal)
    }
    // The gift record is added only when the gift total is positive and YH003 exists. Otherwise
    // the gift value is not recorded.
    if (giftTotal > 0) {
        DbHelper.getPaymentWayByCode("YH003")?.let {
            payDetailList.add(DbScBillPayDetail().apply {
                billNumber = dbScBill.billNumber
                paymentWayId = it.id
                paymentWayName = it.name
                paymentWayCode = "YH003"
                this.amount = giftTotal
            })
        }
    }

    // The gift record always comes before the activity records, and the activity records follow
    // HashMap order, which is unspecified.
    if (tempPayDetailMap.isNotEmpty()){
        tempPayDetailMap.forEach {
            payDetailList.add(it.value)
        }
    }
    return payDetailList
}
