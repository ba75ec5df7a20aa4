/*
 * Builds a device and connection report and sends it to a server, either as debug log uploads or
 * as user feedback with attachments. getPhoneInfo assembles the report as "key:value<BR/>" lines
 * from the static HttpImpl connection state, Build fields, display size, /proc files, memory
 * figures and package metadata. addDebugInfo and upload each put that report into a hand-built
 * JSON string, send it as the "json" form field through HttpImg.uploadImg, and read the outcome
 * from the response text. The Activity given to the constructor supplies the package name, system
 * services and the default display, so every call depends on it.
 */
package com.calvato.zigbulter.mobile.utils;

import com.calvato.zigbulter.mobile.VLCApplication;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.calvato.zigbulter.common.func.http.HttpImg;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.mobile.update.Config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BugfreeInfo {
	/**
	 * Used for the package manager, the ActivityManager and the window manager in the report
	 * helpers.
	 */
	private Activity context;
	@SuppressLint("SimpleDateFormat")
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public BugfreeInfo(Activity c) {
		context = c;
	}
	/**
	 * add debug info: uploads every pending "_.txt" log file and renames it on success
	 */
	@SuppressLint("SdCardPath")
	public boolean addDebugInfo() {
		try {
			// Returns false before touching any file when no cloud address has been set.
			if (HttpImpl.CLOUDAddress == null) {
				return false;
			}
			// The base comes from the "DebugLogSvr" key in the "app_setting" preferences, falling
			// back to a built-in default; the endpoint path is appended directly, so a stored base
			// must end in "/".
			String http = SPUtils.getApplicationStringValue(VLCApplication.getAppContext(), "app_setting",
					"DebugLogSvr", "http://203.0.113.10:8081/") + "zigBeeDevice/controller/add_debug_log.do";
			Log.e("add debug info", http);
			getPhoneInfo();

			// Placeholders @P1 to @P6 are filled later with String.replace; any placeholder other
			// than @P4 that no log line supplies stays as literal text in the sent JSON.
			String json = "{\"houseIeee\":\"@P1\"," + "\"deviceType\":\"Android\","
					+ "\"sysVer\":\"@P2\"," + "\"description\":\"@P3\"," + "\"opdatetime\":\"@P4\"," + "\"userName\":\"@P5\"," + "\"errorNo\":\"@P6\"" + "}";
			String path = "/sdcard/";
			// The mounted external storage root replaces the default; either way "/calvato/log/"
			// is appended, so the fallback yields "/sdcard//calvato/log/".
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { 
				path = Environment.getExternalStorageDirectory().getPath(); 
			}

			path += "/calvato/log/";
			File fd = new File(path);
			if (!fd.exists()) {
				fd.mkdirs();
			}
			File[] files = fd.listFiles();

			// Each file has its own try block, so a read or upload failure on one file does not
			// stop the others.
			for (File f : files) {
				BufferedReader br = null;
				try {
					Map<String, String> params = new HashMap<String, String>();
					// Starts from the untouched template for each file, so values filled from one
					// file never carry over to the next.
					String tmpjson = json;
					tmpjson = tmpjson.replace("@P2", android.os.Build.VERSION.RELEASE);
					tmpjson = tmpjson.replace("@P3", getPhoneInfo());
					tmpjson = tmpjson.replace("@P6", "0");

					// Only names ending in "_.txt" count as pending; the template work above is
					// simply discarded for other files.
					if (!f.getName().endsWith("_.txt")) {
						continue;
					}
					br = new BufferedReader(new FileReader(f));
					String line = br.readLine();
					while (line != null) {
						if (line.contains("=")) {
							// Only lines that split into exactly two parts are used: "userName="
							// splits to one part and "a=b=c" to three, so both are ignored.
							String[] datas = line.split("=");
							if (datas.length == 2) {
								String fnn = datas[0];
								String fv = datas[1];
								if (fnn.equals("houseIeee")) {
									// String.replace swaps every "@P1", so once filled, later
									// houseIeee lines find no placeholder and the first value
									// wins; the same holds for @P4 and @P5.
									tmpjson = tmpjson.replace("@P1", fv);
								}
								if (fnn.equals("opdatetime")) {
									tmpjson = tmpjson.replace("@P4", fv);
								}
								if (fnn.equals("userName")) {
									tmpjson = tmpjson.replace("@P5",fv);
								}
							}
						}
						line = br.readLine();
					}
					if (tmpjson.contains("@P4")) {
						tmpjson = tmpjson.replace("@P4", sdf.format(new Date()));
					}
					params.put("json", tmpjson);
					// The log file itself is attached alongside the json field.
					String ret = HttpImg.uploadImg(http, params, new File[] { f });
					if (ret.contains("success")) {
						// Removing every underscore turns "a_b_.txt" into "ab.txt", which no
						// longer ends in "_.txt" and is skipped on later calls; on failure the
						// name is kept, so the file is sent again next time.
						f.renameTo(new File(path + f.getName().replace("_", "")));
					}
				} catch (Exception e) {
					Log.e("add debug info", f.getName() + " upload file!");
				} finally {
					try {
						if (br != null) {
							br.close();
						}
					} catch (Exception e2) {
					}
				}
			}

		} catch (Exception e) {
			// Only failures outside the per-file loop give false; true is returned even when
			// individual uploads failed.
			return false;
		}
		return true;
	}

	/**
	 * Returns true only when the response text contains "succe"; any exception, including one from
	 * building the report, gives false.
	 */
	public boolean upload(String msg, List<String> path) {
		try {
			// Same pattern as addDebugInfo, but the base is read from the "FeedbackSvr" key.
			String http = SPUtils.getApplicationStringValue(VLCApplication.getAppContext(), "app_setting",
					"FeedbackSvr", "http://203.0.113.11:8081/") + "zigBeeDevice/controller/upload.do";
			Log.e("bugfree", http);
			String info = getPhoneInfo();
			Map<String, String> params = new HashMap<String, String>();
			String json = "{\"title\":\"@P1\",\"infomation\":\"@P2\",\"description\":\"@P3\"}";
			// The title is the current house IEEE, "infomation" is the full device report and
			// "description" is the caller's message, inserted as given.
			json = json.replace("@P1", HttpImpl.HouseIEEE).replace("@P2", info).replace("@P3", msg);
			
			params.put("json", json);
			// A null or empty list sends the form with a null file array instead of attachments.
			if (path != null && path.size() > 0) {
				File[] files = new File[path.size()];
				for (int i = 0; i < path.size(); i++)
					files[i] = new File(path.get(i));

				String ret = HttpImg.uploadImg(http, params,files);
				
				if(ret.contains("succe")){
					return true;
				}else{
					return false;
				}
			} else {
				
				String ret = HttpImg.uploadImg(http, params,null);
				
				if(ret.contains("succe")){
					return true;
				}else{
					return false;
				}
			}

		} catch (Exception e) {
			return false;
		}
	}

	public String getPhoneInfo() {

		// Reads static HttpImpl fields, so PROXYAddress and the address chosen below must already
		// be set.
		String info = "HouseIEEE:" + HttpImpl.HouseIEEE + "<BR/>";

		info += ("LoginUser:" + HttpImpl.Login_UserName + "<BR/>");

		String connnectinfo = "ProxyServer:" + HttpImpl.PROXYAddress.getIp()
				+ "-" + HttpImpl.PROXYAddress.getPort() + "<BR/>";

		connnectinfo += ("Protocol:" + HttpImpl.Protocol + "<BR/>");

		// NetType 0 reports the CGI address as inner net, 1 as outer net, and any other value
		// reports the channel address instead.
		if (HttpImpl.NetType == 0) {
			connnectinfo += ("Inner Net,Ip Address:"
					+ HttpImpl.CGIAddress.getIp() + "-"
					+ HttpImpl.CGIAddress.getPort() + "<BR/>");

		} else if (HttpImpl.NetType == 1) {
			connnectinfo += ("Outer Net,Ip Address:"
					+ HttpImpl.CGIAddress.getIp() + "-"
					+ HttpImpl.CGIAddress.getPort() + "<BR/>");

		} else {
			connnectinfo += ("Channel,Ip Address:"
					+ HttpImpl.CHANNELAddress.getIp() + "-"
					+ HttpImpl.CHANNELAddress.getPort() + "<BR/>");

		}
		info += connnectinfo;

		info += ("package:" + context.getPackageName() + "<BR/>");
		info += ("MANUFACTURER:" + android.os.Build.MANUFACTURER + "<BR/>");
		info += ("BRAND:" + android.os.Build.BRAND + "<BR/>");
		info += ("MODEL:" + android.os.Build.MODEL + "<BR/>");
		info += ("VERSION.SDK:" + android.os.Build.VERSION.SDK_INT +"<BR/>");
		info += ("VERSION.RELEASE:" + android.os.Build.VERSION.RELEASE + "<BR/>");
		info += ("resolution:" + getHeightAndWidth() + "<BR/>");
		info += ("cpu:" + getCpuInfo() + "<BR/>");
		info += ("memory:" + getAvailMemory() + "/" + getTotalMemory() + "<BR/>");
		info += ("AppVersion:" + Config.getVerName(context) + "<BR/>");
		try {
			ApplicationInfo appInfo;
			// The "calvato_version" meta-data entry is added when present; NameNotFoundException
			// just leaves that line out.
			appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			info += ("appinnerver:" + appInfo.metaData.getString("calvato_version") + "<BR/>");
		} catch (NameNotFoundException e) {
		}
		return info;
	}
	
	
	private String getAvailMemory() {
		ActivityManager am=(ActivityManager)this.context.getSystemService(Activity.ACTIVITY_SERVICE);
		MemoryInfo mi=new MemoryInfo();
		am.getMemoryInfo(mi);
		// Available RAM in bytes from ActivityManager, turned into a readable size such as "512
		// MB" by Formatter.
		return Formatter.formatFileSize(this.context, mi.availMem);
	}

	/**
	 * The first /proc/meminfo line, e.g. "MemTotal: 2048000 kB", splits into ["MemTotal:",
	 * "2048000", "kB"]; token 1 times 1024 gives 2097152000 bytes. On IOException the total stays
	 * 0.
	 */
	private String getTotalMemory() {
		String path="/proc/meminfo";
       long total = 0;
       try {
       FileReader fr=new FileReader(path);
       BufferedReader reader = new BufferedReader(fr, 8192);
       String memory=reader.readLine();
       String[] meminfos = memory.split("\\s+");
       for (String i : meminfos)
		Log.i(memory, i+"\t");
       // value is in kB; multiply as long to avoid int overflow
       total= Integer.valueOf(meminfos[1]) * 1024L;
       reader.close();
      } catch (IOException e) {
      }
      return Formatter.formatFileSize(this.context, total);
  }

	/**
	 * height and width of phone
	 */

	public String getHeightAndWidth() {
		DisplayMetrics dm = new DisplayMetrics();
		Display display = context.getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);
		// Gives the display size in pixels as width*height, e.g. "1080*1920".
		return display.getWidth() + "*" + display.getHeight();
	}

	/**
	 * From the first /proc/cpuinfo line, e.g. "Processor : ARMv7 rev 3", tokens from index 2 on
	 * make "ARMv7 rev 3 " with a trailing space; the third token of the second line is appended
	 * after "-", e.g. "ARMv7 rev 3 -0".
	 */
	private String getCpuInfo() {
		String path = "/proc/cpuinfo";
		String[] cpuInfo = { "", "" };
		String[] parts;
		try {

			FileReader fr = new FileReader(path);
			BufferedReader reader = new BufferedReader(fr, 8192);
			parts = reader.readLine().split("\\s+");

			for (int i = 2; i < parts.length; i++) {
				cpuInfo[0] = (cpuInfo[0] + parts[i] + " ");
			}
			parts = reader.readLine().split("\\s+");
			cpuInfo[1] = (cpuInfo[1] + parts[2]);
			reader.close();
		} catch (IOException e) {
		}
		return cpuInfo[0] + "-" + cpuInfo[1];
	}

}
