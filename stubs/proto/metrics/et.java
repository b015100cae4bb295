// Stand-in: Google Mobile Ads' request data (shortened proto.metrics.et): the network extras
// per mediation adapter class name. Not rebuilt; no network.
package proto.metrics;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class et {
    public final Map<String, Bundle> a;

    public et(Map<String, Bundle> networkExtras) {
        this.a = new HashMap<>(networkExtras);
    }
}
