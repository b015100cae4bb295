// Stand-in: Google Mobile Ads' RewardedAdLoadCallback (shortened d.i.b.c.a.c0.c): a(error) on
// failure, b(ad) on success. Not rebuilt; no network.
package d.i.b.c.a.c0;

import d.i.b.c.a.l_2;

public abstract class c {
    public void a(l_2 error) {
    }

    public void b(Object ad) {
    }
}
