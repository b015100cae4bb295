// Stand-in: Google Mobile Ads' native loader builder call (shortened proto.metrics.nq):
// d(context, remote) makes the loader builder lr for the ad unit. Not rebuilt; no network.
package proto.metrics;

import android.content.Context;

public final class nq {
    private final String adUnitId;

    public nq(sq clientFactory, Context context, String adUnitId, b50 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return new lr(adUnitId);
    }
}
