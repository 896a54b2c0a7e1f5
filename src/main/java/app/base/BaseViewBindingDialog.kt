/*
 * Strips the dialog's title, clears its window background, inflates the binding by reflection and
 * then hands over to init. The window helpers are null-safe and do nothing while there is no
 * dialog.
 */
package app.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A title-less dialog on a transparent window. The window helpers work from onCreateView on, as
 * the dialog exists by then.
 */
abstract class BaseViewBindingDialog<VB : ViewBinding> : DialogFragment() {
    lateinit var binding: VB
        private set

    /**
     * A function form of the binding property.
     */
    fun binding(): VB = binding

    abstract fun init(savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A window feature must be requested before content is added to the window, and content is
        // added only after onCreateView returns.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The background is transparent, so only the layout's own background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(savedInstanceState)
    }

    fun setFullWidth() {
        // Sets full screen width, with the height following the content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    fun setGravity(gravity: Int) {
        dialog?.window?.setGravity(gravity)
    }

    fun setDimAmount(amount: Float) {
        dialog?.window?.setDimAmount(amount)
    }

    fun setWindowAnimations(@StyleRes style: Int) {
        dialog?.window?.setWindowAnimations(style)
    }

    // the same helpers under the names OperateDialog and ShareDialog use
    fun fullWidth() = setFullWidth()
    fun gravity(gravity: Int) = setGravity(gravity)
    fun dimAmount(amount: Float) = setDimAmount(amount)
    fun animStyle(@StyleRes style: Int) = setWindowAnimations(style)
    /**
     * This is a one-argument overload beside DialogFragment's two-argument setStyle. It sets
     * window animations only, not the dialog style or theme.
     */
    fun setStyle(@StyleRes style: Int) = setWindowAnimations(style)
}
