// Stand-in: the marker interface the ad SDK's lite metrics messages implement (a shrunk
// protobuf-lite MessageLiteOrBuilder).
package proto.metrics;

public interface MessageContract {
}
