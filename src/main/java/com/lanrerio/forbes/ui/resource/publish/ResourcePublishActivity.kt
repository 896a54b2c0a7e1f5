/*
 * Collects a resource listing from a form and sends it through PublishResourceViewModel. init runs
 * initView, then initListener, then initObserver. initView marks required labels and shows the
 * default choices, and initListener wires the pickers, tag entry, date dialog and publish check.
 * initObserver reacts to the view model's result, loading and error streams. The chosen list
 * positions, the tag views inside labelLl and the validDate string are the state that the pickers
 * write and the publish handler reads. A successful result is posted on LiveEventBus under
 * "resource_publish" before the screen closes.
 */
package com.lanrerio.forbes.ui.resource.publish

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.children
import dagger.hilt.android.AndroidEntryPoint
import app.config.AppConstant
import app.util.AuthPageHelper
import app.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrerio.forbes.R
import com.lanrerio.forbes.app.BaseViewBindingActivity
import com.lanrerio.forbes.databinding.ActivityResourcePublishBinding
import app.ui.common.dialog.OperateListDialog
import app.ui.publish.ResourcePublishActivityBase
import com.lanrerio.forbes.ui.common.dialog.SelectDialog as SingleSelectDialog
import com.lanrerio.forbes.util.dpToPx
import java.util.Calendar

