/*
 * Codes for giving every listed gift or only one of them.
 */
package com.gm.grasp.selfshop.manager

class BuyGiftProjectGiveWay {
    companion object {
        const val TYPE_GIFT_ALL = 1     //送赠品
        const val TYPE_GIFT_ONE = 2     //送其中一款
    }
}
