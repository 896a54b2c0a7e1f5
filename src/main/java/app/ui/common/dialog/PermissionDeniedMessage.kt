/*
 * Builds the PermissionX rationale dialog in code: a message above a right-aligned row with the
 * cancel button and then the allow button. PermissionX gets the two buttons and the permission
 * list from the overrides and handles their clicks.
 */
package app.ui.common.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.permissionx.guolindev.dialog.RationaleDialog

/**
 * 申请权限的说明: 说明文字与 "取消" / "去允许" 两个按钮, 交给 PermissionX 显示
 */
class PermissionDeniedMessage(
    context: Context, private val permissions: List<String>, message: String
) : RationaleDialog(context) {
    /**
     * Declared above init because Kotlin runs initializers in order, and init adds these views.
     */
    private val negative = button("取消")
    private val positive = button("去允许")

    init {
        val buttons = LinearLayout(context).apply {
            gravity = Gravity.END
            addView(negative)
            addView(positive)
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Padding is given in raw pixels, not dp.
            setPadding(48, 48, 48, 24)
            addView(TextView(context).apply { text = message })
            addView(buttons)
        })
    }

    private fun button(label: String) = TextView(context).apply {
        text = label
        setPadding(36, 36, 36, 12)
    }

    override fun getPositiveButton(): View = positive

    override fun getNegativeButton(): View = negative

    /**
     * These are the permissions PermissionX requests when the positive button is tapped.
     */
    override fun getPermissionsToRequest(): List<String> = permissions
}
