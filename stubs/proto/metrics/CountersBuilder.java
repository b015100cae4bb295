// Stand-in: the builder of Google Mobile Ads' Counters metrics message (a shrunk protobuf-lite
// generated Builder); each setter records its field on the message being built.
package proto.metrics;

public final class CountersBuilder extends LiteMessage.Builder<Counters, CountersBuilder> {
    public CountersBuilder(Object unused) {
        super(Counters.getDefaultInstance());
    }

    public CountersBuilder setFirst(int value) {
        Counters.setFirst(instance, value);
        return this;
    }

    public CountersBuilder setSecond(int value) {
        Counters.setSecond(instance, value);
        return this;
    }

    public CountersBuilder setThird(int value) {
        Counters.setThird(instance, value);
        return this;
    }
}
