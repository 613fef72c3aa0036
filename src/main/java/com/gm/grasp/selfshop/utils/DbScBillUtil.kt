/*
 * Applies store promotions to a self-checkout bill before settlement, then turns the finished bill
 * into an upload object and a receipt model. calBeforeSettlement runs the stages in a fixed order:
 * buy-free, multiple special price, base promotion pay rows, buy-full, then combination. The
 * stages work on the bill's mutable row list clientBillOrderDetailList, splitting rows into cloned
 * promotion rows and shrinking or removing the originals. Before a stage applies its projects, it
 * removes those that fail the date, daily time, except-day, weekday or month-day, member range and
 * consume-times checks, then picks the rows each project covers by all products, brand, category
 * or standard ids. Money discounts are spread over rows by two sharing helpers in which the last
 * row takes the remainder; calScProductPriceNoSave and exeDiscountNoSave only set fields in
 * memory, while dealNegativePriceProducts, dealGiftProduct and the public mergeSameScProduct write
 * rows through DbHelper.
 */
package com.gm.grasp.selfshop.utils

import android.text.TextUtils
import com.gm.grasp.selfshop.adapter.model.BillPromotionPayDetails
import com.gm.grasp.selfshop.db.DbHelper
import com.gm.grasp.selfshop.db.entity.DbBuyFreeProject
import com.gm.grasp.selfshop.db.entity.DbBuyFullDetail
import com.gm.grasp.selfshop.db.entity.DbBuyFullGiftCouponProject
import com.gm.grasp.selfshop.db.entity.DbBuyFullProject
import com.gm.grasp.selfshop.db.entity.DbBuyGiftProject
import com.gm.grasp.selfshop.db.entity.DbCombinationProject
import com.gm.grasp.selfshop.db.entity.DbFullReduceProject
import com.gm.grasp.selfshop.db.entity.DbMultipleSpecialPrice
import com.gm.grasp.selfshop.db.entity.DbScBill
import com.gm.grasp.selfshop.db.entity.DbScBillPayDetail
import com.gm.grasp.selfshop.db.entity.DbScProduct
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.manager.PreferType
import com.gm.grasp.selfshop.manager.PromotionProjectId
import com.gm.grasp.selfshop.net.entity.BuyFullGiftCouponDetail
import com.gm.grasp.selfshop.net.entity.Member
import com.gm.grasp.selfshop.net.entity.ServerBill
import com.gm.grasp.selfshop.print.model.BillPrintModel
import com.google.gson.Gson
import com.tencent.bugly.crashreport.BuglyLog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import kotlin.math.min

/**
 * 结算前的促销相关工作
 */
fun calBeforeSettlement(dbScBill: DbScBill, member: Member?): BillPromotionPayDetails {
    // The order of stages matters. Buy-free runs on the rows as scanned, and multiple special
    // price then merges and splits rows. The base pay detail pass collects every row that carries
    // a projectId at that point. Buy-full and combination only take rows whose preferType and
    // projectId are still 0, so rows claimed by the earlier stages are left to them.
    var promotionPayDetails = BillPromotionPayDetails()
    //满赠促销
    calBuyFreePromotion(dbScBill, member)

    //计算单据总金额等
    calScBillPriceNoSave(dbScBill)

    //多件特价
    calMultipleSpecialPrice(dbScBill, member)
    // Run again because calMultipleSpecialPrice reduced quantities and appended new special-price
    // rows, so the next stages read totals that include them.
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

    // The caller gets three lists of pay rows. The row changes themselves stay in
    // dbScBill.clientBillOrderDetailList.
    return promotionPayDetails
}

/**
 * 满赠
 */
fun calBuyFreePromotion(dbScBill: DbScBill, member: Member?) {
    // Only rows flagged isJoinProject count toward a buy-free project or can be freed by one. The
    // list is taken once, before any free clone exists, so clones from one project are never freed
    // again by a later project.
    val joinProject = dbScBill.clientBillOrderDetailList
        .filter { it.isJoinProject }

    val projectList = DbHelper.allBuyFreeProject
    // The project list is pruned in place. Only projects valid at this moment and for this member
    // remain.
    filterBuyFreeProjectList(member, projectList)

    // Free clones are collected here and appended after all projects have run, so the bill list is
    // not changed while the projects read joinProject.
    val addList = ArrayList<DbScProduct>()
    if (joinProject.isNotEmpty() && !projectList.isNullOrEmpty()) {
        for (project in projectList) {
            val mutableList = ArrayList<DbScProduct>()
            // Scope is chosen in priority order: all products, then brand ids, then category ids,
            // else standard ids. Each id list is a comma string compared as text against the row's
            // id, so productBrandIds "3,12" matches brandId 12 but not brandId 1. A null id
            // becomes the text "null".
            if (project.isAllProduct) {
                mutableList.addAll(joinProject)
            } else if (project.isSetBrand) {
                joinProject.groupBy { it.brandId }
                    .filter { project.productBrandIds.split(",").contains(it.key.toString()) }
                    .forEach {
                        mutableList.addAll(it.value)
                    }
            } else if (project.isSetProductCategory) {
                joinProject.groupBy { it.categoryId }
                    .filter { project.productCategoryIds.split(",").contains(it.key.toString()) }
                    .forEach {
                        mutableList.addAll(it.value)
                    }
            } else {
                mutableList.addAll(joinProject.filter {
                    project.standardIds.split(",").contains(
                        it.standardId.toString()
                    )
                })
            }

            // qty is the summed quantity of every covered row, gifts included, and is what the
            // tiers are tested against.
            var qty = 0.0
            mutableList.forEach {
                qty = add(qty,it.qty)
            }
            // Tiers are sorted by buyTotal, largest first, so firstOrNull picks the highest tier
            // the quantity reaches. With tiers of 5 and 3 and qty 4, the 3 tier applies.
            if (project.details.size > 1) {
                project.details.sortByDescending { it.buyTotal }
            }

            var freeTotal = 0.0
            // Type 1 grants the tier's freeTotal once. Type 2 repeats it for each whole multiple,
            // using integer division of the truncated values: qty 7, buyTotal 3 and freeTotal 1
            // give 7 / 3 = 2, times 1, so 2 free units.
            if (project.promotionType == 1) {
                val firstOrNull = project.details.firstOrNull { qty >= it.buyTotal }
                if (firstOrNull != null) {
                    freeTotal = firstOrNull.freeTotal
                }
            } else if (project.promotionType == 2) {
                val firstOrNull = project.details.firstOrNull { qty >= it.buyTotal }
                if (firstOrNull != null) {
                    freeTotal = qty.toInt() / firstOrNull.buyTotal.toInt() * firstOrNull.freeTotal
                }
            }
            // When no tier is reached or no type matches, nothing is freed and no row in this
            // project's scope is touched.
            if (freeTotal == 0.0) {
                continue
            }

            // reduceType 1 frees the rows with the highest finalPrice first, and 2 frees the
            // lowest first. Any other value keeps the scope's order.
            if (project.reduceType == 1) {
                if (mutableList.size>1){
                    mutableList.sortByDescending { it.finalPrice }
                }
            } else if (project.reduceType == 2) {
                if (mutableList.size > 1) {
                    mutableList.sortBy { it.finalPrice }
                }
            }
            // Free units are handed out row by row. A row whose whole qty fits is made free in
            // place; otherwise the row is split into a paid part and a free clone.
            for (scProduct in mutableList) {
                // Gift rows neither take free units nor use any up, although their qty was counted
                // in the sum above.
                if (scProduct.isGift) {
                    continue
                }
                // Example: with freeTotal 2, a row of qty 1 becomes free and leaves 1 unit to
                // give. The next row, of qty 3, is split into 2 paid units and 1 free unit.
                if (freeTotal >= scProduct.qty) {
                    freeTotal = sub(freeTotal,scProduct.qty)
                    scProduct.discountTotal = scProduct.originalTotal
                    scProduct.finalTotal = 0.0
                    scProduct.finalPrice = 0.0
                    scProduct.preferType = PreferType.TYPE_BUY_FREE
                    scProduct.projectId = project.projectId
                } else {
                    // The paid part keeps the row's id and guid. Its totals are recomputed for the
                    // smaller qty before cloning, and the clone then recomputes its own totals
                    // from the free qty.
                    scProduct.qty = sub(scProduct.qty,freeTotal)
                    calScProductPriceNoSave(scProduct)

                    val cloneScProduct = scProduct.clone()
                    // A null id and a fresh productGuid make the clone a new row rather than a
                    // second reference to the paid one.
                    cloneScProduct.id = null
                    cloneScProduct.qty = freeTotal
                    cloneScProduct.preferType = PreferType.TYPE_BUY_FREE
                    cloneScProduct.productGuid = UUID.randomUUID().toString()
                    cloneScProduct.projectId = project.projectId
                    calScProductPriceNoSave(cloneScProduct)
                    // Prices are zeroed only after the recompute, so originalTotal still holds the
                    // free quantity at full price, and that amount becomes discountTotal.
                    cloneScProduct.discountTotal = cloneScProduct.originalTotal
                    cloneScProduct.finalPrice = 0.0
                    cloneScProduct.finalTotal = 0.0
                    addList.add(cloneScProduct)
                    freeTotal = 0.0
                }
                // Stop once the free units are used up; rows later in the order stay fully paid.
                if (freeTotal == 0.0){
                    break
                }
            }
        }
    }
    // The free clones join the bill only after every project has been processed.
    dbScBill.clientBillOrderDetailList.addAll(addList)
}

/**
 * 多件特价
 */
