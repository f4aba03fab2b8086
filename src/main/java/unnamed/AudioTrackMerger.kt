/*
 * Concatenates the raw compressed samples of the first audio track of each input file into one
 * output file. mergeVideos prepares the output path and a buffered stream, then calls
 * appendAudioTrack for each input in list order. appendAudioTrack opens a MediaExtractor, selects
 * the track found by findAudioTrack, copies each sample's bytes, and releases the extractor in its
 * finally block. Only sample bytes are written, with no container around them.
 */
package unnamed

import android.media.MediaExtractor
import android.media.MediaFormat
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.jvm.JvmStatic

class AudioTrackMerger {

    companion object Helper {

        /**
         * Returns the index of the first track whose MIME type begins with "audio", or -1 if there
         * is none. The !! throws if a track has no MIME type.
         */
        fun findAudioTrack(extractor: MediaExtractor): Int {
            val numTracks = extractor.trackCount
            for (i in 0 until numTracks) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME)
                if (mime!!.startsWith("audio")) {
                    return i
                }
            }
            return -1
        }

        @JvmStatic
        fun mergeVideos(videoPath: List<String>, resultPath: String?, isAdd: Boolean): Boolean {
            val file = File(resultPath)
            // Because an existing file is deleted here, opening with isAdd true still starts from
            // an empty file.
            if (file.exists()) {
                file.delete()
            }
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }

            var stream: BufferedOutputStream? = null
            try {
                // Wraps the file stream in a 200 KB buffer.
                stream = BufferedOutputStream(FileOutputStream(resultPath, isAdd), 200 * 1024)
                val n = videoPath.size
                for (i in 0 until n) {
                    val path = videoPath[i]
                    appendAudioTrack(path, stream)
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return false
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            } finally {
                try {
                    stream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            return true
        }

        @JvmStatic
        fun appendAudioTrack(videoPath: String?, outputStream: BufferedOutputStream) {
            val mExtractor = MediaExtractor()
            try {
                mExtractor.setDataSource(videoPath!!)
                val audioTrackIndex = findAudioTrack(mExtractor)
                // A file with no audio track is skipped without error, and the merge still
                // succeeds.
                if (audioTrackIndex < 0) {
                    return
                }
                mExtractor.selectTrack(audioTrackIndex)
                val mf = mExtractor.getTrackFormat(audioTrackIndex)
                val maxDurationUS = mf.getLong(MediaFormat.KEY_DURATION)
                val duration = maxDurationUS / 1000
                // Each sample is read into this one buffer at offset 0, overwriting the previous
                // sample.
                val buffer = ByteBuffer.allocate(200 * 1024)
                while (true) {
                    val length = mExtractor.readSampleData(buffer, 0)
                    // readSampleData returns a negative value when no samples remain, and that
                    // ends the copy.
                    if (length <= 0) {
                        break
                    }
                    // The array is sized exactly to this sample's length, so no leftover bytes
                    // from earlier samples are written.
                    val ba = ByteArray(length)
                    buffer[ba, 0, length]
                    outputStream.write(ba)
                    mExtractor.advance()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                throw e
            } finally {
                mExtractor.release()
            }

        }
    }
}
