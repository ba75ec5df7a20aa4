/*
 * Wraps one writable handle to the shared house database for reading and writing HouseInfo rows.
 * getInstance builds the shared instance on first use from HttpImpl.Context, and later calls reuse
 * it. resetDB closes the handle and the helper and clears the instance, so the next getInstance
 * opens a fresh one. Add and Save each run in a transaction and report failure as false rather
 * than throwing, while Query returns every stored house.
 */
package com.calvato.zigbulter.common.func.impl.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.model.HouseInfo;
import com.calvato.zigbulter.common.utils.Tools;

import java.util.ArrayList;

public class DBManagerCommon {

	private DBHelperCommon helperCommon;

	private SQLiteDatabase db;

	private static DBManagerCommon localDBInstance = null;

	public static DBManagerCommon getInstance() {
		if (localDBInstance == null) {
			localDBInstance = new DBManagerCommon(HttpImpl.Context);
		}
		return localDBInstance;
	}
	
	/**
	 * After this, callers must not keep using an instance obtained earlier, since its database is
	 * closed.
	 */
	public static void resetDB() {
		if (localDBInstance != null) {
			localDBInstance.db.close();
			localDBInstance.helperCommon.close();
		}
		localDBInstance = null;
	}
	
	public DBManagerCommon(Context context) {
		helperCommon = new DBHelperCommon(context);
		// The database is opened once here and held for the object's life; every method works
		// through this handle.
		db = helperCommon.getWritableDatabase();
	}

	/**
	 * Replaces the house record with the same IEEE by the given one.
	 * 
	 * @param info
	 */
	public boolean HouseInfo_Add(HouseInfo info) {
		// Runs the delete and the insert in one transaction, so this path leaves at most one row
		// per IEEE. If the insert throws, the transaction ends without the success flag and the
		// delete is rolled back as well. Returns false on any exception.
		db.beginTransaction(); // 开始事务
		try {
			String where = "house_ieee=?";
			String[] whereValue = { info.getHouse_ieee() };
			int count = db.delete("HouseInfo", where, whereValue);
			System.out.println("count:" + count);
			
			// IsRemPwd is bound as a Boolean, which Android stores as 1 or 0; getBoolean reads it
			// back.
			db.execSQL(
							"INSERT INTO HouseInfo(house_name,house_ieee,login_name,"
							+ "login_pwd,router_ip,router_port,proxy_ip,proxy_port,IsRemPwd) "
							+ "VALUES(?, ?, ?,?, ?, ?,?, ?, ?)",
							new Object[] { info.getHouse_name(),
									info.getHouse_ieee(), info.getLogin_name(),
						            info.getLogin_pwd(),info.getRouter_ip(),
						            info.getRouter_port(),info.getProxy_ip(),
						            info.getProxy_port(),info.isIsRemPwd()});
			db.setTransactionSuccessful(); // 设置事务标志为成功
		} catch (Exception ex) {
			Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
					+ ex.getLocalizedMessage());
			System.out.println("SQLITE_ERROR:" + ex.getLocalizedMessage());
			return false;
		} finally {
			db.endTransaction(); // 关闭事务
		}

		return true;
	}

	/**
	 * query all houses, return list
	 * 
	 * @return ArrayList<HouseInfo>
	 */
	public ArrayList<HouseInfo> HouseInfo_Query() {
		// Column indexes below follow the SELECT list order. A row whose fields fail to convert is
		// logged and skipped, and an empty table gives an empty list.
		ArrayList<HouseInfo> array = new ArrayList<HouseInfo>();
		Cursor c = db.rawQuery(
						"SELECT house_name,house_ieee,login_name,"
						+ "login_pwd,router_ip,router_port,proxy_ip,"
						+ "proxy_port,IsRemPwd FROM HouseInfo", null);
		while (c.moveToNext()) {
			try {
				HouseInfo info = new HouseInfo();
				info.setHouse_name(c.getString(0));
				info.setHouse_ieee(c.getString(1));
				info.setLogin_name(c.getString(2));
				info.setLogin_pwd(c.getString(3));
				info.setRouter_ip(c.getString(4));
				info.setRouter_port(c.getInt(5));
				info.setProxy_ip(c.getString(6));
				info.setProxy_port(c.getInt(7));
				info.setIsRemPwd(getBoolean(c, 8));
				
				array.add(info);
			} catch (Exception e) {
				Tools.log.debug("SQLITE_ERROR",
						"SQLITE_ERROR:Devices_Query error...");
			}
		}
		c.close();
		return array;
	}
	
	/**
	 * 更新单条数据
	 * @param info
	 */
	public boolean HouseInfo_Save(HouseInfo info) {
		// Matches on house_ieee and rewrites all other fields. execSQL reports no row count, so
		// true is returned even when no row has that IEEE; HouseInfo_Add is the path that creates
		// a row.
		db.beginTransaction(); 
		
		try {
			db.execSQL(
					"UPDATE HouseInfo set house_name=?,login_name=?,login_pwd=?,router_ip=?,"
							+ "router_port=?,proxy_ip=?,proxy_port=?,IsRemPwd=? WHERE house_ieee=?",
					new Object[] { info.getHouse_name(),info.getLogin_name(),info.getLogin_pwd(),
							info.getRouter_ip(),info.getRouter_port(),info.getProxy_ip(),
							info.getProxy_port(),info.isIsRemPwd(),info.getHouse_ieee() });
			db.setTransactionSuccessful(); // 设置事务标志为成功
		} catch (Exception ex) {
			Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:" + ex.getLocalizedMessage());
			System.out.println("SQLITE_ERROR:" + ex.getLocalizedMessage());
			return false;
		} finally {
			db.endTransaction(); // 关闭事务
		}
		return true;
	}
	
	
	/**
	 * Any non-zero integer counts as true, matching the 1 or 0 stored for IsRemPwd.
	 */
	private boolean getBoolean(Cursor c, int column) {
		int value = c.getInt(column);
		return value != 0;
	}
}
