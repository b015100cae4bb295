// Stand-in: Google Mobile Ads' native ad options (shortened proto.metrics.zw); the plain native
// ads here have no assets for them to shape. Not rebuilt; no network.
package proto.metrics;

public final class zw {
    /**
     * All arguments are dropped.
     */
    public zw(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean multipleImages,
            int adChoicesPlacement, Object videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
