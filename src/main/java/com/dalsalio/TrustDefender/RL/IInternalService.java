package com.dalsalio.TrustDefender.RL;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.dalsalio.TrustDefender.RL.charcodec.CharDecoder;

import java.util.List;

public interface IInternalService extends IInterface
{
    List<String> getResults(final List<String> list) throws RemoteException;
    
    abstract class Stub extends Binder implements IInternalService
    {
        public static final int TRANSACTION_getResults = 1;
        private static final String DESCRIPTOR;
        
        static {
            DESCRIPTOR = CharDecoder.decodeText("", '0', '\u0002', '\u0003');
        }
        
        public Stub() {
            this.attachInterface(this, CharDecoder.decodeText("", '\u0090', '\u0099', '\u0002'));
        }
        
        public static IInternalService asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            final IInterface queryLocalInterface = binder.queryLocalInterface(CharDecoder.decodeChars("", '\u00fa', '\u0005'));
            if (queryLocalInterface != null && queryLocalInterface instanceof IInternalService) {
                return (IInternalService)queryLocalInterface;
            }
            return new Proxy2(binder);
        }
        
        public static IInternalService getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }
        
        public static boolean setDefaultImpl(final IInternalService sDefaultImpl) {
            if (Proxy2.sDefaultImpl == null) {
                if (sDefaultImpl != null) {
                    Proxy2.sDefaultImpl = sDefaultImpl;
                    return true;
                }
                return false;
            }
            else {
                throw new IllegalStateException(CharDecoder.decodeText("", '\u00d8', 'A', '\u0001'));
            }
        }
        
        @Override
        public IBinder asBinder() {
            return this;
        }
        
        @Override
        public boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
            final String decodeText = CharDecoder.decodeText("", '\u00b0', '\u0085', '\u0001');
            if (n != 1) {
                if (n == 1598968902) {
                    parcel2.writeString(decodeText);
                    return true;
                }
                return super.onTransact(n, parcel, parcel2, n2);
            }
            else {
                parcel.enforceInterface(decodeText);
                final List<String> results = this.getResults(parcel.createStringArrayList());
                parcel2.writeNoException();
                parcel2.writeStringList(results);
                return true;
            }
        }
        
        private static class Proxy2 implements IInternalService
        {
            public static IInternalService sDefaultImpl;
            private IBinder mRemote;
            
            public Proxy2(final IBinder mRemote) {
                this.mRemote = mRemote;
            }
            
            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }
            
            public String getInterfaceDescriptor() {
                return CharDecoder.decodeChars("", '\u00fe', '\u0002');
            }
            
            @Override
            public List<String> getResults(final List<String> list) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CharDecoder.decodeText("", '\u00ce', '\u00e0', '\u0002'));
                    obtain.writeStringList(list);
                    if (!this.mRemote.transact(1, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getResults(list);
                    }
                    obtain2.readException();
                    return obtain2.createStringArrayList();
                }
                finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
    
    class Default implements IInternalService
    {
        @Override
        public IBinder asBinder() {
            return null;
        }
        
        @Override
        public List<String> getResults(final List<String> list) {
            return null;
        }
    }
}
