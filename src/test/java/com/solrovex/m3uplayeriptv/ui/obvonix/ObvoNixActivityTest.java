/*
 * Runs the playlist manager screen against a local HTTP server that serves two M3U bodies with a
 * playlist content type. Helpers read the screen as a user sees it: rows lays the list out at a
 * fixed size and renders each row as a short string. download types a URL into the add dialog and
 * waits for the dialog to close or the field to show an error, and stored reads saved playlists
 * straight from the DAO's paging source. The tests cover adding by URL, errors, recreation,
 * opening files and links through intents, and search, rename, delete and use.
 */
package com.solrovex.m3uplayeriptv.ui.obvonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.solrovex.m3uplayeriptv.R;
import com.sun.net.httpserver.HttpServer;

import androidx.paging.PagingSource;

import app.data.repository.model.FileRecord;
import app.data.repository.model.MenuDrawerItem;
import app.channel.PlaylistDao;
import app.config.FileData;
import app.download.FileDownloadFragment;
import app.obvonix.FileListAdapter;
import app.startup.Utils;

import com.github.angads25.filepicker.utils.ExtensionFilter;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import g.x.o_2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The playlist manager driven as a user would, with playlists served from 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class ObvoNixActivityTest {
    /**
     * News holds two channels and Movies one; the rows show these counts as news:2 and movies:1.
     */
    static final String NEWS = "#EXTM3U\n#EXTINF:-1 group-title=\"News\",News One\nhttp://s/1.m3u8\n"
            + "#EXTINF:-1 group-title=\"News\",News Two\nhttp://s/2.m3u8\n";
    static final String MOVIES = "#EXTM3U\n#EXTINF:-1 group-title=\"Movies\",Movie One\nhttp://s/3.m3u8\n";
    HttpServer server;

    @Before
    public void start() throws Exception {
        // Each test gets a fresh server on a system-chosen port, and stop in @After releases it.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/news.m3u", NEWS);
        serve("/movies.m3u", MOVIES);
        server.start();
    }

    void serve(String path, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "audio/x-mpegurl");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Tries up to 500 times, idling the main looper before each check and sleeping 10 ms after a
     * miss, about 5 seconds in all. Unlike a silent wait, it throws AssertionError when the
     * condition never holds.
     */
    static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition never met");
    }

    /** The stored playlists (with channels), in the order they were added. */
    static List<FileRecord> stored(ObvoNixActivity activity) throws Exception {
        // One refresh load with no key and a size of 50, run in one blocking call; playlists
        // beyond the first 50 would not be returned.
        PagingSource<Integer, MenuDrawerItem> source = activity.getViewModel().repository.dao.pagingCountsByGroup("%");
        PagingSource.LoadResult<Integer, MenuDrawerItem> page = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> source.load(new PagingSource.LoadParams.Refresh<>(null, 50, false), c));
        List<FileRecord> files = new ArrayList<>();
        // The cast assumes a Page result, so an error result throws ClassCastException here.
        for (MenuDrawerItem item : ((PagingSource.LoadResult.Page<Integer, MenuDrawerItem>) page).getData()) {
            files.add(item.ipTvFile);
        }
        return files;
    }

    /** The rows the list shows: "title:count", with " *" on the current one and " -" without delete. */
    static List<String> rows(ObvoNixActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_files);
        // Measuring and laying out at a fixed 480 by 1600 makes the list create row views for what
        // fits, so the child count is the rendered rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        List<String> rows = new ArrayList<>();
        // A hidden list, as when the empty view shows, counts as no rows.
        if (list.getVisibility() != View.VISIBLE) {
            return rows;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // For example, a deletable row that is not current, titled news with count 2, gives
            // news:2. The current movies row gives movies:1 *, and a current row without delete
            // would give title:count * -.
            rows.add(((TextView) row.findViewById(R.id.file_title)).getText() + ":"
                    + ((TextView) row.findViewById(R.id.file_channels_count)).getText()
                    + (row.findViewById(R.id.currentList).getVisibility() == View.VISIBLE ? " *" : "")
                    + (row.findViewById(R.id.deleteList).getVisibility() == View.VISIBLE ? "" : " -"));
        }
        return rows;
    }

    /**
     * Depth-first search that returns the first EditText found, used to reach the rename dialog's
     * field without its id.
     */
    static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View rowAction(ObvoNixActivity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.recycler_files);
        // Throws NullPointerException when no holder is bound at position, so callers run rows
        // first to lay the list out.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static FileDownloadFragment openAddDialog(ObvoNixActivity activity) {
        activity.findViewById(R.id.btnAddList).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The add dialog is taken as the first fragment, which holds while it is the only one
        // added.
        return (FileDownloadFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /** Types url into the dialog and downloads it: null once the dialog closes, else the field's error. */
    static String download(FileDownloadFragment dialog, String url) throws Exception {
        TextInputEditText field = dialog.requireView().findViewById(R.id.url_inpt_tv);
        // Clearing the old error first means the wait below sees only an error from this attempt;
        // a stale error would end the wait at once.
        field.setError(null);
        field.setText(url);
        dialog.requireView().findViewById(R.id.btn_download).performClick();
        waitFor(() -> !dialog.isAdded() || field.getError() != null);
        // A null result means the dialog was removed, which the tests treat as a successful add.
        return field.getError() == null ? null : field.getError().toString();
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * After the second download, movies carries the star and news does not, so the newest added
     * playlist becomes current.
     */
    ObvoNixActivity withTwoPlaylists() throws Exception {
        ObvoNixActivity activity = Robolectric.buildActivity(ObvoNixActivity.class).setup().get();
        download(openAddDialog(activity), url("/news.m3u"));
        waitFor(() -> rows(activity).size() == 1);
        download(openAddDialog(activity), url("/movies.m3u"));
        waitFor(() -> rows(activity).equals(List.of("news:2", "movies:1 *")));
        return activity;
    }

    @Test
    public void addsTwoPlaylistsByUrlAndListsThem() throws Exception {
        ObvoNixActivity activity = withTwoPlaylists();
        List<FileRecord> files = stored(activity);
        assertEquals(2, files.size());
        // The title is the URL's file name without .m3u.
        assertEquals(url("/news.m3u"), files.get(0).url);
        assertEquals("news", files.get(0).title);
        assertFalse(files.get(0).current);
        assertTrue(files.get(1).current);
        TextView date = (TextView) rowAction(activity, 0, R.id.file_date);
        // The row shows the stored insertedOn string unchanged.
        assertEquals(files.get(0).insertedOn, date.getText().toString());
    }

    @Test
    public void aReusedRowShowsTheActionsOfItsNewFile() throws Exception {
        ObvoNixActivity activity = Robolectric.buildActivity(ObvoNixActivity.class).setup().get();
        File movies = File.createTempFile("movies", ".m3u");
        Files.write(movies.toPath(), MOVIES.getBytes(StandardCharsets.UTF_8));
        // Parsed straight into the repository with the preload flag true, before any download.
        FileData preloaded = new FileData(movies.getPath(), url("/movies.m3u"), 1, true, 0);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> Utils.INSTANCE.parseFile(preloaded, "Preloaded", activity.getViewModel().repository, c));
        download(openAddDialog(activity), url("/news.m3u"));
        // The preloaded row has no delete action, which the trailing " -" marks, and the
        // downloaded news row becomes current.
        waitFor(() -> rows(activity).equals(List.of("Preloaded:1 -", "news:2 *")));
        // One row view bound to the current file, then the preloaded one, then the current one again.
        FileListAdapter.FileViewHolder row = activity.adapter.createViewHolder(activity.findViewById(R.id.recycler_files), 0);
        // Position 1 is the current news file and 0 the preloaded one. Binding 0 must show
        // useList, and binding 1 again must bring back currentList and deleteList, so a holder
        // keeping visibilities from its previous file fails here.
        activity.adapter.bindViewHolder(row, 1);
        activity.adapter.bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.view.findViewById(R.id.useList).getVisibility());
        activity.adapter.bindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.view.findViewById(R.id.currentList).getVisibility());
        assertEquals(View.VISIBLE, row.view.findViewById(R.id.deleteList).getVisibility());
    }

    @Test
    public void badUrlAndFailedDownloadShowTheirErrorsOnTheField() throws Exception {
        ObvoNixActivity activity = Robolectric.buildActivity(ObvoNixActivity.class).setup().get();
        // With nothing stored, the empty view is shown with No playlists yet.
        waitFor(() -> activity.findViewById(R.id.peek_file_empty_view).getVisibility() == View.VISIBLE);
        assertEquals("No playlists yet", ((TextView) activity.findViewById(R.id.empty_content_txt)).getText().toString());
        FileDownloadFragment dialog = openAddDialog(activity);
        // The dialog stays open after each failure, so both attempts reuse it. A 404 from the
        // server is reported with its status code appended.
        assertEquals("Url not valid", download(dialog, "not a url"));
        assertEquals("Url not working or connection lose 404", download(dialog, url("/missing.m3u")));
        // Neither failed attempt stored a playlist.
        assertEquals(0, stored(activity).size());
    }

    @Test
    public void theAddDialogOffersM3u8FilesAndOutlivesARecreatedScreen() throws Exception {
        ActivityController<ObvoNixActivity> controller = Robolectric.buildActivity(ObvoNixActivity.class).setup();
        FileDownloadFragment dialog = openAddDialog(controller.get());
        // The import button builds filePickerDialog, whose properties must accept a .m3u8 file
        // through the library's ExtensionFilter.
        dialog.requireView().findViewById(R.id.btn_import).performClick();
        assertTrue(new ExtensionFilter(dialog.filePickerDialog.getProperties()).accept(File.createTempFile("live", ".m3u8")));
        // Rotated or restored, the dialog is built again and still adds the playlist.
        ObvoNixActivity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment manager restores the dialog into the recreated activity, and a null result
        // means it closed after adding.
        assertEquals(null, download((FileDownloadFragment) activity.getSupportFragmentManager().getFragments().get(0), url("/news.m3u")));
        waitFor(() -> rows(activity).equals(List.of("news:2 *")));
    }

    @Test
    public void aFileLinkIsParsedOnceStorageMayBeRead() throws Exception {
        File file = File.createTempFile("sports", ".m3u");
        String one = "#EXTM3U\n#EXTINF:-1 tvg-id=\"m1\" tvg-name=\"Movie One\",Movie One\nhttp://s/3.m3u8\n";
        Files.write(file.toPath(), one.getBytes(StandardCharsets.UTF_8));
        // The file's own date is set to a past day, so the row's date can be told apart from it.
        file.setLastModified(new GregorianCalendar(2023, Calendar.MAY, 6).getTimeInMillis());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));
        ObvoNixActivity activity = Robolectric.buildActivity(ObvoNixActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Opening a file link first asks for storage permission, with request code 8732.
        assertEquals(8732, request.requestCode);
        // A denial only shows the toast and stores nothing.
        activity.onRequestPermissionsResult(8732, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Storage permission is needed to open the file", ShadowToast.getTextOfLatestToast());

        // The grant is recorded on the application as well as passed in the result, so a later
        // permission check by the screen also passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(8732, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> rows(activity).size() == 1);
        // The title is the temp file's name without .m3u, and the only playlist is current.
        assertEquals(List.of(file.getName().replace(".m3u", "") + ":1 *"), rows(activity));
        // The stored path is the file's own path.
        assertEquals(file.getPath(), stored(activity).get(0).path);
        // The row shows the day the playlist was added, not the file's own date.
        String today = DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date());
        assertEquals(today, ((TextView) rowAction(activity, 0, R.id.file_date)).getText().toString());

        // A second file is a second playlist; the first file opened again updates its own.
        File news = File.createTempFile("news", ".m3u");
        Files.write(news.toPath(), NEWS.getBytes(StandardCharsets.UTF_8));
        // With permission already granted, the second file is read at once and becomes a second
        // playlist, the current one.
        ObvoNixActivity second = Robolectric.buildActivity(ObvoNixActivity.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(news))).setup().get();
        waitFor(() -> rows(second).size() == 2);
        // The first file gains a second channel. Reopening it raises its own count to 2 and leaves
        // news current, with no third row.
        Files.write(file.toPath(), (one + "#EXTINF:-1 tvg-id=\"m2\" tvg-name=\"Movie Two\",Movie Two\nhttp://s/4.m3u8\n").getBytes(StandardCharsets.UTF_8));
        ObvoNixActivity again = Robolectric.buildActivity(ObvoNixActivity.class, intent).setup().get();
        String title = file.getName().replace(".m3u", ""), newsTitle = news.getName().replace(".m3u", "");
        waitFor(() -> rows(again).equals(List.of(title + ":2", newsTitle + ":2 *")));
    }

    static boolean opensTheApp(String link, String type) {
        // Asks the package manager which activities take a browsable VIEW intent with this data
        // and type; a non-empty answer means the app's intent filters accept it.
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(link), type).addCategory(Intent.CATEGORY_BROWSABLE);
        return !RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    @Test
    public void anHttpLinkPrefillsTheAddDialog() {
        // Only playlist links open the app; store and web pages go to a browser.
        assertTrue(opensTheApp("http://127.0.0.1/tv.m3u", null) && opensTheApp("https://h/live/tv.m3u8", null)
                && opensTheApp("https://h/get.php?list=1", "audio/x-mpegurl"));
        // A content URI is not offered either, even with the playlist type.
        assertFalse(opensTheApp("https://play.google.com/store/apps/details?id=x", null)
                || opensTheApp("https://h/policy.html", "text/html") || opensTheApp("content://h/tv.m3u", "audio/x-mpegurl"));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/tv.m3u"));
        ObvoNixActivity activity = Robolectric.buildActivity(ObvoNixActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Opening an http playlist link shows the add dialog as the first fragment, with its field
        // holding the link.
        FileDownloadFragment dialog = (FileDownloadFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("http://127.0.0.1/tv.m3u",
                ((TextView) dialog.requireView().findViewById(R.id.url_inpt_tv)).getText().toString());
    }

    @Test
    public void searchRenameDeleteAndUseChangeTheStoreAndTheList() throws Exception {
        ObvoNixActivity activity = withTwoPlaylists();

        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.peek_file_toolbar))
                .getMenu().findItem(R.id.app_bar_search).getActionView();
        // Submitting mov leaves only movies, still current. zzz leaves nothing, hiding the list
        // and showing the empty view.
        search.setQuery("mov", true);
        waitFor(() -> rows(activity).equals(List.of("movies:1 *")));
        search.setQuery("zzz", true);
        waitFor(() -> activity.findViewById(R.id.peek_file_empty_view).getVisibility() == View.VISIBLE);
        assertEquals(List.of(), rows(activity));
        search.setQuery("", false);
        waitFor(() -> rows(activity).size() == 2);

        rowAction(activity, 0, R.id.editList).performClick();
        // The rename dialog's field starts with the playlist's current title.
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = findEditText(rename.getWindow().getDecorView());
        assertEquals("news", name.getText().toString());
        name.setText("World news");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The renamed row keeps its place, and the store holds the new title.
        waitFor(() -> rows(activity).get(0).equals("World news:2"));
        assertEquals("World news", stored(activity).get(0).title);

        // Row 1 is the current movies playlist; confirming the delete leaves one stored playlist.
        rowAction(activity, 1, R.id.deleteList).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows(activity).size() == 1);
        assertEquals(1, stored(activity).size());

        // While another write holds the store, the screen stays open; it closes once the choice is stored.
        o_2 database = ((PlaylistDao) activity.getViewModel().repository.dao).database;
        CountDownLatch held = new CountDownLatch(1), release = new CountDownLatch(1);
        // The helper thread calls database.i(), signals held, waits for release and then calls
        // database.j(). The main thread waits on held, so the click below happens inside that
        // span.
        new Thread(() -> {
            database.i();
            held.countDown();
            try {
                release.await();
            } catch (InterruptedException ignored) {
            }
            database.j();
        }).start();
        held.await();
        // Using the remaining playlist must not finish the screen while the helper thread still
        // holds the store.
        rowAction(activity, 0, R.id.useList).performClick();
        assertFalse(activity.isFinishing());
        release.countDown();
        // Once released, the choice is stored and the screen finishes; the remaining playlist is
        // then current.
        waitFor(activity::isFinishing);
        assertTrue(stored(activity).get(0).current);
    }
}
