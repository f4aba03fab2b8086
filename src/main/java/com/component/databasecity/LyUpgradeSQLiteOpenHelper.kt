/*
 * Open helper for the DaoMaster database that, on a schema version change, hands the
 * attention-city and city-maps DAOs to MigrationHelper. The helper receives callbacks that drop
 * and recreate every DaoMaster table. Both callbacks pass true whatever flag they are given.
 */
package com.component.databasecity

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.service.dbcitys.db.dao.AttentionCityEntityDao
import com.service.dbcitys.db.dao.CityMapsDao
import org.greenrobot.greendao.database.Database
import unnamed.DaoMaster
import unnamed.MigrationHelper

class LyUpgradeSQLiteOpenHelper(context: Context, name: String?, factory: SQLiteDatabase.CursorFactory?) :
    DaoMaster.OpenHelper(context, name, factory) {
    private val mContext: Context

    init {
        mContext = context
    }

    /**
     * oldVersion and newVersion are not consulted, so every upgrade runs the same migration.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        MigrationHelper.migrate(db, object : MigrationHelper.ReCreateAllTableListener {
            override fun onCreateAllTables(
                db: Database?,
                ifNotExists: Boolean
            ) {
                DaoMaster.createAllTables(db, true)
            }

            override fun onDropAllTables(
                db: Database?,
                ifExists: Boolean
            ) {
                DaoMaster.dropAllTables(db, true)
            }
        }, AttentionCityEntityDao::class.java, CityMapsDao::class.java)
    }
}
