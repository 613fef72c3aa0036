/*
 * Wraps one DoubleScreenSetting entity in an immutable, value-compared data class.
 */
package com.gm.grasp.selfshop.message

import com.gm.grasp.selfshop.net.entity.DoubleScreenSetting

data class DoubleScreenSettingMessage(
    val doubleScreenSetting: DoubleScreenSetting
)
