// Stand-in: Google Mobile Ads' request parcel maker (shortened proto.metrics.up): up.a.a(context,
// data) makes the request sent for a load. Not rebuilt; no network.
package proto.metrics;

import android.content.Context;

public final class up {
    public static final up a = new up();

    public et a(Context context, et data) {
        return new et(data.a);
    }
}
