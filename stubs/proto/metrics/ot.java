// Stand-in: Google Mobile Ads' empty loader used when building the AdLoader failed (shortened
// proto.metrics.ot). No ad SDK is served.
package proto.metrics;

public final class ot {
}
