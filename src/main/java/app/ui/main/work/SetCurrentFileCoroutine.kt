/*
 * Has the view model's repository make the file at index current, passing 1 × 1000 = 1000L.
 */
package app.ui.main.work

import com.solrovex.m3uplayeriptv.ui.main.MainViewModel

class SetCurrentFileCoroutine(
    private val viewModel: MainViewModel,
    private val index: Int
) {
    suspend fun invokeSuspend() {
        viewModel.repository.setCurrentFile(index, 1.times(1000).toLong())
    }
}
