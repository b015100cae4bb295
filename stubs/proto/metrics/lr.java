// Stand-in: Google Mobile Ads' AdLoader builder (shortened proto.metrics.lr): s4 sets the native
// ad listener, s1 the native ad options, b() builds the loader delegate. Not rebuilt; no network.
package proto.metrics;

import android.os.RemoteException;

public final class lr {
    public final String adUnitId;
    private i80 listener;
    public zw options;

    public lr(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void s4(i80 listener) throws RemoteException {
        this.listener = listener;
    }

    public void s1(zw options) throws RemoteException {
        this.options = options;
    }

    public nt b() throws RemoteException {
        return new nt(listener);
    }
}
