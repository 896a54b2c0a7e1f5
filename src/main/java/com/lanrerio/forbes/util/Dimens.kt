package com.lanrerio.forbes.util

import app.util.SizeUtils

// dp 转 px 的几种写法 (pxToDp 为旧称, 也是 dp 转 px)

fun Int.dp2px(): Int = SizeUtils.dp2px(this)

@JvmName("intPxToDp")
fun Int.pxToDp(): Int = SizeUtils.pxToDp(this)

val Int.pxToDp: Int
    get() = SizeUtils.pxToDp(this)

fun pxToDp(value: Int): Int = SizeUtils.pxToDp(value)

fun dpToPx(value: Float): Float = SizeUtils.dpToPx(value)

fun dpToPx(value: Int): Int = SizeUtils.dpToPx(value)