@AndroidEntryPoint
class ResourcePublishActivity : ResourcePublishActivityBase<ActivityResourcePublishBinding>() {
    /**
     * These positions index the AppConstant lists. The pair's second value is sent on publish and
     * the first is shown on screen.
     */
    private var currentTypePosition: Int = 0
    private var currentIndustryPosition: Int = 0
    private var currentContactPosition: Int = 0
    private val viewModel: PublishResourceViewModel by viewModels()
    /**
     * Empty means no expiry. Otherwise it holds "year-month-day" with a 1-based month and no zero
     * padding, written by the date picker callback and parsed back when the picker reopens.
     */
    private var validDate = ""

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListener()
        initObserver()
    }

    private fun initView() {
        viewBinding.apply {
            setRequiredColor(
                titleTextTv,
                typeTextTv,
                industryTextTv,
                labelTextTv,
                detailTextTv,
                contactTextTv
            )
            typeTv.text = AppConstant.RESOURCE_TYPES[currentTypePosition].first
            industryTv.text = AppConstant.RESOURCE_TRADES[currentIndustryPosition].first
            // Assigning new text drops the span that the first setRequiredColor call put on
            // contactTextTv, so the star is coloured again on the next line.
            contactTextTv.text = "*" + AppConstant.RESOURCE_CONTACT[currentContactPosition].first
            setRequiredColor(contactTextTv)
        }
    }

    /**
     * 文本中的第一个 * 号显示为红色
     */
    private fun setRequiredColor(vararg textViews: TextView) {
        textViews.forEach {
            val text = it.text
            val index = text.indexOf("*")
            val spannable = SpannableString(it.text)
            // Text with no "*" is left untouched, so calling this on a plain label is harmless.
            if (index != -1) {
                spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this, R.color.default_red_color)),
                    index,
                    index + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                it.text = spannable
            }
        }
    }

    private fun createLabels(label: String) = TextView(this).apply {
        // Tags have a fixed 22dp height and wrap their width, with 6dp of horizontal padding from
        // setPadding.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(22))
        textSize = 11f
        setTextColor(ContextCompat.getColor(this@ResourcePublishActivity, R.color.sub_text_color))
        background = ContextCompat.getDrawable(this@ResourcePublishActivity, R.drawable.resource_publish_tag_bg)
        setPadding(dpToPx(6), 0, dpToPx(6), 0)
        text = label
        gravity = Gravity.CENTER
        // 点击标签即将其移除
        setOnClickListener {
            // Removing the tag frees one of the three slots that labelAddBtn checks, and the
            // removed text is no longer sent on publish.
            if (parent != null) {
                val labelLl = parent as ViewGroup
                labelLl.removeView(this)
            }
        }
    }

    private fun initListener() {
        viewBinding.apply {
            typeTv.setOnClickListener {
                // The dialog lists the display halves in list order, so the returned position
                // indexes RESOURCE_TYPES directly.
                val items = AppConstant.RESOURCE_TYPES.map { pair -> pair.first }
                OperateListDialog.OperateListDialogBuilder()
                    .setItems(items)
                    .setOnItemSelectedListener { _, position ->
                        currentTypePosition = position
                        typeTv.text = AppConstant.RESOURCE_TYPES[currentTypePosition].first
                    }
                    .show(supportFragmentManager)
            }

            industryTv.setOnClickListener {
                val items = AppConstant.RESOURCE_TRADES.map { pair -> pair.first }
                // The current industry position is handed to the dialog together with the items,
                // and the listener stores whatever position comes back.
                val dialog = SingleSelectDialog(items, currentIndustryPosition)
                dialog.setOnItemSelectedListener { _, position ->
                    currentIndustryPosition = position
                    industryTv.text = AppConstant.RESOURCE_TRADES[position].first
                }
                dialog.show(supportFragmentManager, "SelectDialog")
            }

            labelAddBtn.setOnClickListener {
                // Every space is stripped, so "a b" becomes "ab" and input made only of spaces
                // counts as empty.
                val labelStr = labelEdt.text.toString().replace(" ", "")
                if (labelStr.isEmpty()) {
                    ToastUtils.showToast("请输入标签")
                } else {
                    // The check runs before adding, so counts 0, 1 and 2 accept a new tag and a
                    // count of 3 refuses it, which caps the list at three tags.
                    if (labelLl.childCount >= 3) {
                        ToastUtils.showToast("标签已达上限")
                    } else {
                        labelLl.addView(createLabels(labelStr))
                        labelEdt.setText("")
                    }
                }
            }

            contactTextTv.setOnClickListener {
                val items = AppConstant.RESOURCE_CONTACT.map { pair -> pair.first }
                OperateListDialog.OperateListDialogBuilder()
                    .setItems(items)
                    .setOnItemSelectedListener { _, position ->
                        currentContactPosition = position
                        // The leading "*" is rebuilt with the new choice, and the colour is
                        // reapplied because new text drops the old span.
                        contactTextTv.text = "*" + AppConstant.RESOURCE_CONTACT[position].first
                        setRequiredColor(contactTextTv)
                    }
                    .show(supportFragmentManager)
            }

            validDateTv.setOnClickListener {
                // When validDate is empty, split returns one empty element, so the size check
                // fails and the picker opens on today.
                val dates = validDate.split("-")
                val year: Int
                val month: Int
                val day: Int
                if (dates.size == 3) {
                    year = dates[0].toInt()
                    // The stored month is 1-based while DatePickerDialog expects 0-based months. A
                    // stored 3 is therefore passed as 2.
                    month = dates[1].toInt() - 1
                    day = dates[2].toInt()
                } else {
                    val calendar: Calendar = Calendar.getInstance()
                    year = calendar.get(Calendar.YEAR)
                    month = calendar.get(Calendar.MONTH)
                    day = calendar.get(Calendar.DAY_OF_MONTH)
                }

                val dateDialog = DatePickerDialog(
                    this@ResourcePublishActivity,
                    { _, year, monthOfYear, dayOfMonth ->
                        val selectedMonth = monthOfYear + 1
                        validDate = "$year-$selectedMonth-$dayOfMonth"
                        validDateTv.text = validDate
                        validDateResetBtn.visibility = View.VISIBLE
                    },
                    year,
                    month,
                    day
                )
                val picker = dateDialog.datePicker
                // Days before today are blocked, and today itself stays selectable.
                picker.minDate = System.currentTimeMillis()
                dateDialog.show()
            }

            // Clearing validDate makes publish send null for the expiry.
            validDateResetBtn.setOnClickListener {
                validDateTv.text = ""
                validDate = ""
                validDateResetBtn.visibility = View.GONE
            }

            publishBtn.setOnClickListener {
                when {
                    // Type, industry and contact always hold a default position, so only the text
                    // fields and the tag count are checked. Whitespace-only text counts as blank.
                    titleEdt.text.isNullOrBlank() || labelLl.childCount == 0 ||
                            detailEdt.text.isNullOrBlank() || contactEdt.text.isNullOrBlank() -> {
                        ToastUtils.showToast("请完善内容")
                    }
                    else -> {
                        val labels = mutableListOf<String>()
                        // The cast holds because every child of labelLl comes from createLabels.
                        labelLl.children.forEach { v -> labels.add((v as TextView).text.toString()) }
                        // Title and contact number have all spaces removed, while the detail text
                        // is sent exactly as typed.
                        viewModel.publishResource(
                            AppConstant.RESOURCE_TYPES[currentTypePosition].second,
                            titleEdt.text.toString().replace(" ", ""),
                            detailEdt.text.toString(),
                            AppConstant.RESOURCE_TRADES[currentIndustryPosition].second,
                            labels,
                            AppConstant.RESOURCE_CONTACT[currentContactPosition].second,
                            contactEdt.text.toString().replace(" ", ""),
                            // 有效期截止到所选日期的最后一秒
                            if (validDate.isEmpty()) null else "$validDate 23:59:59"
                        )
                    }
                }
            }
        }
    }

    fun initObserver() {
        // Observing with the activity ties these callbacks to its lifecycle. The result is
        // broadcast before finish so that listeners of "resource_publish" can react to the new
        // resource.
        viewModel.publishResult.observe(this) {
            LiveEventBus.get<Any>("resource_publish").post(it)
            ToastUtils.showToast("发布成功")
            finish()
        }
        viewModel.loading.observe(this) {
            // true shows the shared loading overlay and false hides it.
            if (it) {
                AuthPageHelper.showLoading(this)
            } else {
                AuthPageHelper.hideLoading()
            }
        }

        viewModel.error.observe(this) {
            // The error's message text is shown to the user as a toast.
            ToastUtils.showToast(it.message)
        }
    }
}
