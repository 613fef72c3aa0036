/*
 * Drives the self-checkout settlement screen: it opens a bill, turns scanned codes into candidate
 * product lines, stores chosen lines against the bill, and prices a coupon against the bill's
 * current lines. Each method reads products, standards and settings through DbHelper, writes
 * DbScBill or DbScProduct rows, and reports back through the view's refreshScShow or
 * refreshCoupon. createScBill has to run first, because every line written later carries that
 * bill's billNumber. Scanning only builds WeightTransmitProductModel candidates; nothing is stored
 * until addWeightTransmitProductToSc or addProductToSc is called with one of them.
 */
package com.gm.grasp.selfshop.ui.settlement

import com.gm.grasp.selfshop.adapter.model.WeightTransmitProductModel
import com.gm.grasp.selfshop.db.DbHelper
import com.gm.grasp.selfshop.db.entity.DbScBill
import com.gm.grasp.selfshop.db.entity.DbScProduct
import com.gm.grasp.selfshop.manager.BillState
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.net.entity.Coupon
import com.gm.grasp.selfshop.net.entity.Member
import com.gm.grasp.selfshop.utils.add
import com.gm.grasp.selfshop.utils.buildFullReducePromotion
import com.gm.grasp.selfshop.utils.calBeforeSettlement
import com.gm.grasp.selfshop.utils.calScBillPriceNoSave
import com.gm.grasp.selfshop.utils.calScProductPrice
import com.gm.grasp.selfshop.utils.createBillNumber
import com.gm.grasp.selfshop.utils.div
import com.gm.grasp.selfshop.utils.mul
import com.gm.grasp.selfshop.utils.sub

import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

/**
 * Presenter for the settlement contract; it keeps no state of its own besides the view it calls
 * back.
 */
class SettlementPresenter : SettlementContract.Presenter {
    override var view: SettlementContract.View

    /**
     * The view is fixed at construction, and every refresh from the methods below goes to this
     * instance.
     */
    constructor(view: SettlementContract.View) {
        this.view = view
    }


    /**
     * Builds a bill in the in-process state, stamped with the current local time, the bound device
     * data, the shift key and the logged-in user. It inserts the bill before returning it so that
     * product lines can refer to its billNumber.
     */
    override fun createScBill(member: Member?): DbScBill {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = System.currentTimeMillis()
        val billDate = sdf.format(Date(date))
        val billNumber = createBillNumber()
        // With no member, the member id is null and the person name and card number are blank
        // strings, so the bill can still be saved without a member.
        val dbScBill = DbScBill(
            billNumber,
            1,
            0,
            DataManager.getBindData()?.id,
            member?.memberUser?.id,
            DataManager.clientShiftKey,
            billDate,
            DataManager.getLoginUser()?.id,
            0.0,
            0.0,
            0.0,
            "",
            null,
            if (member == null) "" else member.personName,
            if (member == null) "" else member.memberUser.cardNumber,
            DataManager.getLoginUser()?.name ?: "",
            0,
            BillState.STATE_IN_PROCESS,
            0.0
        )
        DbHelper.insert(dbScBill)
        return dbScBill
    }

