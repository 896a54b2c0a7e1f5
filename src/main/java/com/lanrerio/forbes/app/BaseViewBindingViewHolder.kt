package com.lanrerio.forbes.app

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Holds a row's binding; adapters cast it to the binding of the row's view type.
 */
open class BaseViewBindingViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
