/*
 * Opens a per-house SQLite database through the Android SQLiteOpenHelper lifecycle. The
 * constructor picks the file name from the current house IEEE. onCreate builds every table at the
 * latest schema on a new file, and onUpgrade brings an older file up to that same schema. The
 * upgrade does not branch on version numbers: it probes each column and table with
 * checkColumnExists and tabIsExist and alters only what is absent, so running it again adds
 * nothing twice. The two schema descriptions must be kept in step by hand.
 */
package com.calvato.zigbulter.common.func.impl.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.calvato.zigbulter.common.func.impl.HttpImpl;

public class DBHelper extends SQLiteOpenHelper {
	/**
	 * The # is replaced in the constructor, which gives each house its own database file.
	 */
	private static final String DATABASE_NAME = "zigbulter_#.db";
	
	/**
	 * Raising this number makes the framework call onUpgrade on existing files at their next open,
	 * so a new column must be added both to onCreate and as a guarded ALTER in onUpgrade.
	 */
	private static final int DATABASE_VERSION = 12;

	public DBHelper(Context context) {
		// HouseIEEE is read once here, so a helper built for one house keeps that file even if
		// HouseIEEE changes later. For example, HouseIEEE "ABC" gives zigbulter_ABC.db, and null
		// gives zigbulter_.db.
		super(context, DATABASE_NAME.replace("#",
				HttpImpl.HouseIEEE == null ? "" : HttpImpl.HouseIEEE), null, DATABASE_VERSION);
	}

