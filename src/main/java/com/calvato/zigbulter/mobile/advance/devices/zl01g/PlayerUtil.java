/*
 * Reads the device's music library from MediaStore into Mp3Info objects and formats times for
 * display. getInstance keeps one shared instance that holds the first Context it was given.
 * getMp3Infos queries external audio sorted by title key and keeps only rows flagged as music.
 * formatTime renders millisecond values as minutes and seconds, and timeFormat zero-pads an
 * existing two-part string.
 */
package com.calvato.zigbulter.mobile.advance.devices.zl01g;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

public class PlayerUtil {
	
	private static PlayerUtil playerUtil = null;
	private Context context;
	
	public PlayerUtil(Context context){
		this.context = context;
	}
	
	/**
	 * The first caller's Context is kept in the static field; Context arguments on later calls are
	 * ignored.
	 */
	public static PlayerUtil getInstance(Context context){
		if (playerUtil == null) {
			playerUtil = new PlayerUtil(context);
		}
		return playerUtil;
	}

	public ArrayList<Mp3Info> getMp3Infos(){
		Cursor cursor = context.getContentResolver().query(
				//资源位置
				MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 
				null, //条目名称
				null, //条件
				null, //条件描述 ： selection + "= ?"  
				MediaStore.Audio.Media.TITLE_KEY);; //排序
				
		ArrayList<Mp3Info> mp3Infos  = new ArrayList<Mp3Info>();
		// A null cursor yields an empty list; otherwise the cursor is closed after the loop.
		for (int i = 0; cursor != null && i < cursor.getCount(); i++) {
			  Mp3Info mp3Info = new Mp3Info();
			  cursor.moveToNext();
			  int is_music = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC));
			  // Rows with IS_MUSIC equal to 0 are skipped, so list indexes need not match cursor
			  // positions.
			  if (is_music != 0){  //只把音乐添加到集合当中
			   
			   long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));   //音乐id
			   String name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)); //音乐标题
			   String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));//艺术家　
			   long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));//时长
			   long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));  //文件大小
			   String url = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));              //文件路径
			   mp3Info.setSongId(id);
			   mp3Info.setSongName(name);
			   mp3Info.setArtist(artist);
			   mp3Info.setDuration(duration);
			   mp3Info.setSize(size);
			   mp3Info.setUrl(url);
			  
			   mp3Infos.add(mp3Info);
			   mp3Info.setType(0);
			   mp3Info.setTypeName("default");
			  }
			 }
			 if(cursor!=null){
			  cursor.close();
			 }
		
		return mp3Infos;
	}
	
	 /**
	  * 格式化时间
	  */
	 public static String formatTime(long time) {
	  // Minutes are whole 60000-ms units padded to two digits; the remainder in milliseconds is
	  // left-padded to five digits, and its first two digits are the seconds. Example: 125000
	  // gives minutes 02 and remainder 5000, padded to 05000, so the result is 02:05.
	  String min = time / (1000 * 60) + "";
	  String sec = time % (1000 * 60) + "";
	  if (min.length() < 2) {
	   min = "0" + time / (1000 * 60) + "";
	  } else { 
	   min = time / (1000 * 60) + "";
	  }
	  
	  if (sec.length() == 4) {
	   sec = "0" + (time % (1000 * 60)) + "";
	  } else if (sec.length() == 3) {
	   sec = "00" + (time % (1000 * 60)) + "";
	  } else if (sec.length() == 2) {
	   sec = "000" + (time % (1000 * 60)) + "";
	  } else if (sec.length() == 1) {
	   sec = "0000" + (time % (1000 * 60)) + "";
	  }
	  return min+":"+sec.trim().substring(0,2);
	 }
	 
	 /**
	  * 00:00格式化
	  */
	 public String timeFormat(String timeStr){
		 // Expects two integer fields separated by a colon, so "5:3" gives "05:03"; input without
		 // both fields throws from indexing or from parseInt.
		 String s[] = timeStr.trim().split(":");
		 String hh;
		 String mm;
		 if (Integer.parseInt(s[0]) < 10) {
			 hh = "0" + s[0];
		} else {
			hh = s[0];
		}
		 if (Integer.parseInt(s[1]) < 10) {
			 mm = "0" + s[1];
		} else {
			mm = s[1];
		}
		 return hh+":"+mm;		 
	 }
}
