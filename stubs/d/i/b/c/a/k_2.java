// Stand-in: Google Mobile Ads' BaseAdView (shortened d.i.b.c.a.k_2). With no network a load
// succeeds at once; the banner stays a plain view of its ad size. Not rebuilt.
package d.i.b.c.a;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class k_2 extends FrameLayout {
    public g_2 adSize;
    public String adUnitId;
    public f_2 loadedRequest;

    protected k_2(Context context) {
        super(context);
    }

    public void setAdSize(g_2 size) {
        this.adSize = size;
    }

    public void setAdUnitId(String id) {
        this.adUnitId = id;
    }

    /** Loads an ad for the request: the view takes its ad size in dp. */
    public void a(f_2 request) {
        // No ad unit id check here; the real loadAd throws when one is not set.
        this.loadedRequest = request;
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(adSize.a * density));
        setMinimumHeight(Math.round(adSize.b * density));
    }
}
