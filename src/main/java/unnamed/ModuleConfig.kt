package unnamed

/**
 * A module's configuration, run by the Application: the framework's ConfigModule under the name
 * the luck-draw module uses.
 */
typealias ModuleConfig = com.jess.arms.integration.ConfigModule
