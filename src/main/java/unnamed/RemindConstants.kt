/*
 * Holds one constant, the parameter key for the remind source identifier.
 */
package unnamed

/**
 * 提醒相关的常量
 */
class RemindConstants {

    companion object {
        /**
         * 来源标识的参数键
         */
        const val REMIND_FROM_KEY = "remind_from"
    }
}
