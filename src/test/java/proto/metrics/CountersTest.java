/*
 * Builds a Counters message with two of its setters and reads its private fields by reflection to
 * check the stored values and the presence bitmask.
 */
package proto.metrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.lang.reflect.Field;

import org.junit.Test;

public class CountersTest {

    private static int field(Counters counters, String name) throws Exception {
        Field f = Counters.class.getDeclaredField(name);
        // setAccessible(true) lets getInt read a private field.
        f.setAccessible(true);
        return f.getInt(counters);
    }

    @Test
    public void builderSettersRecordTheirFieldsAndPresence() throws Exception {
        Counters built = Counters.newBuilder().setFirst(3).setThird(9).build();

        assertEquals(3, field(built, "first"));
        assertEquals(0, field(built, "second"));
        assertEquals(9, field(built, "third"));
        // 1 | 4 = 5: setting first and third is expected to add 1 and 4, and the unset second adds
        // no bit.
        assertEquals(1 | 4, field(built, "presenceBits"));
        // The default instance stays empty.
        assertNotSame(Counters.getDefaultInstance(), built);
        assertEquals(0, field(Counters.getDefaultInstance(), "presenceBits"));
    }
}
