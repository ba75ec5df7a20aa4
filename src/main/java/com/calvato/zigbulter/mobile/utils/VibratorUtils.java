/*
 * Gives short vibration pulses from background threads. vibrate runs only when the "ISIRSHACK"
 * preference is true and no pulse is already running. vibrateDeviceControl fires on every call.
 */
package com.calvato.zigbulter.mobile.utils;

import android.content.Context;
import android.os.Vibrator;

import com.calvato.zigbulter.mobile.VLCApplication;

public class VibratorUtils {  
   /**
    * volatile, so the worker's reset is seen by later callers; the check and set in vibrate run
    * under the class lock.
    */
   public static volatile boolean isVigrating = false;
   
   public synchronized static void vibrate(){
        if (SPUtils.getApplicationBooleanValue(VLCApplication.getAppContext(),
                "ISIRSHACK", false)) {
        	  if(isVigrating){
        		   return;
        	  }
        	  isVigrating = true;
					
					new Thread(){
						@Override
						public void run() { 
							Vibrator vibrator = (Vibrator) VLCApplication.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);  	      			      
						    // The pattern waits 0 ms and then vibrates for 150 ms; repeat index -1
						    // plays it once.
						    long [] pattern = {0,150};
						    vibrator.vibrate(pattern,-1);
						    try {
						        // The flag is cleared only after the full 150 ms pattern, so
						        // vibrate calls within that window are dropped.
						        Thread.sleep(pattern[0] + pattern[1]);
						    } catch (InterruptedException e) {
						        Thread.currentThread().interrupt();
						    }
						    isVigrating = false;
						}
					}.start();
        }
   }
   
   /**
    * It checks neither the preference nor isVigrating, so pulses can overlap.
    */
   public synchronized static void vibrateDeviceControl(){
	   new Thread(){
			@Override
			public void run() { 
				Vibrator vibrator = (Vibrator) VLCApplication.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);  	      			      
			    long [] pattern = {0,150};
			    vibrator.vibrate(pattern,-1);           
			}
		}.start();
	   }
}
