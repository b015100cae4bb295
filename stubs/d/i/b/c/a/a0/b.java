// Stand-in: Google Mobile Ads' NativeAd (shortened d.i.b.c.a.a0.b), its Image (b.a) and
// OnNativeAdLoadedListener (b.c). With no network the loaded ad has no assets. Not rebuilt.
package d.i.b.c.a.a0;

import android.graphics.drawable.Drawable;

/**
 * Every getter gives null here; the real NativeAd returns the loaded ad's assets.
 */
public class b {
    public String getHeadline() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public a getIcon() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public abstract static class a {
        public abstract Drawable getDrawable();
    }

    public interface c {
        void a(b nativeAd);
    }
}
