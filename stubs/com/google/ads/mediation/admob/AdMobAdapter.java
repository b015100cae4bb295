// Stand-in: the AdMob mediation adapter class, which names the extras bundle in an ad request.
// Part of the Google Mobile Ads stand-in; not rebuilt, no network.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
