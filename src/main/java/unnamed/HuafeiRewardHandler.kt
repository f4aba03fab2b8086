package unnamed

import androidx.fragment.app.FragmentActivity
import com.service.user.UserService

/** The reward of the free phone-bill video: the user's coupons are claimed and shown (the user service's coupon flow). */
class HuafeiRewardHandler private constructor() {
    fun handle(activity: FragmentActivity) {
        ServiceLocator.getInstance().getService(UserService::class.java)?.showPrivacyPolicy(activity)
    }

    companion object {
        private val instance = HuafeiRewardHandler()

        @JvmStatic
        fun getInstance(): HuafeiRewardHandler = instance
    }
}