	/**
	 * Called only when the file does not exist yet, so it must create every table with all the
	 * columns that onUpgrade would otherwise add; IF NOT EXISTS keeps a repeated statement from
	 * failing.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "Devices(_id INTEGER PRIMARY KEY AUTOINCREMENT, allcount INTEGER DEFAULT 0, "
				+ "curcount INTEGER DEFAULT 0, device_id INTEGER DEFAULT 0, rid INTEGER DEFAULT -2, "
				+ "picname VARCHAR DEFAULT '', profileid VARCHAR DEFAULT '', powersource VARCHAR DEFAULT '', "
				+ "device_level INTEGER DEFAULT 0, curpowersource INTEGER DEFAULT 0, "
				+ "curpowersourcelevel INTEGER DEFAULT 0, ieee VARCHAR DEFAULT '', ep VARCHAR DEFAULT '', devparam VARCHAR DEFAULT '', "
				+ "is_new INTEGER DEFAULT 0)");
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "Modes(_id INTEGER PRIMARY KEY AUTOINCREMENT, mode_id INTEGER DEFAULT -2, "
				+ "mode_name VARCHAR DEFAULT '', mode_shortcutid INTEGER DEFAULT -2, "
				+ "mode_pic VARCHAR DEFAULT '', mode_description VARCHAR DEFAULT '', "
				+ "mode_roomid INTEGER DEFAULT -2, ir_device_ieee VARCHAR DEFAULT '', "
				+ "ir_device_ep VARCHAR DEFAULT '', ir_type INTEGER DEFAULT -2, flag INTEGER default 0 )");
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "Rooms(_id INTEGER PRIMARY KEY AUTOINCREMENT, room_name VARCHAR DEFAULT '', "
				+ "room_pic VARCHAR DEFAULT '', room_id INTEGER DEFAULT -2, temperature VARCHAR DEFAULT '', temp_clause INTEGER DEFAULT 0, "
				+ "humidity VARCHAR DEFAULT '', hum_clause INTEGER DEFAULT 0, active_warn INTEGER DEFAULT 1, phone VARCHAR DEFAULT '' , is_open INTEGER default 0 )");
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "Zones(_id INTEGER PRIMARY KEY AUTOINCREMENT, cie_index INTEGER DEFAULT 0, "
				+ "roomid INTEGER DEFAULT -2, btrouble BOOLEAN DEFAULT FALSE, "
				+ "bused BOOLEAN DEFAULT FALSE, ieee VARCHAR DEFAULT '', "
				+ "ep VARCHAR DEFAULT '', manufacturecode VARCHAR DEFAULT '', "
				+ "nwkaddr VARCHAR DEFAULT '', warnmode INTEGER DEFAULT 0, "
				+ "zoneheartbeat INTEGER DEFAULT 0, zoneid INTEGER DEFAULT 0, "
				+ "zonetype INTEGER DEFAULT 0, bactrouble BOOLEAN DEFAULT FALSE, "
				+ "balarm1 BOOLEAN DEFAULT FALSE, balarm2 BOOLEAN DEFAULT FALSE, "
				+ "bbatterlylow BOOLEAN DEFAULT FALSE, brestorereports BOOLEAN DEFAULT FALSE, "
				+ "bsupervisionreports BOOLEAN DEFAULT FALSE, btamper BOOLEAN DEFAULT FALSE, "
				+ "btrouble1 BOOLEAN DEFAULT FALSE, batterylevel INTEGER DEFAULT 0, "
				+ "bbypass BOOLEAN DEFAULT FALSE, bdayzone BOOLEAN DEFAULT FALSE, "
				+ "bexist BOOLEAN DEFAULT FALSE, btrouble2 BOOLEAN DEFAULT FALSE, "
				+ "heartbeatcount INTEGER DEFAULT 0)");
		// Port columns default to 80 and roomid to -1, unlike the -2 defaults of the id columns in
		// Modes and Rooms.
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "CameraInfo(_id INTEGER PRIMARY KEY AUTOINCREMENT, ipcamtype VARCHAR DEFAULT '', roomid INTEGER DEFAULT -1, "
				+ "ipcamname VARCHAR DEFAULT '', status  VARCHAR DEFAULT '', localip  VARCHAR DEFAULT '', localport INTEGER DEFAULT 80, "
				+ "ipcamip  VARCHAR DEFAULT '', ipcamport INTEGER DEFAULT 80, "
				+ "httpport INTEGER DEFAULT 80, manualip VARCHAR DEFAULT '', "
				+ "manualport INTEGER DEFAULT 80, uuid VARCHAR DEFAULT '', "
				+ "server VARCHAR DEFAULT '', channel1 VARCHAR DEFAULT '', "
				+ "channel2 VARCHAR DEFAULT '', channel3 VARCHAR DEFAULT '', "
				+ "user_name VARCHAR DEFAULT '', ipcamcode VARCHAR DEFAULT '', "
				+ "login_pwd VARCHAR DEFAULT '', uid VARCHAR DEFAULT '', valid INTEGER DEFAULT 0, "
				+ "flip VARCHAR DEFAULT '', mirror VARCHAR DEFAULT '', execute_flag VARCHAR DEFAULT '')");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "WarningMessage(_id INTEGER PRIMARY KEY AUTOINCREMENT, message_id INTEGER default 0, "
				+ "hourseieee VARCHAR DEFAULT '', w_mode VARCHAR DEFAULT '', "
				+ "w_description VARCHAR DEFAULT '', home_id  VARCHAR DEFAULT '', "
				+ "home_name  VARCHAR DEFAULT '', room_id  VARCHAR DEFAULT '', "
				+ "room_name  VARCHAR DEFAULT '', zone_name  VARCHAR DEFAULT '', "
				+ "zone_ieee  VARCHAR DEFAULT '', zone_ep  VARCHAR DEFAULT '', "
				+ "cie_name  VARCHAR DEFAULT '', cie_ieee  VARCHAR DEFAULT '', "
				+ "cie_ep  VARCHAR DEFAULT '', time  VARCHAR DEFAULT '', flag  INTEGER default 0, "
				+ " is_show  INTEGER default 0,  bypass  INTEGER default 0, info  VARCHAR DEFAULT '' )");
		
		// Here mode_id itself is the autoincrement key, whereas the other tables use a separate
		// _id or id column.
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "ColorSence(mode_id INTEGER PRIMARY KEY AUTOINCREMENT, mode_name VARCHAR DEFAULT '', mode_pic_name VARCHAR DEFAULT '', "
				+ "count INTEGER DEFAULT 0, m0  VARCHAR DEFAULT '', m1  VARCHAR DEFAULT '', m2  VARCHAR DEFAULT '', m3  VARCHAR DEFAULT '', "
				+ "m4  VARCHAR DEFAULT '', m5  VARCHAR DEFAULT '', m6  VARCHAR DEFAULT '', m7  VARCHAR DEFAULT '',"
				+ "ieee VARCHAR DEFAULT '',ep VARCHAR DEFAULT '')");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "HomeDevices(id INTEGER PRIMARY KEY AUTOINCREMENT, ieee VARCHAR DEFAULT '', ep VARCHAR DEFAULT '', "
				+ "irType INTEGER DEFAULT 0, count INTEGER DEFAULT 0)");
		
		
		System.out.println("创建数据库表 成功");
	}

	/**
	 * Ignores oldVersion and newVersion: every step checks the current state first, so a file at
	 * any older version ends with the columns listed here. Added columns take the same defaults as
	 * in onCreate, so existing rows read as if freshly inserted.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (!checkColumnExists(db, "WarningMessage", "is_show")) {
			db.execSQL("ALTER TABLE WarningMessage ADD COLUMN is_show INTEGER default 0 ");
		}
		if (!checkColumnExists(db, "CameraInfo", "flip")) {
			db.execSQL("ALTER TABLE CameraInfo ADD COLUMN flip VARCHAR default '' ");
		}
		if (!checkColumnExists(db, "CameraInfo", "mirror")) {
			db.execSQL("ALTER TABLE CameraInfo ADD COLUMN mirror VARCHAR default '' ");
		}
		if (!checkColumnExists(db, "CameraInfo", "execute_flag")) {
			db.execSQL("ALTER TABLE CameraInfo ADD COLUMN execute_flag VARCHAR default '' ");
		}
		if (!checkColumnExists(db, "Modes", "flag")) {
			db.execSQL("ALTER TABLE Modes ADD COLUMN flag INTEGER default 0 ");
		}
		if (!checkColumnExists(db, "WarningMessage", "bypass")) {
			db.execSQL("ALTER TABLE WarningMessage ADD COLUMN bypass INTEGER default 0 ");
		}
		if (!checkColumnExists(db, "Rooms", "temperature")) {
			db.execSQL("ALTER TABLE Rooms ADD COLUMN temperature VARCHAR default '' ");
		}
		if (!checkColumnExists(db, "Rooms", "temp_clause")) {
			db.execSQL("ALTER TABLE Rooms ADD COLUMN temp_clause INTEGER default 0 ");
		}
		if (!checkColumnExists(db, "Rooms", "humidity")) {
			db.execSQL("ALTER TABLE Rooms ADD COLUMN humidity VARCHAR default '' ");
		}
		if (!checkColumnExists(db, "Rooms", "hum_clause")) {
			db.execSQL("ALTER TABLE Rooms ADD COLUMN hum_clause INTEGER default 0 ");
		}
		if (!checkColumnExists(db, "Rooms", "active_warn")) {
			// active_warn defaults to 1 here as in onCreate, so rooms carried over from an older
			// file start with that flag set.
			db.execSQL("ALTER TABLE Rooms ADD COLUMN active_warn INTEGER default 1 ");
		}
		if (!checkColumnExists(db, "Rooms", "phone")) {
			db.execSQL("ALTER TABLE Rooms ADD COLUMN phone VARCHAR default '' ");
		}
		if (!checkColumnExists(db, "Rooms", "is_open")) {
			db.execSQL("ALTER TABLE Rooms ADD COLUMN is_open INTEGER default 0 ");
		}
		if (!checkColumnExists(db, "WarningMessage", "info")) {
			db.execSQL("ALTER TABLE WarningMessage ADD COLUMN info VARCHAR default '' ");
		}
		// This step runs the other way and removes a column. If the device's SQLite rejects DROP
		// COLUMN, the SQLException is logged and the rest of the upgrade still runs. When
		// HomeDevices does not exist yet, checkColumnExists finds no row and nothing is dropped.
		if (checkColumnExists(db, "HomeDevices", "em_device_type")) {
			try {
				db.execSQL("ALTER TABLE HomeDevices DROP COLUMN em_device_type");
			} catch (SQLException e) {
				Log.e("msg", "drop em_device_type..." + e.getMessage());
			}
		}
		
		// Tables missing from older files are created before their column checks below. The fresh
		// definition already contains ieee and ep, so those two ALTERs are skipped for a table
		// made here.
		if (!tabIsExist(db, "ColorSence")) {
			db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "ColorSence(mode_id INTEGER PRIMARY KEY AUTOINCREMENT, mode_name VARCHAR DEFAULT '', mode_pic_name VARCHAR DEFAULT '', "
				+ "count INTEGER DEFAULT 0, m0  VARCHAR DEFAULT '', m1  VARCHAR DEFAULT '', m2  VARCHAR DEFAULT '', m3  VARCHAR DEFAULT '', "
				+ "m4  VARCHAR DEFAULT '', m5  VARCHAR DEFAULT '', m6  VARCHAR DEFAULT '', m7  VARCHAR DEFAULT '', ieee VARCHAR DEFAULT '',ep VARCHAR DEFAULT '')");
		}
		if (!tabIsExist(db, "HomeDevices")) {
			db.execSQL("CREATE TABLE IF NOT EXISTS "
					+ "HomeDevices(id INTEGER PRIMARY KEY AUTOINCREMENT, ieee VARCHAR DEFAULT '', ep VARCHAR DEFAULT '', "
					+ "irType INTEGER DEFAULT 0, count INTEGER DEFAULT 0)");
		}
		// By this point ColorSence is sure to exist because the block above creates it, so the
		// ALTER has a table to act on.
		if (!checkColumnExists(db, "ColorSence", "ieee")) {
			db.execSQL("ALTER TABLE ColorSence ADD COLUMN ieee VARCHAR default '' ");
		}
		if (!checkColumnExists(db, "ColorSence", "ep")) {
			db.execSQL("ALTER TABLE ColorSence ADD COLUMN ep VARCHAR default '' ");
		}
	}

	/**
	 * Looks up the table's row in sqlite_master and tests its stored CREATE text with LIKE, so any
	 * occurrence of the name anywhere in that text counts as a match. For example, table Rooms and
	 * column phone builds the pattern %phone%. Returns false when the table has no row or the
	 * query throws, and closes the cursor in every case.
	 */
	private boolean checkColumnExists(SQLiteDatabase db, String tableName
			, String columnName) {
		boolean result = false ;
		Cursor cursor = null ;
		try{		
			cursor = db.rawQuery( "select * from sqlite_master where name = ? "
					+ "and sql like ?" , new String[]{tableName , "%" + columnName + "%"} ) ;
			if (null != cursor && cursor.moveToFirst()){
				result = true;
			}
		}catch (Exception e){
			Log.e("msg" , "checkColumnExists2..." + e.getMessage()) ;
		} finally {
			if (cursor != null && !cursor.isClosed()){
				cursor.close();
			}
		}
		return result ;
	} 
	
	/**
	 * 检查表格是否存在
	 */
	public boolean tabIsExist(SQLiteDatabase db,String tabName){
        // Returns false for a null or empty name without querying. Otherwise it counts
        // sqlite_master rows of type table with the trimmed name, so an index or view of that name
        // does not count. A failed query is printed and also gives false.
        boolean result = false;
        if(tabName == null || tabName.equals("")){
            return false;
        }
        
        Cursor cursor = null;
        try {
            String sql = "select count(*) as c from sqlite_master where type ='table' and name =? ";
            cursor = db.rawQuery(sql, new String[]{tabName.trim()});
            // count(*) returns a single row even when nothing matches, holding 0 in that case.
            if(cursor.moveToNext()){
                int count = cursor.getInt(0);
                if(count>0){
                    result = true;
                }
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }                
        return result;
    }
}
