// Stand-in: Google Mobile Ads' InterstitialAdLoadCallback (shortened d.i.b.c.a.y.b): a(error) on
// failure, b(ad) on success. Not rebuilt; no network.
package d.i.b.c.a.y;

import d.i.b.c.a.l_2;

public abstract class b {
    public void a(l_2 error) {
    }

    public void b(Object ad) {
    }
}
