// Stand-in: Google Mobile Ads' mediation adapter creator (shortened proto.metrics.b50), handed to
// the native loader; no mediation here. Not rebuilt; no network.
package proto.metrics;

public final class b50 {
}
