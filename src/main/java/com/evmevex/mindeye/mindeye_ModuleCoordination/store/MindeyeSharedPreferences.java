/*
 * Persists login data in two private SharedPreferences files: one holds the most recent prefix,
 * username and password, and the other holds a list of server ip and port pairs. Writes use
 * commit, so they finish before the method returns. The readers rebuild a RecentUser, or a list of
 * maps keyed "serverIp" and "serverPort", which ReConnectManager reads when it logs in again.
 */
package com.evmevex.mindeye.mindeye_ModuleCoordination.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class MindeyeSharedPreferences {
	private Context context;
	
	public MindeyeSharedPreferences(Context context) {
		this.context = context;
	}
	
	public void saveToSharedPrefRecentUser(String prefix, String username, String password) {
		
		SharedPreferences spf = context.getSharedPreferences("Evmevex_Mindeye_RecentUser",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = spf.edit();

		editor.putString("prefix", prefix);
		editor.putString("username", username);
		editor.putString("password", password);

		Log.d("MindeyeService", "prefix_0:" + prefix);
		Log.d("MindeyeService", "username_0:" + username);

		editor.commit();
	}
	
	public RecentUser getFromSharedPrefRecentUser() {
		SharedPreferences spf = context.getSharedPreferences("Evmevex_Mindeye_RecentUser", Context.MODE_PRIVATE);
		
		// Missing keys read as null, which is how a user that was cleared or never saved shows up.
		String prefix = spf.getString("prefix", null);
		String username = spf.getString("username", null);
		String password = spf.getString("password", null);

		RecentUser ru = new RecentUser();
		ru.setPrefix(prefix);
		ru.setUsername(username);
		ru.setPasswor(password);

		return ru;
	}
	
	public void clearRecentUserSharedPref() {
		SharedPreferences spf = context.getSharedPreferences("Evmevex_Mindeye_RecentUser",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = spf.edit();

		// Putting null removes the key, so the next read gets the null default.
		editor.putString("prefix", null);
		editor.putString("username", null);
		editor.putString("password", null);

		editor.commit();
	}

	public void saveToSharedPrefServerList(List<Map<String, String>> serverListTemp) {
		SharedPreferences spf = context.getSharedPreferences("Evmevex_Mindeye_ServerList", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = spf.edit();
		editor.clear();

		// Pairs are stored under indexed keys: serverIp0/serverPort0, serverIp1/serverPort1 and so
		// on. Earlier entries are cleared first, so an empty list leaves none, and a null list throws.
		for (int i = 0; i < serverListTemp.size(); i++) {
			String serverIp = serverListTemp.get(i).get("serverIp");
			String serverPort = serverListTemp.get(i).get("serverPort");
			editor.putString("serverIp" + i, serverIp);
			editor.putString("serverPort" + i, serverPort);

			Log.d("MindeyeService", "serverIp" + i + ": " + serverIp);
			Log.d("MindeyeService", "serverPort" + i + ": " + serverPort);
		}
		editor.commit();
	}

	public List<Map<String, String>> getFromSharedPrefServerList() {
		SharedPreferences spf = context.getSharedPreferences("Evmevex_Mindeye_ServerList", Context.MODE_PRIVATE);
		Map anyMap = spf.getAll();

		// This counts every key in the file, so the result depends on the file holding only the
		// indexed ip and port keys.
		int size = anyMap.size();
		// each server is stored as an ip entry and a port entry
		int newSize = size / 2;

		List<Map<String, String>> serverList = new ArrayList<Map<String, String>>();

		// Entries are read back by index from 0. For example, 3 saved servers give 6 keys and
		// newSize 3, but if one port was saved as null its key is absent, so 5 keys give 2 and the
		// third server is not read.
		for (int i = 0; i < newSize; i++) {
			Map<String, String> serverListMap = new HashMap<String, String>();
			String serverIp = (String) anyMap.get("serverIp" + i);
			String serverPort = (String) anyMap.get("serverPort" + i);
			serverListMap.put("serverIp", serverIp);
			serverListMap.put("serverPort", serverPort);
			serverList.add(serverListMap);
		}
		return serverList;
	}

	/**
	 * A holder for the three recent-user values, any of which may be null; as an inner class it
	 * needs a MindeyeSharedPreferences instance to be created.
	 */
	public class RecentUser {
		String prefix;
		String username;
		String passwor;

		public String getPrefix() {
			return prefix;
		}

		public void setPrefix(String prefix) {
			this.prefix = prefix;
		}

		public String getUsername() {
			return username;
		}

		public void setUsername(String username) {
			this.username = username;
		}

		public String getPasswor() {
			return passwor;
		}

		public void setPasswor(String passwor) {
			this.passwor = passwor;
		}
	}
	
}
