/*
 * Stores per-camera playback settings in application preferences through SPUtils, under keys
 * formed as prefix plus camera uuid, and a global sound flag. It also updates room ids in the
 * in-memory list Application.OnlineCameras. All reads fall back to a default when a key was never
 * written.
 */
package com.calvato.zigbulter.mobile.utils;

import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.VLCApplication;

import java.util.ArrayList;
import java.util.List;

public class VideoUtils {

    public static void enableSound(String uuid, boolean isEnable) {
        // The key is "enableSound_" plus uuid, and isEnableSound reads it with default false.
        SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "enableSound_" + uuid, isEnable);
    }

    public static boolean isEnableSound(String uuid) {
        return SPUtils.getApplicationBooleanValue(VLCApplication.getAppContext(), "enableSound_" + uuid, false);
    }

    public static void enableSpeedPrior(String uuid, boolean isEnable) {
        SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "isSpeedPrior_" + uuid, isEnable);
    }

    public static boolean isEnableSpeedPrior(String uuid) {
        return SPUtils.getApplicationBooleanValue(VLCApplication.getAppContext(), "isSpeedPrior_" + uuid, false);
    }

    public static void enableAllSound(boolean isEnable) {
        // When the online list is null nothing is written, not even the global flag.
        if (Application.OnlineCameras != null) {
            List<IpCameralInfo> ipCameralInfos = Application.OnlineCameras;
            for (IpCameralInfo info : ipCameralInfos) {
                SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "enableSound_" + info.getUuid(),
                        isEnable);
            }
            SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "enableSound", isEnable);
        }
    }

    public static boolean isEnableAllSound() {
        // Reads only the global key, which the per-camera setters never update.
        return SPUtils.getApplicationBooleanValue(VLCApplication.getAppContext(), "enableSound", false);
    }

    public static void setIpCameraChannel(String uuid, String channel) {
        SPUtils.setApplicationStringValue(VLCApplication.getAppContext(), "channel_" + uuid, channel);
    }

    public static String getIpCameraChannel(String uuid) {
        // "channel1" is returned when no channel was saved for this uuid.
        return SPUtils.getApplicationStringValue(VLCApplication.getAppContext(), "channel_" + uuid, "channel1");
    }
    
    public static void updataOfMemory(String uuid,int key){
    	    // The list is changed in place and must be non-null. Each entry needs a non-null uuid,
    	    // since equals is called on it. Every matching camera gets the room id, not only the
    	    // first.
    	    ArrayList<IpCameralInfo> mArrayList=Application.OnlineCameras;
    	    if(mArrayList.size()>0){
    	    	for(int i=0;i<mArrayList.size();i++){
    	    		String tempUuid=mArrayList.get(i).getUuid();
    	    		if(tempUuid.equals(uuid)){
    	    			mArrayList.get(i).setRoomid(key);
    	    		}
    	    	}
    	    }
    		Application.OnlineCameras=mArrayList;
    		
    }

}
