/*
 * Marks the file at fileIndex as current through the view model's repository, passing 0L alongside
 * it.
 */
package app.obvonix

import com.solrovex.m3uplayeriptv.ui.obvonix.ObvoNixViewModel

class SetCurrentFileCoroutine(
    private val viewModel: ObvoNixViewModel,
    private val fileIndex: Int
) {
    suspend operator fun invoke() {
        viewModel.repository.setCurrentFile(fileIndex, 0L)
    }
}
