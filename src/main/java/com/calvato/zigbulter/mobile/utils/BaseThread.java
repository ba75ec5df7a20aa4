/*
 * Keeps one Runnable and submits it again to the shared executor on every runIt call.
 */
package com.calvato.zigbulter.mobile.utils;

/**
 * Runs a Runnable on DeviceUtils.exeService.
 * 
 */
public class BaseThread {
    protected Runnable run;

    public BaseThread(Runnable run) {
        this.run = run;
    }

    public void runIt() {
        DeviceUtils.exeService.execute(run);
    }
}
