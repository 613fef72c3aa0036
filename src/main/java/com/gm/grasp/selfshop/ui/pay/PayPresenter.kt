/*
 * Completes a bill at payment time. It saves the bill details and every payment record, merges and
 * adjusts the product lines, and recomputes the totals. It then adds moLin to the discount, marks
 * the bill finished and reads it back by billNumber. A private helper spreads a share amount over
 * the positive-total lines in proportion to each line's total.
 */
package com.gm.grasp.selfshop.ui.pay

import com.gm.grasp.selfshop.db.DbHelper
import com.gm.grasp.selfshop.db.entity.DbScBill
import com.gm.grasp.selfshop.db.entity.DbScBillPayDetail
import com.gm.grasp.selfshop.utils.add
import com.gm.grasp.selfshop.utils.calScBillPriceNoSave
import com.gm.grasp.selfshop.utils.dealGiftProduct
import com.gm.grasp.selfshop.utils.dealNegativePriceProducts
import com.gm.grasp.selfshop.utils.div
import com.gm.grasp.selfshop.utils.mergeSameScProduct
import com.gm.grasp.selfshop.utils.sub
import com.gm.grasp.selfshop.manager.BillState

class PayPresenter(override var view: PayContract.View) : PayContract.Presenter {
    override fun updateScBill(payList: ArrayList<DbScBillPayDetail>, scBill: DbScBill, moLin: Double): DbScBill {
        DbHelper.saveDbScBillDetail(scBill)
        // 插入付款记录
        payList.forEach {
            DbHelper.insert(it)
        }

        // 合并同品种
        mergeSameScProduct(scBill)
        // 处理赠品
        dealGiftProduct(scBill)
        // 处理负价商品
        dealNegativePriceProducts(scBill)
        // 总价格,不保存
        calScBillPriceNoSave(scBill)
        // 设置优惠金额，优惠金额已经计算过了，再加上抹零
        scBill.discountTotal = add(scBill.discountTotal, moLin)
        // 支付金额 + 优惠金额 = 原价
        scBill.finalTotal = sub(scBill.originalTotal, scBill.discountTotal)

        // 保存订单商品
        scBill.clientBillOrderDetailList.forEach { dbScProduct ->
            DbHelper.saveDbScProduct(dbScProduct)
        }

        // 修改订单状态
        scBill.state = BillState.STATE_FINISHED
        DbHelper.saveDbScBill(scBill)
        // The !! throws if the bill cannot be reloaded by its billNumber.
        return DbHelper.getDbScBill(scBill.billNumber)!!
    }

    @Throws(IllegalAccessException::class)
    private fun sharePromotion(dbScBill: DbScBill, shareTotal: Double) {
        val shardMoney = PayPresenterShardMoney(shareTotal)
        var i = 0
        var sum = shareTotal
        dbScBill.clientBillOrderDetailList.filter {
            it.finalTotal > 0
        }.forEach {
            // 最后一件，直接赋值，不计算
            if (i == dbScBill.clientBillOrderDetailList.size - 1) {
                // The last line takes whatever is left in sum, so rounding in earlier shares does
                // not change the amount shared out.
                it.finalTotal = sub(it.finalTotal, sum)
                // 优惠金额
                it.discountTotal = sub(it.originalTotal, it.finalTotal)
                it.finalPrice = div(it.finalTotal, it.qty, 2)
            } else {
                // A line's share is shareTotal times its fraction of the bill total. For example,
                // a line of 30 on a bill of 100 with shareTotal 10 gives up 3, and sum drops by 3.
                val div = div(it.finalTotal, dbScBill.finalTotal, 8)
                it.finalTotal = sub(it.finalTotal, shardMoney.invoke(div))
                // 优惠金额
                it.discountTotal = sub(it.originalTotal, it.finalTotal)
                it.finalPrice = div(it.finalTotal, it.qty, 2)
                sum = sub(sum, shardMoney.invoke(div))
            }
            DbHelper.saveDbScProduct(it)
            i++
        }
    }

}
