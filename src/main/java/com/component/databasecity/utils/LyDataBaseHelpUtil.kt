/*
 * Removes stored data at two levels: deleteDbFile deletes a whole database file under the app's
 * databases directory, and deleteTable drops one table through an open greenDAO Database.
 */
package com.component.databasecity.utils

import android.content.Context
import android.util.Log

import java.io.File

import org.greenrobot.greendao.database.Database

class LyDataBaseHelpUtil {
    companion object {
        private const val TAG = "DataBaseHelpUtil"

        /**
         * 删除数据库文件
         */
        @JvmStatic
        fun deleteDbFile(context: Context, db_name: String) {
            Log.d(TAG, "dev->DataBaseHelpUtil->deleteDbFile()")
            // The path is fixed from the package name, so db_name is only the file name; for
            // example, package com.a with city.db gives /data/data/com.a/databases/city.db.
            val path = "/data/data/" + context.packageName + "/databases/"
            try {
                Log.d(TAG, "dev->DataBaseHelpUtil->copyDbFile()->准备删除${db_name}数据库文件")
                val dataFile = File(path + db_name)
                val dataFileDir = File(path)
                if (!dataFileDir.exists()) {
                    dataFileDir.mkdirs()
                }
                // A missing file just returns, and failures are only logged, never rethrown.
                if (dataFile.exists()) {
                    dataFile.delete()
                }
            } catch (e: SecurityException) {
                Log.d(TAG, "dev->DataBaseHelpUtil->删除失败:" + e.message)
                e.printStackTrace()
            } catch (e: Exception) {
                Log.d(TAG, "dev->DataBaseHelpUtil->删除失败:" + e.message)
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun deleteTable(database: Database, tableName: String) {
            Log.d(TAG, "DataBaseHelpUtil->deleteTable()->")
            // "if exists" makes an absent table a no-op. tableName goes into the SQL text
            // unchanged, so it must be a bare table name.
            val sql = "drop table if exists $tableName;"
            database.execSQL(sql)
            Log.d(TAG, "DataBaseHelpUtil->deleteTable()->删除表完成:")
        }
    }
}
