/*
 * Keeps a local SQLite copy of rooms, modes, devices, alarm zones, IP cameras, warning messages,
 * color scenes and home shortcut devices, and converts between table rows and the app's model
 * objects. One shared SQLiteDatabase and its helper sit in static fields: getInstance builds the
 * object lazily from HttpImpl.Context, and resetDB closes both and builds a fresh one. Writes run
 * between beginTransaction and endTransaction and commit only when setTransactionSuccessful is
 * reached, so a failing statement rolls back the whole batch. Most methods catch SQL errors, log
 * them and report false, zero or an empty result instead of throwing. Refresh methods replace a
 * whole table, AddOrUpdate methods check each key with a SELECT and then UPDATE or INSERT, and
 * query methods read columns by their position.
 */
package com.calvato.zigbulter.common.func.impl.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.Constants;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.ByPassRec;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.EndPointDataArray;
import com.calvato.zigbulter.common.func.model.IASStatus;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.IpCameralInfoArray;
import com.calvato.zigbulter.common.func.model.Mode;
import com.calvato.zigbulter.common.func.model.ModeArray;
import com.calvato.zigbulter.common.func.model.ModeStruct;
import com.calvato.zigbulter.common.func.model.Room;
import com.calvato.zigbulter.common.func.model.RoomArray;
import com.calvato.zigbulter.common.func.model.RoomStruct;
import com.calvato.zigbulter.common.func.model.ShortCutDevice;
import com.calvato.zigbulter.common.func.model.WarningMessageModel;
import com.calvato.zigbulter.common.func.model.Zl01GMode;
import com.calvato.zigbulter.common.func.model.Zl01GRGBModel;
import com.calvato.zigbulter.common.func.model.ZoneRec;
import com.calvato.zigbulter.common.func.model.ZoneRecArray;
import com.calvato.zigbulter.common.func.model.ZoneRecArrayItem;
import com.calvato.zigbulter.common.message.ZBAlarmMessage;
import com.calvato.zigbulter.common.utils.JSonUtils;
import com.calvato.zigbulter.common.utils.Tools;

import java.util.ArrayList;

/**
 * Meant to be used through getInstance. Constructing one directly still replaces the static db and
 * helper that every instance reads, so all instances always share the most recently opened
 * database.
 */
public class DBManager {
	/**
	 * Shared by every method and every instance. The constructor replaces it and resetDB or
	 * closeDB closes it. After closeDB, getInstance keeps returning the same instance with the
	 * closed database until resetDB runs.
	 */
	private static SQLiteDatabase db;
	private static DBHelper helper;
	/**
	 * Cleared by resetDB so that the next getInstance builds a new instance and reopens the
	 * database.
	 */
	private static DBManager localDBInstance = null;
	
	// 单例模式，返回DBManager实例
	public static DBManager getInstance() {
		// HttpImpl.Context must already be set when the first call happens, because the helper is
		// built from it.
		if (localDBInstance == null) {
			localDBInstance = new DBManager(HttpImpl.Context);
		}
		return localDBInstance;
	}
	
	public static void resetDB(){
		// Each close has its own try, so a failure on one does not stop the other or the rebuild.
		// For example, db is still null if no instance was ever built, and the resulting exception
		// is ignored.
		try {
			db .close();
		} catch (Exception e) {
		}
		try {
			helper.close();
		} catch (Exception e) {}
		localDBInstance = null;
		// Rebuilds at once, so db and helper are open again when resetDB returns.
		getInstance();
	}
	
	public DBManager(Context context) {
		// The helper goes into the static field, so this also replaces the helper that resetDB
		// will later close.
		helper = new DBHelper(context);
		// because onCreate(SQLiteDatabase db) is called here,
		// so database's table will be created
		db = helper.getWritableDatabase();
	}

