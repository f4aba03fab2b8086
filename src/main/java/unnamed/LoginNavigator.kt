package unnamed

import android.content.Context
import android.content.Intent
import com.module.core.pay.activity.LyFeedbackActivity
import com.module.core.user.activity.LyLoginActivity

/** Where the pay pages send a user: the login page (tagged with the source that resumes paying) or the after-sale feedback. */
object LoginNavigator {
    @JvmStatic
    fun navigateToLogin(context: Context, source: String?) =
        context.startActivity(Intent(context, LyLoginActivity::class.java).putExtra("login_form_source", source))

    @JvmStatic
    fun navigateToFeedback(context: Context) = context.startActivity(Intent(context, LyFeedbackActivity::class.java))
}
