/*
 * Receives SSO callbacks over binder and routes each one to a UI listener chosen by the key it was
 * registered under. Authorization results and server-time results both arrive through
 * setClientAuthParams, so the payload alone cannot tell them apart. The key "getClientAuthorize"
 * is checked first, then "getServerTime". If the error string is non-null, it is parsed into a
 * TSError with code 102 or 103 and sent to onError. Otherwise the parsed result goes to
 * onComplete.
 */
package com.jalroria.sdk.SSO;

import android.os.RemoteException;

import com.jalroria.Listener.ITFUIListener;
import com.jalroria.order.util.ThtfLog;
import com.jalroria.sdk.TSError;
import com.jalroria.sso.client.aidl.ISSOClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SSOClientImp extends ISSOClient.Stub {

    protected final HashMap<String, ITFUIListener> mListenerList = new HashMap<String, ITFUIListener>();

    public SSOClientImp() {
    }

    public SSOClientImp(String type, ITFUIListener lis) {
        mListenerList.put(type, lis);
    }

    @Override
    public void setClientAuthParams(String JsonErr, String jsonStr) throws RemoteException {
        ThtfLog.i("TF-SDK", "getClientAuthorize");
        // Because this branch is tested first, a map holding both keys (possible through the
        // protected field) sends every callback to the authorization listener, and the
        // getServerTime listener never runs.
        if (mListenerList.containsKey("getClientAuthorize")) {
            ThtfLog.i("TF-SDK", "setClientAuthParams = containsKey");
            ITFUIListener listener = mListenerList.get("getClientAuthorize");

            // The error string takes priority, so any jsonStr sent with it is ignored.
            if(JsonErr != null) {
                ThtfLog.i("TF-SDK", "JsonErr = null");
                JSONObject jsonObjectErr = null;
                try {
                    // Invalid error JSON leaves jsonObjectErr null, and the listener still
                    // receives a TSError.
                    jsonObjectErr = new JSONObject(JsonErr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                TSError error = new TSError(102,"\u6388\u6743\u9519\u8bef",jsonObjectErr);
                listener.onError(error);
            } else {
                ThtfLog.i("TF-SDK", "JsonErr != null");
                JSONObject jsonObjectOk = null;
                try {
                    jsonObjectOk = new JSONObject(jsonStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listener.onComplete(jsonObjectOk);
            }
        } else if (mListenerList.containsKey("getServerTime")) {
            ThtfLog.i("TF-SDK", "setClientAuthParams = containsKey");
            ITFUIListener listener = mListenerList.get("getServerTime");

            if(JsonErr != null) {
                ThtfLog.i("TF-SDK", "JsonErr = null");
                JSONObject jsonObjectErr = null;
                try {
                    jsonObjectErr = new JSONObject(JsonErr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                TSError error = new TSError(103,"\u83b7\u53d6\u65f6\u95f4\u6233\u5931\u8d25",jsonObjectErr);
                listener.onError(error);
            } else {
                ThtfLog.i("TF-SDK", "JsonErr != null");
                JSONObject jsonObjectOk = null;
                try {
                    jsonObjectOk = new JSONObject(jsonStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // As in the branch above, a parse failure delivers null to onComplete.
                listener.onComplete(jsonObjectOk);
            }
        }
    }
}
