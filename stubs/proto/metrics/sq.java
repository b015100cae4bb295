// Stand-in: Google Mobile Ads' client factory (shortened proto.metrics.sq), reached as uq.f.b.
// No ad SDK is served.
package proto.metrics;

public final class sq {
}
