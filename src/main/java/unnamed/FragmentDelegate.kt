/*
 * Declares the Fragment lifecycle callbacks, from onAttach through onDetach plus
 * onSaveInstanceState, that an implementer must provide, along with an isAdded query.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View

interface FragmentDelegate {

    companion object {
        @JvmField
        val TAG: String = "FRAGMENT_DELEGATE"
    }


    fun isAdded(): Boolean

    /**
     * 当Fragment被添加/替换到Activity后被调用
     */
    fun onAttach(context: Context)

    /**
     * 初始化Fragment。
     */
    fun onCreate(savedInstanceState: Bundle?)

    fun onActivityCreated(savedInstanceState: Bundle?)

    fun onViewCreated(view: View?, savedInstanceState: Bundle?)

    fun onResume()

    fun onPause()

    fun onStop()

    fun onStart()

    fun onDestroyView()


    fun onDestroy()

    fun onDetach()


    fun onSaveInstanceState(outState: Bundle)
}
