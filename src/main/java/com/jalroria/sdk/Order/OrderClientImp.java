/*
 * Receives binder callbacks from a remote order service and hands them to a UI listener stored
 * under a string key. The constructor registers one listener, and setULoginParams only acts when a
 * listener sits under "getULoginUrl". A non-null error string becomes a TSError with code 101 sent
 * to onError. Otherwise the result string is parsed and passed to onComplete. A callback with no
 * listener under that key is dropped without any notice.
 */
package com.jalroria.sdk.Order;

import android.os.RemoteException;

import com.jalroria.Listener.ITFUIListener;
import com.jalroria.order.client.aidl.IOrderPayClient;
import com.jalroria.order.util.ThtfLog;
import com.jalroria.sdk.TSError;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderClientImp extends IOrderPayClient.Stub {

    /**
     * The key must match the lookup string used by the callback methods exactly, or the listener
     * is never called.
     */
    protected final HashMap<String, ITFUIListener> mListenerList = new HashMap<String, ITFUIListener>();

    public OrderClientImp() {
    }

    public OrderClientImp(String type, ITFUIListener lis) {
        mListenerList.put(type, lis);
    }

    @Override
    public void notifyPayResult(String notifyType, String jsonStr) throws RemoteException {

    }

    @Override
    public void setULoginParams(String JsonErr, String jsonStr) throws RemoteException {
        ThtfLog.i("TF-SDK", "setULoginParams");
        if (mListenerList.containsKey("getULoginUrl")) {
            ThtfLog.i("TF-SDK", "setULoginParams = containsKey");
            ITFUIListener listener = mListenerList.get("getULoginUrl");

            if(JsonErr != null) {
                ThtfLog.i("TF-SDK", "JsonErr = null");
                JSONObject jsonObjectErr = null;
                try {
                    // If the error text is not valid JSON, the stack trace is printed and the
                    // TSError is built with a null JSON object.
                    jsonObjectErr = new JSONObject(JsonErr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                TSError error = new TSError(101,"\u83b7\u53d6\u8054\u5408\u767b\u5f55url\u9519\u8bef",jsonObjectErr);
                listener.onError(error);
            } else {
                ThtfLog.i("TF-SDK", "JsonErr != null");
                JSONObject jsonObjectOk = null;
                try {
                    jsonObjectOk = new JSONObject(jsonStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A result string that fails to parse reaches onComplete as null.
                listener.onComplete(jsonObjectOk);
            }
        }
    }
}
