// Stand-in: Google Mobile Ads' rewarded ad loader (shortened proto.metrics.zb0): a is its
// service, b the context. Not rebuilt; no network.
package proto.metrics;

import android.content.Context;

public final class zb0 {
    public final qb0 a;
    public final Context b;

    public zb0(Context context, String adUnitId) {
        this.b = context;
        this.a = new qb0(adUnitId);
    }
}
