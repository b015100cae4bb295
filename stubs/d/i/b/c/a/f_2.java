// Stand-in: Google Mobile Ads' AdRequest (shortened d.i.b.c.a.f_2) and its Builder (f_2.a): the
// network extras per mediation adapter, carried in the request data et. Not rebuilt; no network.
package d.i.b.c.a;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import proto.metrics.et;

public class f_2 {
    public final et a;

    public f_2(a builder) {
        this.a = new et(builder.a);
    }

    public static class a {
        public final Map<String, Bundle> a = new HashMap<>();

        /** Adds the extras bundle handed to the given mediation adapter. */
        public a a(Class<?> adapterClass, Bundle extras) {
            a.put(adapterClass.getName(), extras);
            return this;
        }
    }
}
