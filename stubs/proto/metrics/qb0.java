// Stand-in: Google Mobile Ads' rewarded ad service (shortened proto.metrics.qb0). With no network
// q1 loads at once and hands a rewarded ad to the callback. Not rebuilt.
package proto.metrics;

import android.os.RemoteException;

public final class qb0 {
    private final String adUnitId;

    public qb0(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void q1(et request, dc0 callback) throws RemoteException {
        callback.a(new d.i.b.c.a.c0.b(adUnitId));
    }
}