	// Rooms===================================================================
	public boolean Rooms_Refresh(RoomArray roomArray) {
		// Replaces the whole Rooms table with roomArray. A null array or a null list returns false
		// and leaves the table alone. An empty list is accepted: the table is cleared and true is
		// returned.
		boolean result = true;
		if (roomArray == null || roomArray.getRoomDatas() == null) {
			result = false;
		} else {
			ArrayList<Room> rooms = roomArray.getRoomDatas();
			// The rooms marked open are read before the delete, because the INSERT below does not
			// write is_open. They are reapplied after the reload so a refresh keeps which rooms
			// were open. Example: room 5 is open, is inserted again without is_open, and
			// Rooms_SaveIsOpen then sets it back to 1.
			ArrayList<Room> isOpenList = Room_QueryIsOpen();
			db.beginTransaction();
			// The DELETE runs inside the transaction, so if any INSERT throws, endTransaction
			// rolls the delete back too and the old rows remain.
			db.execSQL("DELETE FROM Rooms");
			try {
				for (Room room : rooms) {
					RoomStruct rs = room.getRoom();
					db.execSQL(
									"INSERT INTO Rooms(room_name,room_pic,room_id,temperature,temp_clause,humidity,hum_clause,active_warn,phone) "
											+ "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)",
									new Object[] { rs.getRoom_name(),
											rs.getRoom_pic(),
											rs.getRoom_id(),
											rs.getTemperature(),
											rs.getTemp_clause(),
											rs.getHumidity(),
											rs.getHum_clause(),
											rs.getActive_warn(),
											rs.getPhone()});
					Log.e("插入数据库房间id==>", rs.getRoom_id()+"");
				}
				// Reached only if every INSERT succeeded. endTransaction in the finally commits
				// when this was called and rolls back otherwise, which is the pattern every write
				// method here follows.
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
						+ ex.getLocalizedMessage());
				result = false;
			} finally {
				db.endTransaction();
			}
			
			// Runs only after a committed refresh. A saved room whose id is no longer in the table
			// matches no row, so its open state is dropped without error.
			if(result && isOpenList != null && isOpenList.size() > 0){
				Rooms_SaveIsOpen(isOpenList);
			}
			
		}
		return result;
	}
	
	
	
	public void Room_Add(RoomStruct room){
		// The transaction opens before the existence check so that the check and the insert form
		// one unit. When a row with this room_id already exists, the transaction ends without
		// being marked successful and nothing changes. The void return gives the caller no sign of
		// which path ran.
		db.beginTransaction();
		Cursor c = db.rawQuery("Select * from Rooms where room_id=?", 
				new String[]{room.getRoom_id() + ""});
		if(!c.moveToNext()){
			c.close();
			try {
				// Unlike Rooms_Refresh, this insert writes is_open as 1 or 0 from the model.
				db.execSQL(
								"INSERT INTO Rooms(room_name,room_pic,room_id,temperature,"
										+ "temp_clause,humidity,hum_clause,active_warn,phone,is_open) "
										+ "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
								new Object[] { room.getRoom_name(),
										room.getRoom_pic(),
										room.getRoom_id(),
										room.getTemperature(),
										room.getTemp_clause(),
										room.getHumidity(),
										room.getHum_clause(),
										room.getActive_warn(),
										room.getPhone(),
										room.isOpen() ? 1 : 0
								});
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
						+ ex.getLocalizedMessage());
			} finally {
				db.endTransaction();
			}
		}else{
			c.close();
			db.endTransaction();
			return;
		}
	}
	
	public void Room_Delete(RoomStruct room){
		// Deletes by room_id only. A missing id deletes nothing, and errors are logged and
		// swallowed because the method returns nothing.
		db.beginTransaction();
		try {
			db.execSQL("Delete from  Rooms where room_id = ?", 
						new Object[]{room.getRoom_id()}
					);
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
						+ ex.getLocalizedMessage());
			} finally {
				db.endTransaction();
	    }
	}
	
	public int getRoomsCount() {
		// Returns 0 both for an empty table and when the query fails. The cursor is closed in the
		// finally either way.
		int count = 0;
		String sql="SELECT count(*) FROM Rooms";
		Cursor c = null;
		try {
			c = db.rawQuery(sql, null);
			if(c.moveToNext()){
				count = c.getInt(0);
			}
		} catch (Exception ex) {
			Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
					+ ex.getLocalizedMessage());
			System.out.println("SQLITE_ERROR:"
					+ ex.getLocalizedMessage());
		}finally{
			if(c != null)
				c.close();
		}
		return count;
	}
	
	public boolean Room_Save(RoomStruct room){
		// Updates every column except room_id for the row with that id. It returns true even when
		// no row has that id, because an UPDATE that matches nothing does not throw. Use Room_Add
		// or Rooms_AddOrUpdate to create rows.
		boolean result = true;
		db.beginTransaction();
		try {
			db.execSQL(
					"UPDATE Rooms set room_name=?,room_pic=?,temperature=?,temp_clause=?,"
					+ "humidity=?,hum_clause=?,active_warn=?,phone=?,is_open=?" +
					" WHERE room_id=? ",

					new Object[] {
					room.getRoom_name(),
					room.getRoom_pic(),
					room.getTemperature(),
					room.getTemp_clause(),
					room.getHumidity(),
					room.getHum_clause(),
					room.getActive_warn(),
					room.getPhone(),
					room.isOpen()?1:0,
					room.getRoom_id()
					});
			db.setTransactionSuccessful();
		} catch (Exception ex) {
			Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
					+ ex.getLocalizedMessage());
			result = false;
		} finally {
			db.endTransaction();
		}
		return result;
	}

	public boolean Rooms_AddOrUpdate(RoomArray roomArray) {
		boolean result = true;
		// Unlike Rooms_Refresh, an empty list returns false here and nothing is deleted. Rooms
		// missing from the list stay in the table.
		if (roomArray == null || roomArray.getRoomDatas() == null||roomArray.getRoomDatas().size()==0) {
			result = false;
		} else {
			ArrayList<Room> rooms = roomArray.getRoomDatas();

			db.beginTransaction();
			try {
				for (Room room : rooms) {
					RoomStruct rs = room.getRoom();

					// *****************check exist****************************
					boolean isExist = false;
					// One SELECT per room decides between UPDATE and INSERT, and its cursor is
					// closed before the write. All rooms share one transaction, so a failure on
					// any room leaves the table exactly as it was.
					Cursor c = db.rawQuery("SELECT * FROM Rooms where room_id = ?",
							new String[] {rs.getRoom_id()+""});
					if (c.moveToNext()) {
						isExist = true;
					}
					c.close();
					if (isExist) {
						db.execSQL("UPDATE Rooms set room_name=?,room_pic=?,temperature=?,temp_clause=?,"
					+ "humidity=?,hum_clause=?,active_warn=?,phone=?,is_open=?" +
					" WHERE room_id=? ",
								new Object[] { rs.getRoom_name(),
										rs.getRoom_pic(),
										rs.getTemperature(),
										rs.getTemp_clause(),
										rs.getHumidity(),
										rs.getHum_clause(),
										rs.getActive_warn(),
										rs.getPhone(),
										rs.isOpen()?1:0, 
										rs.getRoom_id()
									});
					} else {
						// Both branches write is_open from the model, so unlike a refresh the open
						// state comes from the caller, not from the stored row.
						db.execSQL(
										"INSERT INTO Rooms(room_name,room_pic,room_id,temperature,temp_clause,humidity,hum_clause,active_warn,phone,is_open) "
												+ "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
										new Object[] { rs.getRoom_name(),
												rs.getRoom_pic(),
												rs.getRoom_id(),
												rs.getTemperature(),
												rs.getTemp_clause(),
												rs.getHumidity(),
												rs.getHum_clause(),
												rs.getActive_warn(),
												rs.getPhone(),
												rs.isOpen()?1:0
										});
					}
				}
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
						+ ex.getLocalizedMessage());
				result = false;
			} finally {
				db.endTransaction();
			}
		}
		return result;
	}
	
	
	
	public RoomArray Room_Query(){
		RoomArray array = new RoomArray();
		ArrayList<Room> rooms = new ArrayList<Room>();
		// Reads all rooms in the order SQLite returns them. The indexes follow the SELECT list, so
		// index 9 is is_open, which getBoolean turns into a boolean. A row that fails to map is
		// logged and skipped while the others are still returned.
		Cursor c = db.rawQuery(
						"SELECT room_name,room_pic,room_id,temperature,temp_clause,humidity,"
						+ "hum_clause,active_warn,phone,is_open FROM Rooms", null);
		while (c.moveToNext()) {
			try {
				Room room = new Room();
				RoomStruct rs = new RoomStruct();
				room.setRoom(rs);
				rs.setRoom_name(c.getString(0));
				rs.setRoom_pic(c.getString(1));
				rs.setRoom_id(c.getInt(2));
				rs.setTemperature(c.getString(3));
				rs.setTemp_clause(c.getInt(4));
				rs.setHumidity(c.getString(5));
				rs.setHum_clause(c.getInt(6));
				rs.setActive_warn(c.getInt(7));
				rs.setPhone(c.getString(8));
				rs.setOpen(getBoolean(c, 9));
				rooms.add(room);
			} catch (Exception e) {
				Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
				+ "Room_Query error...");
			}
		}
		array.setRoomDatas(rooms);
		c.close();
		return array;
	}
	
	
	public ArrayList<Room> Room_QueryIsOpen(){
		ArrayList<Room> rooms = new ArrayList<Room>();
		// Same mapping as Room_Query, limited to rows whose is_open matches "1". Here the loop
		// sits inside a single try, so a mapping error stops the loop and the rooms read so far
		// are returned.
		Cursor c = db.rawQuery(
						"SELECT room_name,room_pic,room_id,temperature,temp_clause," +
						"humidity,hum_clause,active_warn,phone,is_open " +
						"FROM Rooms" +
						" WHERE is_open=? ", new String[]{"1"});
		try {
			
			while (c.moveToNext()) {
					Room room = new Room();
					RoomStruct rs = new RoomStruct();
					room.setRoom(rs);
					rs.setRoom_name(c.getString(0));
					rs.setRoom_pic(c.getString(1));
					rs.setRoom_id(c.getInt(2));
					rs.setTemperature(c.getString(3));
					rs.setTemp_clause(c.getInt(4));
					rs.setHumidity(c.getString(5));
					rs.setHum_clause(c.getInt(6));
					rs.setActive_warn(c.getInt(7));
					rs.setPhone(c.getString(8));
					rs.setOpen(getBoolean(c,9));
					rooms.add(room);
			}
		} catch (Exception e) {
			Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
					+ "Devices_Query error...");
		}finally{
			if(c != null)
				c.close();
		}
		return rooms;
	}
	
	public boolean Rooms_SaveIsOpen(ArrayList<Room> rooms){
		boolean result = true;
		if(rooms == null || rooms.size() < 0){
			 result = false;
		}
		else{
			// Writes only is_open for each room, keyed by room_id, in one transaction. Rooms whose
			// id is not in the table are ignored by the UPDATE, and one failing statement rolls
			// back all of them.
			db.beginTransaction();
			try{
				for(int i = 0; i < rooms.size(); i++){
					db.execSQL("UPDATE Rooms set is_open=? WHERE room_id=? ",
							new Object[] {rooms.get(i).getRoom().isOpen()?1:0,
							rooms.get(i).getRoom().getRoom_id()});
				}
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
						+ ex.getLocalizedMessage());
				result = false;
			} finally {
				db.endTransaction();
			}
		}
		return result;
	}
	
	
	
	public boolean Room_Clean(){
		// Returns false only when the DELETE throws. The finally still ends the transaction before
		// that return completes, which rolls it back.
		db.beginTransaction();
		try{
			db.execSQL("Delete from Rooms");
			db.setTransactionSuccessful();
		}catch (Exception ex) {
			Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
					+ ex.getLocalizedMessage());
			return false;
		} finally {
			db.endTransaction();
		}
		return true;
	}

	// Modes===================================================================
	public boolean Modes_Refresh(ModeArray modeArray) {
		boolean result = true;
		// An empty list returns false and keeps the table, unlike Rooms_Refresh, which would clear
		// it. Otherwise every mode is rewritten with all ten columns, including flag, in one
		// transaction that also holds the DELETE.
		if (modeArray == null || modeArray.getModeDatas() == null||modeArray.getModeDatas().size()==0) {
			result = false;
		} else {
			ArrayList<Mode> modes = modeArray.getModeDatas();
			db.beginTransaction();
			// Inside the transaction, so a failing INSERT restores the previous modes.
			db.execSQL("DELETE FROM Modes");
			try {
				for (Mode mode : modes) {
					ModeStruct ms = mode.getMode();
					db.execSQL(
									"INSERT INTO Modes(mode_id,mode_name,mode_shortcutid,mode_pic,mode_description,mode_roomid,ir_device_ieee,ir_device_ep,ir_type,flag)"
											+ "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
									new Object[] {ms.getMode_id(),
											ms.getMode_name(),
											ms.getMode_shortcutid(),
											ms.getMode_pic(),
											ms.getMode_description(),
											ms.getMode_roomid(),
											ms.getIr_device_ieee(),
											ms.getIr_device_ep(),
											ms.getIr_type(),
											ms.getFlag()
									});
				}
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
						+ ex.getLocalizedMessage());
				result = false;
			} finally {
				db.endTransaction();
			}
		}
		return result;
	}
	
	
	public boolean Mode_Save(ModeStruct mode){
		// Updates the shortcut, room, IR device and flag columns for mode_id. The name, picture
		// and description keep their stored values. True is returned even when no row has that
		// mode_id.
		boolean result = true;
		db.beginTransaction();
		try {
			db.execSQL(
					"UPDATE Modes set mode_shortcutid=?,mode_roomid=?,ir_device_ieee=?,ir_device_ep=?,ir_type=?,flag=? WHERE mode_id=? ",
					new Object[] {mode.getMode_shortcutid(),
								mode.getMode_roomid(),
								mode.getIr_device_ieee(), 
								mode.getIr_device_ep(),
								mode.getIr_type(),
								mode.getFlag(),
								mode.getMode_id()
								});
			db.setTransactionSuccessful();
		} catch (Exception ex) {
			Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
					+ ex.getLocalizedMessage());
			result = false;
		} finally {
			db.endTransaction();
		}
		return result;
	}
	
	
	public boolean Mode_UpdateFlag(ModeStruct mode){
		boolean result = true;
		db.beginTransaction();
		try {
			// Writes the model's flag value as it is and touches no other column.
			db.execSQL("UPDATE Modes set flag=? WHERE mode_id=? ",
					new Object[] {
								mode.getFlag(),
								mode.getMode_id()
								});
			db.setTransactionSuccessful();
		} catch (Exception ex) {
			Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:" + ex.getLocalizedMessage());
			result = false;
		} finally {
			db.endTransaction();
		}
		return result;
	}
	
	
	
	public boolean resetModeFlag(int roomId){
		// Clears flag to 0 for every mode of one room. Followed by Mode_SetFlag for one of that
		// room's modes, it leaves exactly that mode flagged. Example: room 3 holds modes 10, 11
		// and 12; a reset and then a set of 11 gives flags 0, 1 and 0.
		boolean result = true;
		db.beginTransaction();
		try {
			db.execSQL("UPDATE Modes set flag=? WHERE mode_roomid=? ",
					new Object[]{0,roomId});
			db.setTransactionSuccessful();
		} catch (Exception ex) {
			Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:" + ex.getLocalizedMessage());
			result = false;
		} finally {
			db.endTransaction();
		}
		return result;
	}
	
	
	public boolean Mode_SetFlag(int modeId){
		// Sets flag 1 for a single mode id and leaves the other modes of its room as they are.
		// Call resetModeFlag first when only one mode per room should be marked.
		boolean result = true;
		db.beginTransaction();
		try {
			db.execSQL("UPDATE Modes set flag=? WHERE mode_id=? ",
					new Object[]{1,modeId});
			db.setTransactionSuccessful();
		} catch (Exception ex) {
			Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:" + ex.getLocalizedMessage());
			result = false;
		} finally {
			db.endTransaction();
		}
		return result;
	}

	public boolean Modes_AddOrUpdate(ModeArray modeArray, int roomId) {
		boolean result = true;
		// A null array or a null list returns false. An empty list is allowed and still runs the
		// delete below, so it clears the modes of roomId.
		if (modeArray == null || modeArray.getModeDatas() == null) {
			result = false;
		} else {
			ArrayList<Mode> modes = modeArray.getModeDatas();
			db.beginTransaction();
			// roomId -2 stands for all rooms
			if(roomId == -2){
				db.execSQL("DELETE FROM Modes ");
			}else{
				// Only this room's modes are removed first, so the existence check below can still
				// find a mode_id stored under another room. Example: mode 7, saved under room 2
				// and sent again for room 4, is found and updated, which moves it to room 4. Room
				// 4's old modes that are not in the list are gone.
				db.execSQL("DELETE FROM Modes where mode_roomid=?", new String[]{roomId+""});
			}
			try {
				for (Mode mode : modes) {
					
					ModeStruct ms = mode.getMode();

					// *****************check exist****************************
					boolean isExist = false;
					// Any failure from here on rolls back the earlier DELETE as well, because both
					// run in the same transaction.
					Cursor c = db.rawQuery(
									"SELECT * FROM Modes where mode_id = ?",
									new String[] {ms.getMode_id()+""});
					if (c.moveToNext()) {
						isExist = true;
					}
					c.close();
					if (isExist) {
						db.execSQL("UPDATE Modes set mode_name=?,mode_shortcutid=?,mode_pic=?,mode_description=?,mode_roomid=?,ir_device_ieee=?,ir_device_ep=?,ir_type=?,flag=? WHERE mode_id = ?",
								new Object[] { ms.getMode_name(),
										ms.getMode_shortcutid(),
										ms.getMode_pic(),
										ms.getMode_description(),
										ms.getMode_roomid(),
										ms.getIr_device_ieee(),
										ms.getIr_device_ep(),
										ms.getIr_type(),
										ms.getFlag(),
										ms.getMode_id()
								});
					} else {
						db.execSQL(
										"INSERT INTO Modes(mode_id,mode_name,mode_shortcutid,mode_pic,mode_description,mode_roomid,ir_device_ieee,ir_device_ep,ir_type,flag)"
												+ "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
										new Object[] { ms.getMode_id(), ms
												.getMode_name(), ms
												.getMode_shortcutid(), 
												ms.getMode_pic(), ms
												.getMode_description(), ms
												.getMode_roomid(), ms
												.getIr_device_ieee(), ms
												.getIr_device_ep() ,
												ms.getIr_type(),
												ms.getFlag()
										});
					}
				}
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
						+ ex.getLocalizedMessage());
				result = false;
			} finally {
				db.endTransaction();
			}
		}
		return result;
	}
	
	
	public int getModesCount() {
		// Same contract as getRoomsCount: 0 for an empty table or for a failed query.
		int count = 0;
		String sql="SELECT count(*) FROM Modes";
		Cursor c = null;
		try {
			c = db.rawQuery(sql, null);
			if(c.moveToNext()){
				count = c.getInt(0);
			}
		} catch (Exception ex) {
			Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
					+ ex.getLocalizedMessage());
			System.out.println("SQLITE_ERROR:"
					+ ex.getLocalizedMessage());
		}finally{
			if(c != null)
				c.close();
		}
		return count;
	}
	
	
	public synchronized ModeArray Mode_Query(int roomId){
		// Synchronized on this instance, as the list overload is, so the two never run at the same
		// time. Other methods are not synchronized and can still run alongside them. A roomId of
		// -2 returns every mode; any other value returns only that room's modes.
		ModeArray array = new ModeArray();
		ArrayList<Mode> modes = new ArrayList<Mode>();
		Cursor c;
		if(roomId == -2)
			c = db
				.rawQuery(
						"SELECT mode_id,mode_name,mode_shortcutid,mode_pic,"
								+"mode_description,mode_roomid,ir_device_ieee,ir_device_ep,ir_type,flag FROM Modes",
						null);
		else
			c = db
			.rawQuery(
					"SELECT mode_id,mode_name,mode_shortcutid,mode_pic,"
							+"mode_description,mode_roomid,ir_device_ieee,ir_device_ep,ir_type,flag FROM Modes WHERE mode_roomid=?",
							new String[]{roomId+""});
		
		while (c.moveToNext()) {
			try {
				Mode mode = new Mode();
				ModeStruct ms = new ModeStruct();
				mode.setMode(ms);
				ms.setMode_id(c.getInt(0));
				ms.setMode_name(c.getString(1));
				ms.setMode_shortcutid(c.getInt(2));
				ms.setMode_pic(c.getString(3));
				ms.setMode_description(c.getString(4));
				ms.setMode_roomid(c.getInt(5));
				ms.setIr_device_ieee(c.getString(6));
				ms.setIr_device_ep(c.getString(7));
				ms.setIr_type(c.getInt(8));
				ms.setFlag(c.getInt(9));
				modes.add(mode);
			} catch (Exception e) {
				Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
						+ "Mode_Query error...");
			}
		}
		array.setModeDatas(modes);
		c.close();
		return array;
	}
	
	
	public synchronized ArrayList<Mode> Mode_Query(ArrayList<Integer> modeLists){
		// Runs one query per requested id, so the results follow the order of modeLists. An id
		// that is not stored adds nothing, and an id repeated in the list yields that mode twice.
		// A null or empty list gives an empty result, and each cursor is closed in its own
		// finally.
		ArrayList<Mode> modes = new ArrayList<Mode>();
		if(modeLists != null && modeLists.size() > 0){
			for(int i = 0; i < modeLists.size(); i++){
				Cursor c = db
					.rawQuery(
							"SELECT mode_id,mode_name,mode_shortcutid,mode_pic,"
									+"mode_description,mode_roomid,ir_device_ieee,ir_device_ep,ir_type,flag " +
									"FROM Modes " +
									"WHERE mode_id=?",
									new String[]{modeLists.get(i).intValue() +""});
				try {
					while(c.moveToNext()){
						Mode mode = new Mode();
						ModeStruct ms = new ModeStruct();
						mode.setMode(ms);
						ms.setMode_id(c.getInt(0));
						ms.setMode_name(c.getString(1));
						ms.setMode_shortcutid(c.getInt(2));
						ms.setMode_pic(c.getString(3));
						ms.setMode_description(c.getString(4));
						ms.setMode_roomid(c.getInt(5));
						ms.setIr_device_ieee(c.getString(6));
						ms.setIr_device_ep(c.getString(7));
						ms.setIr_type(c.getInt(8));
						ms.setFlag(c.getInt(9));
						modes.add(mode);
					}
				} catch (Exception e) {
				Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
						+ "Mode_Query error...");
				}
				finally{
					c.close();
				}
			}
		}
		return modes;
	}
	
	
	
	
	public boolean Mode_Clean(){
		// Same pattern as Room_Clean, applied to Modes.
		db.beginTransaction();
		try{
			db.execSQL("Delete  from Modes");
			db.setTransactionSuccessful();
		}catch (Exception ex) {
			Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
					+ ex.getLocalizedMessage());
			return false;
		} finally {
			db.endTransaction();
		}
		return true;
	}
	
	// Devices========================
	public boolean Devices_Refresh(EndPointDataArray epArray) {
		boolean result = true;
		// A null or empty input returns false without touching the table.
		if (epArray == null || epArray.getEndPointDatas() == null||epArray.getEndPointDatas().size()==0) {
			result = false;
		} else {
			ArrayList<EndPointData> endPoints = epArray.getEndPointDatas();
			
			// The devices currently marked new are read before the delete so those marks can be
			// put back after the reload. The list is taken even if the refresh later fails, and it
			// is then unused.
			EndPointDataArray isNewEndPoints = this.NewDevices_Query();
			
			ArrayList<EndPointData> newEndPointDatas = isNewEndPoints.getEndPointDatas();
			db.beginTransaction();
			String dbName = "Devices";
			// The DELETE is inside the transaction, so any failing INSERT rolls it back and the
			// previous devices remain.
			db.execSQL("DELETE FROM " + dbName);

			try {
				Gson gson = new Gson();
				for (EndPointData data : endPoints) {
					// devparam is stored as the Gson JSON of the model object. Devices_Query turns
					// it back into the class chosen by device_id.
					String devParam = gson.toJson(data.getDevparam());
					// ieee and ep come from Tools.getIEEE and Tools.getEP applied to data. Every
					// device lookup, update and delete here uses that pair as its key.
					db.execSQL(
							"INSERT INTO "
									+ dbName
									+ "(allcount,curcount,device_id,rid,picname,profileid,powersource,"
									+ "device_level,curpowersource,curpowersourcelevel,ieee,ep,devparam,is_new)"
									+ "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)", new Object[] {
									data.getAllcount(), data.getCurcount(),
									data.getDevice_id(), data.getRid(),
									data.getPicname(), data.getProfileid(),
									data.getPowersource(),
									data.getDevice_level(),
									data.getCurpowersource(),
									data.getCurpowersourcelevel(),
									Tools.getIEEE(data), Tools.getEP(data),
									devParam,data.isNewDevice()?1:0});
				}
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
						+ ex.getLocalizedMessage());
				result = false;
			} finally {
				db.endTransaction();
			}
			
			if(result){
				// restore the "new" marks of the devices that had them before the refresh
				for(int i = 0; i < newEndPointDatas.size(); i++){
					// Example: a device stored with is_new 1 and sent by this refresh with
					// isNewDevice false is first inserted as 0 and then set back to 1 here. The
					// object passed is the one NewDevices_Query read, which still says new.
					this.Devices_SaveIsNew(newEndPointDatas.get(i));
				}
			}
			
		}
		return result;
	}

	
	public void Devices_Delete(EndPointData item){
		// Removes the row matching the ieee and ep derived from item. Errors are logged only.
		db.beginTransaction();
		try {
				db.execSQL("Delete From  Devices WHERE ieee=? and ep=?", 
						new Object[]{Tools.getIEEE(item),Tools.getEP(item)}
					);
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
						+ ex.getLocalizedMessage());
			} finally {
				db.endTransaction();
	    }
	}
	
	
	public void Devices_Add(EndPointData data){
		 // Inserts only when no row has the same ieee and ep. An existing device is left
		 // unchanged, and the transaction then ends without a commit.
		 db.beginTransaction();
		 
		 Cursor c = db.rawQuery("Select * from Devices where ieee=? and ep=?", 
				 new String[]{Tools.getIEEE(data), Tools.getEP(data)});
		 if(!c.moveToNext()){
			 c.close();
			 try {
					Gson gson = new Gson();
					String devParam = gson.toJson(data.getDevparam());
					db.execSQL(
							"INSERT INTO "
									+ "Devices"
									+ "(allcount,curcount,device_id,rid,picname,profileid,powersource,"
									+ "device_level,curpowersource,curpowersourcelevel,ieee,ep,devparam,is_new)"
									+ "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)", new Object[] {
									data.getAllcount(), data.getCurcount(),
									data.getDevice_id(), data.getRid(),
									data.getPicname(), data.getProfileid(),
									data.getPowersource(),
									data.getDevice_level(),
									data.getCurpowersource(),
									data.getCurpowersourcelevel(),
									Tools.getIEEE(data), Tools.getEP(data),
									devParam,
									data.isNewDevice()?1:0}
								);
					db.setTransactionSuccessful();
				} catch (Exception ex) {
					Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
							+ ex.getLocalizedMessage());
				} finally {
					db.endTransaction();
				}
		 }else{
			 c.close();
			 db.endTransaction();
			 return;
		 }
	 }
	
	
	public boolean Devices_SaveIsNew(EndPointData data){
		boolean result = true;
		// Writes only is_new, as 1 or 0 from isNewDevice, for the device keyed by ieee and ep.
		// Returns true even when no such row exists.
		db.beginTransaction();
		try {
			Gson gson = new Gson();
			gson.toJson(data.getDevparam());
			db.execSQL(
					"UPDATE "+ "Devices" +
					" set is_new=?" +
					" WHERE ieee=? and ep=?",

					new Object[] {
							data.isNewDevice()? 1: 0,
							Tools.getIEEE(data), 
							Tools.getEP(data) 
							});
			db.setTransactionSuccessful();
		} catch (Exception ex) {
			Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
					+ ex.getLocalizedMessage());
			result = false;
		} finally {
			db.endTransaction();
		}
		
		return result;
	}
	
	
	public boolean Devices_Save(EndPointData data){
		boolean result = true;
		// Updates only rid, picname, device_level and devparam. The counts, power fields, profile
		// and is_new keep their stored values.
		db.beginTransaction();
		try {
			Gson gson = new Gson();
			String devParam = gson.toJson(data.getDevparam());
			db.execSQL(
					"UPDATE "+ "Devices" +
					" set rid=?,picname=?,device_level=?" +
					",devparam=?" +
					" WHERE ieee=? and ep=?",

					new Object[] {
							data.getRid(),
							data.getPicname(),
							data.getDevice_level() ,
							devParam,Tools.getIEEE(data), 
							Tools.getEP(data) 
							});
			db.setTransactionSuccessful();
		} catch (Exception ex) {
			Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
					+ ex.getLocalizedMessage());
			result = false;
		} finally {
			db.endTransaction();
		}
		
		return result;
	}
	

	public boolean Devices_Save(EndPointDataArray array){
		// Updates the same four columns as the single-device save, for a whole list in one
		// transaction. One failing update rolls back all of them and returns false. An empty list
		// commits nothing and returns true.
		boolean result = true;
		if(array == null || array.getEndPointDatas() == null){
			result = false;
		}else{
			db.beginTransaction();
			try {
				Gson gson = new Gson();
				ArrayList<EndPointData> dataList = array.getEndPointDatas();
				for(int i = 0; i < dataList.size(); i++){
					EndPointData data = dataList.get(i);
					String devParam = gson.toJson(data.getDevparam());
					db.execSQL(
							"UPDATE "+ "Devices" +
							" set rid=?,picname=?,device_level=?" +
							",devparam=?" +
							" WHERE ieee=? and ep=?",
	
							new Object[] {
									data.getRid(),
									data.getPicname(),
									data.getDevice_level() ,
									devParam,Tools.getIEEE(data), 
									Tools.getEP(data) 
									});
				}
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
						+ ex.getLocalizedMessage());
				result = false;
			} finally {
				db.endTransaction();
			}
		}
		return result;
	}



	public boolean Devices_AddOrUpdate(EndPointDataArray epArray, int roomId) {
		boolean result = true;
		// A null array or a null list returns false. An empty list is accepted and still runs the
		// delete, so it clears the devices of roomId, or all devices for -2.
		if (epArray == null || epArray.getEndPointDatas() == null) {
			result = false;
		} else {
			String dbName = "Devices";
			ArrayList<EndPointData> endPoints = epArray.getEndPointDatas();

			db.beginTransaction();
			if (roomId == -2) {
				db.execSQL("DELETE FROM " + dbName + " ");
			} else {
				// Devices are matched to a room by rid. Because only this room's rows are deleted,
				// a device stored under another rid is found by the check below and updated, which
				// moves it into this room.
				db.execSQL("DELETE FROM " + dbName + " where rid=?",
						new String[] { roomId + "" });
			}
			try {
				Gson gson = new Gson();
				for (EndPointData data : endPoints) {
					String devParam = gson.toJson(data.getDevparam());
					// *****************check exist****************************
					boolean isExist = false;
					// The key is ieee and ep. The UPDATE rewrites every column, is_new included,
					// so unlike Devices_Refresh no earlier new mark survives.
					Cursor c = db.rawQuery("SELECT * FROM " + dbName + " where ieee=? and ep=? ",
									new String[] {Tools.getIEEE(data), Tools.getEP(data)});
					if (c.moveToNext()) {
						isExist = true;
					}
					c.close();
					if (isExist) {
						db.execSQL("UPDATE "+ dbName
										+ " set allcount=?,curcount=?,device_id=?,rid=?,picname=?," +
										"profileid=?,powersource=?," +
										"device_level=?,curpowersource=?," +
										"curpowersourcelevel=?,devparam=?,is_new=?" +
										" where ieee=? and ep=?",
								new Object[] { 
											data.getAllcount(),
											data.getCurcount(),
											data.getDevice_id(), 
											data.getRid(),
											data.getPicname(),
											data.getProfileid(),
											data.getPowersource(),
											data.getDevice_level(),
											data.getCurpowersource(),
											data.getCurpowersourcelevel(),
											devParam,
											data.isNewDevice()?1:0,
											Tools.getIEEE(data),
											Tools.getEP(data)
										});
					} else {
						db.execSQL(
										"INSERT INTO "
												+ dbName
												+ "(allcount,curcount,device_id,rid,picname,profileid,powersource,"
												+ "device_level,curpowersource,curpowersourcelevel,ieee,ep,devparam,is_new)"
												+ "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
										new Object[] { data.getAllcount(),
												data.getCurcount(),
												data.getDevice_id(),
												data.getRid(),
												data.getPicname(),
												data.getProfileid(),
												data.getPowersource(),
												data.getDevice_level(),
												data.getCurpowersource(),
												data.getCurpowersourcelevel(),
												Tools.getIEEE(data),
												Tools.getEP(data),
												devParam,
												data.isNewDevice()?1:0
										});
					}
				}
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
						+ ex.getLocalizedMessage());
				result = false;
			} finally {
				db.endTransaction();
			}
		}
		return result;
	}

	
	
	
	public int getDevicesCount() {
		// Returns 0 for an empty table or for a failed query.
		int count = 0;
		String sql="SELECT count(*) FROM Devices";
		Cursor c = null;
		try {
			c = db.rawQuery(sql, null);
			if(c.moveToNext()){
				count = c.getInt(0);
			}
		} catch (Exception ex) {
			Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
					+ ex.getLocalizedMessage());
			System.out.println("SQLITE_ERROR:"
					+ ex.getLocalizedMessage());
		}finally{
			if(c != null)
				c.close();
		}
		return count;
	}
	
	
	
	public EndPointDataArray Devices_Query() {
		EndPointDataArray array = new EndPointDataArray();
		Gson gson = new Gson();
		ArrayList<EndPointData> endPoints = new ArrayList<EndPointData>();
		// The column order differs from the INSERT: index 7 is curpowersource, 8 is
		// curpowersourcelevel and 9 is device_level, and the setters below follow the SELECT list.
		// ieee and ep are not among the selected columns.
		Cursor c = db
				.rawQuery(
						"SELECT allcount,curcount,device_id,rid,picname,profileid,powersource,curpowersource,curpowersourcelevel,"
								+ "device_level,devparam,is_new FROM " + "Devices",
						null);
		while (c.moveToNext()) {
			try {
				EndPointData ed = new EndPointData();
				ed.setAllcount(c.getInt(0));
				ed.setCurcount(c.getInt(1));
				ed.setDevice_id(c.getInt(2));
				ed.setRid(c.getInt(3));
				ed.setPicname(c.getString(4));
				ed.setProfileid(c.getString(5));
				ed.setPowersource(c.getString(6));
				ed.setCurpowersource(c.getInt(7));
				ed.setCurpowersourcelevel(c.getInt(8));
				ed.setDevice_level(c.getInt(9));
				String devParam = c.getString(10);
				ed.setNewDevice(getBoolean(c, 11));
				// The devparam class is looked up by device_id in Constants.DevParams. Any
				// exception while decoding or mapping drops only this row, after it is logged.
				Class clazz = Constants.DevParams
						.get(ed.getDevice_id());
				ed.setDevparam((AbstractModel) gson.fromJson(devParam, clazz));
				endPoints.add(ed);
			} catch (Exception e) {
				Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
						+ "Devices_Query error...");
			}
		}
		array.setEndPointDatas(endPoints);
		c.close();
		return array;
	}

	public EndPointDataArray Devices_Query(int roomId) {
		EndPointDataArray array = new EndPointDataArray();
		Gson gson = new Gson();
		ArrayList<EndPointData> endPoints = new ArrayList<EndPointData>();
		String dbName = "Devices";
		Cursor c;

		// Same mapping as Devices_Query(), filtered by rid unless roomId is -2.
		if (roomId == -2) {
			c = db.rawQuery("SELECT allcount,curcount,device_id,rid,picname," +
					"profileid,powersource,curpowersource,curpowersourcelevel,"
						+ "device_level,devparam,is_new FROM " + dbName + " ", null);
		} else {
			c = db.rawQuery("SELECT allcount,curcount,device_id,rid,picname," +
					"profileid,powersource,curpowersource,curpowersourcelevel," +
					"device_level,devparam,is_new FROM " + dbName + " WHERE rid=?",
						new String[] { roomId + "" });
		}

		while (c.moveToNext()) {
			try {
				EndPointData ed = new EndPointData();
				ed.setAllcount(c.getInt(0));
				ed.setCurcount(c.getInt(1));
				ed.setDevice_id(c.getInt(2));
				ed.setRid(c.getInt(3));
				ed.setPicname(c.getString(4));
				ed.setProfileid(c.getString(5));
				ed.setPowersource(c.getString(6));
				ed.setCurpowersource(c.getInt(7));
				ed.setCurpowersourcelevel(c.getInt(8));
				ed.setDevice_level(c.getInt(9));
				String devParam = c.getString(10);
				ed.setNewDevice(getBoolean(c, 11));
				Class clazz = Constants.DevParams
						.get(ed.getDevice_id());
				ed.setDevparam((AbstractModel) gson.fromJson(devParam, clazz));
				endPoints.add(ed);
			} catch (Exception e) {
				Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
						+ "Devices_Query error...");
			}
		}
		array.setEndPointDatas(endPoints);
		c.close();
		return array;
	}
	
	
	
	public EndPointDataArray NewDevices_Query() {
		EndPointDataArray array = new EndPointDataArray();
		Gson gson = new Gson();
		ArrayList<EndPointData> endPoints = new ArrayList<EndPointData>();
		// Same mapping, limited to rows whose is_new matches "1", so each returned object has
		// isNewDevice true. Devices_Refresh relies on this to carry the new marks across a reload.
		Cursor c = db
				.rawQuery(
						"SELECT allcount,curcount,device_id,rid,picname,profileid,powersource,curpowersource," +
						"curpowersourcelevel," +
						"device_level,devparam,is_new FROM Devices WHERE is_new=?",
						new String[]{"1"});
		while (c.moveToNext()) {
			try {
				EndPointData ed = new EndPointData();
				ed.setAllcount(c.getInt(0));
				ed.setCurcount(c.getInt(1));
				ed.setDevice_id(c.getInt(2));
				ed.setRid(c.getInt(3));
				ed.setPicname(c.getString(4));
				ed.setProfileid(c.getString(5));
				ed.setPowersource(c.getString(6));
				ed.setCurpowersource(c.getInt(7));
				ed.setCurpowersourcelevel(c.getInt(8));
				ed.setDevice_level(c.getInt(9));
				String devParam = c.getString(10);
				ed.setNewDevice(getBoolean(c, 11));
				Class clazz = Constants.DevParams
						.get(ed.getDevice_id());
				ed.setDevparam((AbstractModel) gson.fromJson(devParam, clazz));
				endPoints.add(ed);
			} catch (Exception e) {
				Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
						+ "Devices_Query error...");
			}
		}
		array.setEndPointDatas(endPoints);
		c.close();
		return array;
	}
	
	
	
	
	//Zones===================================================================
	public boolean Zones_Refresh(ZoneRecArray zoneArray){
		boolean result = true;
		// A null or empty list returns false and keeps the table. Otherwise the table is cleared
		// and reloaded with 26 columns per zone in one transaction, so a failing row restores the
		// previous zones.
		if (zoneArray == null || zoneArray.getZonerecList() == null|| zoneArray.getZonerecList().size() == 0) {
			result = false;
		} else {
			ArrayList<ZoneRecArrayItem> arrayItems = zoneArray.getZonerecList();
			db.beginTransaction();
			String dbName = "Zones";
			db.execSQL("DELETE FROM " + dbName);

			try {
				for (ZoneRecArrayItem data : arrayItems) {
					// Three trouble flags go to separate columns: btrouble from the zone record,
					// btrouble1 from its zone status and btrouble2 from its bypass record. Every
					// boolean is stored as 1 or 0 through setBoolean.
					db.execSQL("INSERT INTO " + dbName 
									+ "(cie_index,roomid,btrouble,bused,ieee,ep,manufacturecode,nwkaddr," +
									"warnmode,zoneheartbeat,zoneid,zonetype," +
									"bactrouble,balarm1,balarm2,bbatterlylow,brestorereports,bsupervisionreports,btamper,btrouble1,batterylevel," +
									"bbypass,bdayzone,bexist,btrouble2,heartbeatcount)"
									+ "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
									new Object[] { 
										data.getCie_index(),
										data.getRoomid(),
										setBoolean(data.getCie().isbTrouble()),
										setBoolean(data.getCie().isbUsed()), 
										data.getCie().getIEEE(), 
										data.getCie().getEP(), 
										data.getCie().getManufactureCode(), 
										data.getCie().getNwkAddr(), 
										data.getCie().getWarnMode(),
										data.getCie().getZoneheartbeat(),
										data.getCie().getZoneId(), 
										data.getCie().getZoneType(),
										setBoolean(data.getCie().getZoneStatus().isbACTrouble()),
										setBoolean(data.getCie().getZoneStatus().isbALarm1()),
										setBoolean(data.getCie().getZoneStatus().isbALarm2()),
										setBoolean(data.getCie().getZoneStatus().isbBatterlyLow()),
										setBoolean(data.getCie().getZoneStatus().isbRestoreReports()),
										setBoolean(data.getCie().getZoneStatus().isbSupervisionReports()),
										setBoolean(data.getCie().getZoneStatus().isbTamper()),
										setBoolean(data.getCie().getZoneStatus().isbTrouble()),
										data.getCie().getZoneStatus().getBatteryLevel(),
										setBoolean(data.getCie().getElseRec().isbBypass()),
										setBoolean(data.getCie().getElseRec().isbDayZone()),
										setBoolean(data.getCie().getElseRec().isbExist()),
										setBoolean(data.getCie().getElseRec().isbTrouble()),
										data.getCie().getElseRec().getHeartBeatCount()
									});
				}
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:" + ex.getLocalizedMessage());
				result = false;
			} finally {
				db.endTransaction();
			}
		}
		return result;
	}
	
	
	public void Zone_Delete(ZoneRecArrayItem zone){
		// Zones are keyed by the ieee and ep of their cie record. Errors are logged, and the
		// method returns nothing.
		db.beginTransaction();
		try {
				db.execSQL("Delete From Zones WHERE ieee=? and ep=?", 
						new Object[]{zone.getCie().getIEEE(), zone.getCie().getEP()}
					);
				
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:" + ex.getLocalizedMessage());
				System.out.println("SQLITE_ERROR:"
						+ ex.getLocalizedMessage());
			} finally {
				db.endTransaction();
	    }
	}
	
	 public void Zone_Add(ZoneRecArrayItem data){
		
		 // Inserts only when no zone has this ieee and ep, writing the same 26 columns as
		 // Zones_Refresh. An existing zone is left as it is.
		 db.beginTransaction();
		 Cursor c = db.rawQuery("Select * from Zones where ieee=? and ep=?", 
				 new String[]{data.getCie().getIEEE(), data.getCie().getEP()});
		 if(!c.moveToNext()){
			 c.close();
			 try {
					db.execSQL("INSERT INTO Zones" 
							+ "(cie_index,roomid,btrouble,bused,ieee,ep,manufacturecode,nwkaddr," +
							"warnmode,zoneheartbeat,zoneid,zonetype," +
							"bactrouble,balarm1,balarm2,bbatterlylow,brestorereports,bsupervisionreports,btamper,btrouble1,batterylevel," +
							"bbypass,bdayzone,bexist,btrouble2,heartbeatcount)"
							+ "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
							new Object[] { 
								data.getCie_index(),
								data.getRoomid(),
								setBoolean(data.getCie().isbTrouble()),
								setBoolean(data.getCie().isbUsed()), 
								data.getCie().getIEEE(), 
								data.getCie().getEP(), 
								data.getCie().getManufactureCode(), 
								data.getCie().getNwkAddr(), 
								data.getCie().getWarnMode(),
								data.getCie().getZoneheartbeat(),
								data.getCie().getZoneId(), 
								data.getCie().getZoneType(),
								setBoolean(data.getCie().getZoneStatus().isbACTrouble()),
								setBoolean(data.getCie().getZoneStatus().isbALarm1()),
								setBoolean(data.getCie().getZoneStatus().isbALarm2()),
								setBoolean(data.getCie().getZoneStatus().isbBatterlyLow()),
								setBoolean(data.getCie().getZoneStatus().isbRestoreReports()),
								setBoolean(data.getCie().getZoneStatus().isbSupervisionReports()),
								setBoolean(data.getCie().getZoneStatus().isbTamper()),
								setBoolean(data.getCie().getZoneStatus().isbTrouble()),
								data.getCie().getZoneStatus().getBatteryLevel(),
								setBoolean(data.getCie().getElseRec().isbBypass()),
								setBoolean(data.getCie().getElseRec().isbDayZone()),
								setBoolean(data.getCie().getElseRec().isbExist()),
								setBoolean(data.getCie().getElseRec().isbTrouble()),
								data.getCie().getElseRec().getHeartBeatCount()
						});
				db.setTransactionSuccessful();
		 } catch (Exception ex) {
				Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:" + ex.getLocalizedMessage());
				System.out.println("SQLITE_ERROR:"
						+ ex.getLocalizedMessage());
			} finally {
				db.endTransaction();
			}
		 }else{
			 c.close();
			 db.endTransaction();
			 return;
		 }
	 }
	
	
	public boolean Zone_Save(ZoneRecArrayItem zone){
		boolean result = true;
		// Updates only roomid, zoneheartbeat and the bypass and day-zone flags. The two flags are
		// passed as Boolean objects here rather than through setBoolean. Returns true even when no
		// zone matches.
		db.beginTransaction();
		try {
				db.execSQL(
						"UPDATE "+ "Zones" +
						" set roomid=?,zoneheartbeat=?,bbypass=?,bdayzone=?" +
						" WHERE ieee=? and ep=?",

						new Object[] {
								zone.getRoomid(),
								zone.getCie().getZoneheartbeat(),
								zone.getCie().getElseRec().isbBypass(),
								zone.getCie().getElseRec().isbDayZone(),
								zone.getCie().getIEEE(), 
								zone.getCie().getEP() 
								});
				
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:" + ex.getLocalizedMessage());
				System.out.println("SQLITE_ERROR:"
						+ ex.getLocalizedMessage());
				result = false;
			} finally {
				db.endTransaction();
			}
		return result;
	}
	
	public boolean Zone_Save(String ieee, String ep, boolean isBypass){
		boolean result = true;
		// Changes only the bypass flag of the one zone named by the ieee and ep passed in.
		db.beginTransaction();
		try {
				db.execSQL(
						"UPDATE "+ "Zones" +
						" set bbypass=?" +
						" WHERE ieee=? and ep=?",

						new Object[] { isBypass, ieee, ep });
				
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:" + ex.getLocalizedMessage());
				System.out.println("SQLITE_ERROR:"
						+ ex.getLocalizedMessage());
				result = false;
			} finally {
				db.endTransaction();
			}
		return result;
	}
	
	public boolean Zones_Update(ZBAlarmMessage zbAlarm){
		// Copies the eight alarm status flags of an alarm message onto the matching zone; battery
		// level and every other column stay unchanged. The result starts as false, so a null
		// message or a failed UPDATE returns false, while a message for an unknown zone still
		// returns true.
		boolean result = false;
		if(zbAlarm != null){
			db.beginTransaction();
			try{
				db.execSQL("UPDATE Zones set " +
						"bactrouble=?,balarm1=?,balarm2=?,bbatterlylow=?," +
						"brestorereports=?,bsupervisionreports=?,btamper=?,btrouble1=? " +
						"Where ieee=? and ep=?", new Object[]{
								zbAlarm.getValue().isActrouble(),
								zbAlarm.getValue().isAlerm1(),
								zbAlarm.getValue().isAlerm2(),
								zbAlarm.getValue().isBatterlyLow(),
								zbAlarm.getValue().isRestorereports(),
								zbAlarm.getValue().isSupervisionReports(),
								zbAlarm.getValue().isTamper(),
								zbAlarm.getValue().isTrouble(),
								zbAlarm.getIEEEE(),
								zbAlarm.getEP()
						});
				db.setTransactionSuccessful();
				result = true;
			}catch(Exception ex){
				Tools.log.debug("SQLITE_Update", "SQLITE_Update:" + ex.getLocalizedMessage());
			}
			finally{
				db.endTransaction();
			}
		}
	
		return result;
	}
	
	public boolean Zones_AddOrUpdate(ZoneRecArray zoneArray){
		boolean result = true;
		// Unlike the mode and device versions, nothing is deleted first, so zones absent from the
		// list stay stored. A null or empty input returns false.
		if (zoneArray == null || zoneArray.getZonerecList() == null||zoneArray.getZonerecList().size()==0) {
			result = false;
		} else {
			ArrayList<ZoneRecArrayItem> arrayItems = zoneArray.getZonerecList();
			db.beginTransaction();
			
			try {
				for (ZoneRecArrayItem data : arrayItems) {
					//*******************check exist******************************
					boolean isExist=false;
						Cursor c = db.rawQuery("SELECT * FROM Zones where ieee=? and ep=? ",
								new String[]{data.getCie().getIEEE(), data.getCie().getEP()});
						if (c.moveToNext()){
							isExist=true;
						}
						c.close();
					if (isExist) {	
						// Sets every column except the ieee and ep key, in the INSERT's order with
						// those two left out.
						db.execSQL("UPDATE Zones set " +
								"cie_index=?,roomid=?,btrouble=?,bused=?," +
								"manufacturecode=?,nwkaddr=?," +
								"warnmode=?,zoneheartbeat=?,zoneid=?,zonetype=?," +
								"bactrouble=?,balarm1=?,balarm2=?,bbatterlylow=?," +
								"brestorereports=?,bsupervisionreports=?,btamper=?,btrouble1=?,batterylevel=?," +
								"bbypass=?,bdayzone=?,bexist=?,btrouble2=?,heartbeatcount=? " +	
								"Where ieee=? and ep=?", new Object[]{
										data.getCie_index(),
										data.getRoomid(),
										setBoolean(data.getCie().isbTrouble()),
										setBoolean(data.getCie().isbUsed()), 
										
										data.getCie().getManufactureCode(), 
										data.getCie().getNwkAddr(), 
										data.getCie().getWarnMode(),
										data.getCie().getZoneheartbeat(),
										data.getCie().getZoneId(), 
										data.getCie().getZoneType(),
										
										setBoolean(data.getCie().getZoneStatus().isbACTrouble()),
										setBoolean(data.getCie().getZoneStatus().isbALarm1()),
										setBoolean(data.getCie().getZoneStatus().isbALarm2()),
										setBoolean(data.getCie().getZoneStatus().isbBatterlyLow()),
										setBoolean(data.getCie().getZoneStatus().isbRestoreReports()),
										setBoolean(data.getCie().getZoneStatus().isbSupervisionReports()),
										
										setBoolean(data.getCie().getZoneStatus().isbTamper()),
										setBoolean(data.getCie().getZoneStatus().isbTrouble()),
										data.getCie().getZoneStatus().getBatteryLevel(),
										setBoolean(data.getCie().getElseRec().isbBypass()),
										setBoolean(data.getCie().getElseRec().isbDayZone()),
										setBoolean(data.getCie().getElseRec().isbExist()),
										setBoolean(data.getCie().getElseRec().isbTrouble()),
										data.getCie().getElseRec().getHeartBeatCount(),
										
										data.getCie().getIEEE(), 
										data.getCie().getEP()
								});	
					}else{
						db.execSQL("INSERT INTO Zones" 
								+ "(cie_index,roomid,btrouble,bused,ieee,ep,manufacturecode,nwkaddr," +
								"warnmode,zoneheartbeat,zoneid,zonetype," +
								"bactrouble,balarm1,balarm2,bbatterlylow,brestorereports,bsupervisionreports,btamper,btrouble1,batterylevel," +
								"bbypass,bdayzone,bexist,btrouble2,heartbeatcount)"
								+ "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
								new Object[] { 
									data.getCie_index(),
									data.getRoomid(),
									setBoolean(data.getCie().isbTrouble()),
									setBoolean(data.getCie().isbUsed()), 
									data.getCie().getIEEE(), 
									data.getCie().getEP(), 
									data.getCie().getManufactureCode(), 
									data.getCie().getNwkAddr(), 
									data.getCie().getWarnMode(),
									data.getCie().getZoneheartbeat(),
									data.getCie().getZoneId(), 
									data.getCie().getZoneType(),
									setBoolean(data.getCie().getZoneStatus().isbACTrouble()),
									setBoolean(data.getCie().getZoneStatus().isbALarm1()),
									setBoolean(data.getCie().getZoneStatus().isbALarm2()),
									setBoolean(data.getCie().getZoneStatus().isbBatterlyLow()),
									setBoolean(data.getCie().getZoneStatus().isbRestoreReports()),
									setBoolean(data.getCie().getZoneStatus().isbSupervisionReports()),
									setBoolean(data.getCie().getZoneStatus().isbTamper()),
									setBoolean(data.getCie().getZoneStatus().isbTrouble()),
									data.getCie().getZoneStatus().getBatteryLevel(),
									setBoolean(data.getCie().getElseRec().isbBypass()),
									setBoolean(data.getCie().getElseRec().isbDayZone()),
									setBoolean(data.getCie().getElseRec().isbExist()),
									setBoolean(data.getCie().getElseRec().isbTrouble()),
									data.getCie().getElseRec().getHeartBeatCount()
								});
					}
				}
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:" + ex.getLocalizedMessage());
				result = false;
			} finally {
				db.endTransaction();
			}
		}
		return result;
	}
	
	public int getZonesCount() {
		// Returns 0 for an empty table or for a failed query.
		int count = 0;
		String sql="SELECT count(*) FROM Zones";
		Cursor c = null;
		try {
			c = db.rawQuery(sql, null);
			if(c.moveToNext()){
				count = c.getInt(0);
			}
		} catch (Exception ex) {
			Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
					+ ex.getLocalizedMessage());
			System.out.println("SQLITE_ERROR:"
					+ ex.getLocalizedMessage());
		}finally{
			if(c != null)
				c.close();
		}
		return count;
	}
	
	public ZoneRecArray Zones_Query(){
		String dbName = "Zones";
		// Rebuilds each item with a fresh ZoneRec, IASStatus and ByPassRec, reading the 26 columns
		// in the INSERT's order. zoneId and battery level are read as short and heartbeatcount as
		// long. A bad row is logged and skipped. If the query itself fails, the stack trace is
		// printed and the array is returned without setZonerecList having been called.
		ZoneRecArray array = new ZoneRecArray();
		ArrayList<ZoneRecArrayItem> zonerecList = new ArrayList<ZoneRecArrayItem>();
		Cursor c = null;
		try {
			c = db.rawQuery(
									"SELECT cie_index,roomid,btrouble,bused,ieee,ep,manufacturecode,nwkaddr," +
											"warnmode,zoneheartbeat,zoneid,zonetype," +
											"bactrouble,balarm1,balarm2,bbatterlylow,brestorereports,bsupervisionreports,btamper,btrouble1,batterylevel," +
											"bbypass,bdayzone,bexist,btrouble2,heartbeatcount " +
											"FROM " + dbName, null);
			while(c.moveToNext()){
				try {
					ZoneRecArrayItem item = new ZoneRecArrayItem();
					item.setCie_index(c.getInt(0));
					item.setRoomid(c.getInt(1));
				    
					ZoneRec cie = new ZoneRec();
					item.setCie(cie);
				    cie.setbTrouble(getBoolean(c,2));
				    cie.setbUsed(getBoolean(c,3));
				    cie.setIEEE(c.getString(4));
				    cie.setEP(c.getString(5));
				    cie.setManufactureCode(c.getString(6));
					cie.setNwkAddr(c.getString(7));
					cie.setWarnMode(c.getInt(8));
					cie.setZoneheartbeat(c.getInt(9));
					cie.setZoneId(c.getShort(10));
					cie.setZoneType(c.getInt(11));
										
					IASStatus zoneStatus = new IASStatus();
					cie.setZoneStatus(zoneStatus);
					zoneStatus.setbACTrouble(getBoolean(c,12));
					zoneStatus.setbALarm1(getBoolean(c,13));
					zoneStatus.setbALarm2(getBoolean(c,14));
					zoneStatus.setbBatterlyLow(getBoolean(c,15));
					zoneStatus.setbRestoreReports(getBoolean(c,16));
					zoneStatus.setbSupervisionReports(getBoolean(c,17));
					zoneStatus.setbTamper(getBoolean(c,18));
					zoneStatus.setbTrouble(getBoolean(c,19));
					zoneStatus.setBatteryLevel(c.getShort(20));
					
					ByPassRec elseRec = new ByPassRec();
					cie.setElseRec(elseRec);
					elseRec.setbBypass(getBoolean(c,21));
					elseRec.setbDayZone(getBoolean(c,22));
					elseRec.setbExist(getBoolean(c,23));
					elseRec.setbTrouble(getBoolean(c,24));
					elseRec.setHeartBeatCount(c.getLong(25));
					
					zonerecList.add(item);
				} catch (Exception e) {
					Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
							+ "Zones_Query error...");
				}
			}
			array.setZonerecList(zonerecList);
		} catch (Exception ex) {
			ex.printStackTrace();
		}finally{
			if(c != null)
				c.close();
		}
		return array;
	}
	
	
	
	
	//IPCameraInfo==========================================================================
	public boolean IPCameraInfo_Refresh(IpCameralInfoArray array){
		boolean result = true;
		// A null or empty input returns false. Otherwise the table is cleared and refilled with 24
		// columns per camera inside one transaction, so a failing row restores the old cameras.
		if (array == null || array.getIpCameralInfoDatas() == null || array.getIpCameralInfoDatas().size() == 0) {
			result = false;
		} else {
			ArrayList<IpCameralInfo> cameras = array.getIpCameralInfoDatas();
			db.beginTransaction();
			String dbName = "CameraInfo";
			db.execSQL("DELETE FROM " + dbName);
			try {
				for (IpCameralInfo cam : cameras) {
					db.execSQL(
							"INSERT INTO "
									+ dbName
									+ "(ipcamtype,roomid,ipcamname,status,localip,"
									+ "localport,ipcamip,ipcamport,"
									+ "httpport,manualip,manualport,uuid,server,channel1,channel2,channel3,user_name,login_pwd,uid,valid,ipcamcode,flip,mirror,execute_flag) "
									+ "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?,?,?,?,?,?,?,?,?)",
							new Object[] { cam.getIpcamtype(),
									cam.getRoomid(),
									cam.getIpcamname(),
									cam.getStatus(), 
									cam.getLocalip(),
									cam.getLocalport(), 
									cam.getIpcamip(),	
									cam.getIpcamport(),
									cam.getHttpport(),
									cam.getManualip(),
									cam.getManualport(),
									cam.getUuid(),
									cam.getServer(),
									cam.getChannel1(),
									cam.getChannel2(),
									cam.getChannel3(),
									cam.getUser_name(),
									cam.getLogin_pwd(), 
									cam.getUid(),
									cam.getValid(),
									cam.getIpcamcode(),
									cam.getFilp(),
									cam.getMirror(),
									cam.getExecute_flag()});
				}
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
						+ ex.getLocalizedMessage());
				result = false;
			} finally {
				db.endTransaction();
			}
		}
		return result;
	}
	
	public boolean updateCamMirrorFlip(IpCameralInfo cam){
		boolean result = true;
		// Changes only flip and mirror for the camera with this uuid. If no camera has the uuid,
		// nothing is written, yet the transaction commits and true is returned; false comes only
		// from an exception.
		db.beginTransaction();
		try{
			boolean isExist = false;
			// The inner catch only records the failure. The outer finally is what always ends the
			// transaction.
			try {
				Cursor c = db.rawQuery("SELECT * FROM CameraInfo where uuid=? ", new String[]{cam.getUuid()});
				if(c.moveToNext()){
					isExist = true;
				}
				c.close();
				if(isExist){
					db.execSQL("UPDATE CameraInfo set flip=?,mirror=? where uuid=?", 
							new Object[] { cam.getFilp(), cam.getMirror(), cam.getUuid() });
				}
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				System.out.println("UPDATE_ERROR:"	+ ex.getLocalizedMessage());
				result = false;
			}
		}finally{
			db.endTransaction();
		}
		return result;
	}
	
	/**
	 * Cameras belong to a room through roomid and are keyed by uuid. The rows of roomId, or all
	 * rows for -2, are deleted first, so a uuid stored under another room is found by the check
	 * below and updated into this room.
	 */
	public boolean IPCameraInfo_AddOrUpdate(IpCameralInfoArray array, int roomId) {
		boolean result = true;

		if (array == null || array.getIpCameralInfoDatas() == null || array.getIpCameralInfoDatas().size() == 0) {
			// A null or empty array empties the cameras of roomId (every camera for -2), runs
			// outside any transaction, and still returns false.
			if (roomId == -2) {
				db.execSQL("DELETE FROM CameraInfo");
			} else {
				db.execSQL("DELETE FROM CameraInfo where roomid=?", new String[] { roomId + "" });
			}
			result = false;
		} else {
			ArrayList<IpCameralInfo> cameras = array.getIpCameralInfoDatas();
			String dbName = "CameraInfo";
			db.beginTransaction();
			if (roomId == -2) {
				db.execSQL("DELETE FROM "+ dbName + " ");
			} else {
				db.execSQL("DELETE FROM "+ dbName +" where roomid=?", new String[] { roomId + "" });
			}
			try {
				for (IpCameralInfo cam : cameras) {
					// *****************check exist****************************
					boolean isExist = false;
					Cursor c = db.rawQuery("SELECT * FROM "+dbName+" where uuid=? ",
									new String[] { cam.getUuid() });
					if (c.moveToNext()) {
						isExist = true;
					}
					c.close();
					// The UPDATE rewrites every column but uuid, moving the camera into the roomid
					// its model carries.
					if (isExist) {
						db.execSQL("UPDATE "+ dbName+
										" set ipcamtype=?,roomid=?,ipcamname=?,status=?,localip=?," +
										"localport=?,ipcamip=?,ipcamport=?," +
										"httpport=?,manualip=?,manualport=?," +
										"server=?,channel1=?,channel2=?" +
										",channel3=?,user_name=?,login_pwd=?,uid=?,valid=?," +
										"ipcamcode=?,flip=?,mirror=?, execute_flag=?" +
										" where uuid=?",
								new Object[] { 
											cam.getIpcamtype(),
											cam.getRoomid(),
											cam.getIpcamname(),
											cam.getStatus(), 
											cam.getLocalip(), 
											cam.getLocalport(), 
											cam.getIpcamip(),	
											cam.getIpcamport(),
											cam.getHttpport(),
											cam.getManualip(),
											cam.getManualport(),
											cam.getServer(),
											cam.getChannel1(),
											cam.getChannel2(), 
											cam.getChannel3(),
											cam.getUser_name(),
											cam.getLogin_pwd(), 
											cam.getUid(),
											cam.getValid(),
											cam.getIpcamcode(),
											cam.getFilp(),
											cam.getMirror(),
											cam.getExecute_flag(),
											cam.getUuid()});
					} else {
						db.execSQL(
										"INSERT INTO "+ dbName
												+ "(ipcamtype,roomid,ipcamname,status,localip,"
												+ "localport,ipcamip,ipcamport,"
												+ "httpport,manualip,manualport,uuid,server,channel1,channel2,channel3,user_name,login_pwd,uid,valid,ipcamcode,flip,mirror, execute_flag) "
												+ "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?,?,?,?,?,?,?,?,?)",
										new Object[] { cam.getIpcamtype(),
												cam.getRoomid(),
												cam.getIpcamname(),
												cam.getStatus(), 
												cam.getLocalip(),
												cam.getLocalport(), 
												cam.getIpcamip(),	
												cam.getIpcamport(),
												cam.getHttpport(),
												cam.getManualip(),
												cam.getManualport(),
												cam.getUuid(),
												cam.getServer(),
												cam.getChannel1(),
												cam.getChannel2(),
												cam.getChannel3(),
												cam.getUser_name(),
												cam.getLogin_pwd(), 
												cam.getUid(),
												cam.getValid(),
												cam.getIpcamcode(),
												cam.getFilp(), 
												cam.getMirror(),
												cam.getExecute_flag()});
					}
				}
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
						+ ex.getLocalizedMessage());
				result = false;
				ex.printStackTrace();
			} finally {
				db.endTransaction();
			}
		}
		return result;
	}
	
	public int getIpCameraCount() {
		// Returns 0 for an empty table or for a failed query.
		int count = 0;
		String sql = "SELECT count(*) FROM CameraInfo";
		Cursor c = null;
		try {
			c = db.rawQuery(sql, null);
			if (c.moveToNext()) {
				count = c.getInt(0);
			}
		} catch (Exception ex) {
			Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
					+ ex.getLocalizedMessage());
			System.out.println("SQLITE_ERROR:" + ex.getLocalizedMessage());
		} finally {
			if (c != null)
				c.close();
		}
		return count;
	}
	
	
	
	public IpCameralInfoArray IPCameraInfo_Query(int roomId) {
		// The SELECT lists flip, mirror and execute_flag before ipcamcode, the reverse of the
		// INSERT, and indexes 20 to 23 follow the SELECT. Ports and valid are read as int and
		// everything else as text. A roomId of -2 returns every camera.
		IpCameralInfoArray array = new IpCameralInfoArray();
		ArrayList<IpCameralInfo> cams = new ArrayList<IpCameralInfo>();
		Cursor c;
		if (roomId == -2) {
			c = db.rawQuery("SELECT ipcamtype,roomid,ipcamname,status,localip,"
							+ "localport,ipcamip,ipcamport,"
							+ "httpport,manualip,manualport,uuid,server,channel1,channel2,channel3,user_name,login_pwd,uid,valid,flip,mirror,execute_flag,ipcamcode FROM "
							+ "CameraInfo" + " ", null);
		} else {
			c = db.rawQuery("SELECT ipcamtype,roomid,ipcamname,status,localip,"
							+ "localport,ipcamip,ipcamport,"
							+ "httpport,manualip,manualport,uuid,server,channel1,channel2,channel3,user_name,login_pwd,uid,valid,flip,mirror,execute_flag,ipcamcode FROM "
							+ "CameraInfo" + " WHERE roomid=?",
					new String[] { roomId + "" });
		}
		while (c.moveToNext()) {
			try {
				IpCameralInfo cam = new IpCameralInfo();
				cam.setIpcamtype(c.getString(0));
				cam.setRoomid(c.getInt(1));
				cam.setIpcamname(c.getString(2));
				cam.setStatus(c.getString(3));
				cam.setLocalip(c.getString(4));
				cam.setLocalport(c.getInt(5));
				cam.setIpcamip(c.getString(6));
				cam.setIpcamport(c.getInt(7));
				cam.setHttpport(c.getInt(8));
				cam.setManualip(c.getString(9));
				cam.setManualport(c.getInt(10));
				cam.setUuid(c.getString(11));
				cam.setServer(c.getString(12));
				cam.setChannel1(c.getString(13));
				cam.setChannel2(c.getString(14));
				cam.setChannel3(c.getString(15));
				cam.setUser_name(c.getString(16));
				cam.setLogin_pwd(c.getString(17));
				cam.setUid(c.getString(18));
				cam.setValid(c.getInt(19));
				cam.setFilp(c.getString(20));
				cam.setMirror(c.getString(21));
				cam.setExecute_flag(c.getString(22));
				cam.setIpcamcode(c.getString(23));
				cams.add(cam);
			} catch (Exception e) {
				Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
						+ "IPCamera_Query error...");
			}
		}

		array.setIpCameralInfoDatas(cams);
		c.close();
		return array;
	}
	
	public boolean IPCameraInfo_Save(IpCameralInfo info) {
		// Moves a camera to another room by uuid. No other column changes.
		boolean result = true;
		db.beginTransaction();
		try {
			db.execSQL("UPDATE " + "CameraInfo" + " set roomid=? WHERE uuid=?", 
					new Object[] { info.getRoomid(), info.getUuid() });
			db.setTransactionSuccessful();
		} catch (Exception ex) {
			Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
					+ ex.getLocalizedMessage());
			System.out.println("SQLITE_ERROR:" + ex.getLocalizedMessage());
			result = false;
		} finally {
			db.endTransaction();
		}
		return result;
	}
	
	
	
	
	// WarningMessage===============================================================================
	public boolean WarningMessage_Exist(WarningMessageModel info){
		// Counts the rows with the same message_id. A query error counts as existing, which makes
		// both add methods skip the message.
		boolean result = true;
		Cursor c = null;
		String select = "SELECT * FROM WarningMessage Where message_id =?";
		
		try {
			c = db.rawQuery(select, new String[]{info.getMessage_id() + ""});
			int count = c.getCount();
			if(count > 0)
				result = true;
			else
				result = false;
		} catch (Exception e) {
			result = true;
		}finally{
			if(c != null)
				c.close();
		}
		return result;
	}
	public synchronized boolean WarningMessage_Add(WarningMessageModel info){
		boolean result = false;
		
		// Rejects null and message_id 0. An id already stored is skipped, except -1, which is
		// inserted every time, so several rows with id -1 can coexist. Example: adding id 42 twice
		// stores one row and the second call returns false; adding -1 twice stores two rows.
		if(info != null && info.getMessage_id() != 0 && (!WarningMessage_Exist(info) || info.getMessage_id() == -1)){
			db.beginTransaction();
			try {
				// Every value is bound as a string, including the id and the three flags written
				// as "1" or "0".
				db.execSQL("INSERT INTO WarningMessage(message_id,hourseieee,w_mode,w_description,home_id,home_name,room_id,room_name,zone_name,zone_ieee,zone_ep,cie_name,cie_ieee," +
						"cie_ep,time,flag,is_show,bypass,info) "
						+ "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", 
						new String[]{
								info.getMessage_id() + "",
								info.getHourseieee(),
								info.getW_mode(),
								info.getW_description(),
								info.getHome_id(),
								info.getHome_name(),
								info.getRoom_id(),
								info.getRoom_name(),
								info.getZone_name(),
								info.getZone_ieee(),
								info.getZone_ep(),
								info.getCie_name(),
								info.getCie_ieee(),
								info.getCie_ep(),
								info.getTime(),
								info.getFlag()?"1":"0",
								info.isIsshow()?"1":"0",
								info.isBypass()?"1":"0",
								info.getInfo()
						});
				db.setTransactionSuccessful();
				result = true;
			} catch (Exception ex) {
				Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
						+ ex.getLocalizedMessage());
				System.out.println("SQLITE_ERROR:"
						+ ex.getLocalizedMessage());
			} finally {
				db.endTransaction();
			}
		}
		return result;
	}


	public synchronized boolean WarningMessage_AddList(ArrayList<WarningMessageModel> lists) {
		boolean result = true;
		// Unlike WarningMessage_Add, id -1 gets no exemption, and the info column is not written.
		// Messages that fail the check are skipped silently and true is still returned; one
		// failing INSERT rolls back the whole list.
		if (lists == null || lists.size() <= 0) {
			result = false;
		} else {
			db.beginTransaction();
			try {
				for (WarningMessageModel info : lists) {
					if (info != null && info.getMessage_id() != 0
							&& !WarningMessage_Exist(info)) {
						db.execSQL("INSERT INTO WarningMessage(message_id,hourseieee,w_mode,w_description,home_id,home_name,room_id,room_name," +
								"zone_name,zone_ieee,zone_ep,cie_name,cie_ieee," +
								"cie_ep,time,flag,is_show,bypass) "
								+ "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
								new String[] { 
										info.getMessage_id() + "",
										info.getHourseieee(),
										info.getW_mode(),
										info.getW_description(),
										info.getHome_id(),
										info.getHome_name(),
										info.getRoom_id(),
										info.getRoom_name(),
										info.getZone_name(),
										info.getZone_ieee(),
										info.getZone_ep(),
										info.getCie_name(),
										info.getCie_ieee(),
										info.getCie_ep(),
										info.getTime(),
										info.getFlag() ? "1" : "0",
										info.isIsshow() ? "1" : "0",
										info.isBypass() ? "1" : "0"

										});
					}
				}
				db.setTransactionSuccessful();
				result = true;
			} catch (Exception ex) {
				Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
						+ ex.getLocalizedMessage());
				System.out.println("SQLITE_ERROR:" + ex.getLocalizedMessage());
				result = false;
			} finally {
				db.endTransaction();
			}
		}
		return result;
	}
	
	
	public int warningMessage_Count(){
		// Counts every stored message, shown or not. A query error is not caught here.
		int message_count = 0;
		String sql = "SELECT count(*) FROM WarningMessage";
		Cursor c = db.rawQuery(sql, null);
		if(c.moveToNext()){
			message_count = c.getInt(0);
			Log.e("====>", "message_count:" + message_count);
		}
		if(c != null)
			c.close();
	
		return message_count;
	}
	
	
	
	public boolean WarningMessage_Update(WarningMessageModel info){
		// Matches on the row's _id from getId, not on message_id, so message_id itself can be
		// rewritten. The info column is not updated.
		boolean result = true;
		db.beginTransaction();
		try{
			db.execSQL("UPDATE WarningMessage SET message_id=?,hourseieee=?,w_mode=?,w_description=?,home_id=?,home_name=?,room_id=?," +
					"room_name=?,zone_name=?,zone_ieee=?,"
					+ "zone_ep=?,cie_name=?,cie_ieee=?,cie_ep=?,time=?,flag=?,is_show=?,bypass=? Where _id=?", new String[]{
							info.getMessage_id()+"",
							info.getHourseieee(),
							info.getW_mode(),
							info.getW_description(),
							info.getHome_id(),
							info.getHome_name(),
							info.getRoom_id(),
							info.getRoom_name(),
							info.getZone_name(),
							info.getZone_ieee(),
							info.getZone_ep(),
							info.getCie_name(),
							info.getCie_ieee(),
							info.getCie_ep(),
							info.getTime(),
							info.getFlag()?"1":"0",
							info.isIsshow()?"1":"0",
							info.isBypass()?"1":"0",
							info.getId()+""
					});
			db.setTransactionSuccessful();
		}catch(Exception ex){
			Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:" + ex.getLocalizedMessage());
			System.out.println("SQLITE_ERROR:"
					+ ex.getLocalizedMessage());
			result = false;
		}finally{
			db.endTransaction();
		}
		return result;
	}
	
	public boolean WarningMessage_Update_List(ArrayList<WarningMessageModel> infos){
		// Runs the same statement for each element in one transaction. An empty list commits
		// nothing and returns true; a null list returns false.
		boolean result = true;
		if(infos == null){
			result = false;
		}else{
			db.beginTransaction();
			try{
				int size = infos.size();
				for(int i = 0; i < size; i++){
					db.execSQL("UPDATE WarningMessage SET message_id=?,hourseieee=?,w_mode=?,w_description=?," +
							"home_id=?,home_name=?,room_id=?," +
							"room_name=?,zone_name=?,zone_ieee=?,"
							+ "zone_ep=?,cie_name=?,cie_ieee=?,cie_ep=?,time=?,flag=?,is_show=?,bypass=? Where _id=?", new String[]{
									infos.get(i).getMessage_id()+"",
									infos.get(i).getHourseieee(),
									infos.get(i).getW_mode(),
									infos.get(i).getW_description(),
									infos.get(i).getHome_id(),
									infos.get(i).getHome_name(),
									infos.get(i).getRoom_id(),
									infos.get(i).getRoom_name(),
									infos.get(i).getZone_name(),
									infos.get(i).getZone_ieee(),
									infos.get(i).getZone_ep(),
									infos.get(i).getCie_name(),
									infos.get(i).getCie_ieee(),
									infos.get(i).getCie_ep(),
									infos.get(i).getTime(),
									infos.get(i).getFlag()?"1":"0",
									infos.get(i).isIsshow()?"1":"0",
									infos.get(i).isBypass()?"1":"0",
									infos.get(i).getId()+""
							});
				}
				db.setTransactionSuccessful();
				result = true;
			}catch(Exception ex){
				Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:" + ex.getLocalizedMessage());
				System.out.println("SQLITE_ERROR:"
						+ ex.getLocalizedMessage());
				result = false;
			}finally{
				db.endTransaction();
			}
		}
		return result;
	}
	
	public void WarningMessage_Delete(String mode){
		// "ALL" deletes every message, and any other value deletes the messages with that w_mode.
		// The equals call is inside the try, so a null mode is logged and deletes nothing.
		db.beginTransaction();
		try{
			if(mode.equals("ALL"))
				db.execSQL("DELETE FROM WarningMessage");
			else
				db.execSQL("DELETE FROM WarningMessage where w_mode=?", new String[]{mode});
			db.setTransactionSuccessful();
		}catch(Exception ex){
			Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:" + ex.getLocalizedMessage());
			System.out.println("SQLITE_ERROR:" + ex.getLocalizedMessage());
		}finally{
			db.endTransaction();
		}
	}
	
	
	public void WarningMessage_SetInvisible(){
		// Marks every message whose is_show is 0 as 1. WarningMessage_Query returns only rows with
		// is_show 0, so after this call it returns nothing until new messages arrive.
		db.beginTransaction();
		try{
			db.execSQL("UPDATE WarningMessage SET is_show=? where is_show = ?", 
					new Object[]{1, 0});
			db.setTransactionSuccessful();
		}catch(Exception ex){
			Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:" + ex.getLocalizedMessage());
			System.out.println("SQLITE_ERROR:" + ex.getLocalizedMessage());
		}finally{
			db.endTransaction();
		}
	}
	
	public void WarningMessage_Delete_ByTime(String mode, String time){
		// Removes messages whose time sorts before the given value, optionally limited to one
		// w_mode. time is bound as a string, so the comparison follows SQLite's ordering of the
		// stored values.
		db.beginTransaction();
		try{
			if(mode.equals("ALL"))
				db.execSQL("DELETE FROM WarningMessage where time<?", new String[]{time});
			else
				db.execSQL("DELETE FROM WarningMessage where w_mode=? and time<?", new String[]{mode, time});
			db.setTransactionSuccessful();
		}catch(Exception ex){
			Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:" + ex.getLocalizedMessage());
			System.out.println("SQLITE_ERROR:" + ex.getLocalizedMessage());
		}finally{
			db.endTransaction();
		}
	}
	
	public int WarningMessage_Query_ByTime(String mode, String time){
		// Counts only when mode is "ALL"; any other mode returns 0 without a query. A null mode
		// throws, because equals is called outside any try.
		Cursor c = null;
		int warnmingCount = 0;
		if(mode.equals("ALL")){
			c = db.rawQuery("SELECT  *  FROM WarningMessage where time<?", new String[]{time});
			warnmingCount = c.getCount();
		}
		if(c != null)
			c.close();
		return warnmingCount;
	}
	
	
	public ArrayList<WarningMessageModel> WarningMessage_Query(String mode){
		// Returns only messages with is_show 0, newest time first, for all modes or for one
		// w_mode. Index 0 is the row's _id, which WarningMessage_Update later uses as its key.
		ArrayList<WarningMessageModel> array = new ArrayList<WarningMessageModel>();
		String select = "SELECT _id,message_id,hourseieee,w_mode,w_description,home_id,home_name,room_id,room_name," +
				"zone_name,"
						+ "zone_ieee,zone_ep,cie_name,cie_ieee,cie_ep,time,flag,is_show,bypass,info From WarningMessage ";
		Cursor c;
		if(mode.equals("ALL"))
			c = db.rawQuery(select
						+ "Where is_show = 0 " + "order by time desc", null);
		else
			c = db.rawQuery(select +"Where w_mode=? and is_show = 0 "
						+ "order by time desc",new String[]{mode});
		try {
			while(c.moveToNext()){
				try {
					WarningMessageModel info = new WarningMessageModel();
					info.setId(c.getInt(0));
					info.setMessage_id(c.getInt(1));
					info.setHourseieee(c.getString(2));
					info.setW_mode(c.getString(3));
					info.setW_description(c.getString(4));
					
					info.setHome_id(c.getString(5));
					info.setHome_name(c.getString(6));
					info.setRoom_id(c.getString(7));
					info.setRoom_name(c.getString(8));
					info.setZone_name(c.getString(9));
					
					info.setZone_ieee(c.getString(10));
					info.setZone_ep(c.getString(11));
					info.setCie_name(c.getString(12));
					info.setCie_ieee(c.getString(13));
					info.setCie_ep(c.getString(14));
					
					info.setTime(c.getString(15));
					info.setFlag(getBoolean(c,16));
					info.setIs_show(getBoolean(c,17));
					info.setBypass(getBoolean(c,18));
					info.setInfo(c.getString(19));
					array.add(info);
				} catch (Exception e) {
					Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
							+ "WarningMessage_Query error...");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(c != null)
				c.close();
		}
		return array;
	}
	
	// Color Sence
	public ArrayList<Zl01GMode> colorSence_Query(String ieee, String ep){
		// Reads SELECT * by position: 0 mode_id, 1 name, 2 picture, 3 count, and 4 to 11 the JSON
		// of m0 to m7, so it depends on the table's column order. Scenes of one ieee and ep come
		// back with the highest count first. No row error is caught here.
		ArrayList<Zl01GMode> models = new ArrayList<Zl01GMode>();
		Cursor c = db.rawQuery("SELECT * FROM ColorSence where ieee=? and ep=? order by count desc", new String[]{ieee, ep});
		while(c.moveToNext()){
			Zl01GMode model = new Zl01GMode();
			model.setModeID(c.getInt(0));
			model.setModeName(c.getString(1));
			model.setModePicName(c.getString(2));
			model.setCount(c.getInt(3));
			model.setM0(JSonUtils.toJSONObject(c.getString(4), Zl01GRGBModel.class));
			model.setM1(JSonUtils.toJSONObject(c.getString(5), Zl01GRGBModel.class));
			model.setM2(JSonUtils.toJSONObject(c.getString(6), Zl01GRGBModel.class));
			model.setM3(JSonUtils.toJSONObject(c.getString(7), Zl01GRGBModel.class));
			model.setM4(JSonUtils.toJSONObject(c.getString(8), Zl01GRGBModel.class));
			model.setM5(JSonUtils.toJSONObject(c.getString(9), Zl01GRGBModel.class));
			model.setM6(JSonUtils.toJSONObject(c.getString(10), Zl01GRGBModel.class));
			model.setM7(JSonUtils.toJSONObject(c.getString(11), Zl01GRGBModel.class));
			models.add(model);
		}
		if(c != null)
			c.close();
		return models;
	}
	
	public Zl01GMode colorSence_QueryById(String ieee, String ep, int modeId){
		// When no scene matches, a new Zl01GMode is returned instead of null, so callers must tell
		// that case apart by its fields.
		Zl01GMode model = new Zl01GMode();
		Cursor c = db.rawQuery("SELECT * FROM ColorSence WHERE mode_id=? and ieee=? and ep=?",
				new String[]{modeId + "",ieee,ep});
		if(c.moveToNext()){
			model.setModeID(c.getInt(0));
			model.setModeName(c.getString(1));
			model.setModePicName(c.getString(2));
			model.setCount(c.getInt(3));
			model.setM0(JSonUtils.toJSONObject(c.getString(4), Zl01GRGBModel.class));
			model.setM1(JSonUtils.toJSONObject(c.getString(5), Zl01GRGBModel.class));
			model.setM2(JSonUtils.toJSONObject(c.getString(6), Zl01GRGBModel.class));
			model.setM3(JSonUtils.toJSONObject(c.getString(7), Zl01GRGBModel.class));
			model.setM4(JSonUtils.toJSONObject(c.getString(8), Zl01GRGBModel.class));
			model.setM5(JSonUtils.toJSONObject(c.getString(9), Zl01GRGBModel.class));
			model.setM6(JSonUtils.toJSONObject(c.getString(10), Zl01GRGBModel.class));
			model.setM7(JSonUtils.toJSONObject(c.getString(11), Zl01GRGBModel.class));
		}
		
		if(c != null)
			c.close();
		return model;
	}
	
	public void colorSence_Delete(String ieee, String ep, int mode){
		// Deletes one scene of one device, keyed by mode_id, ieee and ep together.
		db.beginTransaction();
		try{
			db.execSQL("DELETE FROM ColorSence where mode_id=? and ieee=? and ep=?", 
					new String[]{mode + "", ieee, ep});
			db.setTransactionSuccessful();
		}catch(Exception ex){
			Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:" + ex.getLocalizedMessage());
			System.out.println("SQLITE_ERROR:" + ex.getLocalizedMessage());
		}finally{
			db.endTransaction();
		}
	}
	
	
	public boolean colorSence_Add(String ieee, String ep, Zl01GMode info){
		// mode_id is not written, so the new row's id is left to the table. The eight color slots
		// are stored as JSON strings through JSonUtils. A null info returns false without opening
		// a transaction.
		boolean result = false;
		
		if(info != null){
			db.beginTransaction();
			try {
				db.execSQL("INSERT INTO ColorSence(mode_name,mode_pic_name,count,m0,m1,m2,m3,m4,m5,m6,m7,ieee,ep) " 
						+ "values(?,?,?,?,?,?,?,?,?,?,?,?,?)", 
						new Object[]{
							info.getModeName(),
							info.getModePicName(),
							info.getCount(),
							JSonUtils.toJSONString(info.getM0()),
							JSonUtils.toJSONString(info.getM1()),
							JSonUtils.toJSONString(info.getM2()),
							JSonUtils.toJSONString(info.getM3()),
							JSonUtils.toJSONString(info.getM4()),
							JSonUtils.toJSONString(info.getM5()),
							JSonUtils.toJSONString(info.getM6()),
							JSonUtils.toJSONString(info.getM7()),
							ieee,
							ep
						});
				db.setTransactionSuccessful();
				result = true;
			} catch (Exception ex) {
				Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:" + ex.getLocalizedMessage());
				System.out.println("SQLITE_ERROR:"+ ex.getLocalizedMessage());
			} finally {
				db.endTransaction();
			}
		}
		return result;
	}
	
	
	public boolean ColorSence_Update(String ieee, String ep, Zl01GMode info){
		// Rewrites the name, picture, count and all eight slots of the scene matched by mode_id,
		// ieee and ep, with count bound as text. Returns true even when no scene matches.
		boolean result = true;
		db.beginTransaction();
		try{
			db.execSQL("UPDATE ColorSence SET " +
					"mode_name=?," +
					"mode_pic_name=?," +
					"count=?," +
					"m0=?,m1=?,m2=?,m3=?,m4=?,m5=?,m6=?,m7=? " +
					"where mode_id=? and ieee=? and ep=?", new String[]{
							info.getModeName(),
							info.getModePicName(),
							info.getCount()+"",
							JSonUtils.toJSONString(info.getM0()),
							JSonUtils.toJSONString(info.getM1()),
							JSonUtils.toJSONString(info.getM2()),
							JSonUtils.toJSONString(info.getM3()),
							JSonUtils.toJSONString(info.getM4()),
							JSonUtils.toJSONString(info.getM5()),
							JSonUtils.toJSONString(info.getM6()),
							JSonUtils.toJSONString(info.getM7()),
							info.getModeID() + "",
							ieee,
							ep
					});
			db.setTransactionSuccessful();
		}catch(Exception ex){
			Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:" + ex.getLocalizedMessage());
			System.out.println("SQLITE_ERROR:"
					+ ex.getLocalizedMessage());
			result = false;
		}finally{
			db.endTransaction();
		}
		return result;
	}
	
	public synchronized void auto_count_homeDevice(String ieee, String ep, int irType){
		// Tracks how often a device is used and returns early for an empty ieee or ep. A device
		// not yet in HomeDevices is inserted with only ieee, ep and irType. A known device that is
		// not pinned gets its count raised by one, for example 4 becomes 5. A pinned device keeps
		// its Integer.MAX_VALUE marker because neither statement is chosen.
		if(ieee.equals("") || ep.equals("")){
			return;
		}
		String sql = "";
		Object[] array = null;
		
		// The existence check runs before the transaction starts, while the count read for the
		// increment happens inside it.
		boolean isExist = this.homeDevicesCountCheck(ieee, ep,irType);
		db.beginTransaction();

		if(isExist){
			if(!isExistInRealHome(ieee, ep, irType)){
				sql = "UPDATE HomeDevices SET count=? WHERE ieee=? AND ep=? And irType=?";
				// Reads the current count and adds one; the new value is bound as a string.
				array = new String[]{(getHomeDevicesCount(ieee, ep, irType) + 1) + "",ieee,ep, irType+""};
			}
		}else{
			sql = "INSERT INTO HomeDevices(ieee,ep,irType) values(?,?,?)";
			array = new String[]{ieee, ep, irType+""};
		}
		
		try {
			db.execSQL(sql, array);
			db.setTransactionSuccessful();
		} catch (Exception ex) {
			ex.printStackTrace();
		}finally{
			db.endTransaction();
		}
	}
	
	public boolean delete_home_device(String ieee, String ep, int irType){
		// Returns true whenever the DELETE does not throw, including when no row matched.
		boolean deviceCanBeDelete = true;
		db.beginTransaction();
		try{
			db.execSQL("DELETE FROM HomeDevices where ieee=? AND ep=? AND irType=?", new String[]{ieee, ep, irType+""});
			db.setTransactionSuccessful();
		}catch(Exception ex){
			deviceCanBeDelete = false;
			ex.printStackTrace();
		}finally{
			db.endTransaction();
		}
		return deviceCanBeDelete;
	}

	public ArrayList<ShortCutDevice> getHomeDevices(){
		// Returns at most 15 rows, highest count first, so pinned rows with count
		// Integer.MAX_VALUE come before the used-only ones. Columns are read by position from
		// SELECT *: 1 ieee, 2 ep, 3 irType and 4 count. Errors are swallowed, and whatever was
		// read so far is returned.
		Cursor c = null;
		ArrayList<ShortCutDevice> scds = new ArrayList<ShortCutDevice>();
		try{
			String sql = "SELECT  * FROM HomeDevices order by count DESC limit 0 ,15 ";
			c= db.rawQuery(sql, null);
			while(c.moveToNext()){
				ShortCutDevice scd = new ShortCutDevice();
				scd.setIeee(c.getString(1));
				scd.setEp(c.getString(2));
				scd.setIrType(c.getInt(3));
				scd.setOrder(c.getInt(4));
				scds.add(scd);
			}
		} catch (Exception e) {
		}finally{
			if(c !=null)
				c.close();
		}
		return scds;
	}
	
	public void closeDB(){
		// Closes the shared database without clearing the instance; resetDB is the call that
		// reopens it.
		db.close();
	}
	
	
	public int add_homeDevice(String ieee, String ep, int irType){
		// Status codes: -3 for empty ieee or ep, -1 when 15 entries are already pinned, -2 when the
		// entry is already pinned, 0 when it was added or pinned from an existing row.
		int status = -2;
		if(ieee.equals("") || ep.equals("")){
			status =  -3;
		}else{
			// There are three separate lookups. isExist compares only the top row by count,
			// isExistReal checks the pinned rows, and isExistInDevices checks every HomeDevices
			// row.
			int count = getMaxDevices().size();
			boolean isExist = isExistInHome(ieee, ep,irType);
			boolean isExistReal = isExistInRealHome(ieee, ep,irType);
			boolean isExistInDevices = isExistInDevices(ieee, ep, irType);
			String sql = "INSERT INTO HomeDevices(ieee,ep,count,irType) values(?,?,?,?)";
			// count is the number of pinned rows. With 15 pinned rows,
			// 15 + 1 = 16 > 15 gives -1. With 14 rows, 15 is not greater than 15, so the add can
			// proceed.
			if(count+1 > 15){// if > max size then it cant be Added.
				status = -1;
			}else{
				if(isExistReal){// if exist in max devices set then it cant be added.
					return status; // -2
				}else{ // not exist in max devices set then it can be add;
					if(isExist){ // if exist in History so update it!
						// This branch pins the existing history row and returns 0.
						this.homeDeviceUpdateOp(db,ieee, ep, irType);
						return 0;
					}else{
						if(isExistInDevices){ // if not exist in History but exist is Devices
							this.homeDeviceUpdateOp(db,ieee, ep, irType);
							return 0;
						}else{
							// if not exist at all so Add it-->
							db.beginTransaction();
							try {
								// A new entry is pinned at once by storing Integer.MAX_VALUE as
								// its count, bound as that number's string form.
								db.execSQL(sql, new String[]{ieee, ep,Integer.MAX_VALUE+"", irType+""});
								db.setTransactionSuccessful();
							} catch (Exception ex) {
								Tools.log.debug("SQLITE_ERROR", "SQLITE_ERROR:"
										+ ex.getLocalizedMessage());
								System.out.println("SQLITE_ERROR:"
										+ ex.getLocalizedMessage());
							} finally {
								db.endTransaction();
							}
							status = 0;
						}
					}
				}
			}
		}
		return status;
	}
	
	
	
	public void homeDeviceUpdateOp(SQLiteDatabase db,String ieee, String ep, int irType){
		// Pins a row by setting its count to Integer.MAX_VALUE, the marker that getMaxDevices
		// searches for. It uses the database passed in rather than the field; add_homeDevice
		// passes the shared one. On failure the finally still ends the transaction before the
		// return.
		db.beginTransaction();
		String sql = "UPDATE HomeDevices SET count=? WHERE ieee=? AND ep=? AND irType=?";
		Object[] array = {Integer.MAX_VALUE+"",ieee, ep, irType+""};
		try{
			db.execSQL(sql, array);
			db.setTransactionSuccessful();
		}catch(Exception ex){
			ex.printStackTrace();
			return;
		}finally{
			db.endTransaction();
		}
	}
	
	public void homeDeviceReplaceOp(String oldIeee, String ep, String newIeee, int irType){
		// Moves a row from oldIeee to newIeee for the same ep and irType, keeping its count and
		// therefore its pinned state.
		db.beginTransaction();
		String sql = "UPDATE HomeDevices SET ieee=? WHERE ieee=? AND ep=? AND irType=? ";
		String[] array = {newIeee,oldIeee, ep,irType+""};
		try{
			db.execSQL(sql, array);
			db.setTransactionSuccessful();
		}catch(Exception ex){
			ex.printStackTrace();
			return;
		}finally{
			db.endTransaction();
		}
	}
	
	public boolean homeDevicesCountCheck(String ieee, String ep, int irType){
		// True when at least one row has this ieee, ep and irType; a query error gives false.
		boolean result = true;
		Cursor c = null;
		try{
			c = db.rawQuery("SELECT * FROM HomeDevices WHERE ieee=? and ep=? and irType =?", new String[]{ieee,ep,irType+""});
			
			if(c.getCount() > 0)
				result = true;
			else
				result = false;
		}catch(Exception ex){
			ex.printStackTrace();
			result = false;
		}finally{
			if(c != null)
				c.close();
		}
		
		return result;
	}
	
	public int getHomeDevicesCount(String ieee, String ep, int irType){
		// Returns column 4 of the first matching row, which is the usage count, or 0 when nothing
		// matches or the query fails.
		int count = 0;
		Cursor c = null;
		try{
			c = db.rawQuery("SELECT * FROM HomeDevices WHERE ieee=? AND ep=? AND irType=? ", new String[]{ieee, ep, irType + ""});
			if(c.moveToNext()){
				count = c.getInt(4);
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			if(c != null)
				c.close();
		}
		return count;
	}
	
	public boolean isExistInRealHome(String ieee, String ep, int irType){
		// Searches only the pinned rows returned by getMaxDevices for this ieee, ep and irType,
		// stopping at the first match.
		boolean result = false;
		ArrayList<ShortCutDevice> maxDevices = getMaxDevices();
		for(ShortCutDevice shortCutDevice : maxDevices){
			if(shortCutDevice.getIeee().equals(ieee) && shortCutDevice.getEp().endsWith(ep)&& shortCutDevice.getIrType() == irType)
			{
				result = true;
				break;
			}
		}
		return result;
	}
	
	public boolean isExistInDevices(String ieee, String ep, int irType){
		// Same match as isExistInRealHome, but over all HomeDevices rows, pinned or not.
		boolean result = false;
		ArrayList<ShortCutDevice> maxDevices = getAllDevices();
		for(ShortCutDevice shortCutDevice : maxDevices){
			if(shortCutDevice.getIeee().equals(ieee) && shortCutDevice.getEp().endsWith(ep)&& shortCutDevice.getIrType() == irType)
			{
				result = true;
				break;
			}
		}
		return result;
	}
	
	
	public int getMaxDeviceCount(){
		// Counts the rows returned by the top-15 query, so the result is the number of HomeDevices
		// rows capped at 15, pinned or not. Errors give 0.
		Cursor c = null;
		int size = 0;
		try{
			c = db.rawQuery("select * from HomeDevices order by count DESC  limit 0,15", null);
			size = c.getCount();
		}catch(Exception ex){
		}finally{
			if(c != null)
				c.close();
		}
		return size;
	}
	
	public ArrayList<ShortCutDevice> getMaxDevices(){
		// Lists the pinned rows, those whose count equals Integer.MAX_VALUE. add_homeDevice uses
		// the size of this list as the number already pinned against its limit of 15. The count
		// column is not copied into the result.
		ArrayList<ShortCutDevice> scds = new ArrayList<ShortCutDevice>();
		Cursor c = null;
		try{
			c = db.rawQuery("SELECT * FROM HomeDevices WHERE count=?", new String[]{Integer.MAX_VALUE+""});
			while(c.moveToNext()){
				ShortCutDevice scd = new ShortCutDevice();
				scd.setIeee(c.getString(1));
				scd.setEp(c.getString(2));
				scd.setIrType(c.getInt(3));
				scds.add(scd);
			}
		}catch(Exception ex){
			
		}finally{
			if(c != null)
				c.close();
		}
		return scds;
	}
	
	public ArrayList<ShortCutDevice> getAllDevices(){
		// Returns every HomeDevices row with only ieee, ep and irType set. Errors are swallowed.
		ArrayList<ShortCutDevice> scds = new ArrayList<ShortCutDevice>();
		Cursor c = null;
		try{
			c = db.rawQuery("SELECT * FROM HomeDevices", null);
			while(c.moveToNext()){
				ShortCutDevice scd = new ShortCutDevice();
				scd.setIeee(c.getString(1));
				scd.setEp(c.getString(2));
				scd.setIrType(c.getInt(3));
				scds.add(scd);
			}
		}catch(Exception ex){
			
		}finally{
			if(c != null)
				c.close();
		}
		return scds;
	}
    
	 
	public boolean isExistInHome(String ieee, String ep, int irType){
		// Looks only at the first row of the top-15 query, the one with the highest count, and
		// reports true when that row has the given ieee, ep and irType. A match further down the
		// list gives false.
		Cursor c = null;
		boolean result = false;
		try{
			String sql = "select * from HomeDevices order by count DESC  limit 0,15";
			c = db.rawQuery(sql, null);
			if(c.moveToNext()){
				if(ieee.equals(c.getString(1)) && ep.equals(c.getString(2))){
					int irTypeInDb = c.getInt(3);
					if(irType == irTypeInDb)
						result = true;
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			if(c != null)
				c.close();
		}
		
		return result;
	}
	
	
	private boolean getBoolean(Cursor c, int index){
		 // Any non-zero value reads as true: 1 or 2 gives true, and only 0 gives false.
		 int ret=  c.getInt(index);
		 return (ret==0)?false:true;
	}
	private int setBoolean(boolean b){
		// The storage counterpart of getBoolean: true is stored as 1 and false as 0.
		return b?1:0;
	}
	
}
