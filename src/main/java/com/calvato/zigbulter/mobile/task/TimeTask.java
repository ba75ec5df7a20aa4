/*
 * Busy-waits for about 10 ms on the wall clock, then sends an empty message with what 0 to the
 * given handler.
 */
package com.calvato.zigbulter.mobile.task;

import android.os.Handler;

public class TimeTask extends Thread
{
    private Handler handler;

    public TimeTask(Handler handler)
    {
        this.handler = handler;
    }

    @Override
    public void run()
    {
        super.run();

        long begine = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        // Spins the CPU instead of sleeping. The loop ends only once at least 10 ms have passed,
        // so the check below is always true.
        while ((end - begine) < 10)
        {
            end = System.currentTimeMillis();
        }
        if ((end - begine) >= 10)
        {
            handler.sendEmptyMessage(0);
        }

    }
}
