/*
 * Callback for a row click, given the adapter, the clicked view and its position.
 */
package com.lanrerio.forbes.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView

interface OnItemClickListener {
    fun onItemClick(adapter: RecyclerView.Adapter<*>, view: View, position: Int)
}
