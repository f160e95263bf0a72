/*
 * Client side of a Binder interface: it wraps a remote IBinder and an interface descriptor. a()
 * starts a request parcel carrying the descriptor token; the other methods send it and recycle it
 * afterwards.
 */
package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zab implements IInterface {

    public final IBinder zab;
    public final String zac;

    public zab(IBinder IBinder, String str) {
        this.zab = IBinder;
        this.zac = str;
    }

    public final Parcel a() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.zac);
        return obtain;
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this.zab;
    }

    public final void a(Parcel parcel) throws RemoteException {
        try {
            // Code 1 with FLAG_ONEWAY: the call returns without waiting and has no reply parcel.
            this.zab.transact(1, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Returns the reply after readException has rethrown any remote exception; the caller must
     * recycle it.
     */
    public final Parcel a(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.zab.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Same as the two-argument a, but discards the reply and recycles it.
     */
    public final void b(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.zab.transact(i, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }
}
