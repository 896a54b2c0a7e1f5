package com.lanrerio.forbes.ui.launch

import android.app.Activity
import android.os.Bundle
import app.config.CacheConstant
import app.launch.LaunchUtil
import app.util.SpStorage
import com.lanrerio.forbes.ui.main.MainActivity
import org.jetbrains.anko.startActivity

/**
 * The launcher: registers the device, then opens the liked-categories pick on the first launch
 * (MainActivity clears is_first) and the main screen after that.
 */
class LaunchActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LaunchUtil.deviceRegister()
        if (SpStorage.getBoolean(CacheConstant.IS_FIRST, true)) {
            startActivity<NewsCategoryLikeActivity>()
        } else {
            startActivity<MainActivity>()
        }
        finish()
    }
}
