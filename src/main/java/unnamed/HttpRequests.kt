/*
 * Streams a URL into a file on a fresh thread through one lazily built OkHttp client. The
 * builder's setters only record values, and start reads them once. Progress, success and failure
 * reach the listener on that worker thread.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import com.hjq.http.model.HttpMethod
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request

/** File downloads: download(owner).method(..).file(..).url(..).listener(..).start() fetches the url into the file on a worker thread. */
object HttpRequests {

    private val client by lazy { OkHttpClient() }

    @JvmStatic
    fun download(owner: LifecycleOwner): DownloadRequest = DownloadRequest()

    class DownloadRequest {
        private var method = HttpMethod.GET
        private var file: File? = null
        private var url: String? = null
        private var listener: DownloadCallbacks? = null

        fun method(method: HttpMethod) = apply { this.method = method }
        fun file(file: File) = apply { this.file = file }
        fun url(url: String) = apply { this.url = url }
        fun listener(listener: DownloadCallbacks) = apply { this.listener = listener }

        fun start() {
            // Without a file, start does nothing: no thread is started and the listener hears
            // nothing.
            val target = file ?: return
            Thread {
                try {
                    target.parentFile?.mkdirs()
                    // url must be set before start; a missing url throws inside the try and so
                    // reaches onDownloadFail.
                    client.newCall(Request.Builder().url(url!!).method(method.name, null).build()).execute().use { response ->
                        if (!response.isSuccessful) throw java.io.IOException("HTTP " + response.code)
                        val body = response.body!!
                        val total = body.contentLength()
                        var done = 0L
                        body.byteStream().use { input ->
                            target.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val n = input.read(buffer)
                                    if (n < 0) break
                                    output.write(buffer, 0, n)
                                    done += n
                                    // Progress is a percentage of the declared length, e.g. 4096
                                    // of 16384 bytes gives 25; with an unknown length (-1) no
                                    // progress is sent.
                                    if (total > 0) listener?.onDownloadProgressChange(target, (done * 100 / total).toInt())
                                }
                            }
                        }
                    }
                    listener?.onDownloadSuccess(target)
                } catch (e: Exception) {
                    // Removes a partly written file before the failure is reported.
                    target.delete()
                    listener?.onDownloadFail(target, e)
                }
            }.start()
        }
    }
}
