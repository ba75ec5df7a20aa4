package com.calvato.zigbulter.mobile.constant;

/**
 * ShareDir is built from PicCacheDir, so it always becomes "/calvato/myphoto/share".
 */
public class FilePath {

	public static final String PicCacheDir="/calvato/myphoto";
	
	public static final String ShareDir=PicCacheDir+"/share";
}
