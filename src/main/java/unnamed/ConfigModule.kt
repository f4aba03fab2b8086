package unnamed

/**
 * A module's configuration, run by the Application: the framework's ConfigModule under the name
 * the modules use.
 */
typealias ConfigModule = com.jess.arms.integration.ConfigModule
