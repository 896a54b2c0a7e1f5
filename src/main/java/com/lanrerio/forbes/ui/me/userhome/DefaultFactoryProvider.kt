/*
 * Wraps an activity's default ViewModel factory in a no-argument function, and each invoke reads
 * the activity's defaultViewModelProviderFactory again.
 */
package com.lanrerio.forbes.ui.me.userhome

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
  override operator fun invoke(): ViewModelProvider.Factory {
    return activity.defaultViewModelProviderFactory
  }
}
