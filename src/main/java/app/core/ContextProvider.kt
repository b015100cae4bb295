package app.core

import android.annotation.SuppressLint
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * Keeps the application context for code that has none at hand. Android creates this provider
 * (declared in the manifest) before the application's onCreate, which is when the context is taken.
 */
class ContextProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // The provider's context is set by the time onCreate runs; the application context is kept
        // because it lasts as long as the process.
        appContext = context!!.applicationContext
        return true
    }

    /**
     * This provider serves no data: queries and types give null, inserts give null, and deletes
     * and updates change 0 rows.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                       selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?,
                        selectionArgs: Array<out String>?): Int = 0

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var appContext: Context? = null

        /**
         * Throws until this provider's onCreate has run.
         */
        @JvmStatic
        fun get(): Context = appContext ?: throw IllegalStateException("ContextProvider is not created")
    }
}
