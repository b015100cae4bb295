/*
 * Updates the add-file dialog's UI from download messages. A progress message hides the view and
 * locks the input, and an error restores them and shows the message on the input. A success stores
 * the returned path in the FileData, hands it to the dialog's fileData and closes the dialog.
 */
package app.download

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import app.config.FileData
import app.data.repository.Resource as Message

class ProgressObserver<T>(
    private val dialog: AddFileDialog,
    private val view: View?,
    private val progressBar: ProgressBar?,
    private val input: TextInputEditText,
    private val store: FileData
) : Observer<Message<*>?> {
    /**
     * Null messages are ignored, and any other message type just restores the idle UI.
     */
    override fun onChanged(value: Message<*>?) {
        if (value != null) when (value) {
            is Message.ProgressMessage -> {
                view?.setVisibility(View.INVISIBLE)
                progressBar?.setVisibility(View.VISIBLE)
                input.setEnabled(false)
            }
            is Message.ErrorResult -> {
                progressBar?.setVisibility(View.INVISIBLE)
                view?.setVisibility(View.VISIBLE)
                input.setEnabled(true)
                input.setError(value.exception.message)
                input.requestFocus()
            }
            is Message.SuccessMessage<*> -> {
                Snackbar.make(view!!, "Download success", Snackbar.LENGTH_SHORT).show()
                // The success payload is the path string that the download returns.
                store.path = value.data as String
                dialog.fileData.value = store
                dialog.dismiss()
            }
            else -> {
                progressBar?.setVisibility(View.INVISIBLE)
                view?.setVisibility(View.VISIBLE)
                input.setEnabled(true)
            }
        }
    }
}
