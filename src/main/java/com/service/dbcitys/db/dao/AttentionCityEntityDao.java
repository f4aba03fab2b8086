/*
 * Maps AttentionCityEntity objects to rows of the ATTENTION_CITY_ENTITY table for greenDAO's
 * AbstractDao, keyed by a Long id in the _id column. Properties gives each field its column
 * ordinal and name for query building, and createTable and dropTable manage the schema. The two
 * bindValues methods write an entity's 23 fields into statement parameters 1 to 23, and readKey
 * and readEntity read them back from a cursor from a given offset. After an insert,
 * updateKeyAfterInsert stores the new row id in the entity so it can later be updated or deleted
 * by key. Column order must match across Properties, createTable, bindValues and readEntity, since
 * each works by plain position.
 */
package com.service.dbcitys.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.service.dbcitys.entity.AttentionCityEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * DAO for table "ATTENTION_CITY_ENTITY", the followed cities (greenDAO style: the Gradle generator
 * is not served, so written by hand).
 */
public class AttentionCityEntityDao extends AbstractDao<AttentionCityEntity, Long> {

    /**
     * Matches the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ATTENTION_CITY_ENTITY";

    /** Properties of entity AttentionCityEntity. Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Ordinal 0, and the only property marked as primary key; its column is _id, while each
         * other column is the field name in upper snake case.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AreaCode = new Property(1, String.class, "areaCode", false, "AREA_CODE");
        public final static Property ParentAreaCode = new Property(2, String.class, "parentAreaCode", false, "PARENT_AREA_CODE");
        public final static Property CityName = new Property(3, String.class, "cityName", false, "CITY_NAME");
        public final static Property District = new Property(4, String.class, "district", false, "DISTRICT");
        public final static Property DetailAddress = new Property(5, String.class, "detailAddress", false, "DETAIL_ADDRESS");
        /**
         * The int and long properties map to NOT NULL INTEGER columns, which is why bindValues and
         * readEntity handle them without null checks.
         */
        public final static Property IsPosition = new Property(6, int.class, "isPosition", false, "IS_POSITION");
        public final static Property IsDefault = new Property(7, int.class, "isDefault", false, "IS_DEFAULT");
        public final static Property CityType = new Property(8, int.class, "cityType", false, "CITY_TYPE");
        public final static Property InsertFrom = new Property(9, int.class, "insertFrom", false, "INSERT_FROM");
        /**
         * The only long field besides the id; it is bound with bindLong at parameter 11 and read
         * with getLong.
         */
        public final static Property AttentionTime = new Property(10, long.class, "attentionTime", false, "ATTENTION_TIME");
        public final static Property SkyCondition = new Property(11, String.class, "skyCondition", false, "SKY_CONDITION");
        public final static Property HighestTemperature = new Property(12, String.class, "highestTemperature", false, "HIGHEST_TEMPERATURE");
        public final static Property LowestTemperature = new Property(13, String.class, "lowestTemperature", false, "LOWEST_TEMPERATURE");
        public final static Property SunRiseTime = new Property(14, String.class, "sunRiseTime", false, "SUN_RISE_TIME");
        public final static Property SunSetTime = new Property(15, String.class, "sunSetTime", false, "SUN_SET_TIME");
        public final static Property WeatherInfoYYYYMMDD = new Property(16, String.class, "weatherInfoYYYYMMDD", false, "WEATHER_INFO_YYYYMMDD");
        public final static Property LabelType = new Property(17, int.class, "labelType", false, "LABEL_TYPE");
        public final static Property City = new Property(18, String.class, "city", false, "CITY");
        public final static Property SkyDay = new Property(19, String.class, "skyDay", false, "SKY_DAY");
        public final static Property SkyNight = new Property(20, String.class, "skyNight", false, "SKY_NIGHT");
        public final static Property WeatherDate = new Property(21, String.class, "weatherDate", false, "WEATHER_DATE");
        public final static Property Desc = new Property(22, String.class, "desc", false, "DESC");
    }

    public AttentionCityEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Both constructors hand the config to AbstractDao; this one also passes the DaoSession the
     * DAO belongs to.
     */
    public AttentionCityEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: ifNotExists true yields CREATE TABLE IF NOT EXISTS "ATTENTION_CITY_ENTITY"
        // (...), which leaves an existing table as it is instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are listed in ordinal order, from _id at 0 to DESC at 22, matching Properties
        // and the cursor offsets in readEntity. Every name is quoted, which lets the column DESC
        // share its name with an SQL keyword. AUTOINCREMENT on the INTEGER PRIMARY KEY keeps
        // SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"ATTENTION_CITY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AREA_CODE\" TEXT," + // 1: areaCode
                "\"PARENT_AREA_CODE\" TEXT," + // 2: parentAreaCode
                "\"CITY_NAME\" TEXT," + // 3: cityName
                "\"DISTRICT\" TEXT," + // 4: district
                "\"DETAIL_ADDRESS\" TEXT," + // 5: detailAddress
                "\"IS_POSITION\" INTEGER NOT NULL," + // 6: isPosition
                "\"IS_DEFAULT\" INTEGER NOT NULL," + // 7: isDefault
                "\"CITY_TYPE\" INTEGER NOT NULL," + // 8: cityType
                "\"INSERT_FROM\" INTEGER NOT NULL," + // 9: insertFrom
                "\"ATTENTION_TIME\" INTEGER NOT NULL," + // 10: attentionTime
                "\"SKY_CONDITION\" TEXT," + // 11: skyCondition
                "\"HIGHEST_TEMPERATURE\" TEXT," + // 12: highestTemperature
                "\"LOWEST_TEMPERATURE\" TEXT," + // 13: lowestTemperature
                "\"SUN_RISE_TIME\" TEXT," + // 14: sunRiseTime
                "\"SUN_SET_TIME\" TEXT," + // 15: sunSetTime
                "\"WEATHER_INFO_YYYYMMDD\" TEXT," + // 16: weatherInfoYYYYMMDD
                "\"LABEL_TYPE\" INTEGER NOT NULL," + // 17: labelType
                "\"CITY\" TEXT," + // 18: city
                "\"SKY_DAY\" TEXT," + // 19: skyDay
                "\"SKY_NIGHT\" TEXT," + // 20: skyNight
                "\"WEATHER_DATE\" TEXT," + // 21: weatherDate
                "\"DESC\" TEXT);"); // 22: desc
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ATTENTION_CITY_ENTITY\"");
    }

    /**
     * Parameter index is the column ordinal plus one: index 1 is _id and 23 is DESC. Nullable
     * fields are bound only when set, so their parameters stay NULL otherwise.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AttentionCityEntity entity) {
        // The statement may be reused for several entities; clearing first resets every parameter
        // to NULL, so a null field skipped below does not keep the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, and on insert SQLite then assigns the next id to the
        // INTEGER PRIMARY KEY column.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(2, areaCode);
        }
        String parentAreaCode = entity.getParentAreaCode();
        if (parentAreaCode != null) {
            stmt.bindString(3, parentAreaCode);
        }
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(4, cityName);
        }
        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(5, district);
        }
        String detailAddress = entity.getDetailAddress();
        if (detailAddress != null) {
            stmt.bindString(6, detailAddress);
        }
        // These fields are bound on every call, matching their NOT NULL columns; indices 7 to 11
        // are ordinals 6 to 10.
        stmt.bindLong(7, entity.getIsPosition());
        stmt.bindLong(8, entity.getIsDefault());
        stmt.bindLong(9, entity.getCityType());
        stmt.bindLong(10, entity.getInsertFrom());
        stmt.bindLong(11, entity.getAttentionTime());
        String skyCondition = entity.getSkyCondition();
        if (skyCondition != null) {
            stmt.bindString(12, skyCondition);
        }
        String highestTemperature = entity.getHighestTemperature();
        if (highestTemperature != null) {
            stmt.bindString(13, highestTemperature);
        }
        String lowestTemperature = entity.getLowestTemperature();
        if (lowestTemperature != null) {
            stmt.bindString(14, lowestTemperature);
        }
        String sunRiseTime = entity.getSunRiseTime();
        if (sunRiseTime != null) {
            stmt.bindString(15, sunRiseTime);
        }
        String sunSetTime = entity.getSunSetTime();
        if (sunSetTime != null) {
            stmt.bindString(16, sunSetTime);
        }
        String weatherInfoYYYYMMDD = entity.getWeatherInfoYYYYMMDD();
        if (weatherInfoYYYYMMDD != null) {
            stmt.bindString(17, weatherInfoYYYYMMDD);
        }
        // The int labelType sits between text columns, at index 18 for ordinal 17, so moving a
        // column shifts every index after it.
        stmt.bindLong(18, entity.getLabelType());
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(19, city);
        }
        String skyDay = entity.getSkyDay();
        if (skyDay != null) {
            stmt.bindString(20, skyDay);
        }
        String skyNight = entity.getSkyNight();
        if (skyNight != null) {
            stmt.bindString(21, skyNight);
        }
        String weatherDate = entity.getWeatherDate();
        if (weatherDate != null) {
            stmt.bindString(22, weatherDate);
        }
        String desc = entity.getDesc();
        if (desc != null) {
            // Index 23 is the last parameter, for ordinal 22; a new column would have to follow it
            // here, in createTable and in readEntity.
            stmt.bindString(23, desc);
        }
    }

    /**
     * Same indices and null handling as the DatabaseStatement version, for an Android
     * SQLiteStatement; a change to one must be made in the other too.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AttentionCityEntity entity) {
        // Cleared for the same reason as above, so skipped null fields bind as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(2, areaCode);
        }
        String parentAreaCode = entity.getParentAreaCode();
        if (parentAreaCode != null) {
            stmt.bindString(3, parentAreaCode);
        }
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(4, cityName);
        }
        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(5, district);
        }
        String detailAddress = entity.getDetailAddress();
        if (detailAddress != null) {
            stmt.bindString(6, detailAddress);
        }
        // Always bound, like in the other version, since these columns reject NULL.
        stmt.bindLong(7, entity.getIsPosition());
        stmt.bindLong(8, entity.getIsDefault());
        stmt.bindLong(9, entity.getCityType());
        stmt.bindLong(10, entity.getInsertFrom());
        stmt.bindLong(11, entity.getAttentionTime());
        String skyCondition = entity.getSkyCondition();
        if (skyCondition != null) {
            stmt.bindString(12, skyCondition);
        }
        String highestTemperature = entity.getHighestTemperature();
        if (highestTemperature != null) {
            stmt.bindString(13, highestTemperature);
        }
        String lowestTemperature = entity.getLowestTemperature();
        if (lowestTemperature != null) {
            stmt.bindString(14, lowestTemperature);
        }
        String sunRiseTime = entity.getSunRiseTime();
        if (sunRiseTime != null) {
            stmt.bindString(15, sunRiseTime);
        }
        String sunSetTime = entity.getSunSetTime();
        if (sunSetTime != null) {
            stmt.bindString(16, sunSetTime);
        }
        String weatherInfoYYYYMMDD = entity.getWeatherInfoYYYYMMDD();
        if (weatherInfoYYYYMMDD != null) {
            stmt.bindString(17, weatherInfoYYYYMMDD);
        }
        stmt.bindLong(18, entity.getLabelType());
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(19, city);
        }
        String skyDay = entity.getSkyDay();
        if (skyDay != null) {
            stmt.bindString(20, skyDay);
        }
        String skyNight = entity.getSkyNight();
        if (skyNight != null) {
            stmt.bindString(21, skyNight);
        }
        String weatherDate = entity.getWeatherDate();
        if (weatherDate != null) {
            stmt.bindString(22, weatherDate);
        }
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(23, desc);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block; it is checked with isNull first, so a
        // missing key reads as null and not as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AttentionCityEntity readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills every field through the three-argument form below, so
        // both read paths share one column mapping.
        AttentionCityEntity entity = new AttentionCityEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AttentionCityEntity entity, int offset) {
        // offset is where this entity's columns start in the cursor row, and column k is read at
        // offset + k; example: with offset 5, CITY_NAME is read from cursor column 8.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAreaCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentAreaCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCityName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDistrict(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDetailAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // NOT NULL columns are read without an isNull check; the nullable ones above and below
        // come back as null when the column is NULL.
        entity.setIsPosition(cursor.getInt(offset + 6));
        entity.setIsDefault(cursor.getInt(offset + 7));
        entity.setCityType(cursor.getInt(offset + 8));
        entity.setInsertFrom(cursor.getInt(offset + 9));
        // Read as a long to match the long attentionTime field and its bindLong.
        entity.setAttentionTime(cursor.getLong(offset + 10));
        entity.setSkyCondition(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHighestTemperature(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLowestTemperature(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSunRiseTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSunSetTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWeatherInfoYYYYMMDD(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // The int between the text columns is read at offset + 17, matching its bind index 18.
        entity.setLabelType(cursor.getInt(offset + 17));
        entity.setCity(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSkyDay(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSkyNight(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setWeatherDate(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // The last column, at offset + 22; the entity spans 23 cursor columns from offset.
        entity.setDesc(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
    }

    @Override
    protected final Long updateKeyAfterInsert(AttentionCityEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AttentionCityEntity entity) {
        // A null entity gives a null key, as does an entity not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AttentionCityEntity entity) {
        // Needs a non-null entity; one whose id is still null counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao change the entity after insert, such as writing the new id back
        // through updateKeyAfterInsert.
        return true;
    }
}
