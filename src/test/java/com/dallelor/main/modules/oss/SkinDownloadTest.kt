package com.dallelor.main.modules.oss

import com.cyberia.sky.StubServerRule
import com.jalriria.osscore.manager.OsAudioDownloadManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** The skin download as the app's start does it (ApplicationHelper.initOss): the skin's animation package comes from the TOS store. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SkinDownloadTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun theSkinPackageIsDownloaded() {
        val app = RuntimeEnvironment.getApplication()
        val pack = ByteArray(2048) { (it * 7).toByte() }
        val key = "animation/lottie/background/android/${app.packageName}/${LyOssService.getSkinVersionKey()}/background.7z"
        (URL(stub.server.url() + "/tos/" + key).openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"; doOutput = true; outputStream.use { it.write(pack) }; assertTrue(responseCode == 200)
        }
        LyOssService.initOss(app)
        LyOssService.downloadSkin(app)
        val file = File(OsAudioDownloadManager.getInstance()!!.lottiePath, "background.7z")
        assertTrue(stub.waitFor { file.exists() && file.length() == pack.size.toLong() })
        assertArrayEquals(pack, file.readBytes())
        // the unpacking ends (this host has no 7z decoder), and the downloading flag is cleared
        assertTrue(stub.waitFor { !LyOssService.ossServerDelegate.isVoicePlaying() })
        assertFalse(LyOssService.ossServerDelegate.isVoicePlaying())
    }
}
