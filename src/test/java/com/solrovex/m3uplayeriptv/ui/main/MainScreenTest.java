/*
 * Imports two playlists straight into the database before MainActivity is built: a preloaded
 * movies list with one channel, and a sports list with three channels in two groups. Each test
 * then drives the drawer, menu, toolbar search, group tags, favourite checkboxes, bottom
 * navigation or exit confirmation. Results are read back from the adapter snapshots of page 0,
 * home, and page 1, favourites. Lists load off the main thread, so settle idles the main looper
 * repeatedly until a condition holds, and the assertions come after it.
 */
package com.solrovex.m3uplayeriptv.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.solrovex.m3uplayeriptv.R;
import com.solrovex.m3uplayeriptv.common.TagsView;
import com.solrovex.m3uplayeriptv.db.AppDatabase;
import com.solrovex.m3uplayeriptv.ui.obvonix.ObvoNixActivity;

import app.ads.AdManager;
import app.config.FileData;
import app.core.ContextProvider;
import app.data.repository.ChannelRepository;
import app.data.repository.model.ChannelEntry;
import app.home.updatechannel.ChannelListFragment;
import app.startup.Utils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MainActivity on two stored playlists: drawer, home list filters, favourites and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Built fresh by setUp for each test, after both imports.
     */
    MainActivity activity;

    /**
     * Channels come as name, group pairs, and an odd count makes channels[i + 1] throw. For
     * example "Match HD", "Sports" gives tvg-id MatchHD, tvg-name Match HD, group Sports and a
     * stream URL ending /0.m3u8. The next pair gets /2.m3u8 because i steps by two.
     */
    static void importList(ChannelRepository repository, String title, String url, boolean preload, String... channels) throws Exception {
        StringBuilder text = new StringBuilder("#EXTM3U\n");
        for (int i = 0; i < channels.length; i += 2) {
            // As in real lists, each channel has a tvg-id and tvg-name; the list's name sort and search
            // read the tvg-id (stored in the channelName column).
            text.append("#EXTINF:-1 tvg-id=\"").append(channels[i].replace(" ", "")).append("\" tvg-name=\"")
                    .append(channels[i]).append("\" group-title=\"").append(channels[i + 1]).append("\",").append(channels[i])
                    .append("\nhttp://127.0.0.1/").append(i).append(".m3u8\n");
        }
        File file = File.createTempFile("list", ".m3u");
        Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        FileData data = new FileData(file.getPath(), url, 1, preload, 0);
        // runBlocking waits for the suspend parse, so the list is stored before the next import or
        // the activity build.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> Utils.INSTANCE.parseFile(data, title, repository, c));
    }

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(ContextProvider.class);
        // Both imports write into the repository built on this database's DAO.
        AppDatabase db = g.n.a.f(RuntimeEnvironment.getApplication(), AppDatabase.class, "db").b();
        ChannelRepository repository = new ChannelRepository(db.getDao());
        // Movies is imported first and sports second. The drawer lists them in that order, and the
        // screen opens on sports, as the drawer test checks.
        importList(repository, "Movies list", "http://127.0.0.1/movies.m3u", true, "Zeta Film", "Movies");
        importList(repository, "Sports list", "http://127.0.0.1/sports.m3u", false,
                "Match HD", "Sports", "Alpha News", "News", "Goal TV", "Sports");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home list fills asynchronously, so setUp waits until all three sports channels are
        // in the home adapter.
        settle(() -> homeNames().size() == 3);
    }

    /**
     * Tries up to 300 times with a 10 ms sleep between main-looper idles, about 3 seconds, and
     * does not fail when the condition never holds. The last idle runs work posted by the final
     * background step, and a timeout surfaces as the caller's next assertion failing.
     */
    static void settle(BooleanSupplier until) throws InterruptedException {
        for (int i = 0; i < 300 && !until.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    ChannelListFragment page(int position) {
        // Reads the fragment from the pager adapter's own list; position 0 is home and 1 is
        // favourites.
        return (ChannelListFragment) activity.pagerAdapter.fragments.get(position);
    }

    static List<String> names(ChannelListFragment fragment) {
        List<String> names = new ArrayList<>();
        // Reads the paging adapter's current snapshot, so the names reflect what has been
        // submitted to the list, not the database directly.
        for (ChannelEntry channel : fragment.getAdapter().snapshot().getItems()) {
            names.add(channel.name);
        }
        return names;
    }

    List<String> homeNames() {
        return names(page(0));
    }

    String title() {
        return String.valueOf(((Toolbar) activity.findViewById(R.id.mainToolbar)).getTitle());
    }

    void menu(int id) throws InterruptedException {
        // The click goes through the activity's options-item handling, and the idle runs anything
        // that handling posted.
        shadowOf(activity).clickMenuItem(id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerListsPlaylistsAndSwitchingChangesHomeListAndTitle() throws Exception {
        Drawer drawer = activity.drawerMenu.baseActivity;
        // Drawer items arrive from a separate load, so the test waits for both playlists.
        settle(() -> drawer.getDrawerItems().size() == 2);
        assertEquals("Sports list", title());
        PrimaryDrawerItem movies = (PrimaryDrawerItem) drawer.getDrawerItems().get(0);
        PrimaryDrawerItem sports = (PrimaryDrawerItem) drawer.getDrawerItems().get(1);
        // Movies shows badge 1, no description and no selection. Sports shows badge 3, is selected
        // and has an added-on description.
        assertEquals(Arrays.asList("Movies list", "1", null, false),
                Arrays.asList(movies.getName().getText(), movies.getBadge().getText(), movies.getDescription(), movies.isSelected()));
        assertEquals(Arrays.asList("Sports list", "3", true),
                Arrays.asList(sports.getName().getText(), sports.getBadge().getText(), sports.isSelected()));
        assertTrue(sports.getDescription().getText().toString().startsWith("Added on "));

        // With fireOnClick true the activity's item handler runs; it first shows the progress view
        // and hides the pager.
        drawer.setSelection(movies, true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_progress).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.main_pager).getVisibility());
        // Moving the looper clock two seconds ahead runs work posted with a delay before settling
        // on the new list and title.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle(() -> homeNames().equals(Arrays.asList("Zeta Film")) && title().equals("Movies list"));
        assertEquals(Arrays.asList("Zeta Film"), homeNames());
        assertEquals("Movies list", title());
        assertEquals(View.GONE, activity.findViewById(R.id.main_progress).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_pager).getVisibility());

        // Calls the drawer callback directly with a share_app item. The started activity wraps the
        // share intent in EXTRA_INTENT, and the store link in its text is built from the package
        // name.
        activity.onItemClick(null, 2, new PrimaryDrawerItem().withTag("share_app"));
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Watch your IPTV playlists with this player: https://play.google.com/store/apps/details?id="
                + activity.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void viewSearchSortAndGroupTagsChangeTheHomeList() throws Exception {
        // Default order is import order: Match HD, Alpha News, Goal TV.
        assertEquals(Arrays.asList("Match HD", "Alpha News", "Goal TV"), homeNames());
        RecyclerView list = page(0).getRecyclerView();
        // Grid view gives the autofit list a positive column width. List view sets viewType 1 and
        // width 0, and grid brings back viewType 0 and a width.
        assertTrue(((com.solrovex.m3uplayeriptv.ui.custom.AutofitRecyclerView) list).getColumnWidth() > 0);
        menu(R.id.action_view_list);
        assertEquals(1, page(0).getAdapter().viewType);
        assertEquals(0, ((com.solrovex.m3uplayeriptv.ui.custom.AutofitRecyclerView) list).getColumnWidth());
        menu(R.id.action_view_grid);
        assertEquals(0, page(0).getAdapter().viewType);
        assertTrue(((com.solrovex.m3uplayeriptv.ui.custom.AutofitRecyclerView) list).getColumnWidth() > 0);

        // Sorting by name gives Alpha News, Goal TV, Match HD; the tvg-ids AlphaNews, GoalTV and
        // MatchHD give the same order.
        menu(R.id.order_by_name);
        settle(() -> homeNames().get(0).equals("Alpha News"));
        assertEquals(Arrays.asList("Alpha News", "Goal TV", "Match HD"), homeNames());
        menu(R.id.order_by_category);
        // News comes before Sports. Within Sports, Match HD stays before Goal TV, so channels
        // inside a group are not put in name order.
        List<String> byGroup = Arrays.asList("Alpha News", "Match HD", "Goal TV");
        settle(() -> homeNames().equals(byGroup));
        assertEquals(byGroup, homeNames());
        menu(R.id.order_by_default);
        settle(() -> homeNames().get(0).equals("Match HD"));
        assertEquals(Arrays.asList("Match HD", "Alpha News", "Goal TV"), homeNames());

        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.mainToolbar)).getMenu()
                .findItem(R.id.app_bar_search).getActionView();
        // Lower-case goal finds Goal TV, so the search ignores case for these names.
        search.setQuery("goal", false);
        settle(() -> homeNames().size() == 1);
        assertEquals(Arrays.asList("Goal TV"), homeNames());
        search.setQuery("", false);
        settle(() -> homeNames().size() == 3);

        TagsView tags = activity.findViewById(R.id.tags_view);
        // Tags show once the groups are loaded: All plus one tag per group, three chips here.
        settle(() -> tags.getVisibility() == View.VISIBLE && tags.recyclerView.getChildCount() == 3);
        assertEquals("All", tags.adapter.tags.get(0));
        assertTrue(tags.adapter.tags.containsAll(Arrays.asList("News", "Sports")));
        // The tag's index in the adapter is also its child position, since all three chips are
        // laid out.
        int sports = tags.adapter.tags.indexOf("Sports");
        assertTrue(tags.recyclerView.getChildAt(0).isSelected());
        // Sports keeps Match HD and Goal TV, in default order.
        tags.recyclerView.getChildAt(sports).performClick();
        settle(() -> homeNames().size() == 2);
        assertEquals(Arrays.asList("Match HD", "Goal TV"), homeNames());
        // The clicked tag takes the selection from "All".
        assertFalse(tags.recyclerView.getChildAt(0).isSelected());
        assertTrue(tags.recyclerView.getChildAt(sports).isSelected());
        // Tapping All, at index 0, removes the group filter again.
        tags.recyclerView.getChildAt(0).performClick();
        settle(() -> homeNames().size() == 3);
        assertEquals(3, homeNames().size());
    }

    @Test
    public void quickTagTapsEndOnTheLastPickedGroup() throws Exception {
        TagsView tags = activity.findViewById(R.id.tags_view);
        settle(() -> tags.getVisibility() == View.VISIBLE && tags.recyclerView.getChildCount() == 3);
        // Seven taps with an idle after each. However the filter loads overlap, the list must end
        // on the last tag, News, showing only Alpha News.
        for (String tag : Arrays.asList("Sports", "News", "All", "Sports", "News", "All", "News")) {
            tags.recyclerView.getChildAt(tags.adapter.tags.indexOf(tag)).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        settle(() -> homeNames().size() == 1);
        assertEquals(Arrays.asList("Alpha News"), homeNames());
    }

    @Test
    public void aPickedGroupStaysThroughAFavouriteAndGoesBackToAllWithAnotherPlaylist() throws Exception {
        TagsView tags = activity.findViewById(R.id.tags_view);
        settle(() -> tags.getVisibility() == View.VISIBLE && tags.recyclerView.getChildCount() == 3);
        int sports = tags.adapter.tags.indexOf("Sports");
        tags.recyclerView.getChildAt(sports).performClick();
        settle(() -> homeNames().size() == 2);
        // Under the Sports filter, row 1 is Goal TV. Page 1 receiving one item proves the
        // favourite was stored, and the tag selection and home list must be unchanged by it.
        RecyclerView list = page(0).getRecyclerView();
        ((CheckBox) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.channel_favorite)).performClick();
        settle(() -> names(page(1)).size() == 1);
        assertEquals(sports, tags.adapter.selectedIndex);
        assertEquals(Arrays.asList("Match HD", "Goal TV"), homeNames());

        Drawer drawer = activity.drawerMenu.baseActivity;
        settle(() -> drawer.getDrawerItems().size() == 2);
        // Switching to the movies playlist rebuilds the tags to All and Movies and moves the
        // selection back to All.
        drawer.setSelection(drawer.getDrawerItems().get(0), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle(() -> homeNames().equals(Arrays.asList("Zeta Film")));
        assertEquals(Arrays.asList("All", "Movies"), tags.adapter.tags);
        assertEquals(0, tags.adapter.selectedIndex);
        assertEquals(Arrays.asList("Zeta Film"), homeNames());
    }

    @Test
    public void favouriteToggledOnHomeShowsOnTheFavouritesTab() throws Exception {
        ChannelListFragment favourites = page(1);
        // No favourites exist yet, so once the fragment has a view its empty view is shown with
        // the no-favourites text.
        settle(() -> favourites.getView() != null
                && favourites.getView().findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals("No favourites yet",
                ((TextView) favourites.getView().findViewById(R.id.empty_content_txt)).getText().toString());

        RecyclerView list = page(0).getRecyclerView();
        int at = homeNames().indexOf("Goal TV");
        // Scrolling and then settling makes the RecyclerView bind a holder for the row before it
        // is read.
        list.scrollToPosition(at);
        settle(() -> list.findViewHolderForAdapterPosition(at) != null);
        View goal = list.findViewHolderForAdapterPosition(at).itemView;
        assertEquals("Goal TV", ((TextView) goal.findViewById(R.id.channel_name)).getText().toString());
        ((CheckBox) goal.findViewById(R.id.channel_favorite)).performClick();
        settle(() -> names(favourites).size() == 1);
        assertEquals(Arrays.asList("Goal TV"), names(favourites));
        assertEquals(View.VISIBLE, favourites.getRecyclerView().getVisibility());

        // Bottom navigation: Home, centre button, Favourites; tapping moves the pager, swiping the navigation.
        ViewGroup nav = activity.findViewById(R.id.spaceNavigation);
        ViewPager pager = activity.findViewById(R.id.main_pager);
        // Child 2 is Favourites, and tapping it moves the pager to page 1.
        nav.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.mainToolbar)).getMenu()
                .findItem(R.id.app_bar_search).getActionView();
        // The toolbar search also filters the favourites page. news empties it and shows the empty
        // view, and goal brings Goal TV back.
        search.setQuery("news", false);
        settle(() -> names(favourites).isEmpty());
        assertEquals(View.VISIBLE, favourites.getView().findViewById(R.id.empty_view).getVisibility());
        search.setQuery("goal", false);
        settle(() -> names(favourites).size() == 1);
        assertEquals(Arrays.asList("Goal TV"), names(favourites));
        // Moving the pager back marks the Home item selected and clears Favourites.
        pager.setCurrentItem(0);
        assertTrue(nav.getChildAt(0).isSelected() && !nav.getChildAt(2).isSelected());
        // The centre button starts ObvoNixActivity.
        nav.getChildAt(1).performClick();
        assertEquals(ObvoNixActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backShowsExitConfirmationCancelHidesItExitCloses() throws Exception {
        // With a native code configured, the exit confirmation holds one native ad view.
        AdManager.instance.setConfig(app.ads.AdManagerTest.codes("{native:'n'}"), activity);
        try {
            activity.onBackPressed();
            View confirm = activity.findViewById(R.id.confirmExitLayout);
            ViewGroup adFrame = activity.findViewById(R.id.frame_exit_native_ad);
            assertEquals(View.VISIBLE, confirm.getVisibility());
            assertEquals(View.VISIBLE, adFrame.getVisibility());
            assertEquals(1, adFrame.getChildCount());
            activity.findViewById(R.id.btnCancelExit).performClick();
            // Cancel makes the layout INVISIBLE, not GONE, and leaves the activity running.
            assertEquals(View.INVISIBLE, confirm.getVisibility());
            assertTrue(!activity.isFinishing());

            activity.onBackPressed();
            // A second back press shows the confirmation again, and Exit finishes the activity.
            activity.findViewById(R.id.btnExit).performClick();
            assertTrue(activity.isFinishing());
        } finally {
            // AdManager's native state is static, so it is reset in finally for later tests even
            // when an assertion fails.
            AdManager.nativeEnabled = false;
            AdManager.nativeAds.clear();
        }
    }
}
