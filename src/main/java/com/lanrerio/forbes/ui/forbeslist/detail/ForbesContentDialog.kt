/*
 * Shows one text in a plain alert with a single confirming button. showDialog is how the dialog is
 * opened, because it stores the text in the fragment arguments.
 */
package com.lanrerio.forbes.ui.forbeslist.detail

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * 单元格内容 ("列名:值")
 */
class ForbesContentDialog : DialogFragment() {

    /**
     * The text is read from the arguments and not a field, so it survives FragmentManager
     * recreating the dialog; requireArguments throws if the dialog was made without showDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getString(KEY_TITLE))
            .setPositiveButton("确定", null)
            .create()

    companion object {
        private const val KEY_TITLE = "title"

        fun showDialog(title: String, fragmentManager: FragmentManager) {
            ForbesContentDialog().apply { arguments = bundleOf(KEY_TITLE to title) }
                .show(fragmentManager, "ForbesContentDialog")
        }
    }
}
