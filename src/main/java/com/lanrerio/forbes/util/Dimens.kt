/*
 * Top-level and extension wrappers that pass dp values to SizeUtils for pixel conversion.
 */
package com.lanrerio.forbes.util

import app.util.SizeUtils

// dp 转 px 的几种写法

fun Int.dp2px(): Int = SizeUtils.dp2px(this)

val Int.dpToPx: Int
    get() = SizeUtils.dpToPx(this)

fun dpToPx(value: Float): Float = SizeUtils.dpToPx(value)

fun dpToPx(value: Int): Int = SizeUtils.dpToPx(value)
