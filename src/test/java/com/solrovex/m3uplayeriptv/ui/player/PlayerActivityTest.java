/*
 * Tests PlayerActivity under Robolectric against a local HTTP server that answers every path with
 * the same generated WAV file, except /missing.ts, which gets 404. Before each test a three-entry
 * M3U playlist pointing at that server is written to a temp file and handed to Utils.parseFile
 * with a ChannelRepository, blocking until it returns. The tests open the activity with a channel
 * intent and check its drawer menu, playing URI, title and error view, or build PlayerViewModel
 * directly for another action. waitFor advances both the main looper clock and real time until a
 * check passes.
 */
package com.solrovex.m3uplayeriptv.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.solrovex.m3uplayeriptv.R;
import com.solrovex.m3uplayeriptv.db.AppDatabase;
import com.sun.net.httpserver.HttpServer;

import androidx.lifecycle.LiveData;

import app.config.FileData;
import app.data.repository.Resource;
import app.player.PlayerRepository;
import app.data.repository.ChannelRepository;
import app.startup.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A channel played from a stored playlist, its menu and a file served on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    HttpServer server;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which url() reads back, so the playlist below
        // can only be written after this line.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] wav = wav();
        // The root context answers every path that no longer context claims, so /alpha.wav,
        // /beta.wav and /gamma.wav all get the same WAV body with its exact length.
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "audio/wav");
            exchange.sendResponseHeaders(200, wav.length);
            exchange.getResponseBody().write(wav);
            exchange.close();
        });
        // HttpServer picks the longest matching context, so /missing.ts lands here; a length of -1
        // sends the 404 with no body.
        server.createContext("/missing.ts", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        File list = File.createTempFile("tvlist", ".m3u");
        // Entries in the order Alpha, Beta, Gamma, each #EXTINF title followed by its URL on this
        // server, the order the menu check expects.
        Files.write(list.toPath(), ("#EXTM3U\n#EXTINF:-1,Alpha\n" + url("/alpha.wav") + "\n#EXTINF:-1,Beta\n"
                + url("/beta.wav") + "\n#EXTINF:-1,Gamma\n" + url("/gamma.wav") + "\n").getBytes(StandardCharsets.UTF_8));
        AppDatabase db = g.n.a.f(RuntimeEnvironment.getApplication(), AppDatabase.class, "db").b();
        ChannelRepository repository = new ChannelRepository(db.getDao());
        FileData data = new FileData(list.getPath(), "http://127.0.0.1/tv.m3u", 1, false, 0);
        // runBlocking lets Java call the suspending parseFile by passing the continuation c
        // through, and returns only when that call has finished.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> Utils.INSTANCE.parseFile(data, "TV", repository, c));
    }

    @After
    public void stop() {
        server.stop(0);
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Half a second of silent 8 kHz mono PCM. */
    static byte[] wav() {
        // 4000 samples at 8000 Hz last 0.5 s; at 2 bytes each the data chunk is 8000 bytes and the
        // RIFF size is 36 + 8000 = 8036, the 8044-byte file length minus 8.
        int samples = 4000;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header.array(), 0, 44);
        out.write(new byte[samples * 2], 0, samples * 2);
        return out.toByteArray();
    }

    static void waitFor(BooleanSupplier condition) throws Exception {
        // 500 rounds of 10 ms looper time plus 10 ms real sleep give about 5 seconds before the
        // AssertionError.
        for (int i = 0; i < 500; i++) {
            // The player's thread runs on the clock, which moves only as the main looper idles.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition never met");
    }

    PlayerActivity open(String action, String path, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .setAction(action).putExtra("videoUrl", url(path)).putExtra("videoTitle", title);
        // setup() runs create, start, postCreate, resume and visible, so the activity is resumed
        // and visible when it is returned.
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    }

    static String playing(PlayerActivity activity) {
        return activity.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString();
    }

    static List<String> menu(PlayerActivity activity) {
        List<String> names = new ArrayList<>();
        // Each drawer item is cast to PrimaryDrawerItem; the selected one gets a trailing " *", as
        // in "Beta *".
        for (IDrawerItem item : activity.getMenuAdapter().getDrawerItems()) {
            PrimaryDrawerItem channel = (PrimaryDrawerItem) item;
            names.add(channel.getName().getText() + (channel.isSelected() ? " *" : ""));
        }
        return names;
    }

    @Test
    public void playsTheChannelWithTheMenuOfItsPlaylistAndSwitchesOnPick() throws Exception {
        PlayerActivity activity = open("player.action.iptv.channel", "/beta.wav", "Beta");
        // The menu arrives asynchronously, so the test first waits for the three playlist entries.
        waitFor(() -> activity.getMenuAdapter().getDrawerItems().size() == 3);
        assertEquals(List.of("Alpha", "Beta *", "Gamma"), menu(activity));
        assertEquals(url("/beta.wav"), playing(activity));
        assertEquals("Beta", activity.getSupportActionBar().getTitle().toString());

        List<Integer> states = new ArrayList<>();
        activity.getPlayer().addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                states.add(state);
            }
        });
        // Position 2 is Gamma; true fires the item's click handling, and the checks below do not
        // wait, so the switch must happen within this call.
        activity.getMenuAdapter().setSelectionAtPosition(2, true);
        assertEquals(url("/gamma.wav"), playing(activity));
        assertEquals("Gamma", activity.getSupportActionBar().getTitle().toString());

        // gamma.wav is served as a playable WAV file, so the player gets ready and shows no error.
        waitFor(() -> states.contains(Player.STATE_READY));
        assertEquals(View.GONE, activity.findViewById(R.id.player_error).getVisibility());
    }

    @Test
    public void aFailingSourceShowsThePlayerError() throws Exception {
        PlayerActivity activity = open("player.action.iptv.channel", "/missing.ts", "Gone");
        TextView error = activity.findViewById(R.id.player_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        // The error text doubles as the failure message and should carry the server's 404 status.
        assertTrue(error.getText().toString(), error.getText().toString().contains("404"));
    }

    @Test
    @Config(application = Application.class)
    public void anotherActionGivesAnEmptyMenu() throws Exception {
        AppDatabase db = g.n.a.f(RuntimeEnvironment.getApplication(), AppDatabase.class, "db").b();
        LiveData<Object> menu = new PlayerViewModel(new PlayerRepository(db.getDao()))
                .getMenuItems(Intent.ACTION_VIEW, url("/beta.wav"));
        // An observer keeps the LiveData active; one that starts its work on activation posts no
        // value without it.
        menu.observeForever(value -> { });
        waitFor(() -> menu.getValue() instanceof Resource.SuccessMessage);
        assertEquals(List.of(), ((Resource.SuccessMessage<?>) menu.getValue()).data);
    }
}
