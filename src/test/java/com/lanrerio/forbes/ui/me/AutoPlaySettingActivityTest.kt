/*
 * Checks that the auto-play choice made in AutoPlaySettingActivity is saved to SpStorage under
 * "auto_play_status". It also checks that the choice shows again both in SettingActivity's label
 * and when the choice screen reopens. The settings controller is kept so the same screen can be
 * paused and resumed after the change.
 */
package com.lanrerio.forbes.ui.me

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.get
import app.util.SpStorage
import com.lanrerio.forbes.R
import com.lanrerio.forbes.ui.me.setting.AutoPlaySettingActivity
import com.lanrerio.forbes.ui.me.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The video lists' side (VideoPlayHelper reading the choice) is tested with the video list.
@RunWith(RobolectricTestRunner::class)
class AutoPlaySettingActivityTest {
    @Test
    fun choicePersists() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val label = setting.get().findViewById<TextView>(R.id.auto_player_tv)
        // With nothing stored, the label shows the first option's text.
        assertEquals("WI-FI+4G", label.text.toString())
        setting.get().findViewById<View>(R.id.auto_player_ll).performClick()
        val intent = shadowOf(setting.get()).nextStartedActivity
        val group = Robolectric.buildActivity(AutoPlaySettingActivity::class.java, intent).setup().get()
            .findViewById<RadioGroup>(R.id.group)
        // The first option is checked by default.
        assertTrue((group[0] as RadioButton).isChecked)
        (group[2] as RadioButton).performClick()
        // The third button is saved as its index, 2.
        assertEquals(2, SpStorage.getInt("auto_play_status"))
        // Index 2 of compoundDrawables is the right-hand drawable, which is used as the check
        // mark. The first row, now unchecked, must have none.
        assertNull((group[0] as RadioButton).compoundDrawables[2])

        // The label is only expected to change once the settings screen goes through pause and
        // resume.
        setting.pause().resume()
        assertEquals("从不", label.text.toString())
        // A new screen built without an Intent must read the stored value to check the third
        // option and draw its mark.
        val reopened = Robolectric.buildActivity(AutoPlaySettingActivity::class.java).setup().get()
            .findViewById<RadioGroup>(R.id.group)
        assertTrue((reopened[2] as RadioButton).isChecked)
        assertNotNull((reopened[2] as RadioButton).compoundDrawables[2])
    }
}
