/*
 * Submits a task to DeviceUtils.exeService and, after a delay that defaults to 8000 ms, calls the
 * subclass's afterWait on the handler's thread. runIt starts both, and stopRun drops the pending
 * timeout so afterWait is not called.
 */
package com.calvato.zigbulter.mobile.utils;

import android.os.Handler;
import android.os.Message;

public abstract class TimeOutThread extends BaseThread
{

    private int waittime = 8000;
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the object must
     * be created on a thread that has one.
     */
    private Handler msgHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            if (msg.what == 1)
                afterWait();
        }
    };

    public abstract void afterWait();

    public TimeOutThread(Runnable run)
    {
        super(run);
    }


    public TimeOutThread(Runnable run, int waittime)
    {
        super(run);
        this.waittime = waittime;
    }


    @Override
    public void runIt()
    {
        if (run != null)
        {
            DeviceUtils.exeService.execute(run);
        }
        msgHandler.sendEmptyMessageDelayed(1, waittime);
    }
    
    public void stopRun(){
    	if(msgHandler!=null){
    		// Removes every pending message, including the message 1 that would trigger afterWait.
    		msgHandler.removeCallbacksAndMessages(null);
    	}
    	
    }

}
