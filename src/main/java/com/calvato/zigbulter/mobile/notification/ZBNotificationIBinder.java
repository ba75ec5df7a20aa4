/*
 * Contract for running in the background with a notification and for cancelling those
 * notifications.
 */
package com.calvato.zigbulter.mobile.notification;

import android.app.Activity;

public interface ZBNotificationIBinder {
    public void callRunInBackground(Activity activity);
    public void callCancleRunInBackGroundNotification();
    public void callCancleAllNotification();
}
