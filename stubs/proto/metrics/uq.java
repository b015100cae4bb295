// Stand-in: Google Mobile Ads' client registry (shortened proto.metrics.uq): uq.f.b is its client
// factory. Not rebuilt; no network.
package proto.metrics;

public final class uq {
    public static final uq f = new uq();
    public final sq b = new sq();
}
