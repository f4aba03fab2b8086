package unnamed

import com.jalriria.ossservice.service.OssCallbackServer

class OssCallbackHolder {
    companion object {
        fun getCallbackUrl(): String? {
            // Returns the located OssCallbackServer's callback token. The cast throws if the
            // lookup yields anything else.
            return (ServiceLocator.getInstance().navigation(OssCallbackServer::class.java) as OssCallbackServer).getCallbackToken()
        }
    }
}
