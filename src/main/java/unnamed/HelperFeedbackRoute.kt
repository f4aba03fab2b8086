package unnamed

/**
 * help feedback组件路由类
 */
object HelperFeedbackRoute {

    /**
     * 服务路由
     */
    const val SERVICE_PATH = "/helperFeedback/service"
}
