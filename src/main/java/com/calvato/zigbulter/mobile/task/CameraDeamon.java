/*
 * Runs a background loop while the IP camera feature is enabled. Every three seconds it logs
 * memory use and the message connection status, asks the current camera view to check its state,
 * and pauses a playing camera when the foreground activity is not from the app's package. begin()
 * starts the loop only when the feature flag is set. end() clears the run flag and interrupts the
 * thread, which stops the loop.
 */
package com.calvato.zigbulter.mobile.task;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import com.calvato.zigbulter.camera.CameraView;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.VLCApplication;

public class CameraDeamon extends Thread
{
    /**
     * Set by begin() and end(), which run on the caller's thread, and read by the loop in run().
     */
    private boolean isRun = false;

    public void begin()
    {
        if (Application.enableIpCameral)
        {
            isRun = true;
            // A Thread object can be started only once, so calling begin() again on the same
            // instance throws IllegalThreadStateException.
            start();
        }
    }

    public void end()
    {
        isRun = false;
        // The interrupt wakes the thread from sleep with an InterruptedException. The catch below
        // ignores it, and the loop then sees isRun is false and exits.
        interrupt();
    }

    public void run()
    {
        while (isRun)
        {
            try
            {

            	Log.e("memory", "usage:" + (Runtime.getRuntime().totalMemory()-Runtime.getRuntime().freeMemory())
            			+ " total:" + (Runtime.getRuntime().totalMemory())
            					+ " free:" + (Runtime.getRuntime().freeMemory())
            	        		+" max:" + ( Runtime.getRuntime().maxMemory()));
            	
            	Log.e("callback", "status:"+ MessageReceiver.connected);
            	
                Thread.sleep(3000);
                // 检测状态，只有在视频界面进行自动重连。
                CameraView.CURRENT.check();

                ActivityManager am = (ActivityManager) VLCApplication
                        .getAppContext().getSystemService(
                                Context.ACTIVITY_SERVICE);

                // getRunningTasks(1) returns only the most recent task, and topActivity is the
                // activity in front of it.
                ComponentName cn = am.getRunningTasks(1).get(0).topActivity;

                // Any foreground class name outside the app's package is taken to mean the user
                // has left the app.
                if (!cn.getClassName().startsWith(
                        "com.calvato.zigbulter.mobile"))
                {
                    if (CameraView.CURRENT != null && CameraView.CURRENT.isPlaying())
                    {
                        Log.e("msg", "CameraDeamon Stop Camera..." + CameraView.CURRENT.isPlaying());
                        CameraView.CURRENT.pause();
                    }
                }
            }
            catch (Exception e)
            {
            }
        }
    }
    
}
