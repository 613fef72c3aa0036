package com.gm.grasp.selfshop.ui.setting

import android.os.Bundle
import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.base.BaseActivity

/**
 * The settings screen opened from login; it shows the print settings, whose save closes it.
 */
class SettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.flSettingContainer, PrintSettingFragment())
                .commit()
        }
    }
}
