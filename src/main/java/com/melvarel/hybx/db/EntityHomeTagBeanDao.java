/*
 * Maps EntityHomeTagBean objects to rows of the ENTITY_HOME_TAG_BEAN table through greenDAO. The
 * column order in createTable is shared with the Properties ordinals, the 1-based bind indices in
 * bindValues and the 0-based cursor offsets in readEntity, so changing one means changing all
 * four. An insert with a null id lets SQLite choose the row id, which updateKeyAfterInsert writes
 * back into the entity. findByKey builds its query once and reuses it.
 */
package com.melvarel.hybx.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melvarel.hybx.data.module.EntityHomeTagBean;

import java.util.List;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "ENTITY_HOME_TAG_BEAN".
 */
public class EntityHomeTagBeanDao extends org.greenrobot.greendao.AbstractDao<EntityHomeTagBean, Long> {

    public static final String TABLENAME = "ENTITY_HOME_TAG_BEAN";

    public EntityHomeTagBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY aliases the SQLite row id, so a row inserted without a value
        // gets the next id; PK_SID and KEY are NOT NULL, matching their primitive getters.
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PK_SID\" INTEGER NOT NULL ," + // 1: pkSid
                "\"TAG_ID\" TEXT," + // 2: tagId
                "\"TAG_NAME\" TEXT," + // 3: tagName
                "\"KEY\" INTEGER NOT NULL );"); // 4: key
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EntityHomeTagBean entity) {
        // Clearing first matters because null fields are skipped below; without it a reused
        // statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indices are one above the column's Properties ordinal: pkSid is ordinal 1, so it
        // binds at index 2.
        stmt.bindLong(2, entity.getPkSid());

        String tagId = entity.getTagId();
        if (tagId != null) {
            stmt.bindString(3, tagId);
        }
 
        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(4, tagName);
        }
        stmt.bindLong(5, entity.getKey());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EntityHomeTagBean entity) {
        // Same binding as the DatabaseStatement overload, for a raw SQLiteStatement; the two must
        // stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPkSid());
 
        String tagId = entity.getTagId();
        if (tagId != null) {
            stmt.bindString(3, tagId);
        }
 
        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(4, tagName);
        }
        stmt.bindLong(5, entity.getKey());
    }

    @Override
    public Long getKey(EntityHomeTagBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public EntityHomeTagBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so column n is read at
        // offset + n; with offset 0, tagName comes from index 3.
        EntityHomeTagBean entity = new EntityHomeTagBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // pkSid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tagId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tagName
            cursor.getLong(offset + 4) // key
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EntityHomeTagBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPkSid(cursor.getInt(offset + 1));
        entity.setTagId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTagName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setKey(cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EntityHomeTagBean entity, long rowId) {
        // rowId is the id SQLite chose, so after an insert with a null id the entity holds its
        // stored key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** Returns the entities whose KEY column equals the given value. */
    public List<EntityHomeTagBean> findByKey(long key){
        synchronized (this) {
            // Built lazily inside the synchronized block, so only one shared Query is created even
            // when several threads call at once.
            if (keyQuery == null) {
                QueryBuilder<EntityHomeTagBean> queryBuilder = queryBuilder();
                // eq(null) only reserves a parameter slot; each call sets the real value at
                // parameter index 0 below.
                queryBuilder.where(Properties.key.eq(null));
                keyQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a query tied to the calling thread, so setting its parameter does
        // not disturb another thread's use of the shared query.
        Query<EntityHomeTagBean> query = keyQuery.forCurrentThread();
        query.setParameter(0, Long.valueOf(key));
        return query.list();
    }

    @Override
    public boolean hasKey(EntityHomeTagBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Properties of entity EntityHomeTagBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 follow the column order in createTable and the cursor offsets in
         * readEntity.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property pkSid = new Property(1, int.class, "pkSid", false, "PK_SID");
        public final static Property tagId = new Property(2, String.class, "tagId", false, "TAG_ID");
        public final static Property tagName = new Property(3, String.class, "tagName", false, "TAG_NAME");
        public final static Property key = new Property(4, long.class, "key", false, "KEY");
    }

    /**
     * Cached query for findByKey; null until its first call.
     */
    private Query<EntityHomeTagBean> keyQuery;
}
