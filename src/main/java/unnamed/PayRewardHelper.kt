package unnamed

import android.app.Activity
import com.comm.common_res.event.TsNoAdEvent
import com.module.core.util.LyUserRequest
import org.simple.eventbus.EventBus

/** After a paid coupon: reloads the user's rights from the server, then tells the pages (ads go away with the VIP right). */
object PayRewardHelper {
    @JvmStatic
    fun grantReward(activity: Activity?, type: Int) {
        LyUserRequest.checkRights { EventBus.getDefault().post(TsNoAdEvent()) }
    }
}
