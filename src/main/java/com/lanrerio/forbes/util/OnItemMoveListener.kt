/*
 * Receives the adapter positions a dragged row moves from and to.
 */
package com.lanrerio.forbes.util

/**
 * 拖动排序时条目移动
 */
interface OnItemMoveListener {
    fun onItemMove(fromPosition: Int, toPosition: Int)
}