    /**
     * Returns every match for one scanned code, which can be zero, one or two models. A plain
     * standard barcode and an electronic scale code are checked independently, and both results
     * can land in the same list.
     */
    override fun queryProductScanBarCode(scanCode: String): List<WeightTransmitProductModel> {
        //通过查询条形码扫出的产品
        val resultList = arrayListOf<WeightTransmitProductModel>()
        //扫普通产品
        val productStandardBars = DbHelper.getStandardBarCode(scanCode)
        // Only the first standard found for the barcode is used, and it must be in an active
        // scope. The model starts at quantity 1 with total equal to the retail price.
        if (!productStandardBars.isNullOrEmpty()) {
            val productStandard =
                DbHelper.getStandardById(productStandardBars[0].baseProductStandardId)
            if (productStandard != null && productStandard.isScopeActive) {
                val product = DbHelper.getProductById(productStandard.productId)
                if (product != null) {
                    resultList.add(
                        WeightTransmitProductModel(
                            product.id,
                            product.name,
                            productStandard.id,
                            productStandard.standardName,
                            product.productCategoryId,
                            productStandard.retailPrice,
                            1.0,
                            productStandard.retailPrice,
                            false,
                            1,
                            false,
                            product.isHide || productStandard.isHide
                        )
                    )
                }
            }
        }
        //扫二次扫码
        val electronicCode = DbHelper.getSettingByName("ElectronicCodeNum")
        // A code counts as an electronic-scale code only when the ElectronicCodeNum setting exists
        // and its value, as text, is a prefix of the code.
        if (electronicCode != null && scanCode.startsWith(electronicCode.value.toString())) {
            //二次扫码可用，判断二次扫码条形码格式
            val barCodeFormat = DbHelper.getSettingByName("BarCodeFormat")
            //二次扫码格式可用，并且为13或者18位条形码
            if (barCodeFormat != null && (scanCode.length == 13 || scanCode.length == 18)) {
                try {
                    // The product code runs from this setting's index up to position 7, and the
                    // start index falls back to 1 when the setting is missing.
                    val startIndex = DbHelper.getSettingByName("ElectronicCode")?.value ?: 1
                    when (barCodeFormat.value) {
                        1 -> {
                            //格式：产品编号+5位数量（5.3）+5位总价（5.2）
                            if (scanCode.length == 18) {
                                // Worked example for an 18-character code: chars 7 to 11 "01500"
                                // give a quantity of 1.5, and chars 12 to 16 "00899" give a total
                                // of 8.99. The last character is never read.
                                val code = scanCode.substring(startIndex, 7)
                                val qty = div(scanCode.substring(7, 12).toDouble(), 1000.0, 3)
                                val totalPrice = div(scanCode.substring(12, 17).toDouble(), 100.0, 2)
                                // When UseBarCodePrice is 1, the flag is passed through as
                                // is18WeightProd, and the stored line later gets its member,
                                // project, discount and bargain flags switched off.
                                val isProductPriceBar =
                                    DbHelper.getSettingByName("UseBarCodePrice")?.value == 1
                                addScanCodeSelectProductModel(
                                    code,
                                    resultList,
                                    qty,
                                    totalPrice,
                                    isProductPriceBar
                                )
                            }
                        }
                        // Format 2 reads the same two fields as format 1 but in the reverse order,
                        // with the total first and then the quantity.
                        2 -> {
                            //格式：产品编号+5位总价（5.2）+5位数量（5.3）
                            if (scanCode.length == 18) {
                                val code = scanCode.substring(startIndex, 7)
                                val totalPrice = div(scanCode.substring(7, 12).toDouble(), 100.0, 2)
                                val qty = div(scanCode.substring(12, 17).toDouble(), 1000.0, 3)
                                val isProductPriceBar =
                                    DbHelper.getSettingByName("UseBarCodePrice")?.value == 1
                                addScanCodeSelectProductModel(
                                    code,
                                    resultList,
                                    qty,
                                    totalPrice,
                                    isProductPriceBar
                                )
                            }
                        }
                        // Format 3 carries only a weight, so the total is worked out later from
                        // the retail price. Example: a retail price of 20.00 and "00750" give a
                        // quantity of 0.75 and a total of 15.00.
                        3 -> {
                            //格式：产品编号+5位重量（5.3）
                            if (scanCode.length == 13) {
                                val code = scanCode.substring(startIndex, 7)
                                val qty = div(scanCode.substring(7, 12).toDouble(), 1000.0, 3)
                                addScanCodeSelectProductModel(code, resultList, qty, null, false)
                            }
                        }
                        // Format 4 carries only an amount, so the quantity is worked out later
                        // from the retail price. Example: "01000" gives 10.00, and at a retail
                        // price of 4.00 that is a quantity of 2.5.
                        4 -> {
                            //格式：产品编号+5位金额（5.2）
                            if (scanCode.length == 13) {
                                val code = scanCode.substring(startIndex, 7)
                                val totalPrice =
                                    div(scanCode.substring(7, 12).toDouble(), 100.0, 2)
                                addScanCodeSelectProductModel(code, resultList, null, totalPrice, false)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // An empty list means the code matched nothing usable, including when the code had the
        // prefix but the wrong length or format.
        return resultList
    }

    /**
     * 将扫码的产品添加到列表中，电子秤或者其他扫码，有些会传入数量，有些会传入总价；缺少的一项按照零售价计算
     */
    private fun addScanCodeSelectProductModel(
        transmitProductCode: String,
        resultList: ArrayList<WeightTransmitProductModel>,
        qty: Double?,
        totalMoney: Double?, is18WeightProd: Boolean
    ) {
        // Resolves the scale code to a standard and then to a product. If any step finds nothing,
        // no model is added and nothing is reported.
        val transmit = DbHelper.getWeightProductTransmit(transmitProductCode)
        var qtyCell = qty
        // Each missing value is derived from the others. With both quantity and total, the unit
        // price is total over quantity. With only one of them, the other comes from the retail
        // price.
        if (transmit != null) {
            val standard = DbHelper.getStandardById(transmit.standardId)
            if (standard != null) {
                val product = DbHelper.getProductById(standard.productId)
                if (product != null) {
                    // 计价方式 3：数量换算为克
                    if (product.pricingMode == 3) {
                        if (qtyCell != null) {
                            // Example: a parsed quantity of 1.5 becomes 1500 for pricing mode 3.
                            // The unit price derived below is then per that unit, e.g. 15.00 over
                            // 1500 gives 0.01.
                            qtyCell = mul(qtyCell, 1000.0, 3)
                        }
                    }
                    resultList.add(
                        WeightTransmitProductModel(
                            product.id,
                            product.name,
                            standard.id,
                            standard.standardName,
                            product.productCategoryId,
                            when {
                                // The retail price is kept whenever either value is missing, so a
                                // weight-only or amount-only scan still has a unit price.
                                totalMoney == null || qtyCell == null -> {//没有金额，则不特意配置
                                    standard.retailPrice
                                }
                                else -> {
                                    // Example: 8.99 over 1.5 is 5.993…, which div gives to two
                                    // decimals, so 5.99.
                                    div(
                                        totalMoney,
                                        qtyCell,
                                        2
                                    )
                                }
                            },
                            qtyCell ?: div(
                                totalMoney ?: 0.0,
                                standard.retailPrice,
                                2
                            ),
                            totalMoney ?: mul(
                                qtyCell ?: 0.0,
                                standard.retailPrice,
                                2
                            ),
                            is18WeightProd,
                            2,
                            false,
                            product.isHide || standard.isHide
                        )
                    )
                }
            }
        }
    }

    /**
     * Stores a scanned candidate as a new line on the bill, always inserted and never merged with
     * an existing line. Nothing happens if the product or standard is no longer found.
     */
    override fun addWeightTransmitProductToSc(
        selectProductModel: WeightTransmitProductModel,
        dbScBill: DbScBill, member: Member?
    ) {
        val product = DbHelper.getProductById(selectProductModel.productId)
        val standard = DbHelper.getStandardById(selectProductModel.standardId)
        if (product != null && standard != null) {
            val category = DbHelper.getProductCategory(product.productCategoryId)
            // A random UUID gives each line its own identity, separate from the null database key.
            val prodId = UUID.randomUUID().toString()
            // The remainder field holds totalMoney minus price times quantity. Example: if div
            // gave a price of 3.33 for a total of 10.00 over a quantity of 3, then 3.33 × 3 = 9.99
            // and the line keeps 0.01.
            val dbScProduct = DbScProduct(
                null,
                prodId,
                "",
                selectProductModel.productId,
                selectProductModel.standardId,
                product.name,
                product.code,
                standard.standardName,
                product.productCategoryId,
                category?.name ?: "",
                dbScBill.billNumber,
                0L,
                "",
                selectProductModel.qty,
                0.0,
                9999.0,
                false,
                0,
                standard.memberPrice,
                standard.memberPrice2,
                standard.memberPrice3,
                standard.memberPrice4,
                standard.memberPrice5,
                standard.retailPrice,
                selectProductModel.price,
                selectProductModel.price,
                selectProductModel.totalMoney,
                sub(
                    selectProductModel.totalMoney,
                    mul(selectProductModel.price, selectProductModel.qty, 2)
                ),
                mul(selectProductModel.price, selectProductModel.qty, 2),
                0.0,
                0L,
                false,
                2,
                product.productAttribute,
                !selectProductModel.is18WeightProd && product.isJoinMemberDiscount,
                !selectProductModel.is18WeightProd && product.isJoinProject,
                !selectProductModel.is18WeightProd && product.isAllowDiscount,
                product.isAllowGive,
                !selectProductModel.is18WeightProd && product.isAllowBargain,
                product.brandId,
                product.isPoint,
                product.isDoublePoint,
                selectProductModel.is18WeightProd
            )
            // The view is refreshed only after the insert, so the display reflects the stored
            // line.
            DbHelper.insert(dbScProduct)
            view.refreshScShow(dbScBill)
        }
    }

    /**
     * Prices a coupon against the bill as it currently stands. Promotions and totals are
     * recalculated first, without saving, so each line's finalTotal is up to date before the
     * eligible lines are picked.
     */
    override fun addCoupon(scBill: DbScBill, coupon: Coupon, member: Member?) {
        calBeforeSettlement(scBill, member)
        buildFullReducePromotion(scBill, member)
        calScBillPriceNoSave(scBill)
        // Eligible lines are clones, so the coupon checks below read copies and leave the bill's
        // own lines untouched.
        val availableProductList = arrayListOf<DbScProduct>()
        // Only one scope applies, chosen in this order: all products, then brand, then category,
        // and otherwise product standard ids. In every scope, lines with a finalTotal of zero or
        // less are skipped.
        if (coupon.isAllProduct) {//全部商品可用
            scBill.clientBillOrderDetailList.forEach {
                if (it.finalTotal > 0)
                    availableProductList.add(it.clone())
            }
        } else if (coupon.isSetBrand) {//设置品牌
            // The id lists are comma-separated strings compared as text. Example: "12,15" matches
            // a line whose brandId is 15, but not one whose brandId is 1.
            val brandProductList =
                scBill.clientBillOrderDetailList.filter { coupon.couponBrandIds.split(",").contains(it.brandId.toString()) && it.finalTotal > 0 }
            brandProductList.forEach {
                availableProductList.add(it.clone())
            }
        } else if (coupon.isSetProductCategory) {//设置商品分类
            val categoryProductList =
                scBill.clientBillOrderDetailList.filter {
                    coupon.couponProductCategoryIds.split(",").contains(
                        it.categoryId.toString()
                    ) && it.finalTotal > 0
                }
            categoryProductList.forEach {
                availableProductList.add(it.clone())
            }
        } else {//设置商品编号
            val standardProductList =
                scBill.clientBillOrderDetailList.filter {
                    coupon.couponProductStandardIds.split(",").contains(
                        it.standardId.toString()
                    ) && it.finalTotal > 0
                }
            standardProductList.forEach {
                availableProductList.add(it.clone())
            }
        }
        // The view gets null both when no line qualifies and, further down, when a check fails or
        // the coupon type is unknown.
        if (availableProductList.isEmpty()) {//没有可用产品
            view.refreshCoupon(null)
            return
        }
        // This sum is the base that every check compares against its minimum spend.
        val totalProdMoney = availableProductList.fold(0.0) { acc, it ->
            add(acc, it.finalTotal)//可用商品金额
        }

        // Each check returns the deduction amount paired with the coupon, or null when the coupon
        // cannot be used.
        val checkResult: Pair<Double, Coupon>? = when (coupon.couponType) {
            1 -> {//现金券
                checkCashCoupon(totalProdMoney, coupon)
            }
            2 -> {//随机券
                checkRandomCoupon(totalProdMoney, coupon)
            }
            3 -> {//赠品券
                checkProductCoupon(totalProdMoney, coupon, availableProductList)
            }
            4 -> {//折扣券
                checkDiscountCoupon(totalProdMoney, coupon)
            }
            else -> {
                null
            }
        }
        view.refreshCoupon(checkResult)
    }

    /**
     * 现金券
     */
    private fun checkCashCoupon(totalProdMoney: Double, coupon: Coupon): Pair<Double, Coupon>? {
        // The deduction is the coupon amount capped at the eligible total. Example: a total of 30
        // with a 50 coupon gives 30, and a total of 80 with a minimum spend of 100 gives null.
        val cashCoupon = coupon.couponMaster4Cash
        if (totalProdMoney < cashCoupon.minConsumeAmount) {//消费金额小于最小消费金额
            return null
        }
        val result =
            if (totalProdMoney <= cashCoupon.discountAmount)
                totalProdMoney
            else
                cashCoupon.discountAmount
        return Pair(result, coupon)//得到现金券最终优惠金额
    }

    /**
     * 折扣券
     */
    private fun checkDiscountCoupon(totalProdMoney: Double, coupon: Coupon): Pair<Double, Coupon>? {
        // The discount value is a percentage that is kept. Example: 85 gives 1 − 0.85 = 0.15, a
        // total of 200 gives 30.00, and a maximum of 20 caps the result at 20.
        val discountCoupon = coupon.couponMaster4Discount
        if (totalProdMoney < discountCoupon.minConsumeAmount) {//订单可参加金额小于最小消费金额
            return null
        }
        val discount = mul(
            totalProdMoney,
            sub(
                1.0,
                div(discountCoupon.discount, 100.0, 2)
            ),
            2
        )//折扣金额
        val result =
            if (discount <= discountCoupon.maxDiscountAmount) discount else discountCoupon.maxDiscountAmount//最终折扣金额
        return Pair(result, coupon)
    }

    /**
     * 赠品券
     */
    private fun checkProductCoupon(
        totalProdMoney: Double,
        coupon: Coupon,
        availableProductList: ArrayList<DbScProduct>
    ): Pair<Double, Coupon>? {
        // Option 1 deducts the cheapest eligible line and any other option deducts the dearest
        // one. Example: with lines of 5.00 and 12.00, option 1 gives 5.00. The result is then
        // capped by maxDiscountAmount.
        val productCoupon = coupon.couponMaster4GoodsExchange
        val deduction = when (productCoupon.deductionOption) {
            1 -> {
                // The list is never empty here, because addCoupon returns before calling this when
                // no line qualifies.
                availableProductList.minBy { it.finalTotal }
            }
            2 -> {
                availableProductList.maxBy { it.finalTotal }
            }
            else -> {
                availableProductList.maxBy { it.finalTotal }
            }
        }
        // The minimum spend is checked against the sum of all eligible lines, not against the
        // single line that is deducted.
        if (deduction != null && (totalProdMoney >= productCoupon.minConsumeAmount)) {
            val deductionTotal = deduction.finalTotal//可抵扣产品总金额
            val result =
                if (deductionTotal <= productCoupon.maxDiscountAmount) deductionTotal else productCoupon.maxDiscountAmount
            return Pair(result, coupon)
        }
        return null
    }

    /**
     * 随机券
     */
    private fun checkRandomCoupon(totalProdMoney: Double, coupon: Coupon): Pair<Double, Coupon>? {
        // Uses the same cap rule as the cash coupon, but with the random-cash settings: the coupon
        // amount, limited to the eligible total.
        val randomCoupon = coupon.couponMaster4RandomCash
        if (totalProdMoney < randomCoupon.minConsumeAmount) {
            return null
        } else {
            val result = if (totalProdMoney <= randomCoupon.discountAmount)
                totalProdMoney
            else
                randomCoupon.discountAmount
            return Pair(result, coupon)
        }
    }

    /**
     * Adds a quantity of a standard at its retail price. Lines built here use product type 1,
     * while scanned scale lines use 2, and that difference decides whether two lines may merge.
     */
    override fun addProductToSc(
        productId: Long,
        standardId: Long,
        qty: Double,
        dbScBill: DbScBill, member: Member?
    ) {
        val product = DbHelper.getProductById(productId)
        val standard = DbHelper.getStandardById(standardId)
        if (product != null && standard != null) {
            val category = DbHelper.getProductCategory(product.productCategoryId)
            val prodId = UUID.randomUUID().toString()
            // The price fields all start at the retail price, and the total is retail price ×
            // quantity. The remainder is that product minus itself, so it is 0.
            val dbScProduct = DbScProduct(
                null,
                prodId,
                "",
                productId,
                standardId,
                product.name,
                product.code,
                standard.standardName,
                product.productCategoryId,
                category?.name ?: "",
                dbScBill.billNumber,
                0L,
                "",
                qty,
                0.0,
                9999.0,
                false,
                0,
                standard.memberPrice,
                standard.memberPrice2,
                standard.memberPrice3,
                standard.memberPrice4,
                standard.memberPrice5,
                standard.retailPrice,
                standard.retailPrice,
                standard.retailPrice,
                mul(standard.retailPrice, qty, 2),
                sub(
                    mul(standard.retailPrice, qty, 2),
                    mul(standard.retailPrice, qty, 2)
                ),
                mul(standard.retailPrice, qty, 2),
                0.0,
                0L,
                false,
                1,
                product.productAttribute,
                product.isJoinMemberDiscount,
                product.isJoinProject,
                product.isAllowDiscount,
                product.isAllowGive,
                product.isAllowBargain,
                product.brandId,
                product.isPoint,
                product.isDoublePoint,
                false
            )
            // Only the bill's last line is considered, and a null or empty detail list means there
            // is nothing to merge with.
            val secondLastProduct = dbScBill.clientBillOrderDetailList?.let {
                if (!it.isNullOrEmpty()) {
                    it.last()
                } else {
                    null
                }
            }
            // 与最后一条商品相同则合并数量
            if (secondLastProduct != null &&
                secondLastProduct.productId != null &&
                productId == secondLastProduct.productId &&
                secondLastProduct.standardId != null &&
                standardId == secondLastProduct.standardId &&
                dbScProduct.productType == secondLastProduct.productType
            ) {
                // Example: scanning the same standard twice in a row leaves one line with a
                // quantity of 2. The new dbScProduct built above is then discarded, and the
                // existing line is repriced and saved.
                secondLastProduct.qty = add(secondLastProduct.qty, qty)
                calScProductPrice(secondLastProduct)
                DbHelper.saveDbScProduct(secondLastProduct)
            } else {
                // A different product or standard, or a different type, on the last line means the
                // same product further up the list gets a second line.
                DbHelper.insert(dbScProduct)
            }
            // The bill passed in is what the view redraws; this method does not reload it.
            view.refreshScShow(dbScBill)
        }
    }


}
