/*
 * Builds a ViewBinding for a FragmentActivity by reflection. getBindingClass walks the Activity's
 * class hierarchy to the first generic superclass and takes its first type argument as the binding
 * class. The generated static inflate method is then invoked, with or without a parent container.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

import java.lang.reflect.ParameterizedType

object ViewBindingInflater2 {

    /**
     * 注册binding对象
     * @param fragmentActivity
     * @param <Binding>
     * @return
    </Binding> */
    fun <Binding> inflate(fragmentActivity: FragmentActivity): Binding? {
        val layoutInflater = fragmentActivity.layoutInflater
        // A null result here makes the !! throw NullPointerException, so the Activity must inherit
        // from a class declared with a binding type argument.
        val clazz = getBindingClass(fragmentActivity)
        return inflateWith<Binding>(clazz!!, layoutInflater)
    }

    /**
     * 注册带view_group的Binding对象
     * @param fragmentActivity
     * @param container
     * @param <Binding>
     * @return
    </Binding> */
    fun <Binding> inflateWithContainer(fragmentActivity: FragmentActivity, container: ViewGroup?): Binding? {
        val layoutInflater = fragmentActivity.layoutInflater
        val clazz = getBindingClass(fragmentActivity)
        return inflateWithParent<Binding>(clazz!!, layoutInflater, container)
    }

    /**
     * 获取binding实现类实例对象
     * @param viewBindingClass
     * @param layoutInflater
     * @param <Binding>
     * @return
    </Binding> */
    private fun <Binding> inflateWith(viewBindingClass: Class<out ViewBinding>, layoutInflater: LayoutInflater): Binding? {
        try {
            // The receiver passed to invoke is ignored because the generated inflate method is
            // static. Any reflection or cast failure is printed, and the method returns null.
            val dMethod = viewBindingClass.getMethod("inflate", LayoutInflater::class.java)
            return dMethod.invoke(viewBindingClass, layoutInflater) as Binding
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 获取binding实现类实例对象
     * @param viewBindingClass
     * @param layoutInflater
     * @param container
     * @param <Binding>
     * @return
    </Binding> */
    private fun <Binding> inflateWithParent(
        viewBindingClass: Class<out ViewBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?): Binding? {

        try {
            val dMethod = viewBindingClass.getMethod("inflate",
                LayoutInflater::class.java, ViewGroup::class.java, java.lang.Boolean.TYPE)
            // Passing false for attachToParent means the container only supplies layout
            // parameters, and the root view is not added to it.
            return dMethod.invoke(null, layoutInflater, container, false) as Binding
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 通过反射获取binding类
     * @param o
     * @return
     */
    private fun getBindingClass(o: Any): Class<out ViewBinding>? {
        var c: Class<*> = o.javaClass
        // Requires some ancestor to be declared with type arguments. Otherwise the walk climbs
        // past Object and the cast fails.
        while (c.genericSuperclass !is ParameterizedType) {
            c = c.superclass as Class<Any>
        }
        val type = c.genericSuperclass ?: return null

        val types = (type as ParameterizedType).actualTypeArguments

        // For example, a MainActivity extending BaseActivity<ActivityMainBinding> yields
        // ActivityMainBinding. Only the first argument is used.
        return if (types.size == 0) {
            null
        } else types[0] as Class<out ViewBinding>
    }
}
