// Stand-in: Google Mobile Ads' client factory (shortened proto.metrics.sq), reached as uq.f.b.
// Not rebuilt; no network.
package proto.metrics;

public final class sq {
}
