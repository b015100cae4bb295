/*
 * Robolectric tests of AdManager: which ad formats setConfig turns on from a JSON of codes, and
 * how showBanner adds a banner sized to the screen. AdManager keeps its request, loaded ads,
 * counter, consent and native queue in static fields. reset() clears them before each test so that
 * one test's loads do not leak into the next.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.RelativeLayout;

import com.google.gson.Gson;

import app.config.AdsCodes;
import d.i.b.c.a.i_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdManagerTest {
    private Application context;

    /**
     * Gson reads leniently, which accepts the unquoted keys and single-quoted strings these tests
     * write.
     */
    public static AdsCodes codes(String json) {
        return new Gson().fromJson(json, AdsCodes.class);
    }

    @Before
    public void reset() {
        context = RuntimeEnvironment.getApplication();
        AdManager.adRequest = null;
        AdManager.interstitialAd = null;
        AdManager.interstitialCount = 0;
        AdManager.nativeAds.clear();
        AdManager.consentGiven = false;
    }

    @Test
    public void setConfigTurnsEachFormatOnFromItsCode() {
        AdManager.instance.setConfig(codes("{banner:'b',interstitial:'i',native:'n',reward:'r'}"), context);
        assertTrue(AdManager.bannerEnabled && AdManager.interstitialEnabled && AdManager.rewardedEnabled);
        assertTrue(AdManager.nativeEnabled);
        // The native loader keeps loading until five ads are queued.
        assertEquals(5, AdManager.nativeAds.size());
    }

    @Test
    public void setConfigTurnsOffMissingAndErrorCodes() {
        AdManager.nativeEnabled = false;
        // Both a missing code and the literal "error" turn a format off; native has no code here,
        // so no native ad is queued.
        AdManager.instance.setConfig(codes("{banner:'b',interstitial:'error',reward:'error'}"), context);
        assertTrue(AdManager.bannerEnabled);
        assertFalse(AdManager.interstitialEnabled);
        assertFalse(AdManager.rewardedEnabled);
        assertFalse(AdManager.nativeEnabled);
        assertEquals(0, AdManager.nativeAds.size());

        // A second call sets every flag again from the new codes, so banner turns off and
        // interstitial on.
        AdManager.instance.setConfig(codes("{banner:'error',interstitial:'i'}"), context);
        assertFalse(AdManager.bannerEnabled);
        assertTrue(AdManager.interstitialEnabled);
    }

    @Test
    @Config(qualifiers = "w600dp-h1000dp")
    public void bannerIsAddedWithTheAdaptiveSize() {
        // The screen qualifier above gives 600 dp by 1000 dp, the numbers the size check below
        // works from.
        AdManager.instance.setConfig(codes("{banner:'b'}"), context);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout layout = new RelativeLayout(activity);
        AdManager.showBanner(activity, layout);

        i_2 banner = (i_2) layout.getChildAt(0);
        assertEquals("b", banner.adUnitId);
        // 600 dp wide: round(600 / 468 * 60) = 77, under the cap of 15% of 1000 dp.
        assertEquals(600, banner.adSize.a);
        assertEquals(77, banner.adSize.b);
        // The banner loads with the shared AdManager.adRequest rather than a request of its own.
        assertSame(AdManager.adRequest, banner.loadedRequest);
    }
}
