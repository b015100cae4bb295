/*
 * Holds three int counters plus a bit mask recording which have been set, and shares one default
 * instance that the static block registers with the base class. The base class reaches this type
 * through numbered requests to dynamicMethod, and static setters change both a value and its
 * presence bit.
 */
package proto.metrics;

public final class Counters
        extends LiteMessage<Counters, CountersBuilder>
        implements MessageContract {
    // Bit mask recording which of the fields below have been set.
    private int presenceBits;
    private int first;
    private int second;
    private int third;
    private static final Counters DEFAULT_INSTANCE;

    // Dispatches on the operation code passed by the base message class.
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Codes are shifted down by one: code 1 yields byte 1, code 4 a new message, code 6 the
        // shared default, and unmatched codes null.
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objectArray = new Object[]{"", "", "", ""};
                return new MessageSchemaInfo<Counters>(DEFAULT_INSTANCE,
                        "",
                        objectArray);
            }
            case 3: {
                return new Counters();
            }
            case 4: {
                return new CountersBuilder(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public static CountersBuilder newBuilder() {
        return (CountersBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Counters getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setFirst(Counters counters, int n) {
        // Setting first then third leaves presenceBits at 5; repeating a setter keeps its bit and
        // overwrites the value.
        counters.presenceBits |= 1;
        counters.first = n;
    }

    public static void setSecond(Counters counters, int n) {
        counters.presenceBits |= 2;
        counters.second = n;
    }

    public static void setThird(Counters counters, int n) {
        counters.presenceBits |= 4;
        counters.third = n;
    }

    static {
        // Runs once, at class initialization, before any static method such as newBuilder can use
        // the default.
        DEFAULT_INSTANCE = new Counters();
        LiteMessage.registerDefaultInstance(Counters.class, DEFAULT_INSTANCE);
    }
}
