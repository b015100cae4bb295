// Stand-in: Google Mobile Ads' main-thread handler holder (shortened proto.metrics.df0). Not
// rebuilt; no network.
package proto.metrics;

import android.os.Handler;
import android.os.Looper;

public final class df0 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
