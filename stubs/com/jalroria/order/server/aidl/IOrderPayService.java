/*
 * Binder plumbing for one call, getULoginParams. asInterface returns the local object when the
 * binder lives in this process, and otherwise a Proxy that parcels the interface token and the
 * client's binder; Stub.onTransact reads them back and calls the implementation.
 */
package com.jalroria.order.server.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.jalroria.order.client.aidl.IOrderPayClient;

/**
 * Stand-in for the jalroria order/pay service's AIDL interface, which is not served by any
 * registry (the service lives in a separate accessory app). Written as the AIDL tool writes it;
 * results come back through the IOrderPayClient callback.
 */
public interface IOrderPayService extends IInterface {
	public abstract class Stub extends Binder implements IOrderPayService {
		private static final String DESCRIPTOR = "com.jalroria.order.server.aidl.IOrderPayService";
		static final int TRANSACTION_getULoginParams = IBinder.FIRST_CALL_TRANSACTION;

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static IOrderPayService asInterface(IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof IOrderPayService))) {
				return ((IOrderPayService) iin);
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
			case TRANSACTION_getULoginParams: {
				data.enforceInterface(DESCRIPTOR);
				IOrderPayClient _arg0 = IOrderPayClient.Stub.asInterface(data.readStrongBinder());
				this.getULoginParams(_arg0);
				reply.writeNoException();
				return true;
			}
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IOrderPayService {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			@Override
			public void getULoginParams(IOrderPayClient client) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeStrongBinder(client != null ? client.asBinder() : null);
					mRemote.transact(Stub.TRANSACTION_getULoginParams, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}

	public void getULoginParams(IOrderPayClient client) throws RemoteException;
}
