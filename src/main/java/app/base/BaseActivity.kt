/*
 * Inflates the screen's view binding by reflection and sets it as the content view. It then
 * applies the status-bar font colour and hands over to the subclass's init. The fragment and
 * dialog bases share inflateBinding.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import java.lang.reflect.ParameterizedType

/**
 * Inflates the screen's binding, given as the type argument, before init runs.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var viewBinding: VB
        private set
    /**
     * This is an alias of viewBinding. Reading either one before onCreate throws, because the
     * property is lateinit.
     */
    val binding: VB get() = viewBinding

    abstract fun init(savedInstanceState: Bundle?)

    /**
     * Override this to return false to get light status-bar text.
     */
    open fun isStatusBarDarkFont(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = inflateBinding(layoutInflater, null)
        setContentView(viewBinding.root)
        ImmersionBar.with(this).statusBarDarkFont(isStatusBarDarkFont()).init()
        // This runs last, so init can already use the binding and its views.
        init(savedInstanceState)
    }
}

/**
 * Calls the static inflate of the first ViewBinding class found among the type arguments of the
 * superclasses; the Hilt bases in between pass theirs on as a type variable.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> Any.inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): VB {
    var type: Class<*> = javaClass
    while (true) {
        // Only the first type argument is read. A type variable, which is not a Class, sends the
        // loop on to the next superclass.
        val arg = (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(0)
        if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg)) {
            // Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean) with
            // attachToParent set to false. The parent only supplies layout params, and the caller
            // adds the root itself.
            return arg.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, parent, false) as VB
        }
        type = type.superclass
    }
}
