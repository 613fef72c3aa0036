/*
 * Integer codes that tell a sale bill apart from a return bill.
 */
package com.gm.grasp.selfshop.manager

class BillType {
    companion object {
        const val TYPE_SALE = 1
        const val TYPE_RETURN = 2
    }
}
