// Stand-in: Google Mobile Ads' AdLoader (shortened d.i.b.c.a.e): a(request) loads through the
// loader delegate nt. Not rebuilt; no network.
package d.i.b.c.a;

import android.content.Context;

import proto.metrics.nt;
import proto.metrics.up;

public final class e {
    private final Context context;
    private final nt delegate;
    private final up parcels;

    public e(Context context, nt delegate, up parcels) {
        this.context = context;
        this.delegate = delegate;
        this.parcels = parcels;
    }

    public void a(f_2 request) {
        delegate.a(parcels.a(context, request.a));
    }
}
