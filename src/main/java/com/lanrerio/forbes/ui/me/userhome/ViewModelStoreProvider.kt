/*
 * Exposes an activity's ViewModelStore as a no-argument function, and each invoke reads the
 * activity's viewModelStore again.
 */
package com.lanrerio.forbes.ui.me.userhome

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
  override operator fun invoke(): ViewModelStore {
    return activity.viewModelStore
  }
}
