/*
 * The aliases add no new type: BaseViewBindingActivity and BaseActivity are one class to the
 * compiler.
 */
package com.lanrerio.forbes.app

import app.base.BaseActivity
import app.base.BaseFragment

// The screens' names for the app.base classes.
typealias BaseViewBindingActivity<VB> = BaseActivity<VB>
typealias BaseViewBindingFragment<VB> = BaseFragment<VB>
