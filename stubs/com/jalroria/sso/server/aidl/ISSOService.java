/*
 * Binder plumbing for two calls, numbered from FIRST_CALL_TRANSACTION in the order
 * clientAuthorize, getSysTimeParams, so Proxy and Stub agree on the codes. The Proxy writes the
 * descriptor token, then the client's binder (null when there is no client), then, for
 * clientAuthorize only, the JSON string; Stub.onTransact reads them back in that order.
 */
package com.jalroria.sso.server.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.jalroria.sso.client.aidl.ISSOClient;

/**
 * Stand-in for the jalroria SSO service's AIDL interface, which is not served by any registry
 * (the service lives in a separate accessory app). Written as the AIDL tool writes it; results
 * come back through the ISSOClient callback.
 */
public interface ISSOService extends IInterface {
	public abstract class Stub extends Binder implements ISSOService {
		private static final String DESCRIPTOR = "com.jalroria.sso.server.aidl.ISSOService";
		static final int TRANSACTION_clientAuthorize = IBinder.FIRST_CALL_TRANSACTION;
		static final int TRANSACTION_getSysTimeParams = IBinder.FIRST_CALL_TRANSACTION + 1;

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static ISSOService asInterface(IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof ISSOService))) {
				return ((ISSOService) iin);
			}
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_clientAuthorize: {
				data.enforceInterface(DESCRIPTOR);
				ISSOClient _arg0 = ISSOClient.Stub.asInterface(data.readStrongBinder());
				String _arg1 = data.readString();
				this.clientAuthorize(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_getSysTimeParams: {
				data.enforceInterface(DESCRIPTOR);
				ISSOClient _arg0 = ISSOClient.Stub.asInterface(data.readStrongBinder());
				this.getSysTimeParams(_arg0);
				reply.writeNoException();
				return true;
			}
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements ISSOService {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			@Override
			public void clientAuthorize(ISSOClient client, String jsonStr) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeStrongBinder(client != null ? client.asBinder() : null);
					_data.writeString(jsonStr);
					mRemote.transact(Stub.TRANSACTION_clientAuthorize, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void getSysTimeParams(ISSOClient client) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeStrongBinder(client != null ? client.asBinder() : null);
					mRemote.transact(Stub.TRANSACTION_getSysTimeParams, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}

	public void clientAuthorize(ISSOClient client, String jsonStr) throws RemoteException;

	public void getSysTimeParams(ISSOClient client) throws RemoteException;
}
