/*
 * Abstract source of a Long timestamp that subclasses supply through getTimestamp.
 */
package unnamed

/**
 * 时间戳源
 */
abstract class TimestampSource {
    abstract fun getTimestamp() : Long
}