fun calMultipleSpecialPrice(dbScBill: DbScBill, member: Member?) {
    // Identical rows are merged first, so a product scanned as several rows is counted as one
    // quantity against project.times.
    mergeSameScProduct(dbScBill.clientBillOrderDetailList)
    val ret = ArrayList<DbScProduct>()
    dbScBill.clientBillOrderDetailList
        .forEach {
            // Rows that were repriced by hand, manually discounted or given as gifts are skipped.
            // Of the rest, only isJoinProject rows whose standardId has a project that passes
            // judgeMultiplePriceProjectAvailable take part.
            if (it.isJoinProject && !it.isChangedOriginalPrice && it.preferType != PreferType.TYPE_MANUAL_DISCOUNT && !it.isGift) {
                val project = DbHelper.getMultipleSpecialPriceProject(it.standardId)
                if (project != null && judgeMultiplePriceProjectAvailable(
                        member,
                        project
                    )
                ) {
                    // times counts whole multiples of project.times in the truncated qty, and that
                    // count is also how many units move to the special row. For example, qty 5
                    // with project.times 2 gives times 2, leaving 3 units at the normal price and
                    // 2 at projectPrice.
                    val times = it.qty.toInt() / project.times
                    // The special row is only made when projectPrice is below the row's current
                    // finalPrice, so the split never raises a price.
                    if ((times > 0) && (project.projectPrice < it.finalPrice)) {
                        //满足多件特价规则 && 特价 < 原价
                        it.qty = sub(it.qty,times.toDouble()) //原始条目的数量减少
                        calScProductPriceNoSave(it)

                        val cloneProduct = it.clone()    //克隆生成一条新的特价条目
                        // The clone becomes a new row (null id, fresh productGuid) tagged with the
                        // project's id. buildProdBasePromotionPayDetail later groups discounts by
                        // that projectId.
                        cloneProduct.id = null
                        cloneProduct.qty = times.toDouble()
                        cloneProduct.finalPrice = project.projectPrice
                        cloneProduct.preferType = PreferType.TYPE_MULTIPLE_SPECIAL_PRICE
                        cloneProduct.productGuid = UUID.randomUUID().toString()
                        cloneProduct.projectId = project.projectId
                        calScProductPriceNoSave(cloneProduct)
                        ret.add(cloneProduct)
                    }
                }
            }
        }
    // Appended after forEach has finished, so the list is not modified while it is being walked.
    dbScBill.clientBillOrderDetailList.addAll(ret)
}

/**
 * 计算订单中参与【同享优惠】活动的商品的优惠
 * 已参与其他活动、已修改价格或者是赠品的商品不参与【同享优惠】
 *
 * @return 新增的付款明细
 */
fun buildBuyFullPromotion(dbScBill: DbScBill, member: Member?): MutableList<DbScBillPayDetail> {
    // Every pay row this function makes takes its id and name from the YH002 payment way. If no
    // such way is found, those fields stay null while the code stays YH002.
    val dbPaymentWay = DbHelper.getPaymentWayByCode("YH002")
    val payDetailList = mutableListOf<DbScBillPayDetail>()

    val targetProductList = mutableListOf<DbScProduct>()
    // Candidates are rows with no preferType or projectId and a finalPrice still equal to
    // serverPrice, that are not gifts and are flagged isJoinProject.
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

    // An empty candidate list returns an empty list before any project is loaded.
    if (targetProductList.isEmpty()) {
        //没有参加【同享优惠】的商品
        return payDetailList
    }
    var buyFullProjectList = DbHelper.getAllBuyFullProject()
    // Projects are pruned in place to those valid at this moment for this member.
    filterBuyFullProjectList(member, buyFullProjectList)
    if (!buyFullProjectList.isNullOrEmpty()) {
        // Every remaining project is checked against the same candidate list, which no project
        // shrinks. Each project reads finalTotal as left by the projects before it.
        buyFullProjectList.forEach { project ->
            //获取参加当前[同享优惠]的商品数量，总金额
            var mergeQty = 0.0
            var mergeTotal = 0.0
            val finalProductList = mutableListOf<DbScProduct>()
            when {
                // Scope priority is the same as elsewhere: all products, brand, category, then
                // standard ids.
                project.isAllProduct -> {//全部商品参与
                    finalProductList.addAll(targetProductList)
                }
                project.isSetBrand -> { //指定品牌参与
                    // Rows are grouped by brandId so each brand key is tested once against the
                    // comma list. A null brandId becomes the key text "null".
                    val map = mutableMapOf<Long?, ArrayList<DbScProduct>>()
                    targetProductList.forEach {
                        map.getOrPut(it.brandId) {
                            ArrayList()
                        }.add(it)
                    }
                    //检测相同品牌ID的商品是否在[指定品牌]列表中
                    val targetBrandMap = map.filter {
                        project.productBrandIds.split(",").contains(it.key.toString())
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
                        project.productCategoryIds.split(",").contains(it.key.toString())
                    }
                    if (targetCategoryMap.isNotEmpty()) {
                        targetCategoryMap.forEach {
                            finalProductList.addAll(it.value)
                        }
                    }
                }
                else -> { //指定商品
                    val tempList = targetProductList.filter {
                        project.standardIds.split(",").contains(it.standardId.toString())
                    }
                    finalProductList.addAll(tempList)
                }
            }
            //统计数量、总金额
            finalProductList.forEach {
                // mergeQty decides which tier is reached. mergeTotal only serves to cap a fixed
                // reduction.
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
               // At most one pay row is added per project, for the first tier reached. If no tier
               // is reached, the project adds nothing.
               if (mergeQty >= projectDetail.buyNum) {
                   val payDetail = DbScBillPayDetail().apply {
                       billNumber = dbScBill.billNumber
                       paymentWayId = dbPaymentWay?.id
                       paymentWayName = dbPaymentWay?.name
                       paymentWayCode = "YH002"
                       projectMasterId = project.projectId
                       projectMasterName = project.name
                   }
                   when (project.preferentialType) {
                       // Type 1: preferential is the percent still paid, so each row's discount is
                       // originalTotal times (100 - preferential) / 100. With preferential 80 and
                       // a row whose originalTotal and finalTotal are both 50, the row loses 10
                       // and ends at 40, and finalPrice is recomputed as 40 / qty with scale 4.
                       1 -> { //打折
                           //按折扣率计算每个商品的优惠金额
                           finalProductList.forEach {product->
                               val discountTotal = product.originalTotal.mul((100.0.sub(projectDetail.preferential).div(100.0,2)),2)
                               product.finalTotal = product.finalTotal.sub(discountTotal)
                               product.finalPrice = product.finalTotal.div(product.qty,4)
                               product.discountTotal = product.originalTotal.sub(product.finalTotal)
                               // The pay row's amount is the sum of the discounts taken off each
                               // covered row, so it matches what the rows lost.
                               payDetail.amount = payDetail.amount.add(discountTotal)
                           }
                       }
                       // Type 2: a fixed reduction capped at mergeTotal, so a reduction of 30 on
                       // goods worth 20 becomes 20. sharePromotionMoney then spreads it over the
                       // covered rows.
                       2 -> { //减免金额，不超过商品总金额
                           var specialPrice = projectDetail.preferential
                           if (specialPrice > mergeTotal) {
                               specialPrice = mergeTotal
                           }
                           sharePromotionMoney(finalProductList.toMutableList(),specialPrice)
                           payDetail.amount = specialPrice
                       }
                   }
                   // For any other preferentialType the pay row is still added, with its amount
                   // left at its default.
                   payDetailList.add(payDetail)
                   break
               }
           }
        }
    }
    // Holds one pay row for each project that reached a tier. The row changes are already made on
    // dbScBill.
    return payDetailList
}

/**
 * 计算订单中参与【组合优惠】活动的商品的优惠，并将新生成的订单明细加入订单
 * 已参与其他活动、已修改价格或者是赠品的商品不参与【组合优惠】
 *
 * @return 新增的付款明细
 */
