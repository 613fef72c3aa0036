/*
 * Codes for whether a buy-gift threshold is measured by item count or by money.
 */
package com.gm.grasp.selfshop.manager

class BuyGiftProjectType {     //买赠活动类型
    companion object {
        const val TYPE_FULL_QTY = 1     //买满赠——按件数
        const val TYPE_FULL_MONEY = 2   //买满赠——按金额
    }
}
