package unnamed

import com.jalriria.ossservice.service.OssCallbackServer

class OssCallbackHolder {
    companion object {
        val callbackUrl: String?
            // The located OssCallbackServer's callback url. The cast throws if the lookup yields
            // anything else.
            get() = (ServiceLocator.getInstance().navigation(OssCallbackServer::class.java) as OssCallbackServer).getCallbackUrl()
    }
}
