/*
 * init must run before any read of app, such as in LoginConfig; an earlier read throws
 * UninitializedPropertyAccessException.
 */
package app.util

import android.app.Application

/**
 * 保存 Application, 供无 Context 的工具类使用
 */
object AppUtil {
    lateinit var app: Application
        private set

    fun init(app: Application) {
        this.app = app
    }
}
