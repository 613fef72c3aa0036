package com.gm.grasp.selfshop.utils

import com.gm.grasp.selfshop.db.DbHelper
import com.gm.grasp.selfshop.db.entity.DbScBill
import com.gm.grasp.selfshop.db.entity.DbScProduct
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.net.entity.BuyFullGiftCouponDetail
import com.gm.grasp.selfshop.net.entity.Member
import com.gm.grasp.selfshop.net.entity.ServerBill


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
    serverBill.remark = ""
    serverBill.originalBillNumber = dbScBill.originalBillNumber
    serverBill.memberPersonName = dbScBill.memberPersonName
    serverBill.memberUserCardNumber = dbScBill.memberUserCardNumber
    serverBill.creatorUserName = dbScBill.creatorUserName
    // The detail lists are always non-null. A null or empty source list yields an empty list.
    serverBill.clientBillOrderDetailList = arrayListOf()

    if (!dbScBill.clientBillOrderDetailList.isNullOrEmpty()) {
        var rowIndex = 0
        dbScBill.clientBillOrderDetailList.forEach { dbScProduct ->
            val bean =
                ServerBill.ClientBillOrderDetailListBean()
            bean.orderDetailId = dbScProduct.productGuid
            bean.originalOrderDetailId = dbScProduct.originalProductGuid
            bean.billNumber = dbScProduct.billNumber
            bean.remark = ""
            // Row numbers start at 1 and follow list order. The pay list below keeps its own
            // count, also starting at 1.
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
            bean.gift = dbScProduct.isGift
            bean.qty = dbScProduct.qty
            bean.backQty = dbScProduct.backQty
            //如果是赠品，就传原总价，实总价为0
            bean.originalTotal = dbScProduct.originalTotal
            // For a gift line the whole original total is sent as discount, so original = discount
            // + final still holds. For example, originalTotal 12.5 gives discountTotal 12.5 and
            // finalTotal 0.0.
            bean.discountTotal =
                if (dbScProduct.isGift) dbScProduct.originalTotal else dbScProduct.discountTotal
            bean.finalTotal = if (dbScProduct.isGift) 0.0 else dbScProduct.finalTotal
            bean.brandId = dbScProduct.brandId
            bean.allowDiscount = dbScProduct.isAllowDiscount
            bean.allowGive = dbScProduct.isAllowGive
            bean.allowBargain = dbScProduct.isAllowBargain
            bean.point = dbScProduct.isPoint
            bean.doublePoint = dbScProduct.isDoublePoint
            //买X赠Y相关参数
            bean.joinProject = dbScProduct.isJoinProject
            bean.projectMasterId = dbScProduct.projectId
            bean.joinMemberDiscount = dbScProduct.isJoinMemberDiscount

            serverBill.clientBillOrderDetailList.add(bean)
        }
    }

    serverBill.clientBillPayDetailList = arrayListOf()
    if (!dbScBill.clientBillPayDetailList.isNullOrEmpty()) {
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

            // Only the log field for the matching code is filled. Any other code sends the row
            // with all log fields left unset.
            when (dbScBillPayDetail.paymentWayCode) {
                "YH002" -> {
                    //项目支付
                    val projectPayLogBean =
                        ServerBill.ClientBillPayDetailListBean.ProjectPayLogBean()
                    projectPayLogBean.billNumber = dbScBillPayDetail.billNumber
                    // Each pay log copies its parent row's rowIndex and billNumber, so it stays
                    // tied to that payment row.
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
                    // This is null when no bind data is present; the log is still attached.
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
    // Returns before any project lookup when no line joins a project.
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
                            // Ids are compared by their string form against the project's stored
                            // ids.
                            currentBuyFullGiftCouponProject.productBrandIds.contains(it.toString())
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
                            currentBuyFullGiftCouponProject.productCategoryIds.contains(it.toString())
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
                        currentBuyFullGiftCouponProject.standardIds.contains(it.standardId.toString())
                    })
                }
            }

            if (availableProductList.isEmpty()) continue

            //算出参与商品件数和折后总金额
            var sumQty = 0.0
            var sumFinalTotal = 0.0
            // Quantity and final amount cover only the lines in this project's scope. For example,
            // lines with qty 2 and 1.5 and finalTotal 30.0 and 20.0 give sumQty 3.5 and
            // sumFinalTotal 50.0.
            availableProductList.forEach {
                sumQty = add(sumQty, it.qty)
                sumFinalTotal = add(sumFinalTotal, it.finalTotal)
            }

            //判断是否满足买X赠Y
            val isMatch = when (currentBuyFullGiftCouponProject.promotionType) {
                //按件
                1 -> {
                    // The threshold is inclusive: reaching exactly qtyOrAmount counts as a match.
                    sumQty >= currentBuyFullGiftCouponProject.qtyOrAmount
                }

                //按金额
                2 -> {
                    sumFinalTotal >= currentBuyFullGiftCouponProject.qtyOrAmount
                }

                else -> false
            }

            if (!isMatch) continue

            // A giftsType other than 0 or 1 adds no coupons even when the condition is met.
            when (currentBuyFullGiftCouponProject.giftsType) {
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
                        // The index is uniform over 0 until size, so each detail is equally likely
                        // to be picked.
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


    return buyFullGiftCouponList
}


/**
 * 合并SC订单中相同的商品为一条记录
 * 以商品属性拼接key，key已存在时把数量累加到已缓存的商品上，并删除当前商品，否则缓存当前商品
 */
fun mergeSameScProduct(dbScBill: DbScBill) {
    val cacheMap = hashMapOf<String, DbScProduct>()
    // Removing through the iterator lets lines be dropped while looping without a
    // ConcurrentModificationException.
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
            // The first line seen for a key is kept, and later duplicates add into it. For
            // example, three matching lines with qty 1, 2 and 3 leave one line with qty 6; the
            // other two are deleted from the database and from the list.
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
    dbScBill.clientBillOrderDetailList.forEach {
        if (it.isGift) {
            it.finalPrice = 0.0
            //最终总价
            it.finalTotal = 0.0
            // For example, originalTotal 8.0 becomes discountTotal 8.0 with finalTotal 0.0.
            it.discountTotal = it.originalTotal
            // Zeroing preferType and projectId makes gift lines of one product share those
            // merge-key parts. After this, gift lines that differed only in project or prefer type
            // can merge.
            it.preferType = 0
            it.projectId = 0
            // Only gift lines are saved here; other lines are left untouched in memory and in the
            // database.
            DbHelper.saveDbScProduct(it)
        }
    }
}
