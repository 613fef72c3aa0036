/*
 * Integer codes for the two return modes: part of a bill, or the whole bill.
 */
package com.gm.grasp.selfshop.manager

class BillReturnMode {
    companion object {
        const val MODE_RETURN_PART = 0  //退货模式——部分退货
        const val TYPE_RETURN_ALL = 1   //退货模式——单据退货
    }
}
