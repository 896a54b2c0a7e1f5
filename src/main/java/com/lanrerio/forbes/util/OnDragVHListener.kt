/*
 * Lets a view holder react to being picked up and dropped.
 */
package com.lanrerio.forbes.util

/**
 * 拖动中的 ViewHolder: 选中与松手
 */
interface OnDragVHListener {
    fun onItemSelected()

    fun onItemFinish()
}
