package com.calvato.zigbulter.mobile.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class FileUtil {
	public static final String APPLICATION_FOLDER = "ZigBulter";

	/**
	 * Is there a memory card
	 * 
	 * @return
	 */
	public static boolean isSDCard() {
		if (android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Get sd spare capacity in MB
	 * 
	 * @return
	 */
	public static int getMemorySize() {
		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		return (int) ((availableBlocks * blockSize * 1.0) / 1024 / 1024);
	}

	/**
	 * Return image download path
	 * 
	 * @return
	 */
	public static String getDownloadPath() {

		String path = "";
		try {
			path = createModularSDPath("images").toString();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return path + "/";
	}

	/**
	 * Methods of creating the directory
	 * 
	 * @param path
	 */
	public static File createDir(String path) {
		System.out.println("path=" + path);
		File dir = new File(getSDPath(), path);
		// Does the immediate upper-level directory exists
		File dirParent = new File(dir.getAbsolutePath().substring(0, dir.getAbsolutePath().lastIndexOf(File.separator)));
		// does not exist, first creating a parent directory
		if (!dirParent.exists()) {
			createDir(dirParent.getPath());
			// Create the parent directory
			dirParent.mkdirs();
		} else {
			// If the parent directory exists, create the final directory
			File sdfile1 = new File(getSDPath(), path);
			if (!sdfile1.exists()) {
				// Create the final directory
				sdfile1.mkdirs();
			}

		}
		return dir;
	}

	/**
	 * Sdcard path
	 * 
	 * @return
	 */
	public static File getSDPath() {
		File sdDir = null;
		boolean sdcardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		if (sdcardExist) {
			// Get the root directory
			sdDir = Environment.getExternalStorageDirectory();

		} else {
			sdDir = Environment.getDownloadCacheDirectory();
		}
		return sdDir;
	}

	/**
	 * Create the application folder
	 * 
	 * @return SD Card path
	 * @throws IOException
	 */
	public static File createApplicationSDPath() throws IOException {
		File file = createDir(APPLICATION_FOLDER);
		return file;
	}

	/**
	 * Get the file path
	 * 
	 * @param modularName
	 *            Module name
	 * @return SD Card path
	 * @throws IOException
	 */
	public static File createModularSDPath(String modularName) throws IOException {
		File modularFile = new File(createApplicationSDPath(), modularName);
		if (!modularFile.exists()) {
			modularFile.mkdir();
		}
		return modularFile;
	}

	/**
	 * Read the file log
	 * 
	 * @return log content, or an empty string on error
	 */
	public static String GetFileLog() {
		try {
			FileReader fr = new FileReader(Utils.getSDPath() + "/zigbulter.log");
			BufferedReader br = new BufferedReader(fr);
			String line = br.readLine();
			String s = "";
			while (line != null) {
				s += line;
				line = br.readLine();
			}
			br.close();
			fr.close();
			return s;
		} catch (IOException e) {
			e.printStackTrace();

		}

		return "";
	}

	/**
	 * Delete file log
	 */
	public static void DeleteFileLog() {
		File file = new File(Utils.getSDPath() + "/zigbulter.log");
		file.delete();
		File logFile = new File(Utils.getSDPath() + "/zigbulter.log");
		// If the file does not exist, create the file
		if (!logFile.exists()) {
			try {
				logFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}
}
