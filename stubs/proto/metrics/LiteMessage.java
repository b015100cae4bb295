// Stand-in: the lite message base of Google Mobile Ads' metrics messages (a shrunk protobuf-lite
// GeneratedMessageLite). Each message answers operation codes in dynamicMethod: 4 a new
// mutable instance, 5 a new builder, 6 its default instance.
package proto.metrics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class LiteMessage<M extends LiteMessage<M, B>, B extends LiteMessage.Builder<M, B>> {
    private static final Map<Class<?>, LiteMessage<?, ?>> defaults = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1);

    protected static <T extends LiteMessage<?, ?>> void registerDefaultInstance(Class<T> type, T instance) {
        defaults.put(type, instance);
    }

    @SuppressWarnings("unchecked")
    protected final B createBuilder() {
        return (B) dynamicMethod(5, null, null);
    }

    /** Builds one message: a fresh mutable instance that the setters write into. */
    public abstract static class Builder<M extends LiteMessage<M, B>, B extends Builder<M, B>> {
        protected final M instance;

        @SuppressWarnings("unchecked")
        protected Builder(M defaultInstance) {
            this.instance = (M) defaultInstance.dynamicMethod(4, null, null);
        }

        public M build() {
            // Hands out instance itself; protobuf copies it before later setters change it.
            return instance;
        }
    }
}
