/*
 * Imports M3U text through Utils.parseFile into the database built in setUp, then reads it back
 * through ChannelRepository and its dao. The tests cover channel attributes, the current-file
 * selection, re-import by version, deletion, failed parses and the paged queries. Java calls the
 * suspend functions through run(), which blocks on runBlocking. await() polls LiveData results and
 * idles Robolectric's main looper between checks so observers can deliver. importList writes the
 * text to a temporary file and parses it as the playlist at URL.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;

import com.solrovex.m3uplayeriptv.db.AppDatabase;

import app.config.FileData;
import app.data.repository.ChannelRepository;
import app.data.repository.PlaylistSelection;
import app.data.repository.model.ChannelEntry;
import app.data.repository.model.MenuDrawerItem;
import app.startup.Utils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.Predicate;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Playlists imported through Utils into a real SQLite database and read back through ChannelRepository. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaylistStoreTest {
    static final String URL = "http://127.0.0.1/list.m3u";
    /**
     * Four entries: two News channels, one #EXTINF with no attributes and no comma, and one Movie.
     * The tests expect three stored channels, so the malformed entry is dropped, and the 10.5
     * duration is stored as 10.
     */
    static final String PLAYLIST = "#EXTM3U\n"
            + "#EXTINF:-1 tvg-id=\"n1\" tvg-name=\"News One\" tvg-logo=\"http://l/1.png\" group-title=\"News\",News One\n"
            + "http://s/1.m3u8\n"
            + "#EXTINF:10.5 tvg-id=\"n2\" tvg-name=\"News Two\" group-title=\"News\" user-agent=\"UA\",News Two\n"
            + "http://s/2.m3u8\n"
            + "#EXTINF:oops no name\n"
            + "http://s/bad.m3u8\n"
            + "#EXTINF:-1 tvg-id=\"m1\" tvg-name=\"Movie One\" group-title=\"Movies\",Movie One\n"
            + "http://s/3.m3u8\n";

    ChannelRepository repository;

    @Before
    public void setUp() {
        AppDatabase db = g.n.a.f(RuntimeEnvironment.getApplication(), AppDatabase.class, "test.db").b();
        // The database and repository are rebuilt before each test; tests reach the dao both
        // through the repository and directly as repository.dao.
        repository = new ChannelRepository(db.getDao());
    }

    static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws Exception {
        // Runs the block on the test thread until it finishes and returns its value; an exception
        // thrown inside reaches the test.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    static <T> T await(LiveData<T> live, Predicate<T> until) throws Exception {
        // A LiveData only computes while it has an active observer, so an empty one is attached.
        live.observeForever(value -> { });
        // Up to 300 rounds with a 10 ms sleep each, about three seconds in all, before failing
        // with the last value seen.
        for (int i = 0; i < 300; i++) {
            // Query results arrive on the main looper, which Robolectric only runs when idled.
            shadowOf(Looper.getMainLooper()).idle();
            T value = live.getValue();
            if (value != null && until.test(value)) {
                return value;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("LiveData never matched: " + live.getValue());
    }

    void importList(String text, int version) throws Exception {
        File file = File.createTempFile("list", ".m3u");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        // Each import uses the same URL, so later imports target the same playlist and the version
        // decides whether it is refreshed.
        FileData data = new FileData(file.getPath(), URL, version, false, 0);
        // parseFile is a suspend function, so Java passes the continuation c explicitly.
        run((scope, c) -> Utils.INSTANCE.parseFile(data, "My list", repository, c));
    }

    List<String> names(PagingSource<Integer, ?> source) throws Exception {
        // A refresh from the first page (null key) of up to 20 rows, enough for every list in
        // these tests, with placeholders off.
        PagingSource.LoadResult<Integer, ?> result = run((scope, c) -> source.load(new PagingSource.LoadParams.Refresh<>(null, 20, false), c));
        List<String> names = new ArrayList<>();
        for (Object item : ((PagingSource.LoadResult.Page<Integer, ?>) result).getData()) {
            // Channel rows are named by name; count rows by playlist title and count, as in "My
            // list:3".
            names.add(item instanceof ChannelEntry ? ((ChannelEntry) item).name : ((MenuDrawerItem) item).ipTvFile.title + ":" + ((MenuDrawerItem) item).count);
        }
        return names;
    }

    @Test
    public void importedPlaylistIsCurrentWithItsChannelsGroupsAndCount() throws Exception {
        importList(PLAYLIST, 1);
        // checkFile gives 1 for the playlist imported at URL; the failed-parse test expects -1
        // when none is stored.
        assertEquals(1, (int) run((scope, c) -> repository.checkFile(URL, c)));
        List<ChannelEntry> channels = run((scope, c) -> repository.dao.getAllChannels(c));
        assertEquals(3, channels.size());
        // Rows come back in file order, so index 1 is News Two, with its user-agent and tvg
        // attributes kept and 10.5 truncated to 10.
        ChannelEntry two = channels.get(1);
        assertEquals(Arrays.asList("News Two", "http://s/2.m3u8", "News", "UA", "n2", "News Two", 10),
                Arrays.asList(two.getTitle(), two.getFileName(), two.groupTitle, two.userAgent, two.tvgId, two.tvgName, two.duration));
        assertEquals("http://l/1.png", channels.get(0).tvgLogo);

        // The import makes the new playlist current; its groups are the distinct group-title
        // values.
        PlaylistSelection selection = await(repository.dao.observeSelection(), s -> true);
        assertEquals("My list", selection.file.title);
        assertTrue(selection.file.current);
        assertEquals(new HashSet<>(Arrays.asList("News", "Movies")), selection.groups);
        // Waits for a non-empty list, since the counts may first arrive empty.
        List<MenuDrawerItem> counts = await(repository.dao.observeChannelCounts(), l -> !l.isEmpty());
        assertEquals(3, counts.get(0).count);
    }

    @Test
    public void reimportWithHigherVersionUpdatesDropsAndAddsChannels() throws Exception {
        importList(PLAYLIST, 1);
        // Same URL at version 2: News One gets a new logo, News Two is gone and Movie Two is new.
        importList("#EXTM3U\n"
                + "#EXTINF:-1 tvg-id=\"n1\" tvg-name=\"News One\" tvg-logo=\"http://l/new.png\" group-title=\"News\",News One\n"
                + "http://s/1.m3u8\n"
                + "#EXTINF:-1 tvg-id=\"m1\" tvg-name=\"Movie One\" group-title=\"Movies\",Movie One\n"
                + "http://s/3.m3u8\n"
                + "#EXTINF:-1 tvg-id=\"m2\" tvg-name=\"Movie Two\" group-title=\"Movies\",Movie Two\n"
                + "http://s/4.m3u8\n", 2);
        int fileId = run((scope, c) -> repository.getFileIdByUrl(URL, c));
        List<ChannelEntry> channels = run((scope, c) -> repository.getChannels(fileId, c));
        List<String> urls = new ArrayList<>();
        for (ChannelEntry channel : channels) {
            urls.add(channel.url);
            assertEquals(fileId, channel.fileId);
        }
        // Every remaining row has the one file id, so the re-import refreshed the playlist rather
        // than adding a second one.
        assertEquals(Arrays.asList("http://s/1.m3u8", "http://s/3.m3u8", "http://s/4.m3u8"), urls);
        assertEquals("http://l/new.png", channels.get(0).tvgLogo);
    }

    @Test
    public void deletingAFileRemovesItsChannelsAndAFailedParseLeavesNoFile() throws Exception {
        importList(PLAYLIST, 1);
        LiveData<List<MenuDrawerItem>> counts = repository.dao.observeChannelCounts();
        // Waiting for the one playlist first means the later wait for an empty list sees a real
        // change and not the initial value.
        await(counts, l -> l.size() == 1);
        int fileId = run((scope, c) -> repository.getFileIdByUrl(URL, c));
        run((scope, c) -> repository.deleteFileById(fileId, c));
        // The file's channels go with it.
        assertEquals(0, ((List<?>) run((scope, c) -> repository.getChannels(fileId, c))).size());
        await(counts, List::isEmpty);

        // Text that is not a playlist returns without throwing, and checkFile then finds no
        // playlist at URL.
        importList("not a playlist\nhttp://s/1.m3u8\n", 1);
        assertEquals(-1, (int) run((scope, c) -> repository.checkFile(URL, c)));
    }

    @Test
    public void favoritesAndPagedSearchesReturnTheRightRowsInOrder() throws Exception {
        importList(PLAYLIST, 1);
        List<ChannelEntry> channels = run((scope, c) -> repository.dao.getAllChannels(c));
        ChannelEntry two = channels.get(1);
        // The flag is set on the loaded object only, so the source created next still sees no
        // favorite until updateChannel writes it.
        two.favorite = true;
        PagingSource<Integer, ChannelEntry> before = repository.dao.pagingFavorites("%");
        assertEquals(Arrays.asList(), names(before));
        run((scope, c) -> repository.updateChannel(two, c));
        // The write invalidates the earlier source, so a paged list built on it would reload.
        assertTrue(before.getInvalid());
        assertEquals(Arrays.asList("News Two"), names(repository.dao.pagingFavorites("%")));
        // The arguments are SQL LIKE patterns: "%News%" matches both News channels, and "m%"
        // matches "Movie One" because SQLite's LIKE ignores ASCII case.
        assertEquals(Arrays.asList("News One", "News Two"), names(repository.dao.pagingSearch("%News%")));
        assertEquals(Arrays.asList("Movie One"), names(repository.dao.pagingSearch("m%")));
        // The result is alphabetical, not in file order, where Movie One came last.
        assertEquals(Arrays.asList("Movie One", "News One", "News Two"), names(repository.dao.pagingPlaylists("%")));
        assertEquals("Movie One", names(repository.dao.pagingChannelsByGroup("%")).get(0));
        // The pattern is matched against the playlist title, not the groups: "%My%" finds "My
        // list" with its three channels and "%other%" finds nothing.
        assertEquals(Arrays.asList("My list:3"), names(repository.dao.pagingCountsByGroup("%My%")));
        assertEquals(Arrays.asList(), names(repository.dao.pagingCountsByGroup("%other%")));
    }
}
