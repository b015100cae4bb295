// Stand-in: the marker interface Google Mobile Ads' lite metrics messages implement (a shrunk
// protobuf-lite MessageLiteOrBuilder).
package proto.metrics;

public interface MessageContract {
}
