/*
 * Holds the directory paths of the cached photo folder and its share subfolder.
 */
package com.calvato.zigbulter.mobile.advance.video.photo.constant;

public class FilePath {
	public static final String PicCacheDir = "/calvato/funiot/myphoto";
	
	public static final String ShareDir = "/calvato/funiot/myphoto/share";
}
