/*
 * Writes a bitmap as fileName plus ".png" into a folder under the external storage root, creating
 * the folder if needed. It reports success as true or false.
 */
package com.evmevex.mindeye.mindeye_InterceptPicture.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
	private String pngType = ".png";// 存储图片的类型
	private FileOutputStream fileOutputStream = null;

	/**
	 * 存储图片
	 * 
	 * @param filePath
	 *            存储路径
	 * @param fileName
	 *            文件名
	 * @param bitmap
	 *            图片
	 * @return 成功Boolean.TRUE 失败 Boolean.FALSE
	 */
	public boolean saveBitmap(String filePath, String fileName, Bitmap bitmap) {
		System.out.println("saveBitmap==filePath "+filePath);
		System.out.println("saveBitmap==fileName "+fileName);
		System.out.println("saveBitmap==bitmap "+bitmap);
		try {
			File filep = new File(AndroidEnv.SDCARD_PATH + "/" + filePath);
			if (!filep.isDirectory()) {
				filep.mkdirs();
				System.out.println("saveBitmap==filep.mkdirs() ");
			}
			File file = new File(filep.getAbsoluteFile() + "/" + fileName
					+ pngType);
			System.out.println("saveBitmap==file "+file);
			if (file != null) {
				// createNewFile returns false when the file already exists; in that case nothing
				// is written and false is returned.
				boolean b = file.createNewFile();
				System.out.println("saveBitmap==b "+b);
				if (b) {
					fileOutputStream = new FileOutputStream(file);
					// PNG is lossless, so the quality value 100 does not change the output.
					bitmap.compress(Bitmap.CompressFormat.PNG, 100,
							fileOutputStream);
					fileOutputStream.flush();
				} else {
					return Boolean.FALSE;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return Boolean.FALSE;
		} finally {
			try {
				// The stream is held in a field, and this block also runs on the early false
				// return.
				if (fileOutputStream != null) {
					fileOutputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return Boolean.TRUE;
	}
}
