package unnamed

import java.io.Closeable
import java.io.IOException

/**
 * A reader that supplies data through read() and is Closeable for in-time resource clean-ups.
 */
interface ClosableReader<T> : Closeable {
    /**
     * @return data from the reader, or null.
     */
    @Throws(IOException::class)
    fun read(): T?
}
