/*
 * Binder interface for two calls that each carry a pair of strings: notifyPayResult and
 * setULoginParams. Stub is the receiving side: a local implementation extends it, and onTransact
 * unpacks incoming parcels by transaction code and dispatches to the abstract methods. Proxy is
 * the calling side for a remote binder. Each of its methods writes the interface token and both
 * strings in a fixed order, transacts synchronously, and rethrows any exception the receiver
 * reported. asInterface chooses between the two: it returns the local object when it is in the
 * same process, and otherwise wraps the binder in a new Proxy.
 */
package com.jalroria.order.client.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOrderPayClient extends IInterface {
	public abstract class Stub extends Binder implements IOrderPayClient {
		private static final String DESCRIPTOR = "com.jalroria.order.client.aidl.IOrderPayClient";
		/**
		 * Proxy and onTransact share these codes, so both ends of a connection must agree on the
		 * numbering.
		 */
		static final int TRANSACTION_notifyPayResult = 1;
		static final int TRANSACTION_setULoginParams = 2;

		public Stub() {
			// Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
			// finds it for callers in the same process.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an
		 * com.jalroria.order.client.aidl.IOrderPayClient interface, generating a
		 * proxy if needed.
		 */
		public static IOrderPayClient asInterface(IBinder obj) {
			// A null binder yields null, so callers must check the result.
			if ((obj == null)) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			// A local hit skips parceling, and each call becomes a plain method call on the same
			// object.
			if (((iin != null) && (iin instanceof IOrderPayClient))) {
				return ((IOrderPayClient) iin);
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
			// INTERFACE_TRANSACTION is the framework's descriptor query; the reply lets a remote
			// caller check which interface it reached.
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_notifyPayResult: {
				// Checks the token written by writeInterfaceToken on the proxy side; a mismatch
				// throws instead of dispatching.
				data.enforceInterface(DESCRIPTOR);
				java.lang.String _arg0;
				// Strings are read in the same order that Proxy writes them.
				_arg0 = data.readString();
				java.lang.String _arg1;
				_arg1 = data.readString();
				this.notifyPayResult(_arg0, _arg1);
				// Marks success so that readException on the proxy side returns normally.
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_setULoginParams: {
				data.enforceInterface(DESCRIPTOR);
				java.lang.String _arg0;
				_arg0 = data.readString();
				java.lang.String _arg1;
				_arg1 = data.readString();
				this.setULoginParams(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			}
			// Codes not listed above fall back to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IOrderPayClient {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public void notifyPayResult(java.lang.String notifyType,
					java.lang.String jsonStr) throws RemoteException {
				// Parcels come from a pool and are recycled in finally, so they are returned on
				// every path, including a thrown RemoteException.
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(notifyType);
					_data.writeString(jsonStr);
					// Flag 0 makes this a blocking call that waits until the other side's method
					// returns.
					mRemote.transact(Stub.TRANSACTION_notifyPayResult, _data,
							_reply, 0);
					// Rethrows on this side any exception that the receiver wrote into the reply.
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void setULoginParams(java.lang.String JsonErr,
					java.lang.String jsonStr) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// Same layout as notifyPayResult: token, first string, second string; only the
					// transaction code differs.
					_data.writeString(JsonErr);
					_data.writeString(jsonStr);
					mRemote.transact(Stub.TRANSACTION_setULoginParams, _data,
							_reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}

	public void notifyPayResult(java.lang.String notifyType,
			java.lang.String jsonStr) throws RemoteException;

	public void setULoginParams(java.lang.String JsonErr,
			java.lang.String jsonStr) throws RemoteException;
}
