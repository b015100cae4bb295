// Stand-in: Google Mobile Ads' shrunk preconditions and logging helpers (shortened
// d.i.b.c.d.k_2): i checks a value is not null, K2/O2/Q2 log an error or warning. Not rebuilt;
// no network.
package d.i.b.c.d;

import android.util.Log;

public final class k_2 {
    private static final String TAG = "Ads";

    public static <T> T i(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static void K2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void O2(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void Q2(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