fun buildCombinationPromotion(dbScBill: DbScBill, member: Member?): MutableList<DbScBillPayDetail> {
    // Pay rows use the YH002 payment way's id and name. The code is written as the literal YH002
    // in either case.
    val dbPaymentWay = DbHelper.getPaymentWayByCode("YH002")
    val payDetailList = mutableListOf<DbScBillPayDetail>()
    // Candidates use the same rule as the buy-full pass. The list is taken once, before the loop,
    // and holds the bill's own row objects, so quantity changes made by one project are seen by
    // the next.
    val noPromotionProdList = dbScBill.clientBillOrderDetailList.filter {
        it.isJoinProject  //参与活动的商品
                && it.preferType == 0 && it.projectId == 0L //没有参与其他活动
                && it.finalPrice == it.serverPrice && !it.isGift //未修改价格
    }
    val combinationProjectList = DbHelper.getAllCombinationProject()
    filterCombinationProjectList(member, combinationProjectList)
    // No usable project means no rows change and the list comes back empty.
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
            // filterCombinationTargetProduct fills targetProductList. It returns true when a fixed
            // combination's required product is missing or short. Either that or an empty list
            // skips the project.
            if (filterCombinationTargetProduct(project, noPromotionProdList, targetProductList) ||
                    targetProductList.isEmpty()) {
                return@forEach
            }
            //处理参与活动的订单明细
            val newBillDetailList: ArrayList<DbScProduct> = arrayListOf()
            // promotionStyle 1 is a fixed set of products. Any other style picks chooseNumber
            // units freely, priced as a fixed group price when type is 1 or as a discount percent
            // when type is 2. Other types change no rows.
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
            // Each new row's discountTotal is summed for the pay row, and the row is added to the
            // bill here. The deal functions have already shrunk or removed the source rows.
            newBillDetailList.forEach {
                amount = amount.add(it.discountTotal)
                //将新生成的订单明细添加到订单中
                dbScBill.clientBillOrderDetailList.add(it)
            }
            // A pay row is written only when the project produced a positive discount.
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
    // Holds one pay row for each project that produced a positive discount.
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
    // One pay row is kept for each projectId. Gifts and rows with projectId 0 are skipped in this
    // loop.
    val tempPayDetailMap = HashMap<Long, DbScBillPayDetail>() // 每个活动一条记录
    dbScBill.clientBillOrderDetailList.forEach {
        if (it.projectId != 0L && !it.isGift) {
            if (tempPayDetailMap.containsKey(it.projectId)) {
                // Later rows of the same project add their discountTotal to the pay row made for
                // the first one.
                tempPayDetailMap[it.projectId]?.amount = tempPayDetailMap[it.projectId]!!.amount.add(it.discountTotal)
            } else {
                tempPayDetailMap[it.projectId] = DbScBillPayDetail().apply {
                    // The payment way is looked up once for each new project, only for its id.
                    val dbPaymentWay = DbHelper.getPaymentWayByCode("YH002")
                    billNumber = dbScBill.billNumber
                    paymentWayId = dbPaymentWay?.id
                    amount = it.discountTotal
                    // The name here is fixed text rather than the payment way's name, unlike the
                    // gift row below.
                    paymentWayName = "优惠"
                    paymentWayCode = "YH002"
                    projectMasterId = it.projectId
                    // Ids 1001 to 1003 get fixed names. Any other id is named by looking up the
                    // project table chosen by the row's preferType, and an empty string is used
                    // when nothing is found. A preferType outside the listed codes leaves
                    // projectMasterName unset.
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
    // Gift rows are summed at originalTotal into a single YH003 row. It is added only when the sum
    // is positive and the YH003 payment way exists.
    var giftTotal = 0.0
    dbScBill.clientBillOrderDetailList.filter {
        it.isGift
    }.forEach {
        giftTotal = giftTotal.add(it.originalTotal)
    }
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

    // The gift row comes first, then the project rows in HashMap order, which is not tied to the
    // order of rows in the bill.
    if (tempPayDetailMap.isNotEmpty()){
        tempPayDetailMap.forEach {
            payDetailList.add(it.value)
        }
    }
    return payDetailList
}

/**
 * Full-reduce pass: for each project valid now, it sums finalTotal over the covered rows, picks
 * the highest reductionCondition reached and spreads that reduction over those rows. Candidates
 * are only required to be non-gift and isJoinProject; preferType, projectId and price changes are
 * not checked here.
 */
fun buildFullReducePromotion(dbScBill: DbScBill, member: Member?): MutableList<DbScBillPayDetail> {
    val fullReduceWayPay = DbHelper.getPaymentWayByCode("YH002")
    val billPays = mutableListOf<DbScBillPayDetail>()
    val validProduct = dbScBill.clientBillOrderDetailList.filter { !it.isGift && it.isJoinProject }
    // With no candidate rows, no project is loaded and the list comes back empty.
    if (validProduct.isEmpty()) return billPays
    val projects = DbHelper.getAllFullReduceProject()
    // Besides the time and member checks, this filter also drops projects whose executionMode is
    // not 0.
    filterFullReduceProjectList(member, projects)

    if (!projects.isNullOrEmpty()) {
        projects.forEach { project ->
            val relationProduct = mutableListOf<DbScProduct>()
            // Scope priority: all products, brand ids, category ids, then standard ids. Each id
            // list is a comma string compared as text.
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
                brandGroupMap.filter { project.productBrandIds.split(",").contains(it.key.toString()) }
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
                        categoryGroupMap[categoryId] = productList!!
                    }
                    productList!!.add(dbScProduct)
                }

                categoryGroupMap.filter { project.productCategoryIds.split(",").contains(it.key.toString()) }
                        .also {
                            if (it.isNotEmpty()) {
                                it.forEach {
                                    relationProduct.addAll(it.value)
                                }
                            }
                        }
            } else {
                validProduct.filter { project.standardIds.split(",").contains(it.standardId.toString()) }
                        .also { relationProduct.addAll(it) }
            }
            //计算活动商品小计
            var subTotal = 0.0
            // subTotal uses finalTotal, so discounts already applied to these rows lower the
            // amount tested against the conditions.
            relationProduct.forEach {
                subTotal = subTotal.add(it.finalTotal)
            }

            //从大到小排序,只享受一档满减优惠
            if (project.details.size > 1) {
                // Conditions are sorted largest first so the loop applies only the highest tier
                // reached, then breaks.
                project.details.sortWith { o1, o2 -> o2.reductionCondition.compareTo(o1.reductionCondition) }
            }

            for (projectDetail in project.details) {
                if (subTotal >= projectDetail.reductionCondition) {
                    val billPay = DbScBillPayDetail().apply {
                        billNumber = dbScBill.billNumber
                        paymentWayId = fullReduceWayPay?.id
                        paymentWayName = fullReduceWayPay?.name
                        paymentWayCode = "YH002"
                        projectMasterId = project.projectId
                        projectMasterName = project.name
                        // fullReduceType 1 grants reductionAmount once. Any other type repeats it
                        // for each whole multiple of the condition: subTotal 250, condition 100
                        // and amount 20 give 2 times 20 = 40.
                        if (project.fullReduceType == 1) {
                            amount = projectDetail.reductionAmount
                        } else {
                            val reduceTimes = (subTotal / projectDetail.reductionCondition).toInt()
                            amount = reduceTimes.mul(projectDetail.reductionAmount, 2)
                        }
                    }
                    billPays.add(billPay)
                    // The pay row's amount is the exact sum spread over the covered rows, so the
                    // bill and its pay rows agree.
                    sharePromotionMoney(relationProduct, billPay.amount)
                    break
                }
            }
        }
    }
    return billPays
}

/**
 * Fixed combination. Rows in targetProductList are the bill's own objects, so they are shrunk or
 * removed directly, and one new row per matched detail goes to newProductList for the caller to
 * add.
 */
private fun dealFixationCombinationProduct(project: DbCombinationProject, targetProductList: ArrayList<DbScProduct>, newProductList: ArrayList<DbScProduct>, dbScBill: DbScBill) {
    // combinationTimes is the number of whole sets the cart holds: the smallest of row qty /
    // detail qty over the matched details. With detail A needing 2 and B needing 1, and 5 of A and
    // 3 of B in the cart, it is min(2, 3) = 2.
    var combinationTimes = 0
    var hasTimes = false
    project.details.forEach {
        // Only the first row of each standard is used. A detail with no matching row is left out
        // of the minimum.
        val combinationGoodsList = targetProductList.filter { p -> p.standardId == it.productStandardId }
        if (combinationGoodsList.isNotEmpty()) {
            if (!hasTimes) {
                hasTimes = true
                combinationTimes = combinationGoodsList[0].qty.div(it.qty, 2).toInt()
            } else {
                combinationTimes = min(combinationGoodsList[0].qty.div(it.qty, 2).toInt(), combinationTimes)
            }
        }
    }

    // No complete set means no row is touched.
    if (combinationTimes == 0) return
    project.details.forEach { combinationDetail ->
        val combinationGoodsList = targetProductList.filter { p -> p.standardId == combinationDetail.productStandardId }
        if (combinationGoodsList.isNotEmpty()) {

            // Each new row takes detail qty times combinationTimes from the source row. In the
            // example A gives 4 and B gives 2, leaving 1 of each in the original rows.
            val quantity = combinationDetail.qty.mul(combinationTimes, 3)
            val product = combinationGoodsList[0]
            val newProduct = product.clone()
            // A fresh productGuid keeps the new row distinct, and originalProductGuid records the
            // row it was split from.
            newProduct.productGuid = UUID.randomUUID().toString()
            newProduct.originalProductGuid = product.productGuid
            newProduct.qty = quantity
            newProduct.preferType = PreferType.TYPE_COMBINATION
            calScProductPriceNoSave(newProduct)
            newProductList.add(newProduct)

            product.qty = product.qty.sub(quantity)
            // A source row that is used up is removed from the bill. Otherwise its totals are
            // recomputed for what remains.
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
            // Type 1: the set price times combinationTimes is spread over the new rows by
            // shareProductMoney, so with a set price of 30 and 2 sets the rows share 60 in
            // proportion to their totals.
            val totalSpecialPrice = project.specialPriceOrDiscount.mul(combinationTimes, 2)
            shareProductMoney(newProductList, totalSpecialPrice)
        }
        //按折扣销售
        2 -> {
            // Type 2: specialPriceOrDiscount is a percent, so 85 gives 0.85, applied to each new
            // row's originalPrice.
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
    // Optional group at a fixed price. The selection runs on clones, and bill rows are only
    // changed at the end, matched through originalProductGuid.
    val totalQty = targetProductList.sumByDouble { it.qty }
    //商品数量未达到配置数量,说明优惠不成立
    if (totalQty < project.chooseNumber) {
        // Fewer units than chooseNumber means the bill is left unchanged.
        return
    }
    val cloneList = arrayListOf<DbScProduct>()
    targetProductList.forEach {
        cloneList.add(it.clone())
    }

    //按单价从小到大排序
    if (cloneList.size > 1) {
        // Sorted cheapest first. Each group takes one unit of the cheapest row and fills the rest
        // from the most expensive end.
        cloneList.sortWith { o1, o2 -> o1.finalPrice.compareTo(o2.finalPrice) }
    }

    // Each pass forms one group of chooseNumber units. Example with chooseNumber 3 and rows A (2
    // at 2.00), B (1 at 5.00) and C (2 at 10.00): one A is taken, then the loop from the end takes
    // both C, giving A 1 and C 2.
    while (true) {
        val groupProductList = hashMapOf<String, Double>()//组合商品list
        var needGroupNum = project.chooseNumber.toDouble()

        //由小单价商品开始分组
        var firstProduct = cloneList.first()
        // min(1.0, qty) lets a row holding less than one unit give all it has.
        groupProductList[firstProduct.productGuid] = min(1.0, firstProduct.qty)
        firstProduct.qty = firstProduct.qty.sub(groupProductList[firstProduct.productGuid] ?: 0.0)
        needGroupNum = needGroupNum.sub(groupProductList[firstProduct.productGuid] ?: 0.0)
        if (needGroupNum > 0 && cloneList.isNotEmpty()) {
            // The loop runs down to index 0, so the cheapest row can also supply the remaining
            // units once the dearer rows run out.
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
            // A group that cannot be completed ends the search. The quantities taken in this pass
            // are not put back on the clones, but only newProductList is used afterwards.
            break
        }

        // The new rows copy the working clone but carry the group quantity and a fresh guid. Their
        // totals come from the clone's unchanged finalPrice.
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
                product.preferType = PreferType.TYPE_COMBINATION
                calScProductPriceNoSave(product)
                combinationList.add(product)
            }
        }

        //计算当前组合商品总价
        var totalFinalTotal = combinationList.sumByDouble {
            it.finalTotal
        }

        // A group is only discounted when its total exceeds the group price. In the example A 1
        // and C 2 total 22.00 against a price of 15, so the 15 is spread over them. Otherwise the
        // units taken are returned and the cheapest row is dropped from the search.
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
            // Index 0 is the cheapest clone, because the sort is never disturbed.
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
        // In the example, A 1 and B 1 remain, which is 2 units and below chooseNumber 3, so the
        // loop stops with one group formed.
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
        // Fewer units than chooseNumber means the bill is left unchanged.
        return
    }

    // 复制新的集合处理
    val allProductList: ArrayList<DbScProduct> =
        targetProductList.map { it.clone() } as ArrayList<DbScProduct>

    // 按价格从低到高排序
    if (allProductList.size > 1) {
        // Sorted cheapest first, as in the fixed-price variant.
        allProductList.sortBy { it.finalPrice }
    }

    // 计算选取商品的等值切割数量
    do {
        // a、 记录一次循环获取的商品对应的数量
        val productQtyMap: HashMap<String, Double> = HashMap()
        // 符合打折要求的数量
        val chooseNumber: Double = currentProject.chooseNumber.toDouble()

        // b、 先选择价格最低的商品
        val currentProduct: DbScProduct = allProductList.first()
        // Grouping follows the fixed-price variant: one unit of the cheapest, then fill from the
        // dearest end. Unlike that variant, every complete group is discounted, with no check of
        // its value.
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
                // Takes only what the row has, so a short row adds its whole qty and the search
                // continues to the next cheaper row.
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
            // An incomplete group ends the loop before any row is made for it.
            break
        }

        // d、根据选择的数量生成新的优惠商品
        val promotionProductList: ArrayList<DbScProduct> = arrayListOf()
        // Each new row is costed at the clone's finalPrice here. The discount below then resets
        // finalPrice from originalPrice.
        for ((key, value) in productQtyMap) {
            val filter = allProductList.filter { item -> item.productGuid == key }
            if (filter.isNotEmpty()) {
                val promotionProduct = filter.first().clone()
                promotionProduct.productGuid = UUID.randomUUID().toString()
                promotionProduct.originalProductGuid = filter.first().productGuid
                promotionProduct.qty = value
                promotionProduct.preferType = PreferType.TYPE_COMBINATION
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
        // Empty clones are dropped so that first() in the next pass finds a row with stock.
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
        // For each new row, the same qty is subtracted from the bill row its originalProductGuid
        // points to. That row is removed when it reaches zero or less, otherwise recomputed.
        for (product in newProductList) {
            calScProductPriceNoSave(product)
            val filter = dbScBill.clientBillOrderDetailList
                .filter { item -> item.productGuid == product.originalProductGuid }
            // 原始集合中可以找到对应的商品
            if (filter.isNotEmpty()) {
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
    // Scope priority: all products, brand, category, then fixed combination details, then optional
    // details.
    if (project.isAllProduct) {
        targetProductList.addAll(noPromotionProdList)
    } else if (project.isSetBrand) {
        targetProductList.addAll(noPromotionProdList.filter { item ->
            project.productBrandIds.split(",").contains(item.brandId.toString())
        })
    } else if (project.isSetProductCategory) {
        targetProductList.addAll(noPromotionProdList.filter { item ->
            project.productCategoryIds.split(",").contains(item.categoryId.toString())
        })
    } else if (project.promotionStyle == 1) {
        // 每个明细商品都必须存在且数量足够
        for (detail in project.details) {
            // For a fixed combination, each detail needs a row of its standard holding at least
            // detail.qty units, or the whole project is rejected. Only the first matching row is
            // checked and kept.
            val filter = noPromotionProdList.filter { item -> item.standardId == detail.productStandardId }
            if (filter.isEmpty()) {
                return true
            }
            if (filter.first().qty < detail.qty) {
                return true
            }
            targetProductList.add(filter.first())
        }
    } else {
        // An optional combination with chooseNumber of 0 or less is rejected.
        if (project.chooseNumber <= 0) {
            return true
        }
        // Rows keep their bill order and are matched against every detail standard.
        for (product in noPromotionProdList) {
            for (detail in project.details) {
                if (product.standardId == detail.productStandardId) {
                    targetProductList.add(product)
                }
            }
        }
    }
    // false means the project can go ahead with the rows gathered.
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
        // The key joins productId, standardId, the gift flag, preferType, both prices, projectId
        // and productType as text, so rows merge only when all of them match. Free, special and
        // gift rows stay apart from paid ones.
        var key = curProduct.productId
            .toString() + curProduct.standardId
            .toString() + curProduct.isGift + curProduct.preferType + curProduct.originalPrice + curProduct.finalPrice + curProduct.projectId + curProduct.productType
        // The first row seen with a key is kept. Later ones add their qty to it, its three totals
        // are recomputed, and they leave the list.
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
                // Removing through the iterator keeps the walk over the same list valid.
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
    // Rows priced below zero are set to zero, and their negative amount is taken off positive rows
    // in list order. Example: A at -5, B at 3 and C at 10 end with A 0, B 0 and C 10 - 2 = 8.
    val priceMinusData: List<DbScProduct> =
        newDbScBill.clientBillOrderDetailList
            .filter { item -> item.finalTotal < 0 }
    // Kept as a positive amount still to absorb: subtracting a finalTotal of -5 from 0 gives 5.
    var currentPriceMinus = 0.0

    if (priceMinusData.isNotEmpty()) {
        priceMinusData.forEach { item ->
            currentPriceMinus = sub(currentPriceMinus, item.finalTotal)
            // 单品单价和总价改为 0 ，折扣金额为总计的价格
            item.finalPrice = 0.0
            item.finalTotal = 0.0
            item.discountTotal = item.originalTotal
            // Each zeroed row is written to the database at once.
            DbHelper.saveDbScProduct(item)
        }
        // 减免的总金额 准备抵消正常均摊
        val forgiveProducts = newDbScBill.clientBillOrderDetailList
            .filter { item -> item.finalTotal > 0 }
        // The positive rows are chosen after the zeroing, so rows just set to zero never absorb
        // anything.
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
                    // Only rows that absorbed some amount are saved; rows reached after the amount
                    // is used up stay untouched.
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
    // The number is the timestamp text, the bound posCode and a five-digit serial, so serial 7
    // becomes 00007.
    val dateFormatStr = getBillNumTimestamp()
    // 如果不一致， 当前一定是新的一天开始了，序号重置
    if (!TextUtils.equals(DataManager.serialNumberDate, getDateString())) {
        DataManager.serialNumber = 1
        DataManager.serialNumberDate = getDateString()
    }
    val billNumber = "$dateFormatStr${DataManager.bindData?.posCode}${String.format("%05d", DataManager.serialNumber)}"
    // Incremented after use, so the next call gets the following number.
    DataManager.serialNumber++
    return billNumber
}

/**
 * Copies the bill header, each row and each pay row into the upload shape. dbScBill itself is not
 * changed.
 */
fun buildServerBill(dbScBill: DbScBill): ServerBill {
    val serverBill = ServerBill()
    serverBill.billNumber = dbScBill.billNumber
    serverBill.billType = dbScBill.billType
    serverBill.returnMode = dbScBill.returnMode
    serverBill.clientPosBindId = dbScBill.clientPosBindId
    serverBill.memberUserId = dbScBill.memberCardId
    serverBill.clientShiftKey = dbScBill.clientShiftKey
    serverBill.creationTime = dbScBill.creationTime
    serverBill.creatorUserId = dbScBill.createUserId
    serverBill.originalTotal = dbScBill.originalTotal
    serverBill.discountTotal = dbScBill.discountTotal
    serverBill.finalTotal = dbScBill.finalTotal
    // The remark is always sent empty, for the header and for each row.
    serverBill.remark = ""
    serverBill.originalBillNumber = dbScBill.originalBillNumber
    serverBill.memberPersonName = dbScBill.memberPersonName
    serverBill.memberUserCardNumber = dbScBill.memberUserCardNumber
    serverBill.creatorUserName = dbScBill.creatorUserName
    serverBill.clientBillOrderDetailList = arrayListOf()

    if (!dbScBill.clientBillOrderDetailList.isNullOrEmpty()) {
        // Row numbers start at 1 and follow list order.
        var rowIndex = 0
        dbScBill.clientBillOrderDetailList.forEach { dbScProduct ->
            val bean =
                ServerBill.ClientBillOrderDetailListBean()
            bean.orderDetailId = dbScProduct.productGuid
            bean.originalOrderDetailId = dbScProduct.originalProductGuid
            bean.billNumber = dbScProduct.billNumber
            bean.remark = ""
            bean.rowIndex = ++rowIndex
            bean.productId = dbScProduct.productId
            bean.productCode = dbScProduct.productCode
            bean.productAttribute = dbScProduct.productAttribute
            bean.productName = dbScProduct.productName
            bean.productCategoryName = dbScProduct.categoryName
            bean.productCategoryId = dbScProduct.categoryId
            bean.standardName = dbScProduct.standardName
            bean.productStandardId = dbScProduct.standardId
            bean.businessManId = dbScProduct.businessManId
            bean.businessManName = dbScProduct.businessManName
            bean.serverPrice = dbScProduct.serverPrice
            bean.isGift = dbScProduct.isGift
            bean.qty = dbScProduct.qty
            bean.backQty = dbScProduct.backQty
            //如果是赠品，就传原总价，实总价为0
            bean.originalTotal = dbScProduct.originalTotal
            // Gifts are sent as fully discounted, whatever their stored totals say.
            bean.discountTotal =
                if (dbScProduct.isGift) dbScProduct.originalTotal else dbScProduct.discountTotal
            bean.finalTotal = if (dbScProduct.isGift) 0.0 else dbScProduct.finalTotal
            bean.brandId = dbScProduct.brandId
            bean.isAllowDiscount = dbScProduct.isAllowDiscount
            bean.isAllowGive = dbScProduct.isAllowGive
            bean.isAllowBargain = dbScProduct.isAllowBargain
            bean.isPoint = dbScProduct.isPoint
            bean.isDoublePoint = dbScProduct.isDoublePoint
            //买X赠Y相关参数
            bean.isJoinProject = dbScProduct.isJoinProject
            // The row's projectId is sent as projectMasterId.
            bean.projectMasterId = dbScProduct.projectId
            bean.isJoinMemberDiscount = dbScProduct.isJoinMemberDiscount

            serverBill.clientBillOrderDetailList.add(bean)
        }
    }

    serverBill.clientBillPayDetailList = arrayListOf()
    if (!dbScBill.clientBillPayDetailList.isNullOrEmpty()) {
        // Pay rows are numbered from 1 separately from the product rows.
        var rowIndex = 0
        dbScBill.clientBillPayDetailList.forEach { dbScBillPayDetail ->
            val bean =
                ServerBill.ClientBillPayDetailListBean()
            bean.billNumber = dbScBillPayDetail.billNumber
            bean.rowIndex = ++rowIndex
            bean.paymentWayId = dbScBillPayDetail.paymentWayId
            bean.paymentWayCode = dbScBillPayDetail.paymentWayCode
            bean.paymentWayName = dbScBillPayDetail.paymentWayName
            bean.amount = dbScBillPayDetail.amount

            // The payment code decides which log is attached, and each log repeats the pay row's
            // billNumber and rowIndex. Other codes, such as YH003, get no log.
            when (dbScBillPayDetail.paymentWayCode) {
                "YH002" -> {
                    //项目支付
                    val projectPayLogBean =
                        ServerBill.ClientBillPayDetailListBean.ProjectPayLogBean()
                    projectPayLogBean.billNumber = dbScBillPayDetail.billNumber
                    projectPayLogBean.rowIndex = bean.rowIndex
                    projectPayLogBean.projectMasterId = dbScBillPayDetail.projectMasterId
                    projectPayLogBean.projectMasterName = dbScBillPayDetail.projectMasterName

                    bean.projectPayLog = projectPayLogBean

                }

                "YH004" -> {
                    //代金券支付

                    val couponPayLogBean =
                        ServerBill.ClientBillPayDetailListBean.CouponPayLog()
                    couponPayLogBean.billNumber = dbScBillPayDetail.billNumber
                    couponPayLogBean.rowIndex = bean.rowIndex
                    couponPayLogBean.couponId = dbScBillPayDetail.couponId
                    couponPayLogBean.couponName = dbScBillPayDetail.couponName
                    couponPayLogBean.couponNo = dbScBillPayDetail.couponNo
                    couponPayLogBean.processMode = dbScBillPayDetail.processMode

                    bean.couponPayLog = couponPayLogBean
                }

                "00002" -> {
                    //Grasp支付

                    val graspPayLogBean =
                        ServerBill.ClientBillPayDetailListBean.GraspPayLogBean()
                    graspPayLogBean.billNumber = dbScBillPayDetail.billNumber
                    graspPayLogBean.rowIndex = bean.rowIndex
                    // The business id comes from the bound data's pay account, not from the pay
                    // row.
                    graspPayLogBean.businessId = DataManager.getBindData()?.payAccount
                    graspPayLogBean.outTradeNo = dbScBillPayDetail.outTradeNo
                    graspPayLogBean.tradeNo = dbScBillPayDetail.tradeNo
                    graspPayLogBean.payMode = dbScBillPayDetail.payModel

                    bean.graspPayLog = graspPayLogBean
                }

                "00003" -> {
                    //会员余额

                    val balancePayLogBean =
                        ServerBill.ClientBillPayDetailListBean.MemberCardPayLogBean()
                    balancePayLogBean.billNumber = dbScBillPayDetail.billNumber
                    balancePayLogBean.rowIndex = bean.rowIndex
                    balancePayLogBean.memberPayId = dbScBillPayDetail.memberPayId

                    bean.memberCardPayLog = balancePayLogBean
                }

                "00004" -> {
                    //会员积分

                    val memberPointPayPayLog =
                        ServerBill.ClientBillPayDetailListBean.MemberPointPayPayLogBean()
                    memberPointPayPayLog.billNumber = dbScBillPayDetail.billNumber
                    memberPointPayPayLog.rowIndex = bean.rowIndex
                    memberPointPayPayLog.memberPayId = dbScBillPayDetail.memberPayId

                    bean.memberPointPayLog = memberPointPayPayLog
                }
            }

            serverBill.clientBillPayDetailList.add(bean)
        }
    }

    return serverBill
}

/**
 * 根据本单参与项目的商品和所有买满赠券项目，得出赠送券记录
 * giftsType为0时，满足条件的项目的全部券都赠送
 * giftsType为1时，满足条件的项目随机赠送其中一张券
 */
fun buildBuyFullGiftCouponList(dbScBill: DbScBill, member: Member?): MutableList<BuyFullGiftCouponDetail> {
    val buyFullGiftCouponList = mutableListOf<BuyFullGiftCouponDetail>()

    //得到本单接入买X赠Y项目的商品
    val joinProjectProductList = dbScBill.clientBillOrderDetailList.filter {
        it.isJoinProject
    }.toMutableList()
    // With no project rows, no coupon project is loaded.
    if (joinProjectProductList.isEmpty()) return buyFullGiftCouponList

    //再得到所有买满赠券项目
    val buyFullGiftCouponProjects = DbHelper.getAllBuyFullGiftCouponProject()

    //按会员过滤项目
    filterBuyFullGiftCouponProjectList(member, buyFullGiftCouponProjects)

    //接下来，就是得到符合每项买X赠Y项目的商品列表，根据商品列表，算出是否满足买X赠Y项目优惠条件
    if (!buyFullGiftCouponProjects.isNullOrEmpty()) {
        //遍历每个项目
        for (currentBuyFullGiftCouponProject in buyFullGiftCouponProjects) {
            val availableProductList = mutableListOf<DbScProduct>()
            //每个项目都做全局品牌分类规格四级售品过滤
            when {
                //全部商品
                currentBuyFullGiftCouponProject.isAllProduct -> {
                    //本单的商品都取出来
                    availableProductList.addAll(joinProjectProductList)
                }

                //指定品牌
                currentBuyFullGiftCouponProject.isSetBrand -> {
                    //所有参与商品得到品牌id分组
                    val productsGroupByBrandId = joinProjectProductList.groupBy { it.brandId }
                    //所有当前项目参与品牌分组
                    val currentProjectProductGroupByBrandId =
                        productsGroupByBrandId.filterKeys {
                            currentBuyFullGiftCouponProject.productBrandIds.split(",").contains(it.toString())
                        }
                    if (currentProjectProductGroupByBrandId.isNotEmpty()) {
                        //取出匹配品牌的商品
                        currentProjectProductGroupByBrandId.forEach { (key, value) ->
                            availableProductList.addAll(value)
                        }
                    }
                }

                //指定类目
                currentBuyFullGiftCouponProject.isSetProductCategory -> {
                    //所有参与商品得到分类id分组
                    val productsGroupByCategoryId = joinProjectProductList.groupBy { it.categoryId }
                    val currentProjectProductGroupByProductCategoryId =
                        productsGroupByCategoryId.filterKeys {
                            currentBuyFullGiftCouponProject.productCategoryIds.split(",").contains(it.toString())
                        }

                    if (currentProjectProductGroupByProductCategoryId.isNotEmpty()) {
                        //取出匹配分类的商品
                        currentProjectProductGroupByProductCategoryId.forEach { (key, value) ->
                            availableProductList.addAll(value)
                        }
                    }
                }

                //指定规格
                else -> {
                    availableProductList.addAll(joinProjectProductList.filter {
                        currentBuyFullGiftCouponProject.standardIds.split(",").contains(it.standardId.toString())
                    })
                }
            }

            // A project with no covered rows is skipped before any sum is taken.
            if (availableProductList.isEmpty()) continue

            //算出参与商品件数和折后总金额
            var sumQty = 0.0
            var sumFinalTotal = 0.0
            availableProductList.forEach {
                sumQty = add(sumQty, it.qty)
                sumFinalTotal = add(sumFinalTotal, it.finalTotal)
            }

            //判断是否满足买X赠Y
            val isMatch = when (currentBuyFullGiftCouponProject.promotionType) {
                //按件
                1 -> {
                    // promotionType 1 compares units and 2 compares finalTotal after the earlier
                    // discounts. For example, qtyOrAmount 100 with covered rows totalling 120
                    // matches under type 2. Any other type never matches.
                    sumQty >= currentBuyFullGiftCouponProject.qtyOrAmount
                }

                //按金额
                2 -> {
                    sumFinalTotal >= currentBuyFullGiftCouponProject.qtyOrAmount
                }

                else -> false
            }

            if (!isMatch) continue

            when (currentBuyFullGiftCouponProject.giftsType) {
                // giftsType 0 adds every detail of the project. 1 adds one detail chosen at
                // random. Other values add nothing.
                0 -> {
                    //赠送项目的全部券
                    if (!currentBuyFullGiftCouponProject.details.isNullOrEmpty()) {
                        currentBuyFullGiftCouponProject.details.forEach {
                            buyFullGiftCouponList.add(
                                BuyFullGiftCouponDetail(
                                    it.detailId,
                                    it.projectId,
                                    it.couponId,
                                    it.qty
                                )
                            )
                        }
                    }
                }

                1 -> {
                    //随机取一张券
                    if (!currentBuyFullGiftCouponProject.details.isNullOrEmpty()) {
                        // random() on the range 0 until size picks a single index, and each index
                        // is equally likely.
                        val detailIndex = (0 until currentBuyFullGiftCouponProject.details.size).random()
                        val detail = currentBuyFullGiftCouponProject.details[detailIndex]
                        buyFullGiftCouponList.add(
                            BuyFullGiftCouponDetail(
                                detail.detailId,
                                detail.projectId,
                                detail.couponId,
                                detail.qty
                            )
                        )
                    }
                }
            }
        }
    }


    // One entry per coupon detail granted, across all matched projects.
    return buyFullGiftCouponList
}


/**
 * 合并SC订单中相同的商品为一条记录
 * 以商品属性拼接key，key已存在时把数量累加到已缓存的商品上，并删除当前商品，否则缓存当前商品
 */
fun mergeSameScProduct(dbScBill: DbScBill) {
    // Uses the same key as the private list version, but each merge recomputes the kept row
    // through calScProductPrice and deletes the absorbed row with DbHelper.delete before removing
    // it from the list.
    val cacheMap = hashMapOf<String, DbScProduct>()
    val iterator = dbScBill.clientBillOrderDetailList.iterator()
    while (iterator.hasNext()) {
        val currentProduct = iterator.next()
        //以商品的公共属性拼接key
        var key = ""
        key += currentProduct.productId
        key += currentProduct.standardId
        key += currentProduct.isGift
        key += currentProduct.preferType
        key += currentProduct.originalPrice
        key += currentProduct.finalPrice
        key += currentProduct.projectId
        key += currentProduct.productType

        if (cacheMap.containsKey(key)) {
            val existProduct = cacheMap[key]
            if (existProduct != null) {
                existProduct.qty = add(existProduct.qty, currentProduct.qty)
                //重新计算相应金额
                calScProductPrice(existProduct)
                DbHelper.delete(currentProduct)
                iterator.remove()
            }
        } else {
            //缓存原始引用
            cacheMap[key] = currentProduct
        }
    }
}

/**
 * 处理赠品：实价、实总价清零，优惠金额为原总价，清除特惠类型和项目编号后保存
 */
fun dealGiftProduct(dbScBill: DbScBill) {
    // Gift rows lose preferType and projectId, so passes that key on projectId no longer count
    // them, and each is saved on its own.
    dbScBill.clientBillOrderDetailList.forEach {
        if (it.isGift) {
            it.finalPrice = 0.0
            //最终总价
            it.finalTotal = 0.0
            it.discountTotal = it.originalTotal
            it.preferType = 0
            it.projectId = 0
            DbHelper.saveDbScProduct(it)
        }
    }
}

//构建打印小票的model
fun buildPrintBillModel(dbScBill: DbScBill): BillPrintModel {
    // Cashier, store and POS fields come from DataManager and fall back to empty strings.
    val model = BillPrintModel()
    model.userName = DataManager.loginUser?.name ?: ""//收银员名称
    model.billType = dbScBill.billType//收银类型
    model.storeName = DataManager.bindData?.storeName ?: ""
    model.billNumber = dbScBill.billNumber
    model.posCode = DataManager.bindData?.posCode ?: ""
    model.date = dbScBill.creationTime
    model.memberCardNum = dbScBill.memberUserCardNumber?.toString() ?: ""
    model.totalPrice = dbScBill.finalTotal
    // The print time is the current moment, while date keeps the bill's creation time.
    model.printDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
    if (!dbScBill.clientBillOrderDetailList.isNullOrEmpty()) {
        dbScBill.clientBillOrderDetailList.forEach {
            val p = BillPrintModel.Product()
            // The first barcode found for the standard is printed, or an empty string when there
            // is none.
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
            // Both labels depend on settings whose value must be exactly 1. A missing setting
            // gives false.
            p.printNotJoinProject =
                !it.isJoinProject && DbHelper.getSettingByName("IsPrintNotPromotionalLabel")?.value == 1
            p.printPromotionTag =
                it.originalTotal > it.finalTotal && DbHelper.getSettingByName("IsPrintPromotionalLabel")?.value == 1
            model.products.add(p)
        }
    }
    if (!dbScBill.clientBillPayDetailList.isNullOrEmpty()) {
        dbScBill.clientBillPayDetailList.forEach {
            // Codes starting with YH are promotions and gifts, printed in their own section. All
            // others are payments.
            if (!it.paymentWayCode.startsWith("YH")) {
                val p = BillPrintModel.PayDetail()
                p.amount = it.amount.getSubNumber()
                p.name = it.paymentWayName
                model.payDetails.add(p)
                //是否开钱箱
                if (DbHelper.getPayWayById(it.paymentWayId)?.isOpenMoneyBox == true) {
                    // One payment whose way has isOpenMoneyBox set is enough to open the cash box.
                    model.openCashBox = true
                }
            } else {
                //优惠信息打印
                val p = BillPrintModel.PromotionDetail()
                // Falls back to the payment way's name when no project name is set, as on the gift
                // row.
                p.name = it.projectMasterName ?: it.paymentWayName
                p.amount = it.amount.getSubNumber()
                model.promotionDetails.add(p)
            }
        }
    }
    return model
}

/**
 * Applies the same rules as the filter functions below for one project, returning false at the
 * first failed check instead of removing it from a list.
 */
private fun judgeMultiplePriceProjectAvailable(member: Member?, project: DbMultipleSpecialPrice): Boolean {
    val now = Date()
    val nowDay = getDayDate(now)
    val nowTime = getTime(now)
    val startDay = getDayDate(project.beginDate)
    val endDay = getDayDate(project.endDate)
    val startTime = getTime(project.beginTime)
    val endTime = getTime(project.endTime)
    // Date and time of day are tested separately, so a project from the 1st to the 10th between
    // 9:00 and 18:00 fails at 20:00 on the 5th.
    if (startDay > nowDay || endDay < nowDay || startTime > nowTime || endTime < nowTime) {
        //不在有效时间
        return false
    }
    //判断是否为 排除日期
    if (!TextUtils.isEmpty(project.exceptDays)) {
        val exceptDayList = project.exceptDays.split(",")
        if (!exceptDayList.isNullOrEmpty()) {
            // An except day counts when its date equals today's, whatever time it carries.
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
        // periodType 1 sets no limit. Type 2 looks for today's weekday number as text inside
        // periodDays. Type 3 needs today's day of month to be one of the numbers in periodDays. An
        // empty periodDays fails types 2 and 3.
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
        if (containsPeriodDay(project.periodDays, getTodayOfMonth().toString())) {
            //周期内
        } else {
            //不在当前周期周期内
            return false
        }
    }
    //会员类别判断
    when (project.useRangeType) {
        // useRangeType 2 allows only non-members. Type 3 needs a member whose card type is listed,
        // and 4 one whose card level is listed. Other values allow everyone.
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
            if (!project.memberCardTypeIds.split(",").contains(member.memberUser.memberCardTypeId.toString())) {
                return false
            }
        }
        4 -> {
            if (member == null) {
                return false
            }
            //会员等级类别id
            if (!project.memberCardTypeLevelIds.split(",").contains(
                    member.memberUser.memberCardTypeLevelId.toString()
                )
            ) {
                return false
            }
        }
    }
    // A member whose consume record for this project has no times left fails. A member without
    // such a record passes, and so does a call with no member.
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
 * Applies the same rules as judgeMultiplePriceProjectAvailable, for buy-full projects.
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
        if (containsPeriodDay(project.periodDays, getTodayOfMonth().toString())) {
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
            if (!project.memberCardTypeIds.split(",").contains(member.memberUser.memberCardTypeId.toString())) {
                return false
            }
        }
        4 -> {
            if (member == null) {
                return false
            }
            //会员等级类别id
            if (!project.memberCardTypeLevelIds.split(",").contains(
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

//过滤掉大于当前时间和周期的组合项目
private fun filterCombinationProjectList(member: Member?, projectList: MutableList<DbCombinationProject>) {
    // Each project failing a check is removed through the iterator, and continue then moves on, so
    // no project is removed twice.
    val iterator = projectList.iterator()
    while (iterator.hasNext()) {
        val combinationProject = iterator.next()
        // The current time is read again for each project.
        val now = Date()
        val today = now.getDayDate()
        // Date 自带 getTime()，此处需用工具类的扩展函数
        val time = now.getTimeOfDay()
        val dayBegin = combinationProject.beginDate.getDayDate()
        val dayEnd = combinationProject.endDate.getDayDate()
        val beginTime = combinationProject.beginTime.getTimeOfDay()
        val endTime = combinationProject.endTime.getTimeOfDay()
        if (dayBegin > today || dayEnd < today || beginTime > time || endTime < time) {
            iterator.remove()
            continue
        }

        if (!TextUtils.isEmpty(combinationProject.exceptDays)) {
            val datas = combinationProject.exceptDays.split(",")
            if (datas.isNotEmpty()) {
                var isContain = false
                for (data in datas) {
                    if ( today == data.getDayDate()){
                        isContain = true
                        break
                    }
                }
                if (isContain){
                    iterator.remove()
                    continue
                }
            }
        }

        // periodType 1 sets no limit. Types 2 and 3 remove the project when periodDays is empty or
        // today is not in it.
        if (combinationProject.periodType != 1) {
            if (combinationProject.periodType == 2) {
                if (TextUtils.isEmpty(combinationProject.periodDays)) {
                    iterator.remove()
                    continue
                }
                if (!combinationProject.periodDays.contains(getTodayOfWeek().toString())) {
                    iterator.remove()
                    continue
                }
            } else if (combinationProject.periodType == 3) {
                if (TextUtils.isEmpty(combinationProject.periodDays)) {
                    iterator.remove()
                    continue
                }
                if (!containsPeriodDay(combinationProject.periodDays, getTodayOfMonth().toString())) {
                    iterator.remove()
                    continue
                }
            }
        }

        // useRangeType 2 removes the project whenever a member is given. Types 3 and 4 need a
        // member whose card type or level is listed.
        if (combinationProject.useRangeType != 2) {
            if (combinationProject.useRangeType == 3) {
                if (member == null) {
                    iterator.remove()
                    continue
                }
                // The card type id must be one of the comma-separated memberCardTypeIds.
                if (!combinationProject.memberCardTypeIds.split(",").contains(member.memberUser.memberCardTypeId.toString())) {
                    iterator.remove()
                    continue
                }
            } else if (combinationProject.useRangeType == 4) {
                if (member == null) {
                    iterator.remove()
                    continue
                }
                if (!combinationProject.memberCardTypeLevelIds.split(",").contains(member.memberUser.memberCardTypeLevelId.toString())) {
                    iterator.remove()
                    continue
                }
            }
        }else{
            if (member != null){
                iterator.remove()
                continue
            }
        }


        // Removed only when a consume record for this project shows no times left. Without a
        // member, or without a record, the project stays.
        if (combinationProject.isLimitMemberConsumeTimes && member != null) {
            val memberProjectConsumeTimes = member.memberProjectConsumeTimes
            if (memberProjectConsumeTimes != null && memberProjectConsumeTimes.isNotEmpty()) {
                val filter = memberProjectConsumeTimes.filter {
                    it.projectId == combinationProject.projectId
                }
                if (filter.isNotEmpty()){
                    val projectConsumeTimesEntity = filter.first()
                    if (projectConsumeTimesEntity.leftConsumeTimes <=  0){
                        iterator.remove()
                        continue
                    }
                }


            }
        }

    }

}

//过滤掉大于当前时间和周期的买免项目
private fun filterBuyFreeProjectList(member: Member?, projectList: MutableList<DbBuyFreeProject>) {
    // Uses the same checks and removal order as filterCombinationProjectList, for buy-free
    // projects.
    val iterator = projectList.iterator()
    while (iterator.hasNext()) {
        val buyFreeProject = iterator.next()
        val now = Date()
        val today = now.getDayDate()
        // Date 自带 getTime()，此处需用工具类的扩展函数
        val time = now.getTimeOfDay()
        val dayBegin = buyFreeProject.beginDate.getDayDate()
        val dayEnd = buyFreeProject.endDate.getDayDate()
        val beginTime = buyFreeProject.beginTime.getTimeOfDay()
        val endTime = buyFreeProject.endTime.getTimeOfDay()
        if (dayBegin > today || dayEnd < today || beginTime > time || endTime < time) {
            iterator.remove()
            continue
        }

        if (!TextUtils.isEmpty(buyFreeProject.exceptDays)) {
            val datas = buyFreeProject.exceptDays.split(",")
            if (datas.isNotEmpty()) {
                var isContain = false
                for (data in datas) {
                    if ( today == data.getDayDate()){
                        isContain = true
                        break
                    }
                }
                if (isContain){
                    iterator.remove()
                    continue
                }
            }
        }

        if (buyFreeProject.periodType != 1) {
            if (buyFreeProject.periodType == 2) {
                if (TextUtils.isEmpty(buyFreeProject.periodDays)) {
                    iterator.remove()
                    continue
                }
                if (!buyFreeProject.periodDays.contains(getTodayOfWeek().toString())) {
                    iterator.remove()
                    continue
                }
            } else if (buyFreeProject.periodType == 3) {
                if (TextUtils.isEmpty(buyFreeProject.periodDays)) {
                    iterator.remove()
                    continue
                }
                if (!containsPeriodDay(buyFreeProject.periodDays, getTodayOfMonth().toString())) {
                    iterator.remove()
                    continue
                }
            }
        }

        if (buyFreeProject.useRangeType != 2) {
            if (buyFreeProject.useRangeType == 3) {
                if (member == null) {
                    iterator.remove()
                    continue
                }
                if (!buyFreeProject.memberCardTypeIds.split(",").contains(member.memberUser.memberCardTypeId.toString())) {
                    iterator.remove()
                    continue
                }
            } else if (buyFreeProject.useRangeType == 4) {
                if (member == null) {
                    iterator.remove()
                    continue
                }
                if (!buyFreeProject.memberCardTypeLevelIds.split(",").contains(member.memberUser.memberCardTypeLevelId.toString())) {
                    iterator.remove()
                    continue
                }
            }
        }else{
            if (member != null){
                iterator.remove()
                continue
            }
        }


        if (buyFreeProject.isLimitMemberConsumeTimes && member != null) {
            val memberProjectConsumeTimes = member.memberProjectConsumeTimes
            if (memberProjectConsumeTimes != null && memberProjectConsumeTimes.isNotEmpty()) {
                val filter = memberProjectConsumeTimes.filter {
                    it.projectId == buyFreeProject.projectId
                }
                if (filter.isNotEmpty()){
                    val projectConsumeTimesEntity = filter.first()
                    if (projectConsumeTimesEntity.leftConsumeTimes <=  0){
                        iterator.remove()
                        continue
                    }
                }


            }
        }
    }
}

//过滤掉大于当前时间和周期的买赠项目
private fun filterBuyGiftProjectList(member: Member?, projectList: MutableList<DbBuyGiftProject>) {
    // Uses the same checks and removal order as filterCombinationProjectList, for buy-gift
    // projects.
    val iterator = projectList.iterator()
    while (iterator.hasNext()) {
        val buyGiftProject = iterator.next()
        val now = Date()
        val today = now.getDayDate()
        // Date 自带 getTime()，此处需用工具类的扩展函数
        val time = now.getTimeOfDay()
        val dayBegin = buyGiftProject.beginDate.getDayDate()
        val dayEnd = buyGiftProject.endDate.getDayDate()
        val beginTime = buyGiftProject.beginTime.getTimeOfDay()
        val endTime = buyGiftProject.endTime.getTimeOfDay()
        if (dayBegin > today || dayEnd < today || beginTime > time || endTime < time) {
            iterator.remove()
            continue
        }

        if (!TextUtils.isEmpty(buyGiftProject.exceptDays)) {
            val datas = buyGiftProject.exceptDays.split(",")
            if (datas.isNotEmpty()) {
                var isContain = false
                for (data in datas) {
                    if ( today == data.getDayDate()){
                        isContain = true
                        break
                    }
                }
                if (isContain){
                    iterator.remove()
                    continue
                }
            }
        }

        if (buyGiftProject.periodType != 1) {
            if (buyGiftProject.periodType == 2) {
                if (TextUtils.isEmpty(buyGiftProject.periodDays)) {
                    iterator.remove()
                    continue
                }
                if (!buyGiftProject.periodDays.contains(getTodayOfWeek().toString())) {
                    iterator.remove()
                    continue
                }
            } else if (buyGiftProject.periodType == 3) {
                if (TextUtils.isEmpty(buyGiftProject.periodDays)) {
                    iterator.remove()
                    continue
                }
                if (!containsPeriodDay(buyGiftProject.periodDays, getTodayOfMonth().toString())) {
                    iterator.remove()
                    continue
                }
            }
        }

        if (buyGiftProject.useRangeType != 2) {
            if (buyGiftProject.useRangeType == 3) {
                if (member == null) {
                    iterator.remove()
                    continue
                }
                if (!buyGiftProject.memberCardTypeIds.split(",").contains(member.memberUser.memberCardTypeId.toString())) {
                    iterator.remove()
                    continue
                }
            } else if (buyGiftProject.useRangeType == 4) {
                if (member == null) {
                    iterator.remove()
                    continue
                }
                if (!buyGiftProject.memberCardTypeLevelIds.split(",").contains(member.memberUser.memberCardTypeLevelId.toString())) {
                    iterator.remove()
                    continue
                }
            }
        }else{
            if (member != null){
                iterator.remove()
                continue
            }
        }


        if (buyGiftProject.isLimitMemberConsumeTimes && member != null) {
            val memberProjectConsumeTimes = member.memberProjectConsumeTimes
            if (memberProjectConsumeTimes != null && memberProjectConsumeTimes.isNotEmpty()) {
                val filter = memberProjectConsumeTimes.filter {
                    it.projectId == buyGiftProject.projectId
                }
                if (filter.isNotEmpty()){
                    val projectConsumeTimesEntity = filter.first()
                    if (projectConsumeTimesEntity.leftConsumeTimes <=  0){
                        iterator.remove()
                        continue
                    }
                }


            }
        }
    }
}

// Checks that decide whether a full-reduce or buy-full project can apply to a bill for a given
// member, and filters that remove unusable projects from a list.

private fun judgeFullReduceProjectAvailable(
    member: Member?,
    project: DbFullReduceProject
): Boolean {


    // The time window is tested first, and every other check runs only inside it, returning false
    // as soon as one fails.
    val date = Date()
    val today = getDayDate(date)
    val time = getTime(date)
    val beginDate = getDayDate(project.beginDate)
    val endDate = getDayDate(project.endDate)
    val beginTime = getTime(project.beginTime)
    val endTime = getTime(project.endTime)

    if (beginDate <= today && endDate >= today && beginTime <= time && endTime >= time) {
        //在时间内

        if (TextUtils.isEmpty(project.exceptDays).not()) {
            val except = project.exceptDays.split(",")
            if (except.isNotEmpty()) {
                for (itemExcept in except) {
                    //除外日
                    if (today == getDayDate(itemExcept)) {
                        //不在有效日
                        return false
                    }
                }
            }
        }

        // Period rules as in the other checks: type 1 sets no limit, while types 2 and 3 need a
        // non-empty periodDays that holds today.
        if (project.periodType != 1) {
            if (project.periodType == 2) {
                if (TextUtils.isEmpty(project.periodDays)) {
                    return false
                }
                if (project.periodDays.contains(getTodayOfWeek().toString()).not()) {
                    //不是这周的干天
                    return false
                }
            } else if (project.periodType == 3) {
                if (TextUtils.isEmpty(project.periodDays)) {
                    return false
                }
                if (containsPeriodDay(project.periodDays, getTodayOfMonth().toString()).not()) {
                    //不是这月的干天
                    return false
                }
            }
        }

        when (project.useRangeType) {
            2 -> {//无会员
                if (member != null) return false
            }
            3 -> {//会员卡类型
                if (member == null) return false
                if (project.memberCardTypeIds.split(",").contains(member.memberUser.memberCardTypeId.toString())
                        .not()
                ) {
                    return false
                }
            }
            4 -> {//会员卡类型等级
                if (member == null) return false
                if (project.memberCardTypeLevelIds.split(",").contains(member.memberUser.memberCardTypeLevelId.toString())
                        .not()
                ) {
                    return false
                }
            }
        }

        // Only a member whose record for this project shows no times left is refused.
        if (project.isLimitMemberConsumeTimes && member != null) {
            if (member.memberProjectConsumeTimes.isNullOrEmpty().not()) {
                val result =
                    member.memberProjectConsumeTimes.filter { it.projectId == project.projectId }
                        .toList()
                if (result.isNotEmpty()) {
                    val consume = result.first()
                    if (consume.leftConsumeTimes <= 0) {
                        return false
                        //没有剩余次数
                    }

                }
            }
        }


        return true
    } else {
        return false
    }
}

private fun filterBuyFullProjectList(
    member: Member?,
    projectList: MutableList<DbBuyFullProject>
) {
    // The labelled loop lets an inner for or when branch jump straight to the next project after a
    // removal.
    val iterator = projectList.iterator()
    projects@ while (iterator.hasNext()) {
        val project = iterator.next()
        val date = Date()
        val today = getDayDate(date)
        val time = getTime(date)
        val beginDate = getDayDate(project.beginDate)
        val endDate = getDayDate(project.endDate)
        val beginTime = getTime(project.beginTime)
        val endTime = getTime(project.endTime)

        if (beginDate > today || endDate < today || beginTime > time || endTime < time) {
            iterator.remove()//不在有效时间
            continue
        }

        if (TextUtils.isEmpty(project.exceptDays).not()) {
            val except = project.exceptDays.split(",")
            if (except.isNotEmpty()) {
                for (itemExcept in except) {
                    //除外日
                    if (today == getDayDate(itemExcept)) {
                        iterator.remove()//不在有效日
                        // continue@projects leaves the except-day loop too, so the removed project
                        // is not checked again.
                        continue@projects
                    }
                }
            }
        }

        when (project.periodType) {
            1 -> {
            }
            2 -> {//周期执行
                if (TextUtils.isEmpty(project.periodDays)) {
                    iterator.remove()//没有配置
                    continue@projects
                }
                if (project.periodDays.contains(getTodayOfWeek().toString()).not()) {
                    //不是这周的干天
                    iterator.remove()//不在有效日内
                    continue@projects
                }
            }
            3 -> {//月份执行
                if (TextUtils.isEmpty(project.periodDays)) {
                    iterator.remove()//没有配置
                    continue@projects
                }
                if (containsPeriodDay(project.periodDays, getTodayOfMonth().toString()).not()) {
                    //不是这月的干天
                    iterator.remove()//不在有效日内
                    continue@projects
                }
            }
        }

        when (project.useRangeType) {
            2 -> {//无会员
                if (member != null) {
                    iterator.remove()//有用户，不可用
                    continue@projects
                }
            }
            3 -> {//会员卡类型
                if (member == null) {
                    iterator.remove()//无用户，不可用
                    continue@projects
                }
                if (project.memberCardTypeIds.split(",").contains(member.memberUser.memberCardTypeId.toString())
                        .not()
                ) {
                    iterator.remove()//不可用
                    continue@projects
                }
            }
            4 -> {//会员卡类型等级
                if (member == null) {
                    iterator.remove()//无用户，不可用
                    continue@projects
                }
                if (project.memberCardTypeLevelIds.split(",").contains(member.memberUser.memberCardTypeLevelId.toString())
                        .not()
                ) {
                    iterator.remove()//不可用
                    continue@projects
                }
            }
        }

        if (project.isLimitMemberConsumeTimes && member != null) {
            if (member.memberProjectConsumeTimes.isNullOrEmpty().not()) {
                val result =
                    member.memberProjectConsumeTimes.filter { it.projectId == project.projectId }.toList()
                if (result.isNotEmpty()) {
                    val consume = result.first()
                    // This is the last check, so no continue is needed after the removal.
                    if (consume.leftConsumeTimes <= 0) {
                        iterator.remove()//没有剩余次数
                    }
                }
            }
        }
    }


}

private fun filterBuyFullGiftCouponProjectList(
    member: Member?,
    projectList: MutableList<DbBuyFullGiftCouponProject>
) {
    // Uses the same checks as filterBuyFullProjectList, for buy-full gift coupon projects.
    val iterator = projectList.iterator()
    projects@ while (iterator.hasNext()) {
        val project = iterator.next()
        val date = Date()
        val today = getDayDate(date)
        val time = getTime(date)
        val beginDate = getDayDate(project.beginDate)
        val endDate = getDayDate(project.endDate)
        val beginTime = getTime(project.beginTime)
        val endTime = getTime(project.endTime)

        if (beginDate > today || endDate < today || beginTime > time || endTime < time) {
            iterator.remove()//不在有效时间
            continue
        }

        if (TextUtils.isEmpty(project.exceptDays).not()) {
            val except = project.exceptDays.split(",")
            if (except.isNotEmpty()) {
                for (itemExcept in except) {
                    //除外日
                    if (today == getDayDate(itemExcept)) {
                        iterator.remove()//不在有效日
                        continue@projects
                    }
                }
            }
        }

        when (project.periodType) {
            1 -> {
            }
            2 -> {//周期执行
                if (TextUtils.isEmpty(project.periodDays)) {
                    iterator.remove()//没有配置
                    continue@projects
                }
                if (project.periodDays.contains(getTodayOfWeek().toString()).not()) {
                    //不是这周的干天
                    iterator.remove()//不在有效日内
                    continue@projects
                }
            }
            3 -> {//月份执行
                if (TextUtils.isEmpty(project.periodDays)) {
                    iterator.remove()//没有配置
                    continue@projects
                }
                if (containsPeriodDay(project.periodDays, getTodayOfMonth().toString()).not()) {
                    //不是这月的干天
                    iterator.remove()//不在有效日内
                    continue@projects
                }
            }
        }

        when (project.useRangeType) {
            2 -> {//无会员
                if (member != null) {
                    iterator.remove()//有用户，不可用
                    continue@projects
                }
            }
            3 -> {//会员卡类型
                if (member == null) {
                    iterator.remove()//无用户，不可用
                    continue@projects
                }
                if (project.memberCardTypeIds.split(",").contains(member.memberUser.memberCardTypeId.toString())
                        .not()
                ) {
                    iterator.remove()//不可用
                    continue@projects
                }
            }
            4 -> {//会员卡类型等级
                if (member == null) {
                    iterator.remove()//无用户，不可用
                    continue@projects
                }
                if (project.memberCardTypeLevelIds.split(",").contains(member.memberUser.memberCardTypeLevelId.toString())
                        .not()
                ) {
                    iterator.remove()//不可用
                    continue@projects
                }
            }
        }

        if (project.isLimitMemberConsumeTimes && member != null) {
            if (member.memberProjectConsumeTimes.isNullOrEmpty().not()) {
                val result =
                    member.memberProjectConsumeTimes.filter { it.projectId == project.projectId }.toList()
                if (result.isNotEmpty()) {
                    val consume = result.first()
                    if (consume.leftConsumeTimes <= 0) {
                        iterator.remove()//没有剩余次数
                    }
                }
            }
        }
    }


}

private fun filterFullReduceProjectList(member: Member?, projectList: MutableList<DbFullReduceProject>) {
    // Uses the same checks as the other filters, plus executionMode, and removes failing projects
    // from the list in place.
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
                // Today's weekday is looked for as text inside periodDays; a day of month must be one of its numbers.
                if (!project.periodDays.contains(getTodayOfWeek().toString())) {
                    iterator.remove()
                    continue
                }
            } else if (project.periodType == 3) {//按月优惠
                if (TextUtils.isEmpty(project.periodDays)) {
                    iterator.remove()
                    continue
                }
                if (!containsPeriodDay(project.periodDays, getTodayOfMonth().toString())) {
                    iterator.remove()
                    continue
                }
            }
        }
        when (project.useRangeType) {
            2 -> {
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
                if (!project.memberCardTypeIds.split(",").contains(member.memberUser.memberCardTypeId.toString())) {
                    iterator.remove()
                    continue
                }
            }
            4 -> {//4表示会员类型等级
                if (member == null) {
                    iterator.remove()
                    continue
                }
                if (!project.memberCardTypeLevelIds.split(",").contains(member.memberUser.memberCardTypeLevelId.toString())) {
                    iterator.remove()
                    continue
                }
            }
        }
        // member?. is used here, so with no member the consume limit removes nothing.
        if (project.isLimitMemberConsumeTimes) {//是否启用会员消费次数限制
            val projectConsumeTimes = member?.memberProjectConsumeTimes
            if (projectConsumeTimes != null && projectConsumeTimes.isNotEmpty()) {
                val first = projectConsumeTimes.filter { it -> it.projectId == project.projectId }
                if (first.isNotEmpty()) {
                    val consumeTime = first.first()
                    if (consumeTime.leftConsumeTimes <= 0) {//剩余消费次数小于等于0，活动也无效
                        iterator.remove()
                        continue
                    }
                }
            }
        }
        // Only projects with executionMode 0 are kept. This is checked after all the other tests.
        if (project.executionMode != 0) {//执行方式
            iterator.remove()
        }
    }
}

/**
 * Takes shareTotal off the rows' finalTotal in proportion to their current totals, and recomputes
 * discountTotal and finalPrice (scale 4) on each row.
 */
private fun sharePromotionMoney(productList: List<DbScProduct>, shareTotal: Double) {
    // Rows with no positive finalTotal take no share.
    val localList = productList.filter { it -> it.finalTotal > 0 }
    val getShardMoney = { shareValue: Double -> mul(shareTotal, shareValue) }
    var tempTotal = 0.0
    var finalTotal = shareTotal
    localList.forEach { tempTotal = add(tempTotal, it.finalTotal) }
    // Every row but the last loses shareTotal times its share of the summed totals, and the last
    // row takes what is left, so together the rows lose exactly shareTotal. Example: totals of 30
    // and 70 sharing 10: the first loses 3 and ends at 27, the last loses 7 and ends at 63.
    localList.forEachIndexed { index, it ->
        if (index == localList.size - 1) {
            it.finalTotal = sub(it.finalTotal, finalTotal)
            (it.discountTotal) = sub(it.originalTotal, it.finalTotal)
            (it.finalPrice) = div(it.finalTotal, it.qty, 4)
        } else {
            // The ratio is kept to 8 decimal places before being multiplied by shareTotal.
            val shareValue = div(it.finalTotal, tempTotal, 8)
            it.finalTotal = sub(it.finalTotal, getShardMoney(shareValue))
            it.discountTotal = sub(it.originalTotal, it.finalTotal)
            it.finalPrice = div(it.finalTotal, it.qty, 4)

            finalTotal = sub(finalTotal, getShardMoney(shareValue))
        }
    }
}

/**
 * Sets each row's finalTotal to its proportional part of shareTotal instead of subtracting it, so
 * the rows end up totalling shareTotal. Example: totals of 2 and 20 with 15: the first gets about
 * 1.36 and the last the remaining 13.64, and finalPrice uses scale 2.
 */
private fun shareProductMoney(productList: List<DbScProduct>, shareTotal: Double) {
    val getShardMoney = { shareValue: Double -> mul(shareTotal, shareValue) }
    var tempTotal = 0.0
    var finalTotal = shareTotal
    productList.forEach { tempTotal = add(tempTotal, it.finalTotal) }
    // Unlike sharePromotionMoney, rows are not filtered, so every row takes part and the last one
    // in the list absorbs the remainder.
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

/**
 * Example: originalPrice 12.50 and discount 0.8 give finalPrice 10.00, and the totals then follow
 * from qty.
 */
fun exeDiscountNoSave(dbScProduct: DbScProduct, discount: Double) {
    dbScProduct.finalPrice = mul(dbScProduct.originalPrice, discount, 2)
    calScProductPriceNoSave(dbScProduct)
}

/**
 * 整单折扣，执行批量折扣
 */
private fun doBuyFullDiscount(dbScProduct: DbScProduct, discount: Double) {
    // Marks the row as a manual discount under PromotionProjectId.MANUAL_DISCOUNT, reprices it
    // from originalPrice rather than finalPrice, then passes it to calScProductPrice.
    dbScProduct.projectId = PromotionProjectId.MANUAL_DISCOUNT
    dbScProduct.finalPrice = mul(dbScProduct.originalPrice, discount, 2)
    dbScProduct.preferType = PreferType.TYPE_MANUAL_DISCOUNT
    calScProductPrice(dbScProduct)
}

fun DbScBill.log() = run {
    // Logs the bill's upload form as JSON at error level under the tag "bill", then sends a report
    // carrying the bill number.
    BuglyLog.e("bill", Gson().toJson(buildServerBill(this@log)))
    sendCrashReport("单据详情： " + this.billNumber)
}

/**
 * Splits on every run of non-digits and compares each piece as a normalised number. "1, 05"
 * therefore holds day 5 through "05", while "15" alone does not.
 */
private fun containsPeriodDay(periodDays: String, day: String): Boolean =
    periodDays.split(Regex("\\D+")).any { it.toIntOrNull()?.toString() == day }

/**
 * These extension forms share names with the functions taking a DbScBill, and JvmName keeps the
 * two from clashing on the JVM.
 */
@JvmName("buildServerBillOf") fun DbScBill.buildServerBill(): ServerBill = buildServerBill(this)
@JvmName("buildPrintBillModelOf") fun DbScBill.buildPrintBillModel(): BillPrintModel = buildPrintBillModel(this)
/**
 * The plain-function form calls the extension log on the bill it is given.
 */
@JvmName("logBill") fun log(dbScBill: DbScBill) = dbScBill.log()
