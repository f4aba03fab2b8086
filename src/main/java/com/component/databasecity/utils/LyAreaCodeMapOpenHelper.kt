/*
 * Supplies the greenDAO open helper for this database: the constructor keeps the context and
 * passes name and cursor factory to DaoMaster.OpenHelper, and onUpgrade hands each version change
 * to the superclass unchanged.
 */
package com.component.databasecity.utils

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import org.greenrobot.greendao.database.Database

import unnamed.DaoMaster

class LyAreaCodeMapOpenHelper: DaoMaster.OpenHelper {
    private val mContext: Context

    constructor(mContext: Context, name: String?, factory: SQLiteDatabase.CursorFactory?) : super(
        mContext,
        name,
        factory
    ) {
        this.mContext = mContext
    }

    override fun onUpgrade(db: Database, oldVersion: Int, newVersion: Int) {
        super.onUpgrade(db, oldVersion, newVersion)
    }

    companion object {
        private const val TAG = "AreaCodeMapOpenHelper"
    }
}
