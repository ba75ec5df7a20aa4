/*
 * Holds the house list in one fixed-name file, apart from the per-house database files. onCreate
 * builds the single HouseInfo table and onUpgrade does nothing, so changing this schema takes a
 * version bump plus upgrade steps.
 */
package com.calvato.zigbulter.common.func.impl.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelperCommon extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "zigbulter.db";

	private static final int DATABASE_VERSION = 1;

	public DBHelperCommon(Context context) {
		super(context, DATABASE_NAME,null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "HouseInfo(_id INTEGER PRIMARY KEY AUTOINCREMENT, house_name VARCHAR DEFAULT '', "
				+ "house_ieee VARCHAR DEFAULT '', login_name VARCHAR DEFAULT '', "
				+ "login_pwd  VARCHAR DEFAULT '', router_ip  VARCHAR DEFAULT '', router_port INTEGER DEFAULT 80, "
				+ "proxy_ip  VARCHAR DEFAULT '', proxy_port INTEGER DEFAULT 8081, IsRemPwd BOOLEAN DEFAULT FALSE)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	
	}
}
