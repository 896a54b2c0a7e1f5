/*
 * Exposes the app's dependency component through Hilt's GeneratedComponentManagerHolder interface,
 * and subclasses inherit it unchanged.
 */
package app.base

import android.app.Application
import app.hilt.AppComponents
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Holds the app's component (app.hilt.AppComponents) in Hilt's place, so the activity and
 * fragment bases and EntryPointAccessors find it. It is built on first use.
 */
open class BaseApplication : Application(), GeneratedComponentManagerHolder {
    /**
     * The lambda hands this application to AppComponents.SingletonC.
     */
    private val componentManager = ApplicationComponentManager { AppComponents.SingletonC(this) }

    /**
     * These overrides are final, so a subclass cannot swap in another component.
     */
    final override fun componentManager(): GeneratedComponentManager<*> = componentManager

    final override fun generatedComponent(): Any = componentManager.generatedComponent()
}
