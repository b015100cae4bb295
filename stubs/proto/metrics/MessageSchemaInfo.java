// Stand-in: the schema description a lite metrics message hands out (a shrunk protobuf-lite
// RawMessageInfo): its default instance, the encoded field info and the field names.
package proto.metrics;

public final class MessageSchemaInfo<M> {
    public final M defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchemaInfo(M defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
