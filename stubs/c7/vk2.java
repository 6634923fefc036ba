// Stand-in for the ad SDK's native ad loader (builder and built loader in one); plain: it takes its settings and
// loads no ad.
package c7;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaei;

public class vk2 {

    /** Adds the native-ad listener. */
    public void v6(o5_2 listener) throws RemoteException {
    }

    /** Sets the native ad options. */
    public void O1(zzaei options) throws RemoteException {
    }

    /** Sets the ad event listener. */
    public void c6(jj2 listener) throws RemoteException {
    }

    /** Builds the loader. */
    public vk2 A1() throws RemoteException {
        return this;
    }

    /** Loads an ad: none comes. */
    public void p1(oj2 request) throws RemoteException {
    }
}
