/*
 * Keeps all ad state in static fields that the single instance, the static methods and three
 * nested callbacks share. setConfig must run first: it stores the AdsCodes, enables each format
 * from its id, and for native ads builds adLoader and starts loading. Loads take their request
 * from getAdRequest, which builds it once from consentGiven and caches it. Load callbacks write
 * results back into interstitialAd, rewardedAd and the nativeAds queue, and the interstitial
 * callback can also move the splash screen on to MainActivity. onPageNavigated counts navigations
 * and uses a loaded interstitial once the count reaches five.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.solrovex.m3uplayeriptv.ui.main.MainActivity;

import app.config.AdsCodes;
import app.startup.Utils;

import d.i.b.c.a.e;
import d.i.b.c.a.f_2;
import d.i.b.c.a.g_2;
import d.i.b.c.a.i_2;
import d.i.b.c.a.k_2;
import d.i.b.c.a.l_2;
import proto.metrics.b50;
import proto.metrics.dc0;
import proto.metrics.et;
import proto.metrics.i80;
import proto.metrics.lr;
import proto.metrics.nq;
import proto.metrics.nt;
import proto.metrics.ot;
import proto.metrics.qb0;
import proto.metrics.sq;
import proto.metrics.up;
import proto.metrics.uq;
import proto.metrics.zb0;
import proto.metrics.zw;

import java.util.LinkedList;
import java.util.Objects;
import java.util.Queue;

import kotlin.jvm.internal.Intrinsics;

public final class AdManager {

    /**
     * AdManager has no instance fields, so this instance and the static methods work on the same
     * static state.
     */
    public static final AdManager instance = new AdManager();

    /**
     * Read only when the request is built; once getAdRequest has cached a request, changing this
     * has no effect until buildAdRequest is called again.
     */
    public static boolean consentGiven;
    public static boolean enabled = true;
    /**
     * Null until buildAdRequest runs; after that getAdRequest keeps returning this object.
     */
    public static f_2 adRequest;
    public static e adLoader;
    /**
     * Set by InterstitialLoadCallback.b and cleared to null by its a; onPageNavigated uses it only
     * when non-null.
     */
    public static d.i.b.c.a.y.a interstitialAd;
    /**
     * Set by RewardedLoadCallback.b and cleared to null by its a.
     */
    public static d.i.b.c.a.c0.b rewardedAd;
    /**
     * Gates showBanner; like the other enabled flags it is assigned only in setConfig.
     */
    public static boolean bannerEnabled;
    public static boolean loading;
    public static boolean interstitialEnabled;

    /**
     * Filled by NativeAdLoadedListener; loading keeps chaining while it holds fewer than five ads.
     */
    public static final Queue<d.i.b.c.a.a0.b> nativeAds = new LinkedList<d.i.b.c.a.a0.b>();

    /**
     * Navigations counted since the last interstitial was used; onPageNavigated resets it to 0.
     */
    public static int interstitialCount;
    public static boolean isInitialized;
    public static boolean rewardedEnabled;
    public static boolean interstitialPending;

    public static AdsCodes adConfig;
    public static boolean nativeEnabled;

    /**
     * Adds a new banner view to relativeLayout on each call while bannerEnabled. context must be
     * an Activity, because its window manager supplies the screen width, and setConfig must have
     * run, or checkNotNull on adConfig throws.
     */
    public static void showBanner(Context context, RelativeLayout relativeLayout) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(relativeLayout, "relativeLayout");
        if (bannerEnabled) {


            k_2 adView = new i_2(context);
            WindowManager windowManager = ((Activity) context).getWindowManager();
            Intrinsics.checkNotNullExpressionValue(windowManager, "(context as Activity).windowManager");

            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            //Get adaptive ad size
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Width in density-independent pixels, truncated: 1080 px at density 2.75 gives 392.7,
            // so adWidth is 392.
            int adWidth = (int) (widthPixels / density);

            // Anchored adaptive banner size for the current orientation
            Resources resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context)
                    .getResources();
            DisplayMetrics displayMetrics;
            Configuration configuration;
            int screenHeight;
            // If resources, metrics or configuration are missing, screenHeight becomes -1, which
            // selects the fixed size g_2.q below.
            if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                    && (configuration = resources.getConfiguration()) != null) {
                int orientation = configuration.orientation;
                screenHeight = Math.round((orientation == orientation ? displayMetrics.heightPixels
                        : displayMetrics.widthPixels) / displayMetrics.density);
            } else {
                screenHeight = -1;
            }
            g_2 adSize;
            if (screenHeight == -1) {
                adSize = g_2.q;
            } else {
                // Height is capped at 15% of screenHeight and at 90: screenHeight 851 gives
                // min(90, 128) = 90, while screenHeight 300 gives 45.
                int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
                int height;
                // Each width band either scales a base height or uses a fixed one: adWidth 392
                // falls in the last band, round(392 / 320 * 50) = 61, and adWidth 700 in the
                // first, round(86.54) = 87.
                if (adWidth > 655) {
                    height = Math.round((adWidth / 728.0F) * 90.0F);
                } else if (adWidth > 632) {
                    height = 81;
                } else if (adWidth > 526) {
                    height = Math.round((adWidth / 468.0F) * 60.0F);
                } else if (adWidth > 432) {
                    height = 68;
                } else {
                    height = Math.round((adWidth / 320.0F) * 50.0F);
                }
                // The 50 floor is applied after the cap, so it wins: with maxHeight 45, height 61
                // becomes min(61, 45) = 45 and then max(45, 50) = 50.
                adSize = new g_2(adWidth, Math.max(Math.min(height, maxHeight), 50));
            }
            adSize.d_4 = true;

            Intrinsics.checkNotNullExpressionValue(adSize, "AdSize.getCurrentOrienta\u2026rAdSize(context, adWidth)");
            adView.setAdSize(adSize);

            AdsCodes config = adConfig;
            Intrinsics.checkNotNull(config);
            adView.setAdUnitId(config.getBannerId());

            f_2 adRequest = instance.getAdRequest();

            adView.a(adRequest);

            // Nothing is removed from the layout first, so calling this twice leaves two banners
            // in it.
            relativeLayout.addView(adView);
        }
    }


    /**
     * Starts an interstitial load. With navigate set, the splash screen moves on to MainActivity
     * after the load succeeds or fails, or at once when interstitials are disabled.
     * Utils.isDownloading is always set, but the move happens only while Utils.isParsing is true.
     */
    public final void showInterstitial(final Context context, final boolean navigate) {
        Intrinsics.checkNotNullParameter(context, "context");
        String id = null;
        if (adConfig != null) {
            AdsCodes config = adConfig;
            id = config.getInterstitialId();
        }
        // The request is built or reused even when interstitials are disabled, so this call also
        // fills the cache.
        final f_2 adRequest = getAdRequest();
        if (interstitialEnabled) {
            // interstitialEnabled is true only after setConfig stored a config with a usable id;
            // without one, checkNotNull throws here.
            Intrinsics.checkNotNull(id);
            Intrinsics.checkNotNull(adRequest);
            // The result goes to InterstitialLoadCallback, which stores the ad and, if navigate is
            // set, makes the same move to MainActivity as the branch below.
            d.i.b.c.a.y.a.a(context, id,
                    adRequest, new InterstitialLoadCallback(navigate));
        } else {
            if (navigate) {
                Utils.isDownloading = true;
                if (Utils.isParsing) {
                    // Utils.currentActivity must be set, or
                    // throwUninitializedPropertyAccessException throws; it starts MainActivity and
                    // is then finished.
                    Activity activity = Utils.currentActivity;
                    if (activity != null) {
                        Activity activity3 = Utils.currentActivity;
                        if (activity3 != null) {
                            activity.startActivity(new Intent(activity3, MainActivity.class));
                            Activity activity2 = Utils.currentActivity;
                            if (activity2 != null) {
                                activity2.finish();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("splashActivity");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("splashActivity");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("splashActivity");
                        throw null;
                    }
                }
            }
        }
    }

    /**
     * Requests a rewarded ad with the reward id, and RewardedLoadCallback stores the result.
     * adConfig must be set, and the adRequest field must already be non-null, because it is read
     * directly rather than through getAdRequest; a null request fails at adRequest.a at the
     * latest.
     */
    public final void loadRewardedAd(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AdsCodes config = adConfig;
        Intrinsics.checkNotNull(config);
        String rewardId = config.getRewardId();
        f_2 adRequest = AdManager.adRequest;
        RewardedLoadCallback callback = new RewardedLoadCallback();
        d.i.b.c.d.k_2.i(context, "Context cannot be null.");
        d.i.b.c.d.k_2.i(rewardId, "AdUnitId cannot be null.");
        d.i.b.c.d.k_2.i(adRequest, "AdRequest cannot be null.");
        d.i.b.c.d.k_2.i(callback,
                "LoadCallback cannot be null.");
        zb0 loader = new zb0(context, rewardId);
        et requestData = adRequest.a;
        try {
                qb0 service = loader.a;
                // When loader.a is null no request is made and the callback goes to no load, so
                // rewardedAd keeps its previous value.
                if (service != null) {
                        service.q1(up.a.a(loader.b, requestData),
                                new dc0(callback, loader));
                }
        } catch (RemoteException ex) {
            d.i.b.c.d.k_2.Q2("#007 Could not call remote method.", ex);
        }
    }

    /**
     * Always replaces the cached request; call it after consentGiven changes, since getAdRequest
     * builds only when the cache is null.
     */
    public final void buildAdRequest()
    {
        // Non-personalized ads unless consent was given
        f_2 adRequest;
        if (consentGiven) {
            f_2.a builder = new f_2.a();
            adRequest = new f_2(builder);
        } else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            f_2.a builder = new f_2.a();
            builder.a(AdMobAdapter.class, extras);
            adRequest = new f_2(builder);
        }
        AdManager.adRequest = adRequest;
    }

    public final void setConfig(AdsCodes codes, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        adConfig = codes;
        Intrinsics.checkNotNull(codes);
        // A format is enabled only when its id is non-null and not the literal "error"; a banner
        // id of "error" leaves bannerEnabled false, so showBanner does nothing.
        bannerEnabled = codes.getBannerId() != null
                && !Intrinsics.areEqual(codes.getBannerId(), "error");
        interstitialEnabled = codes.getInterstitialId() != null
                && !Intrinsics.areEqual(codes.getInterstitialId(), "error");
        rewardedEnabled = codes.getRewardId() != null
                && !Intrinsics.areEqual(codes.getRewardId(), "error");

        interstitialPending = interstitialEnabled;
        // Native ads use the same test, but here the loader is also built and the first load
        // starts at once.
        if (codes.getNativeId() != null
                && !Intrinsics.areEqual(codes.getNativeId(), "error")) {
            nativeEnabled = true;
            AdsCodes config = adConfig;
            Intrinsics.checkNotNull(config);
            String nativeId = config.getNativeId();
            d.i.b.c.d.k_2.i(context,
                    "context cannot be null");
            sq clientProvider = uq.f.b;
            b50 payload = new b50();
            Objects.requireNonNull(clientProvider);

            // The cast to lr gives the builder whose s4, s1 and b calls below attach the listener
            // and options and produce the loader.
            lr builder = (lr) new nq(clientProvider, context, nativeId, payload).d(context, false);
            // Listener and option failures go to O2 and are not rethrown, so the loader is still
            // built.
            try {
                builder.s4(new i80(NativeAdLoadedListener.instance));
            } catch (RemoteException ex) {
                d.i.b.c.d.k_2.O2("Failed to add google native ad listener", ex);
            }
            try {
                builder.s1(new zw(4, false, -1, false, 1, null, false, 0));
            } catch (RemoteException ex) {
                d.i.b.c.d.k_2.O2("Failed to specify native ad options", ex);
            }
            e it;
            try {
                it = new e(context, builder.b(), up.a);
            } catch (RemoteException ex) {
                d.i.b.c.d.k_2.K2("Failed to build AdLoader.", ex);
                ot fallbackDelegate = new ot();
                it = new e(context, new nt(fallbackDelegate), up.a);
            }
            adLoader = it;
            // Starts the chain; NativeAdLoadedListener asks for the next ad after each one
            // arrives.
            AdManager.instance.loadNativeAd();
        }
    }

    /**
     * Records the outcome of loadRewardedAd: a clears rewardedAd when given an adError, and b
     * stores the delivered object, which must be a d.i.b.c.a.c0.b or the cast throws.
     */
    public static final class RewardedLoadCallback extends d.i.b.c.a.c0.c {
        @Override
        public void a(l_2 adError) {
            Intrinsics.checkNotNullParameter(adError, "adError");
            rewardedAd = null;
        }

        @Override
        public void b(Object obj)
        {
            rewardedAd = (d.i.b.c.a.c0.b) obj;
        }
    }

    /**
     * Shows the loaded interstitial once five navigations are counted, then requests the next one
     * and resets the count. Otherwise, while interstitials are enabled, it requests one if none is
     * loaded and counts the navigation.
     */
    public static final void onPageNavigated(final Activity activity, Context context) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(context, "context");
        // With interstitials enabled and an ad loaded, navigations one to five raise the count to
        // 5 and the sixth takes this branch; with no ad loaded, the count rises past 5 and the
        // branch runs on the first navigation after a load succeeds.
        if (interstitialAd != null && interstitialCount >= 5) {

            if (interstitialAd != null) {
                interstitialAd.d(activity);
            }
            // The used ad stays in interstitialAd until a load callback replaces it or clears it.
            instance.showInterstitial(context, false);
            interstitialCount = 0;
        } else if (interstitialEnabled) {
            // Requests in flight are not tracked, so each navigation made while no ad is loaded
            // starts another request.
            if (interstitialAd == null) {
                instance.showInterstitial(context, false);
            }
            interstitialCount += 1;
        }
    }


    /**
     * Builds the request on first use; later calls return the same object until buildAdRequest is
     * called directly.
     */
    public final f_2 getAdRequest() {
        if (adRequest == null) {
            buildAdRequest();
        }

        return adRequest;
    }


    /**
     * adLoader is assigned only in setConfig when a native id is found; before that, checkNotNull
     * throws.
     */
    public final void loadNativeAd() {
        e loader = adLoader;
        Intrinsics.checkNotNull(loader);
        loader.a(getAdRequest());
    }

    /**
     * Handles the result of one showInterstitial load, with navigate fixed for that request, so
     * only loads started with navigate true move on from the splash screen. a, given an adError,
     * clears interstitialAd; b stores the loaded ad, and both then make the same move.
     */
    public static final class InterstitialLoadCallback extends d.i.b.c.a.y.b {

        private final boolean navigate;

        public InterstitialLoadCallback(boolean navigate) {
            super();
            this.navigate = navigate;
        }

        @Override
        public void a(l_2 adError) {
            Intrinsics.checkNotNullParameter(adError, "adError");

            AdManager.interstitialAd = null;
            if (navigate) {
                Utils.isDownloading = true;
                if (Utils.isParsing) {
                    Activity activity = Utils.currentActivity;
                    if (activity != null) {
                        Activity activity3 = Utils.currentActivity;
                        if (activity3 != null) {
                            activity.startActivity(new Intent(activity3, MainActivity.class));
                            Activity activity2 = Utils.currentActivity;
                            if (activity2 != null) {
                                activity2.finish();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("splashActivity");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("splashActivity");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("splashActivity");
                        throw null;
                    }
                }
            }
        }

        @Override
        public void b(Object obj)
        {
        d.i.b.c.a.y.a ad = (d.i.b.c.a.y.a) obj;
            Intrinsics.checkNotNullParameter(ad, "interstitialAd");
            AdManager.interstitialAd = ad;

            if (navigate) {
                Utils.isDownloading = true;
                if (Utils.isParsing) {
                    Activity activity = Utils.currentActivity;
                    if (activity != null) {
                        Activity activity3 = Utils.currentActivity;
                        if (activity3 != null) {
                            activity.startActivity(new Intent(activity3, MainActivity.class));
                            Activity activity2 = Utils.currentActivity;
                            if (activity2 != null) {
                                activity2.finish();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("splashActivity");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("splashActivity");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("splashActivity");
                        throw null;
                    }
                }
            }

        }
    }

    /**
     * A single shared listener, registered in setConfig, that queues each delivered ad.
     */
    public static final class NativeAdLoadedListener implements d.i.b.c.a.a0.b.c {

        public static final NativeAdLoadedListener instance = new NativeAdLoadedListener();

        @Override
        public final void a(d.i.b.c.a.a0.b nativeAd) {
            Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");


            nativeAds.add(nativeAd);
            // After the fourth ad the size is 4 and one more load starts; after the fifth it is 5
            // and the chain stops until loadNativeAd is called again.
            if (nativeAds.size() < 5) {
                AdManager.instance.loadNativeAd();
            }

        }

    }

}
