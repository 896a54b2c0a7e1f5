/*
 * Inflates the fragment's view binding by reflection in onCreateView and calls the subclass's init
 * once the view exists.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The binding lives as long as the fragment, since observers registered with the fragment still
 * touch it after the view is gone.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    lateinit var viewBinding: VB
        private set
    val binding: VB get() = viewBinding

    abstract fun init(savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reassigned on every view creation, for example on return from the back stack, so binding
        // always points at the newest view. The container only supplies layout params.
        viewBinding = inflateBinding(inflater, container)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs again for every new view, not once per fragment.
        init(savedInstanceState)
    }
}
