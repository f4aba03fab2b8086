/*
 * Caches the ShoppingService from ServiceLocator in a companion field and uses it to create the
 * shopping view. Any failure becomes a printed stack trace and a null Job.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.service.shopping.ShoppingService
import kotlinx.coroutines.Job

class ShoppingServiceHolder {

    companion object {

        private var shoppingService: ShoppingService? = null

        fun getShoppingService(): ShoppingService? {
            // A null lookup result is not cached, so the lookup repeats on every call until a
            // service is found.
            if (shoppingService == null) {
                val serviceModel =  ServiceLocator.getInstance().getService(ShoppingService::class.java)
                shoppingService = serviceModel
            }
            return shoppingService
        }



        fun openShoppingPage(
            activity: FragmentActivity,
            callBack: HomeDialogResultCallback
        ): Job? {
            return try {
                // If the service is still null, !! throws, and the catch turns that into null.
                getShoppingService()!!.createShoppingView(activity, callBack)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    }


}
