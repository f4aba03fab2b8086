/*
 * Small file helpers: deleting a file, building a file path from a folder plus an MD5 hex of time
 * and name, and checking for a file while creating its folder. Each helper logs exceptions and
 * returns false or null instead of throwing. buildFilePath and fileExists join paths by plain
 * concatenation, so folders passed in must end with a separator.
 */
package unnamed

import android.util.Log
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest

/**
 * 文件辅助工具
 */
class FileHelper {

    companion object {
        const val TAG = "FileHelpUtil"

        /**
         * 删除指定文件
         *
         * @param filePath 删除文件的路径
         * @return 是否删除成功
         */
        @JvmStatic
        fun deleteDbFile(filePath: String): Boolean {
            Log.d(TAG, "dev->FileHelpUtil->deleteDbFile()")

            // An absent file also returns false, so callers cannot tell "nothing to delete" from a
            // failed delete.
            try {
                Log.d(TAG, "dev->FileHelpUtil->copyDbFile()->准备删除" + filePath + "文件")
                val file = File(filePath)
                if (file.exists()) {
                    return file.delete()
                }
            } catch (e: SecurityException) {
                Log.d(TAG, "dev->FileHelpUtil->删除失败:" + e.message)
                e.printStackTrace()
            } catch (e: Exception) {
                Log.d(TAG, "dev->FileHelpUtil->删除失败:" + e.message)
                e.printStackTrace()
            }
            return false
        }


        /**
         * 文件路径的生成规则
         * 文件路径 + MD5(文件时间 + 文件名)
         *
         * @param filePath 文件路径
         * @param fileTime 文件时间
         * @param fileName 文件名
         * @return 拼接后值
         */
        @JvmStatic
        fun buildFilePath(filePath: String, fileTime: String, fileName: String): String {
            // No separator is added: "/a/" plus the hash gives "/a/<hash>", but "/a" would fuse
            // the folder and hash into one name.
            return filePath + md5(fileTime + fileName)
        }

        /**
         * md5加密
         *
         * @param str 字符串
         * @return md5后字符串
         */
        @JvmStatic
        fun md5(str: String): String? {
            var md5Str: String? = null
            try {
                //1 拿到一个MD5转换器
                val digest = MessageDigest.getInstance("MD5")
                //2 转换
                digest.update(str.toByteArray())
                //3 转换后的结果转换为16进制
                md5Str = BigInteger(1, digest.digest()).toString(16)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return md5Str
        }

        /**
         * 文件是否存在，目录不存在时会先创建目录
         *
         * @param filePath 文件路径
         * @param fileName 文件名
         * @return 是否存在
         */
        @JvmStatic
        fun fileExists(filePath: String, fileName: String): Boolean {
            try {
                val file = File(filePath + fileName)
                val folder = File(filePath)
                // Creating the folder is a side effect of a pure existence check; the result of
                // mkdirs is not checked.
                if (!folder.exists()) {
                    folder.mkdirs()
                }
                return file.exists()

            } catch (e: Exception) {
                Log.d(TAG, "$fileName 文件不存在 ${e.message}")
                e.printStackTrace()
            }
            return false
        }
    }


}
