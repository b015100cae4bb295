// Stand-in: the shrunk build's name for Room's CoroutinesRoom: runs a DAO call off the caller's
// thread and hands back its result.
package g.x

import android.os.CancellationSignal
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object f_2 {
    /** A query; cancelling the caller cancels it through the signal. */
    @JvmStatic
    suspend fun <R> a(db: o_2, inTransaction: Boolean, signal: CancellationSignal, callable: Callable<R>): R =
        try {
            b(db, inTransaction, callable)
        } catch (error: kotlinx.coroutines.CancellationException) {
            signal.cancel()
            throw error
        }

    /**
     * Ignores inTransaction here; CoroutinesRoom uses the transaction executor when it is true.
     */
    @JvmStatic
    suspend fun <R> b(db: o_2, inTransaction: Boolean, callable: Callable<R>): R =
        withContext(Dispatchers.IO) { callable.call() }
}
