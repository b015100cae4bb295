// Stand-in: the AdMob mediation adapter class, which names the extras bundle in an ad request.
// No ad SDK is served.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
