package com.solrovex.m3uplayeriptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.solrovex.m3uplayeriptv.ui.main.MainActivity;

import app.ads.AdManager;
import app.ads.AdManagerTest;
import app.core.ContextProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ads as the running app shows them (banner, interstitial, upgrade reward) and low memory. */
@RunWith(RobolectricTestRunner.class)
public class AdsInAppTest {
    App app;
    SharedPreferences data;

    @Before
    public void codes() {
        app = (App) RuntimeEnvironment.getApplication();
        // Android creates the manifest's providers with the app; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(ContextProvider.class);
        data = app.getSharedPreferences("data", Context.MODE_PRIVATE);
        // AdManager's state is static and survives earlier tests in the same JVM, so it is reset
        // before the config is applied.
        AdManager.isInitialized = false;
        AdManager.interstitialAd = null;
        AdManager.rewardedAd = null;
        AdManager.interstitialCount = 0;
        // No native code is given, so native ads stay off for these tests.
        AdManager.instance.setConfig(AdManagerTest.codes("{banner:'b',interstitial:'i',reward:'r'}"), app);
        // As the splash screen does: the first interstitial loads before the main screen opens.
        AdManager.instance.showInterstitial(app, false);
    }

    MainActivity main() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the home tab's upgrade banner and returns the minutes it then shows. */
    String upgradeAfterTap(long full) {
        data.edit().putLong("full", full).commit();
        View home = main().pagerAdapter.fragments.get(0).getView();
        Object shown = AdManager.rewardedAd;
        home.findViewById(R.id.cl_upgrade).performClick();
        // The reward loads the next rewarded ad.
        assertNotSame(shown, AdManager.rewardedAd);
        return ((TextView) home.findViewById(R.id.tv_upgrade)).getText().toString();
    }

    @Test
    public void upgradeRewardStacksOnUnexpiredTimeAndRestartsExpiredTime() {
        long now = System.currentTimeMillis();
        // The text truncates the minutes left, so a few milliseconds later 55 shows as 54.
        assertTrue(upgradeAfterTap(now + 600000).matches("5[45] minutes earned by watching ads. Watch one for 45 more"));
        assertEquals(now + 3300000, data.getLong("full", 0));
        // Time that ran out 10 minutes ago is not topped up; the 45 minutes count from the tap.
        assertTrue(upgradeAfterTap(now - 600000).matches("4[45] minutes earned by watching ads. Watch one for 45 more"));
        // The new end minus 45 minutes must fall between the test's start and now.
        long restarted = data.getLong("full", 0) - 2700000;
        assertTrue(restarted >= now && restarted <= System.currentTimeMillis());
    }

    @Test
    public void mainShowsTheBannerAndTheInterstitialOnEveryFifthNavigation() {
        MainActivity activity = main();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adView)).getChildCount());
        // Opening the main screen showed the splash's interstitial and loaded the next; five tab
        // changes are counted, the sixth shows it.
        assertEquals(0, AdManager.interstitialCount);
        Object loaded = AdManager.interstitialAd;
        ViewGroup tabs = activity.findViewById(R.id.spaceNavigation);
        for (int i = 1; i <= 5; i++) {
            // Clicks alternate between two tabs so that each one is a real change of tab.
            tabs.getChildAt(i % 2 == 1 ? 2 : 0).performClick();
        }
        assertEquals(5, AdManager.interstitialCount);
        // Counted navigations leave the loaded ad in place without showing it.
        assertSame(loaded, AdManager.interstitialAd);
        tabs.getChildAt(0).performClick();
        assertEquals(0, AdManager.interstitialCount);
        assertNotSame(loaded, AdManager.interstitialAd);
        // With no ad loaded at the fifth (its load failed), the next navigation loads one and the
        // one after shows it.
        AdManager.interstitialCount = 5;
        AdManager.interstitialAd = null;
        tabs.getChildAt(2).performClick();
        assertEquals(6, AdManager.interstitialCount);
        loaded = AdManager.interstitialAd;
        tabs.getChildAt(0).performClick();
        assertEquals(0, AdManager.interstitialCount);
        assertNotSame(loaded, AdManager.interstitialAd);
    }

    @Test
    public void lowMemoryEmptiesTheImageCaches() {
        LruBitmapPool bitmaps = (LruBitmapPool) Glide.get(app).getBitmapPool();
        bitmaps.put(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        byte[] bytes = new byte[1024];
        Glide.get(app).getArrayPool().put(bytes);
        assertTrue(bitmaps.getCurrentSize() > 0);
        app.onLowMemory();
        assertEquals(0, bitmaps.getCurrentSize());
        // A cleared array pool cannot hand back the same array, so a different one shows it was
        // emptied.
        assertNotSame(bytes, Glide.get(app).getArrayPool().get(1024, byte[].class));
    }
}
