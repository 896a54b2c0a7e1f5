/*
 * Toolbar that has a back arrow by default and finishes its host Activity when the arrow is
 * tapped.
 */
package com.lanrerio.forbes.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import com.lanrerio.forbes.R

/**
 * 标题栏: 默认带返回箭头, 点击关闭所在页面 (页面可另设监听)
 */
class TitleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Toolbar(context, attrs) {

    init {
        // An icon given in the XML attributes is kept, because the Toolbar constructor has already
        // read it.
        if (navigationIcon == null) setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        // When the context is not itself an Activity, the tap does nothing; a later
        // setNavigationOnClickListener replaces this one.
        setNavigationOnClickListener { (context as? Activity)?.finish() }
    }
}
