/*
 * Maps CityMaps objects to and from the CITY_MAPS table for greenDAO's AbstractDao. The bindValues
 * overloads write an entity into a prepared statement, and readKey and the readEntity methods read
 * a cursor row back. Both sides use one column order: _id then AREA_CODE. That is cursor columns
 * offset+0 and offset+1 and bind indexes 1 and 2, matching the Property ordinals. After an insert,
 * updateKeyAfterInsert copies the new row id into the entity so it can later be found by key.
 */
package com.service.dbcitys.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.service.dbcitys.entity.CityMaps;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * DAO for table "CITY_MAPS" (greenDAO style: the Gradle generator is not served, so written by hand).
 */
public class CityMapsDao extends AbstractDao<CityMaps, Long> {

    public static final String TABLENAME = "CITY_MAPS";

    /** Properties of entity CityMaps. Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AreaCode = new Property(1, String.class, "areaCode", false, "AREA_CODE");
    }

    public CityMapsDao(DaoConfig config) {
        super(config);
    }

    public CityMapsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "CITY_MAPS" (...),
        // so running it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_MAPS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"AREA_CODE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_MAPS\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CityMaps entity) {
        // Clearing first lets a null field leave its parameter unbound, which SQLite stores as
        // NULL, instead of keeping the previous entity's value on this reused statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id is left unbound so SQLite assigns the AUTOINCREMENT key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(2, areaCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CityMaps entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(2, areaCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, 0 for a plain query on this
        // table; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CityMaps readEntity(Cursor cursor, int offset) {
        return new CityMaps(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, CityMaps entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAreaCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(CityMaps entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CityMaps entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CityMaps entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
