/*
 * Binder service base. onTransact passes system codes to Binder, checks the descriptor on the
 * rest, then offers them to the a hook.
 */
package com.google.android.gms.internal.firebase_dynamic_links;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza extends Binder implements IInterface {
    /**
     * Holds a zzc; nothing in this class reads it.
     */
    public static zzc zza;

    /**
     * The hook for incoming calls; here it handles none.
     */
    public boolean a(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    public zza(String str) {
        // Registers this object under the descriptor, so same-process lookups get it directly.
        attachInterface(this, str);
    }

    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        // Codes above the last user transaction are handled by Binder itself
        if (code > 16777215) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            // Throws SecurityException if the caller's token does not match this descriptor.
            data.enforceInterface(getInterfaceDescriptor());
            handled = false;
        }
        if (handled || a(code, data, reply, flags)) {
            return true;
        }
        return false;
    }
}
