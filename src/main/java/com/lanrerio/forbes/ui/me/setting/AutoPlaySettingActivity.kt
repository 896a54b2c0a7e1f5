/*
 * Lets the user pick an auto-play option from a radio group and saves the chosen option's position
 * in SpStorage. The checked listener puts a select icon on the right of the checked button, clears
 * the icon from the other buttons and stores the index. The saved index is then read back and that
 * button is checked. Because the listener is attached first, this check fires it, so the icon
 * shows as soon as the screen opens.
 */
package com.lanrerio.forbes.ui.me.setting

import android.os.Bundle
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.view.get
import app.base.BaseActivity
import app.config.CacheConstant
import app.util.SpStorage
import com.lanrerio.forbes.R
import com.lanrerio.forbes.databinding.ActivityAutoPlaySettingBinding

class AutoPlaySettingActivity : BaseActivity<ActivityAutoPlaySettingBinding>() {
    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        viewBinding.run {
            titleBar.setNavigationOnClickListener {
                onBackPressed()
            }
            group.setOnCheckedChangeListener { group, checkedId ->
                for (i in 0 until group.childCount){
                    val button = group[i] as RadioButton
                    if (button.id == checkedId) {
                        val drawable = ContextCompat.getDrawable(this@AutoPlaySettingActivity, R.mipmap.select_icon)
                        drawable?.let{
                            // setCompoundDrawables draws using the drawable's existing bounds, so
                            // without this call the icon would have no size.
                            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                        }
                        button.setCompoundDrawables(null, null, drawable, null)
                        // The child index is stored, not the view id. For example, checking the
                        // third button stores 2.
                        SpStorage.putInt(CacheConstant.AUTO_PLAY_STATUS, i)
                    } else {
                        button.setCompoundDrawables(null, null, null, null)
                    }
                }
            }

            // the stored status is the index of the checked option in the group
            val status = SpStorage.getInt(CacheConstant.AUTO_PLAY_STATUS)
            // The stored index is used directly as a child position in the group.
            val clickButton : RadioButton = group[status] as RadioButton
            clickButton.isChecked = true
        }
    }
}
