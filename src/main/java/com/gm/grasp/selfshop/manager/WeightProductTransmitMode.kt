package com.gm.grasp.selfshop.manager

/**商品联动模式*/
class WeightProductTransmitMode {
    /**
     * MODE_NONE is 9999 rather than 0, so a 0 matches no defined mode.
     */
    companion object {

        /**无*/
        const val MODE_NONE = 9999

        /**重量 --&gt; 金额*/
        const val MODE_WEIGHT_MONEY = 1

        /**金额 --&gt; 重量&金额*/
        const val MODE_MONEY_WEIGHT = 2

        /**重量 --&gt; 重量*/
        const val MODE_WEIGHT = 3

        /**金额 --&gt; 金额*/
        const val MODE_MONEY = 4
    }
}
