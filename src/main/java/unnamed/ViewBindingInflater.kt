/*
 * Inflates a ViewBinding for a Fragment or FragmentActivity by reflection: getBindingClass takes
 * the first generic type argument from the nearest parameterized superclass of the host, and the
 * static inflate method of that class is then invoked. Reflection failures print a stack trace and
 * yield null, and the result cast to Binding is unchecked.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

object ViewBindingInflater {
    fun <Binding> inflateFragmentBinding(fragment: Fragment, container: ViewGroup?): Binding?{
        val inflater = fragment.layoutInflater
        val bindingClass = getBindingClass(fragment)
        // The `!!` throws when no binding class was found; attachToParent is passed as false so
        // the container only supplies layout parameters.
        return invokeInflateWithParent(bindingClass!!, inflater, container)
    }

    fun <Binding> inflateActivityBinding(fragmentActivity: FragmentActivity): Binding?{
        val inflater = fragmentActivity.layoutInflater
        val bindingClass = getBindingClass(fragmentActivity)
        return invokeInflate(bindingClass!!, inflater)
    }

    fun <Binding> invokeInflate(
        viewBindingClass: Class<out ViewBinding>,
        layoutInflater: LayoutInflater
    ): Binding? {
        try {
            val inflateMethod = viewBindingClass.getMethod("inflate", LayoutInflater::class.java)
            // The receiver argument is ignored for the static inflate method.
            return inflateMethod.invoke(viewBindingClass, layoutInflater) as Binding
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun <Binding> invokeInflateWithParent(
        viewBindingClass: Class<out ViewBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): Binding? {
        try {
            val inflateMethod = viewBindingClass.getMethod(
                "inflate",
                LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
            )
            return inflateMethod.invoke(null, layoutInflater, container, false) as Binding
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun getBindingClass(host: Any): Class<out ViewBinding>? {
        // 沿父类向上查找第一个带泛型参数的父类
        var clazz = host.javaClass
        // Walks up superclasses, so a host may subclass a generic base whose first type argument
        // must be the binding class.
        while (clazz.genericSuperclass !is ParameterizedType) {
            clazz = clazz.superclass as Class<Any>
        }

        val genericSuperclass = clazz.genericSuperclass
        return if (genericSuperclass == null) {
            null
        } else {
            val actualTypeArguments = (genericSuperclass as ParameterizedType).actualTypeArguments
            if ((actualTypeArguments as Array<Any>).size != 0) {
                actualTypeArguments[0] as Class<out ViewBinding>
            } else {
                null
            }
        }
    }
}
