package com.melvarel.hybx.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.a.a.a.d;

/** 
 * Master of DAO (schema version 1): knows all DAOs.*/
public class DaoMaster extends org.a.a.b_2 {
	
	/**
	 * A new DAO must be added here, in dropAllTables, in the constructor registration and in
	 * DaoSession.
	 */
	public static void createAllTables(org.a.a.a.a_2 db, boolean ifNotExists) {
		EntityHomeTagBeanDao.createTable(db, ifNotExists);
		ModuleHomeTagDao.createTable(db, ifNotExists);
	}

	public static void dropAllTables(org.a.a.a.a_2 db, boolean ifExists) {
		EntityHomeTagBeanDao.dropTable(db, ifExists);
		ModuleHomeTagDao.dropTable(db, ifExists);
	}

	public DaoMaster(SQLiteDatabase db) {
		// Wraps the raw SQLiteDatabase in d, then shares the other constructor.
		this(new d(db));
	}
	
	public DaoMaster(org.a.a.a.a_2 db) {
		// Version 1 must match the version passed by DatabaseOpenHelper.
		super(db, 1);
		a(EntityHomeTagBeanDao.class);
		a(ModuleHomeTagDao.class);
	}
	
	/**
	 * Each call returns a new session built from the registered DAO configs.
	 */
	public DaoSession a() {
		return new DaoSession(a, org.a.a.b.d.Session, c);
	}

	/**
	 * Calls {@link DaoMaster#createAllTables(org.a.a.a.a_2, boolean)} when the database is created.
	 */
	public static abstract class DatabaseOpenHelper extends org.a.a.a.b_2 {
		public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory, 1);
		}
		
		@Override
		public void a(org.a.a.a.a_2 db) {
			Log.i("greenDAO", "Creating tables for schema version 1");
			// Passes false because a freshly created database should hold neither table.
			createAllTables(db, false);
		}
		
	}
	
	/** WARNING: Drops all tables on upgrade. */
	public static class DevOpenHelper extends DatabaseOpenHelper {
		public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory);
		}
		
		@Override
		public void a(org.a.a.a.a_2 db, int oldVersion, int newVersion) {
			Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
			// Any upgrade discards all stored rows, then recreates the tables through a(db).
			dropAllTables(db, true);
			a(db);
		}
	}

}
