/*
 * Integer codes 6001 to 6004 for the states a bill can be in.
 */
package com.gm.grasp.selfshop.manager

class BillState {
    companion object {
        const val STATE_IN_PROCESS = 6001
        const val STATE_PENDING = 6002
        const val STATE_FINISHED = 6003
        const val STATE_UPLOADED = 6004
    }
}
