/*
 * Builds the Hilt component for this fragment on first use, injects the fragment once on attach,
 * and routes default ViewModel creation through Hilt's fragment factory.
 */
package app.ui.me.collect

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.base.BaseFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt base of CollectListFragment: injects it on first attach and builds its view models
 * through the component.
 */
abstract class CollectListFragmentBase<VB : ViewBinding> : BaseFragment<VB>(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * Stays true for the life of the instance, because onAttach runs again when the same fragment
     * is attached again.
     */
    private var injected = false

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt wraps the base factory, so view models built with the default factory can receive Hilt
     * bindings.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts need the component to implement CollectListFragmentComponent and this
        // instance to be a CollectListFragment; otherwise attaching throws ClassCastException.
        if (!injected) {
            injected = true
            (generatedComponent() as CollectListFragmentComponent).inject(this as CollectListFragment)
        }
    }
}

/**
 * This is the type the generated component is cast to in onAttach.
 */
interface CollectListFragmentComponent {
    fun inject(fragment: CollectListFragment)
}
