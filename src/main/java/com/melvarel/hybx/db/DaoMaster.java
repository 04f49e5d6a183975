/*
 * Sets up a greenDAO schema at version 1 with two tables and hands out sessions over it. The
 * constructor registers both DAO classes so their configs land in daoConfigMap, which newSession
 * passes to DaoSession. The static create and drop helpers run each DAO's table SQL. The nested
 * helpers build the tables when a database is first created, and DevOpenHelper rebuilds them on
 * any upgrade.
 */
package com.melvarel.hybx.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.StandardDatabase;

/** 
 * Master of DAO (schema version 1): knows all DAOs.*/
public class DaoMaster extends org.greenrobot.greendao.AbstractDaoMaster {
	
	/**
	 * Passing true adds IF NOT EXISTS to each CREATE TABLE, so repeating the call is harmless;
	 * with false, a table that already exists makes the statement fail.
	 */
	public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
		EntityHomeTagBeanDao.createTable(db, ifNotExists);
		ModuleHomeTagDao.createTable(db, ifNotExists);
	}

	public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
		EntityHomeTagBeanDao.dropTable(db, ifExists);
		ModuleHomeTagDao.dropTable(db, ifExists);
	}

	public DaoMaster(SQLiteDatabase db) {
		// Wraps the raw SQLiteDatabase in StandardDatabase, then shares the other constructor.
		this(new StandardDatabase(db));
	}
	
	public DaoMaster(org.greenrobot.greendao.database.Database db) {
		// Schema version 1 matches the version the nested open helpers pass to the framework.
		super(db, 1);
		registerDaoClass(EntityHomeTagBeanDao.class);
		registerDaoClass(ModuleHomeTagDao.class);
	}
	
	/**
	 * Uses Session identity scope, under which entities loaded with the same key in one session
	 * come back as the same object.
	 */
	public DaoSession newSession() {
		return new DaoSession(db, org.greenrobot.greendao.identityscope.IdentityScopeType.Session, daoConfigMap);
	}

	public DaoSession newSession(org.greenrobot.greendao.identityscope.IdentityScopeType type) {
		return new DaoSession(db, type, daoConfigMap);
	}

	/**
	 * Calls {@link DaoMaster#createAllTables(org.greenrobot.greendao.database.Database, boolean)} when the database is created.
	 */
	public static abstract class DatabaseOpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
		public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory, 1);
		}
		
		@Override
		public void onCreate(org.greenrobot.greendao.database.Database db) {
			Log.i("greenDAO", "Creating tables for schema version 1");
			// false is enough here because onCreate runs only for a newly created database, where
			// no table exists yet.
			createAllTables(db, false);
		}
		
	}
	
	/** WARNING: Drops all tables on upgrade. */
	public static class DevOpenHelper extends DatabaseOpenHelper {
		public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory);
		}
		
		@Override
		public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
			Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
			// Any upgrade discards all stored rows, then recreates the tables through onCreate(db).
			dropAllTables(db, true);
			onCreate(db);
		}
	}

}
