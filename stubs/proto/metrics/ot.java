// Stand-in: Google Mobile Ads' empty loader used when building the AdLoader failed (shortened
// proto.metrics.ot). Not rebuilt; no network.
package proto.metrics;

public final class ot {
}
