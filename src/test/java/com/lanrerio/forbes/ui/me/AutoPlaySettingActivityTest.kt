package com.lanrerio.forbes.ui.me

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.get
import app.util.SpStorage
import com.lanrerio.forbes.R
import com.lanrerio.forbes.ui.me.setting.AutoPlaySettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AutoPlaySettingActivityTest {
    private fun open() = Robolectric.buildActivity(AutoPlaySettingActivity::class.java).setup().get()
        .findViewById<RadioGroup>(R.id.group)

    @Test
    fun choicePersists() {
        val group = open()
        assertTrue((group[0] as RadioButton).isChecked)
        (group[2] as RadioButton).performClick()
        assertEquals(2, SpStorage.getInt("auto_play_status"))
        assertNull((group[0] as RadioButton).compoundDrawables[2])

        val reopened = open()
        assertTrue((reopened[2] as RadioButton).isChecked)
        assertNotNull((reopened[2] as RadioButton).compoundDrawables[2])
    }
}
