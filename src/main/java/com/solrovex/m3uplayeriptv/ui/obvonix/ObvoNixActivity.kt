/*
 * Shows the saved playlists as a paged list and lets the user add, search, rename, delete or pick
 * one. Rows come from viewModel.lastResult through PagedFilesTransformer into FileListAdapter. New
 * files come from the add dialog, opened by the button or by an http(s) URI in the launching
 * intent, or straight from a local file URI, and viewModel.parseFile parses them on a background
 * dispatcher. Parse progress arrives as Resource states in handleState, which switches between the
 * loading, list and empty views. The empty-state listener is detached while a parse runs and
 * reattached when it succeeds or fails, and picking a row makes it current and closes the
 * activity.
 */
package com.solrovex.m3uplayeriptv.ui.obvonix

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.recyclerview.widget.RecyclerView
import app.config.FileData
import app.data.repository.Resource
import app.data.repository.model.FileRecord
import app.download.FileDownloadFragment
import app.obvonix.CancelClickListener
import app.obvonix.DeleteSelectedListener
import app.obvonix.DismissClickListener
import app.obvonix.FileActionListener
import app.obvonix.FileListAdapter
import app.obvonix.FileListObserver
import app.obvonix.PagedFilesTransformer
import app.obvonix.ObvoNixBaseActivity
import app.obvonix.RenameClickListener
import app.ui.listbase.DataFilters
import com.google.android.material.snackbar.Snackbar
import com.solrovex.m3uplayeriptv.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ObvoNixActivity : ObvoNixBaseActivity(), FileActionListener {

    override fun getLayoutId(): Int = R.layout.activity_peek_file

    /**
     * Scoped to this activity through viewModels(), so it and its viewModelScope outlive a
     * rotation.
     */
    val viewModel by viewModels<ObvoNixViewModel>()

    lateinit var adapter: FileListAdapter

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow behaves exactly like the back button.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The add dialog takes its callback in its constructor, so one restored after a rotation
        // or a process restart is built here with it.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == FileDownloadFragment::class.java.name) FileDownloadFragment { observeFileData(it) }
                else super.instantiate(classLoader, className)
        }
        // Must come after the factory assignment, because restored fragments are instantiated
        // inside super.onCreate.
        super.onCreate(savedInstanceState)

        // Toolbar
        val toolbar = findViewById<Toolbar>(R.id.peek_file_toolbar)
        val btnAddList = findViewById<TextView>(R.id.btnAddList)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        // RecyclerView setup
        setLoadingState(true, -1)
        adapter = FileListAdapter(this, this)
        // Paging stops telling any listener once its last one is removed (observeFileData removes
        // the empty-state one), so this one stays.
        adapter.addLoadStateListener { }
        findViewById<RecyclerView>(R.id.recycler_files).adapter = adapter

        // Observe paged data
        viewModel.lastResult.switchMap {
            // switchMap drops the previous transformed source each time lastResult emits, so only
            // the newest filter's pages reach the observer.
            PagedFilesTransformer<DataFilters, Any>(viewModel).apply(it) as LiveData<Any>
        }.observe(this, FileListObserver<Any>(this))

        handleFileIntent()
        btnAddList.setOnClickListener {
            // The add button opens the dialog with an empty path and URL, so the user types the
            // source.
            showEditDialog(
                FileData("", "", defaultIndex, false, defaultIndex)
            )
        }

    }

    // ─── INTENT HANDLING ───────────────────────────────────────────────────────
    private fun handleFileIntent() {
        val intent: Intent = intent
        val uri: Uri? = intent.data
        // Without a data URI the activity just shows the list.
        uri?.let {
            val filePath = uri.path!!
            val isUrl = uri.scheme?.startsWith("http")!! || uri.scheme?.startsWith("https")!!
            // Web URLs go through the dialog so the user can confirm or edit them before the
            // download starts.
            if (isUrl) {
                showEditDialog(FileData("", uri.toString(), defaultIndex, false, defaultIndex))
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    // Request code 8732 brings the answer back to loadFileFromIntent, which reruns
                    // this method once the permission is granted.
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        8732
                    )
                } else {
                    // Local files skip the dialog and are parsed straight from their path.
                    observeFileData(
                        FileData(filePath, "", defaultIndex, false, defaultIndex)
                    )
                }
            }
        }
    }

    // ─── PERMISSION RESULT ─────────────────────────────────────────────────────
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            8732 ->
                loadFileFromIntent(grantResults)
            // Request code 112 only reports a denial here; a grant needs no further action in this
            // method.
            112 ->
                if (grantResults.isEmpty() || grantResults[defaultIndex] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(
                        this,
                        getString(R.string.error_select_file_permission_required),
                        Toast.LENGTH_SHORT
                    ).show()
                }
        }
    }

    private fun loadFileFromIntent(grantResults: IntArray) {
        // An empty result array counts as a denial, so index 0 is read only when present.
        if (grantResults.isNotEmpty() && grantResults[defaultIndex] == PackageManager.PERMISSION_GRANTED) {
            handleFileIntent()
        } else {
            Toast.makeText(
                this,
                getString(R.string.error_select_file_permission_required),
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    // ─── OBSERVE FILE DATA ──────────────────────────────────────────────────────
    private fun observeFileData(fileData: FileData) {
        // Removing the empty-state listener keeps it from replacing the progress view with the
        // empty view while the parse runs.
        adapter.removeLoadStateListener(listener)
        // Each call builds a fresh LiveData whose block runs on Dispatchers.IO under the
        // viewModel's job, so clearing the viewModel cancels the parse.
        liveData<Resource<*>>(viewModel.viewModelScope.coroutineContext + Dispatchers.IO) {
            viewModel.parseFile(this, fileData)
        }.observe(this@ObvoNixActivity) { state ->
            handleState(this@ObvoNixActivity, state)
            // Only the two terminal states restore the empty-state check; progress states keep it
            // off.
            if (state is Resource.SuccessMessage || state is Resource.ErrorResult) {
                adapter.addLoadStateListener(listener)
            }
        }
    }


    // ─── FILE SELECTION ────────────────────────────────────────────────────────
    private fun launchSetCurrent(viewModel: ObvoNixViewModel, id: Int) {
        // Launched in viewModelScope rather than a view scope, so finishing the activity cannot
        // cancel the update.
        viewModel.viewModelScope.launch {
            viewModel.setCurrentFile(id)
            // The activity closes only after setCurrentFile has returned.
            finish()
        }
    }

    override fun onFileAction(ipTvFile: FileRecord) {
        // Shows the spinner, hiding the list, so nothing else can be tapped while the selection is
        // applied.
        setLoadingState(true, -1)
        launchSetCurrent(viewModel, ipTvFile.id)
    }


    // ─── LOADING STATE ──────────────────────────────────────────────────────────
    @SuppressLint("SetTextI18n")
    private fun setLoadingState(isLoading: Boolean, progress: Int = -1) {
        val llEmpty = findViewById<LinearLayout>(R.id.peek_file_empty_view)
        val llLoading = findViewById<ConstraintLayout>(R.id.peek_file_loading)
        val rv = findViewById<RecyclerView>(R.id.recycler_files)
        val pb = findViewById<ProgressBar>(R.id.peek_file_progress_bar)
        val pbPrgs = findViewById<TextView>(R.id.progress_bar_prgs)

        // The empty view is hidden in every case; only the empty-state listener shows it.
        llEmpty.visibility = View.GONE
        if (isLoading) {
            rv.visibility = View.GONE
            llLoading.visibility = View.VISIBLE
            // A progress of -1 means unknown, giving an indeterminate bar with no text. For
            // example, 40 gives a determinate bar at 40 with the label "40 %".
            if (progress != -1) {
                pb.isIndeterminate = false
                pb.progress = progress
                pbPrgs.visibility = View.VISIBLE
                pbPrgs.text = "$progress %"
            } else {
                pb.isIndeterminate = true
                pbPrgs.visibility = View.GONE
            }
        } else {
            llLoading.visibility = View.GONE
            rv.visibility = View.VISIBLE
        }
    }

    /**
     * A public entry point for callers outside this class, since setLoadingState is private.
     */
    fun showLoading(isLoading: Boolean, progress: Int = -1) = setLoadingState(isLoading, progress)

    // ─── MENU / SEARCH ──────────────────────────────────────────────────────────
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.peek_file_menu, menu)
        menu?.let {
            val searchItem = it.findItem(R.id.app_bar_search)
            val searchView = searchItem.actionView as SearchView
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Submitting and each keystroke both refilter, so results follow the query as
                    // it is typed.
                    viewModel.filter(query)
                    // Returning false leaves SearchView's own default handling in place.
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    viewModel.filter(newText)
                    return false
                }
            })
        }
        return super.onCreateOptionsMenu(menu)
    }


    // ─── ADD FILE DIALOG ───────────────────────────────────────────────────────
    private fun showEditDialog(fileData: FileData) {

        // The callback copies only the path and URL from the dialog onto the original FileData,
        // keeping its other fields, and then starts the parse.
        val fragment = FileDownloadFragment { newFileData ->
            fileData.path = newFileData.path
            fileData.url = newFileData.url

            observeFileData(fileData)
        }
        // With cancelling off, back presses and outside touches do not dismiss the dialog.
        fragment.isCancelable = false
        fragment.arguments = Bundle().apply {
            // The URL travels as a fragment argument, so the prefill survives recreation. It is
            // empty when opened from the add button.
            putString("arg_url", fileData.url)
        }
        fragment.show(supportFragmentManager, null)
    }


    // ─── RENAME / DELETE ───────────────────────────────────────────────────────
    /**
     * Asks for the new name of the playlist with this id (the row at position), prefilled with
     * its title.
     */
    fun editTheList(id: Int, position: Int) {
        val editText = EditText(this)
        // peek reads an already loaded row without triggering a page load. If none is loaded, the
        // title is null and the field starts empty.
        editText.setText(adapter.peek(position)?.ipTvFile?.title)
        AlertDialog.Builder(this)
            .setTitle(R.string.edit_list_title)
            .setView(editText)
            .setPositiveButton(R.string.edit_list_rename, RenameClickListener(this, id, editText))
            .setNegativeButton(R.string.edit_list_cancel, CancelClickListener.INSTANCE)
            .show()
    }

    /**
     * Asks to confirm deleting the playlist at position, with its channels.
     */
    fun deleteFileListByIndex(position: Int) {
        // Does nothing when no row is loaded at that position.
        val item = adapter.peek(position) ?: return
        AlertDialog.Builder(this)
            .setTitle(R.string.delete_list_title)
            .setMessage(getString(R.string.delete_list_message, item.ipTvFile.title))
            .setPositiveButton(R.string.delete_list_delete, DeleteSelectedListener(this, setOf(item.ipTvFile.id)))
            .setNegativeButton(R.string.edit_list_cancel, DismissClickListener.INSTANCE)
            .show()
    }

    /**
     * The list's hooks for the dialog handlers and the page observer.
     */
    class FileListBinding(private val activity: ObvoNixActivity) {
        /**
         * Captured once at construction, so the activity's lateinit adapter must already be set
         * when getBinding is called.
         */
        @JvmField
        val fileList: FileListAdapter = activity.adapter

        /** Attaches the empty-state listener, once. */
        fun setListener(listener: (CombinedLoadStates) -> Unit) {
            // Removing first means repeated calls with the same lambda leave a single
            // registration.
            activity.adapter.removeLoadStateListener(listener)
            activity.adapter.addLoadStateListener(listener)
        }
    }

    // ─── COMPANION OBJECT ───────────────────────────────────────────────────────
    companion object {
        const val defaultIndex = 0

        @JvmStatic
        fun getBinding(activity: ObvoNixActivity) = FileListBinding(activity)

        @JvmStatic
        fun handleState(activity: ObvoNixActivity, state: Resource<*>) {
            when (state) {
                is Resource.ProgressMessage -> {
                    // Shows a determinate bar at the reported progress.
                    activity.setLoadingState(true, state.progress)
                }

                is Resource.SuccessMessage -> {
                    activity.setLoadingState(false, -1)
                }

                is Resource.ErrorResult -> {
                    activity.setLoadingState(false, -1)
                    val errMsg = state.exception.message
                    val rv = activity.findViewById<RecyclerView>(R.id.recycler_files)
                    // An exception without a message only hides the spinner, with no snackbar.
                    if (errMsg != null) {
                        // Anchored on the RecyclerView so the snackbar finds this activity's view
                        // hierarchy.
                        Snackbar.make(rv, errMsg, Snackbar.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Runs on each paging load-state change while attached. Being a field, it keeps one identity,
     * which lets the remove and add calls pair up. Its body runs only after the views exist, so
     * the findViewById lookups are safe at that point.
     */
    @JvmField
    val listener = { state: CombinedLoadStates ->
        val emptyText = getString(R.string.edit_lists_no_lists_text)
        val rv = findViewById<RecyclerView>(R.id.recycler_files)
        val pb = findViewById<ConstraintLayout>(R.id.peek_file_loading)
        val llEmpty = findViewById<LinearLayout>(R.id.peek_file_empty_view)
        val tv = findViewById<TextView>(R.id.empty_content_txt)
        val iv = findViewById<ImageView>(R.id.empty_content_icon)
        // fall back to an empty-state view and pass it the message text.
        if (adapter.itemCount == defaultIndex) {
            // The list and spinner are both hidden so the empty view is the only thing on screen.
            rv.visibility = View.GONE
            pb.visibility = View.GONE
            llEmpty.visibility = View.VISIBLE
            tv.text = emptyText
            iv.setImageResource(R.drawable.ic_empty_content)
        } else {
            // we still have to show the list.

            setLoadingState(false)
        }
    }


}
