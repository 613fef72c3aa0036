package com.gm.grasp.selfshop.manager

class ShiftState {

    /**
     * Per the comments, a shift moves from 8001 to 8002 to 8003.
     */
    companion object {

        /**使用中
         * 已登录未交班*/
        const val STATE_USING = 8001
        /**已结束
         * 已交班未上传*/
        const val STATE_FINISHED = 8002
        /**已上传
         * 已交班成功*/
        const val STATE_UPLOADED = 8003

    }

}
