/*
 * Integer codes for editions: the 1000 series holds free, standard, business and group, and the
 * 2000 series holds the abutment editions.
 */
package com.gm.grasp.selfshop.manager

class CompanyVersion {
    companion object {
        const val FREE = 1000   //免费版
        const val BUSINESS = 1002   //商用版
        const val GROUP = 1004   //集团版

        const val STANDARD = 1001   //标准版(超级功能版)
        const val ABUTMENT_STANDARD = 2001   //主用版
        const val ABUTMENT_BUSINESS = 2002   //商用版
        const val ABUTMENT = 2003   //定制版
    }
}
