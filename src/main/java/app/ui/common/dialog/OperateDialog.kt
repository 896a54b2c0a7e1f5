/*
 * A bottom dialog that shows an optional message and up to three text buttons, each with its own
 * colour and click callback. Callers configure it through the nested Builder. The Builder puts the
 * texts and colour resource ids into the fragment arguments and assigns the callbacks straight to
 * the instance. init reads the arguments back, hides every view whose text is empty, and wires
 * each visible button to run its callback and then dismiss. onCreateView sets the animation, and
 * onStart sets width, gravity and dimming.
 */
package app.ui.common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.base.BaseViewBindingDialog
import com.lanrerio.forbes.R
import com.lanrerio.forbes.databinding.DialogOperateBinding

/**
 * 底部弹窗
 */
class OperateDialog : BaseViewBindingDialog<DialogOperateBinding>() {
    /**
     * An empty value means the matching view is hidden; these are filled from the arguments in
     * init.
     */
    private var content: String = ""
    private var firstText: String = ""
    private var secondText: String = ""
    private var threeText: String = ""
    /**
     * These are colour resource ids, not colour values; they are resolved with ContextCompat only
     * when a button is shown.
     */
    private var firstTextColorRes: Int = R.color.primary_text_color
    private var secondTextColorRes: Int = R.color.primary_text_color
    private var threeTextColorRes: Int = R.color.primary_text_color
    /**
     * These handlers receive this dialog. They are set by Builder.build and never come from the
     * arguments.
     */
    private var mFirstCallback: ((dialog: OperateDialog) -> Unit)? = null
    private var mSecondCallback: ((dialog: OperateDialog) -> Unit)? = null
    private var mThreeCallback: ((dialog: OperateDialog) -> Unit)? = null

    override fun init(savedInstanceState: Bundle?) {
        content = arguments?.getString("content") ?: ""
        firstText = arguments?.getString("firstText") ?: ""
        secondText = arguments?.getString("secondText") ?: ""
        threeText = arguments?.getString("threeText") ?: ""
        // Bundle.getInt returns 0 for a missing key, so the ?: fallback to the field default
        // applies only when arguments itself is null. Builder always writes all three keys.
        firstTextColorRes = arguments?.getInt("firstTextColorRes") ?: firstTextColorRes
        secondTextColorRes = arguments?.getInt("secondTextColorRes") ?: secondTextColorRes
        threeTextColorRes = arguments?.getInt("threeTextColorRes") ?: threeTextColorRes
        binding().apply {
            // An empty message sets the text view to GONE; otherwise only the text is set and
            // visibility stays as inflated.
            if (content.isEmpty()) {
                contentTv.visibility = View.GONE
            } else {
                contentTv.text = content
            }
            if (firstText.isEmpty()) {
                firstBtn.visibility = View.GONE
            } else {
                firstBtn.setTextColor(ContextCompat.getColor(requireContext(), firstTextColorRes))
                firstBtn.text = firstText
                // The callback runs before dismiss, so it gets a still-showing dialog. If no
                // callback is set, the button just dismisses.
                firstBtn.setOnClickListener {
                    mFirstCallback?.invoke(this@OperateDialog)
                    dismiss()
                }
            }
            // This follows the first button's pattern: empty text hides it; otherwise it gets
            // colour, label, and callback-then-dismiss.
            if (secondText.isEmpty()) {
                secondBtn.visibility = View.GONE
            } else {
                secondBtn.setTextColor(ContextCompat.getColor(requireContext(), secondTextColorRes))
                secondBtn.text = secondText
                secondBtn.setOnClickListener {
                    mSecondCallback?.invoke(this@OperateDialog)
                    dismiss()
                }
            }
            if (threeText.isEmpty()) {
                threeBtn.visibility = View.GONE
            } else {
                threeBtn.setTextColor(ContextCompat.getColor(requireContext(), threeTextColorRes))
                threeBtn.text = threeText
                threeBtn.setOnClickListener {
                    mThreeCallback?.invoke(this@OperateDialog)
                    dismiss()
                }
            }
        }
    }

    /**
     * Runs on every start, so full width, bottom gravity and a 0.4 dim are reapplied each time the
     * dialog becomes visible.
     */
    override fun onStart() {
        super.onStart()
        fullWidth()
        gravity(Gravity.BOTTOM)
        dimAmount(0.4f)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The animation style is set before the base class builds the view.
        animStyle(R.style.AnimationBottomEnterBottomExit)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Each setter stores one value and returns the same Builder for chaining. Texts left unset
     * stay empty, so their views are hidden, and colours left unset stay primary_text_color.
     */
    class Builder {
        private var content: String = ""
        private var firstText: String = ""
        private var secondText: String = ""
        private var threeText: String = ""
        private var firstTextColorRes: Int = R.color.primary_text_color
        private var secondTextColorRes: Int = R.color.primary_text_color
        private var threeTextColorRes: Int = R.color.primary_text_color
        private var firstCallback: ((dialog: OperateDialog) -> Unit)? = null
        private var secondCallback: ((dialog: OperateDialog) -> Unit)? = null
        private var threeCallback: ((dialog: OperateDialog) -> Unit)? = null

        fun setContent(content: String): Builder {
            this.content = content
            return this
        }

        fun setFirstText(firstText: String): Builder {
            this.firstText = firstText
            return this
        }

        fun setSecondText(secondText: String): Builder {
            this.secondText = secondText
            return this
        }

        fun setThreeText(threeText: String): Builder {
            this.threeText = threeText
            return this
        }

        fun setFirstTextColorRes(firstTextColorRes: Int): Builder {
            this.firstTextColorRes = firstTextColorRes
            return this
        }

        fun setSecondTextColorRes(secondTextColorRes: Int): Builder {
            this.secondTextColorRes = secondTextColorRes
            return this
        }

        fun setThreeTextColorRes(threeTextColorRes: Int): Builder {
            this.threeTextColorRes = threeTextColorRes
            return this
        }

        fun setFirstCallback(callback: (dialog: OperateDialog) -> Unit): Builder {
            this.firstCallback = callback
            return this
        }

        fun setSecondCallback(callback: (dialog: OperateDialog) -> Unit): Builder {
            this.secondCallback = callback
            return this
        }

        fun setThreeCallback(callback: (dialog: OperateDialog) -> Unit): Builder {
            this.threeCallback = callback
            return this
        }

        /**
         * Each call builds a new dialog and shows it under the tag OperateDialog, so calling twice
         * shows two dialogs.
         */
        fun show(fragmentManager: FragmentManager) {
            build().show(fragmentManager, "OperateDialog")
        }

        fun build(): OperateDialog {
            return OperateDialog().apply {
                // Texts and colour ids go into the arguments Bundle, and init reads them back
                // under the same keys.
                val bundle = Bundle()
                bundle.putString("content", this@Builder.content)
                bundle.putString("firstText", this@Builder.firstText)
                bundle.putString("secondText", this@Builder.secondText)
                bundle.putString("threeText", this@Builder.threeText)
                bundle.putInt("firstTextColorRes", this@Builder.firstTextColorRes)
                bundle.putInt("secondTextColorRes", this@Builder.secondTextColorRes)
                bundle.putInt("threeTextColorRes", this@Builder.threeTextColorRes)
                arguments = bundle
                // Callbacks are copied into this instance's fields rather than the Bundle.
                this.mFirstCallback = this@Builder.firstCallback
                this.mSecondCallback = this@Builder.secondCallback
                this.mThreeCallback = this@Builder.threeCallback
            }
        }
    }
}
