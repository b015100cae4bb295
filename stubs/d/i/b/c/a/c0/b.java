// Stand-in: Google Mobile Ads' RewardedAd (shortened d.i.b.c.a.c0.b). Showing the plain ad
// reports its reward to the listener at once. Not rebuilt; no network.
package d.i.b.c.a.c0;

import android.app.Activity;

import d.i.b.c.a.o_2;

public class b {
    public final String adUnitId;

    public b(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void show(Activity activity, o_2 listener) {
        // Rewards at once here; the real RewardedAd waits until the user earns it.
        listener.c(new a("reward", 1));
    }
}
