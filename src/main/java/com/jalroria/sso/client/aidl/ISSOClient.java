/*
 * Defines the cross-process contract for delivering an SSO result as two strings. A caller holding
 * an IBinder uses asInterface. It returns the local object when the binder is in the same process,
 * and otherwise wraps it in a Proxy. Proxy.setClientAuthParams writes the interface token and both
 * strings into a Parcel and blocks in transact. On the receiving side, Stub.onTransact checks the
 * token, reads the strings back in the same order and calls the implementation, such as
 * SSOClientImp.
 */
package com.jalroria.sso.client.aidl;

import android.os.IBinder;

public interface ISSOClient extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements ISSOClient {
        private static final java.lang.String DESCRIPTOR = "com.jalroria.sso.client.aidl.ISSOClient";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Attaching under DESCRIPTOR is what lets queryLocalInterface return this object
            // directly to same-process callers, skipping parcel marshalling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ISSOClient interface,
         * generating a proxy if needed.
         */
        public static ISSOClient asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ISSOClient))) {
                return ((ISSOClient) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_setClientAuthParams: {
                    // Rejects parcels whose interface token is not DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    // The read order must mirror the proxy's write order, JsonErr then jsonStr, or
                    // the two values swap.
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    this.setClientAuthParams(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ISSOClient {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void setClientAuthParams(java.lang.String JsonErr, java.lang.String jsonStr) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(JsonErr);
                    _data.writeString(jsonStr);
                    // Flags 0 makes this a synchronous call that waits for the reply.
                    mRemote.transact(Stub.TRANSACTION_setClientAuthParams, _data, _reply, 0);
                    // Rethrows on this side any exception the remote end recorded in the reply.
                    _reply.readException();
                } finally {
                    // Both pooled parcels are released in finally, even when transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }

        /**
         * A new method needs its own code here, handled in both onTransact and Proxy.
         */
        static final int TRANSACTION_setClientAuthParams = IBinder.FIRST_CALL_TRANSACTION;


    }

    public void setClientAuthParams(java.lang.String JsonErr, java.lang.String jsonStr) throws android.os.RemoteException;
}
