/*
 * Holds the two provider type strings, "tos" and "oss", as Java-visible static fields on the
 * companion.
 */
package unnamed

/**
 * description: 提供者常量类，用于定义提供者相关的常量
 */
class ProviderConstants {

    companion object {
        /**
         * TOS提供者类型常量
         *
         */
        @JvmField
        val TOS_TYPE = "tos"

        /**
         * OSS提供者类型常量
         *
         */
        @JvmField
        val OSS_TYPE = "oss"

    }
}
