/*
 * Maps ModuleHomeTag objects to rows of the MODULE_HOME_TAG table, which has three columns: an
 * auto-assigned _id, a NOT NULL integer code and a nullable message. createTable, the 1-based bind
 * indices, the cursor offsets in readEntity and the Properties ordinals all use the same column
 * order. Unlike the other DAO here, it keeps the session it was built with and hands it to each
 * entity it attaches.
 */
package com.melvarel.hybx.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melvarel.hybx.data.module.ModuleHomeTag;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "MODULE_HOME_TAG".
 */
public class ModuleHomeTagDao extends org.greenrobot.greendao.AbstractDao<ModuleHomeTag, Long> {

    public static final String TABLENAME = "MODULE_HOME_TAG";

    private DaoSession daoSession;

    public ModuleHomeTagDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept so attachEntity can give each entity this session.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CODE\" INTEGER NOT NULL ," + // 1: code
                "\"MESSAGE\" TEXT);"); // 2: message
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ModuleHomeTag entity) {
        // Clearing first leaves a skipped null message as SQL NULL instead of a value left from an
        // earlier bind.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // code is a primitive int, so it is always bound, at index 2 for ordinal 1.
        stmt.bindLong(2, entity.getCode());

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ModuleHomeTag entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCode());

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }
    }

    @Override
    protected final void attachEntity(ModuleHomeTag entity) {
        // The base class attaches first; the entity then receives this DAO's session through
        // __setDaoSession.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long getKey(ModuleHomeTag entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public ModuleHomeTag readEntity(Cursor cursor, int offset) {
        // Reads the columns at offset, offset + 1 and offset + 2; a NULL message becomes null, and
        // a NULL _id becomes a null id.
        ModuleHomeTag entity = new ModuleHomeTag( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // code
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // message
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ModuleHomeTag entity, int offset) {
        // Fills an existing entity in place, using the same column mapping as the constructing
        // overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.getInt(offset + 1));
        entity.setMessage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(ModuleHomeTag entity, long rowId) {
        // Stores the SQLite row id of a fresh insert as the entity's id and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public boolean hasKey(ModuleHomeTag entity) {
        // A null id means the entity does not yet have a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Properties of entity ModuleHomeTag.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 follow the column order in createTable.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property code = new Property(1, int.class, "code", false, "CODE");
        public final static Property message = new Property(2, String.class, "message", false, "MESSAGE");
    }

}
