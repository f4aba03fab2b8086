package unnamed

import android.database.sqlite.SQLiteDatabase
import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.database.StandardDatabase
import org.greenrobot.greendao.internal.DaoConfig

/**
 * Upgrades greenDAO tables and keeps their rows: each table is copied to a temporary table, all
 * tables are dropped and created anew through the listener, and the columns that both old and new
 * table have are copied back (new NOT NULL columns get 0).
 */
object MigrationHelper {

    interface ReCreateAllTableListener {
        fun onCreateAllTables(db: Database?, ifNotExists: Boolean)
        fun onDropAllTables(db: Database?, ifExists: Boolean)
    }

    @JvmStatic
    fun migrate(db: SQLiteDatabase?, listener: ReCreateAllTableListener, vararg daoClasses: Class<out AbstractDao<*, *>>) {
        val database = StandardDatabase(db)
        val tables = daoClasses.map { DaoConfig(database, it).tablename }
        for (table in tables) {
            database.execSQL("DROP TABLE IF EXISTS \"${table}_TEMP\"")
            if (columnsOf(database, table).isNotEmpty()) {
                database.execSQL("CREATE TEMPORARY TABLE \"${table}_TEMP\" AS SELECT * FROM \"$table\"")
            }
        }
        listener.onDropAllTables(database, true)
        listener.onCreateAllTables(database, false)
        for (table in tables) {
            val old = columnsOf(database, "${table}_TEMP").keys
            if (old.isEmpty()) continue
            val columns = columnsOf(database, table)
            val names = columns.keys.joinToString(",") { "\"$it\"" }
            val values = columns.map { (name, notNull) ->
                if (name in old) "\"$name\"" else if (notNull) "0" else "NULL"
            }.joinToString(",")
            database.execSQL("INSERT INTO \"$table\" ($names) SELECT $values FROM \"${table}_TEMP\"")
            database.execSQL("DROP TABLE IF EXISTS \"${table}_TEMP\"")
        }
    }

    /** Column name to NOT NULL of a table; empty when the table does not exist. */
    private fun columnsOf(db: Database, table: String): LinkedHashMap<String, Boolean> {
        val columns = LinkedHashMap<String, Boolean>()
        db.rawQuery("PRAGMA table_info(\"$table\")", null).use { cursor ->
            while (cursor.moveToNext()) {
                columns[cursor.getString(cursor.getColumnIndexOrThrow("name"))] =
                    cursor.getInt(cursor.getColumnIndexOrThrow("notnull")) == 1
            }
        }
        return columns
    }
}
