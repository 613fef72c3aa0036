/*
 * Collects request parameters in a string-keyed map, filled through chained putParam calls.
 */
package com.gm.grasp.selfshop.net.param

/**
 * 提交后台请求参数封装
 */
class ParamMap : HashMap<String, Any>() {

    companion object {
        fun create(): ParamMap {
            return ParamMap()
        }
    }

    /**
     * A repeated key replaces its earlier value.
     */
    fun putParam(key: String, value: Any): ParamMap {
        put(key, value)
        return this
    }

}
