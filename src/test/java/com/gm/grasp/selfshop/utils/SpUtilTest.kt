package com.gm.grasp.selfshop.utils

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpUtilTest {
    @Test
    fun savedValuesAreReadBackAndMissingKeysGiveDefaults() {
        SpUtil.init(RuntimeEnvironment.getApplication())
        SpUtil.putString("bind", "{\"StoreName\":\"A\"}")
        SpUtil.putString("printer", "k", "v")
        assertEquals("{\"StoreName\":\"A\"}", SpUtil.getString("bind"))
        assertEquals("v", SpUtil.getString("printer", "k"))
        assertEquals("", SpUtil.getString("missing"))
        assertEquals(7, SpUtil.getInt("missing", 7))
    }
}
