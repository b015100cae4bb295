// Stand-in: Google Mobile Ads' InterstitialAd (shortened d.i.b.c.a.y.a). With no network a load
// succeeds at once; showing the plain ad does nothing. Not rebuilt.
package d.i.b.c.a.y;

import android.app.Activity;
import android.content.Context;

import d.i.b.c.a.f_2;
import d.i.b.c.d.k_2;

public class a {
    public final String adUnitId;

    protected a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an interstitial and hands it to the callback. */
    public static void a(Context context, String adUnitId, f_2 request, b callback) {
        k_2.i(context, "Context cannot be null.");
        k_2.i(adUnitId, "AdUnitId cannot be null.");
        k_2.i(request, "AdRequest cannot be null.");
        // Succeeds at once here; the real load may instead report a(error).
        callback.b(new a(adUnitId));
    }

    /** Shows the ad over the activity; the plain ad has nothing to show. */
    public void d(Activity activity) {
    }
}
