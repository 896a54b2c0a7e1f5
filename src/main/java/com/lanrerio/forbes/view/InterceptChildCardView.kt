/*
 * Returning true even for the down event means children never see any part of a gesture, and every
 * touch goes to the card's own handling.
 */
package com.lanrerio.forbes.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.cardview.widget.CardView

/**
 * 拦截子 View 的触摸 (如列表里的播放器), 由卡片自身响应点击
 */
class InterceptChildCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = true
}
