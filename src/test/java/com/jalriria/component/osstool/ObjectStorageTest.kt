/*
 * Runs the object storage code against StubServerRule's server. The OSS path gets a client from
 * OssTokenManager, uploads through AudioOssManager and downloads the same key back. The TOS path
 * downloads through TosFileDownloader after OsTosTokenManager is initialised. Each download
 * reports through one listener that appends a file path or an "error ..." line to a list, which
 * the tests wait on; the first entry decides the outcome.
 */
package com.jalriria.component.osstool

import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.cyberia.sky.StubServerRule
import com.dallelor.main.modules.oss.LyOssService
import com.jalriria.osstoken.bean.OsOssBean
import com.jalriria.osstoken.manager.OsTosTokenManager
import com.jalriria.ossservice.service.OssServerDelegate
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AudioOssManager
import unnamed.DownloadEvent
import unnamed.FileDownloadListener
import unnamed.OssTokenCallback
import unnamed.OssTokenManager
import unnamed.ServiceLocator
import unnamed.TosFileDownloader
import unnamed.UploadCallback
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Object storage: the delegate of /osstool/service, an object put through the OSS client and got back, a TOS download with its token. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ObjectStorageTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * A getter, so each use asks Robolectric for the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A success and an event both add the reported path, while an error adds "error <code>
     * <message>". Progress is ignored. A null path makes `!!` throw.
     */
    private fun listener(got: MutableList<String>) = object : FileDownloadListener {
        override fun onError(errorCode: String?, message: String?) { got.add("error $errorCode $message") }
        override fun onSuccess(getObjectResult: GetObjectResult?, filePathName: String?) { got.add(filePathName!!) }
        override fun onEvent(downloadEvent: DownloadEvent?, filePathName: String?) { got.add(filePathName!!) }
        override fun onProgress(progress: Long, total: Long) {}
    }

    @Test
    fun anObjectPutThroughTheOssClientComesBack() {
        // The delegate registered in ServiceLocator and the one LyOssService holds must both be
        // OssServerDelegateImpl.
        assertTrue(ServiceLocator.getInstance().getService(OssServerDelegate::class.java) is OssServerDelegateImpl)
        assertTrue(LyOssService.ossServerDelegate is OssServerDelegateImpl)
        // Bytes cycle through 0 to 250, so index 251 is 0 and index 300 is 49. A truncated or
        // shifted copy fails the comparison below.
        val clip = File(app.filesDir, "clip.mp3").apply { writeBytes(ByteArray(3000) { (it % 251).toByte() }) }
        val uploaded = ArrayList<String>()
        var client: OSSClient? = null
        var bean: OsOssBean? = null
        // init must come before getToken.
        OssTokenManager.getInstance()!!.init(app, "1108", false)
        // The callback keeps the client and bean for the download below and starts the upload from
        // inside the callback.
        OssTokenManager.getInstance()!!.getToken(object : OssTokenCallback {
            override fun onOssClientReady(ossClient: OSSClient, ossBean: OsOssBean) {
                client = ossClient
                bean = ossBean
                AudioOssManager.obtainInstance()!!.uploadFile(ossClient, ossBean, "voice/clip.mp3", clip.path, object : UploadCallback {
                    override fun onSuccess(result: Any?, fileName: String) { uploaded.add(fileName) }
                    override fun onError(errorCode: String?, message: String?) { uploaded.add("error $errorCode $message") }
                })
            }
        })
        // Success needs at least one entry whose first entry does not start with "error". The list
        // is the failure message.
        assertTrue(uploaded.toString(), stub.waitFor { uploaded.isNotEmpty() } && !uploaded[0].startsWith("error"))
        // the same client gets it back as the voice clips' download does
        val got = ArrayList<String>()
        // The directory is passed with a trailing "/".
        val dir = File(app.filesDir, "oss").path + "/"
        // This runs only after the upload succeeded, and reuses the client and bean saved by the
        // callback.
        AudioOssManager.obtainInstance()!!.downloadFile(client!!, bean!!, "voice/clip.mp3", 0, dir, "clip.mp3", listener(got))
        assertTrue(got.toString(), stub.waitFor { got.isNotEmpty() })
        // The downloaded file must match the uploaded one byte for byte.
        assertArrayEquals(clip.readBytes(), File(got[0]).readBytes())
    }

    @Test
    fun aMissingObjectComesBackAsAnError() {
        val got = ArrayList<String>()
        OssTokenManager.getInstance()!!.init(app, "1108", false)
        OssTokenManager.getInstance()!!.getToken(object : OssTokenCallback {
            override fun onOssClientReady(ossClient: OSSClient, ossBean: OsOssBean) {
                // "voice/none.mp3" is never uploaded.
                AudioOssManager.obtainInstance()!!.downloadFile(ossClient, ossBean, "voice/none.mp3", 0, app.filesDir.path + "/oss/", "none.mp3", listener(got))
            }
        })
        assertTrue(got.toString(), stub.waitFor { got.isNotEmpty() } && got[0].startsWith("error"))
    }

    @Test
    fun theTosClientGetsAnObjectWithItsToken() {
        val bytes = "voice clip".toByteArray()
        (URL(stub.server.url() + "/tos/audio/bgm/voice_broadcast_bg.mp3").openConnection() as HttpURLConnection).run {
            // The object is PUT straight onto the server under /tos/ plus the same key the
            // downloader asks for below. The response must be 200.
            requestMethod = "PUT"; doOutput = true; outputStream.use { it.write(bytes) }; assertTrue(responseCode == 200)
        }
        // Initialising the TOS token manager must come before the download.
        OsTosTokenManager.getInstance()!!.init(app, "1", false)
        val got = ArrayList<String>()
        val dir = File(app.filesDir, "tos").path + "/"
        TosFileDownloader.downloadFileOss("audio/bgm/voice_broadcast_bg.mp3", 0, dir, "voice_broadcast_bg.mp3", listener(got))
        assertTrue(got.toString(), stub.waitFor { got.isNotEmpty() })
        assertArrayEquals(bytes, File(got[0]).readBytes())
    }

    @Test
    fun aMissingTosObjectComesBackAsAnError() {
        OsTosTokenManager.getInstance()!!.init(app, "1", false)
        val got = ArrayList<String>()
        // Nothing was ever put under "voice/none.mp3", so the first report must be an error.
        TosFileDownloader.downloadFileOss("voice/none.mp3", 0, File(app.filesDir, "tos").path + "/", "none.mp3", listener(got))
        assertTrue(got.toString(), stub.waitFor { got.isNotEmpty() } && got[0].startsWith("error"))
    }
}
