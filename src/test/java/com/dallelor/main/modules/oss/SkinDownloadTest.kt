/*
 * Seeds the stub server's TOS store with a one-entry 7z archive under the skin key that
 * LyOssService derives, then runs initOss and downloadSkin. It waits for the archive to be
 * unpacked into the lottie path and deleted, and for the background-animation downloading flag to
 * clear.
 */
package com.dallelor.main.modules.oss

import com.cyberia.sky.StubServerRule
import com.jalriria.osscore.manager.OsAudioDownloadManager
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile
import org.junit.Assert.assertEquals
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
        val seven = File.createTempFile("skin", ".7z")
        // The archive holds one entry, background/data.json with content {}, so the unpacked file
        // can be compared exactly.
        SevenZOutputFile(seven).use { out ->
            out.putArchiveEntry(out.createArchiveEntry(seven, "background/data.json")); out.write("{}".toByteArray()); out.closeArchiveEntry()
        }
        val pack = seven.readBytes()
        // The object key embeds the package name and LyOssService's skin version key, matching
        // where downloadSkin fetches from.
        val key = "animation/lottie/background/android/${app.packageName}/${LyOssService.getSkinVersionKey()}/background.7z"
        (URL(stub.server.url() + "/tos/" + key).openConnection() as HttpURLConnection).run {
            // An HTTP PUT stores the package in the stub's TOS store; any answer other than 200
            // fails the test before the download starts.
            requestMethod = "PUT"; doOutput = true; outputStream.use { it.write(pack) }; assertTrue(responseCode == 200)
        }
        // initOss comes first, as at app start, so downloadSkin runs against a configured store.
        LyOssService.initOss(app)
        LyOssService.downloadSkin(app)
        val file = File(OsAudioDownloadManager.getInstance()!!.lottiePath, "background.7z")
        // the package is unpacked beside it, then removed, and the downloading flag is cleared
        val unpacked = File(file.parentFile, "background/data.json")
        // Unpacking and deleting the archive finish asynchronously, so both conditions are awaited
        // together.
        assertTrue(stub.waitFor { unpacked.exists() && !file.exists() })
        assertEquals("{}", unpacked.readText())
        assertTrue(stub.waitFor { !LyOssService.ossServerDelegate.isBackgroundAnimationDownloading() })
    }
}
