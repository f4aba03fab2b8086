/*
 * Appends timestamped entries to one text file per calendar day, kept in a log_dirs folder under
 * the app's external cache directory. saveLogToFile makes sure the folder and the day's file
 * exist, then opens the file in append mode, writes one entry, forces it to storage and closes it.
 * The method is synchronized on the companion, so concurrent callers write their entries one after
 * another.
 */
package com.zalrilor.libary.utils.log

import com.zalrilor.libary.utils.TsContextUtils

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class TsLogFileUtil {
    companion object {
        @JvmField
        var TAG = "LogFileUtil"

        //保存路径
        @JvmField
        var LOG_SAVE_PATH =
            TsContextUtils.getContext().externalCacheDir!!.absolutePath + File.separator + "log_dirs" + File.separator

        //日志文件最大size(byte)
        @JvmField
        var maxLength = 327675

        //日志文件最大数量
        @JvmField
        var maxNum = 10

        /**
         * 日期格式化
         *
         * @param format  日期格式，如"yyyy-MM-dd HH:mm:ss"
         * @return
         */
        @JvmStatic
        fun dataFormat(format: String?): String {
            // A new formatter is built on every call, so no SimpleDateFormat instance is shared
            // between threads; a null pattern makes the constructor throw.
            return SimpleDateFormat(format).format(Date())
        }


        /**
         * 写入日志文件
         *
         * @param writeContent
         */
        @Synchronized
        @JvmStatic
        fun saveLogToFile(writeContent: String) {
            val logSavePath = LOG_SAVE_PATH
            val directorFile = File(logSavePath).also {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }
            // The yyyyMMdd pattern yields eight digits, so every write on the same day lands in
            // the same log plus eight digits plus .txt file, and a new file starts after midnight.
            val filePathName: String = "${logSavePath}/log${dataFormat("yyyyMMdd")}${".txt"}"
            val logFile: File = File(filePathName).also { file ->
                if (!file.exists()) {
                    try {
                        file.createNewFile()
                        file.setWritable(true)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            val time = "[${dataFormat("yyyy-MM-dd HH:mm:ss")}]"
            // For single-line content, trimIndent drops the blank first and last lines and the
            // common indent, giving "[time]content" followed by one newline.
            val writeString =
                """
            $time${writeContent}
            
            """.trimIndent()
            var out: FileOutputStream? = null
            try {
                // Passing true opens the file for appending, so earlier entries of the day are
                // kept.
                out = FileOutputStream(logFile, true)
                out.write(writeString.toByteArray())
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                if (out != null) {
                    try {
                        // Syncing the descriptor before close pushes the entry to storage, not
                        // just to OS buffers.
                        out.fd.sync()
                        out.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }


    }

}
