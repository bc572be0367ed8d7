/*
 * Drives DispatchRunnable directly, giving each call a target, an argument and an integer code,
 * then asserts the effect that code is expected to have on the target, under Robolectric. Some
 * tests catch events posted on the shared EventHub through the listener field. serve starts a
 * local HttpServer for the network paths. tearDown unregisters the listener and stops any server
 * after each test.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.media.metrics.*;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.audio.*;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerView;

import com.bumptech.glide.manager.WallpaperUpdate;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.*;
import com.fongmi.android.tv.ui.adapter.HistoryAdapter;
import com.google.zxing.*;
import com.sun.net.httpserver.HttpServer;
import com.xunlei.downloadlib.XLTaskHelper;
import com.xunlei.downloadlib.parameter.GetTaskId;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.setting.Prefs;
import app.ui.binding.InfoBinding;
import bus.EventHub;
import callbacks.Listener;
import events.Event;
import refresh.RefreshEvent;
import scanner.*;
import search.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {

    /**
     * Bus events land here through listener, in arrival order.
     */
    private final BlockingQueue<Event> events = new LinkedBlockingQueue<>();
    private final Listener listener = events::add;
    private HttpServer server;

    /**
     * Calls run() on the test thread, so an exception thrown by the target reaches the test.
     */
    private static void run(Object target, Object arg, int code) {
        new DispatchRunnable(target, arg, code).run();
    }

    private String serve(int status, String body) throws Exception {
        // Port 0 lets the system pick a free port, which the returned URL reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // "$q" in the body is replaced by the request's query string, so a body of ["$q"]
            // echoes what the client sent. A request with no query gives "null".
            byte[] out = body.replace("$q", "" + ex.getRequestURI().getQuery()).getBytes();
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        EventHub.getDefault().unregister(listener);
        // server stays null in tests that never call serve.
        if (server != null) server.stop(0);
    }

    @Test
    public void infoFillsPanel() {
        TextView title = new TextView(App.get()), detail = new TextView(App.get());
        // Code 0 is expected to copy the item's title and detail into the views. Here title fills
        // both of the first two view slots.
        run(new InfoBinding(title, title, detail), new info.InfoItem("T", "D"), 0);
        assertEquals("TD", title.getText() + "" + detail.getText());
    }

    @Test
    public void scanSetsResultWithAndWithoutImage() {
        // Runs code 1 twice, with and without image saving; only the last assertion depends on the
        // flag.
        for (boolean image : new boolean[] {true, false}) {
            Activity activity = Robolectric.buildActivity(Activity.class).create().get();
            Result result = new Result("hello", new byte[] {1}, null, BarcodeFormat.QR_CODE);
            result.putMetadata(ResultMetadataType.ORIENTATION, 90);
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, List.of(new byte[] {2}, new byte[] {3}));
            // An NV21 frame holds width×height luma bytes plus half as many chroma bytes: 8×4×3/2
            // = 48.
            ScanData.Frame frame = new ScanData.Frame(new ScanData.Image(new byte[8 * 4 * 3 / 2], 8, 4), ImageFormat.NV21, 90);
            run(new scanresult.ScanResultHolder(new ScanRequest(activity, image)), new ScanData(frame, result), 1);
            Intent intent = shadowOf(activity).getResultIntent();
            // -1 is Activity.RESULT_OK.
            assertEquals(-1, shadowOf(activity).getResultCode());
            assertTrue(activity.isFinishing());
            assertEquals("hello", intent.getStringExtra("SCAN_RESULT"));
            assertEquals(90, intent.getIntExtra("SCAN_RESULT_ORIENTATION", 0));
            // Suffix _1 holds the second byte segment, {3}.
            assertArrayEquals(new byte[] {3}, intent.getByteArrayExtra("SCAN_RESULT_BYTE_SEGMENTS_1"));
            String path = intent.getStringExtra("SCAN_RESULT_IMAGE_PATH");
            // With hasImage false, either no path is set or its file is empty.
            assertEquals(image, path != null && new File(path).length() > 0);
        }
    }

    @Test
    public void guardReleasedEvenOnThrow() {
        // The semaphore starts with zero permits, so one available permit afterwards shows that
        // code 2 released the guard even though the action threw.
        Semaphore semaphore = new Semaphore(0);
        Runnable failing = () -> { throw new IllegalStateException(); };
        assertThrows(IllegalStateException.class, () -> run(new guards.Guard(semaphore), failing, 2));
        assertEquals(1, semaphore.availablePermits());
    }

    @Test
    public void searchAsksSiteAndSwallowsFailure() throws Exception {
        Bundle args = new Bundle();
        // The space tests encoding: URLEncoder turns "a b" into "a+b".
        args.putString("keyword", "a b");
        SearchTask task = new SearchTask(args, new SearchRepo());
        // The server echoes the query, so the stored result is the exact query that SearchRepo
        // built, with quick=false.
        run(task, new Site("s", serve(200, "[\"$q\"]")), 3);
        assertEquals(List.of("wd=a+b&quick=false"), task.repo.results);
        // Port 1 on localhost refuses connections. Code 3 must not throw, and the results stay at
        // one entry.
        run(task, new Site("s", "http://127.0.0.1:1/"), 3);
        assertEquals(1, task.repo.results.size());
    }

    @Test
    public void historyRecordsLoadsAndAppends() {
        HistoryHolder holder = new HistoryHolder(new HistoryAdapter(), new TextView(App.get()));
        List<String> items = holder.adapter.items;
        for (int i = 0; i < 8; i++) items.add("w" + i);
        // A new word goes to the front, and the oldest word, w7, is dropped to keep eight.
        run(holder, "new", 4);
        assertEquals(8, items.size());
        assertEquals("new", items.get(0));
        assertFalse(items.contains("w7"));
        // A word already in the list moves to the front instead of being duplicated, and the rest
        // keep their order.
        run(holder, "w3", 4);
        assertEquals(List.of("w3", "new", "w0", "w1", "w2", "w4", "w5", "w6"), items);
        assertEquals("8", holder.count.getText().toString());
        // The history is also expected to be saved as JSON under the "keyword" preference.
        assertEquals(App.instance.gson.toJson(items), Prefs.getString("keyword", null));
        List<String> many = new ArrayList<>();
        for (int i = 0; i < 35; i++) many.add("k" + i);
        AdapterHolder adapterHolder = new AdapterHolder(holder);
        // Code 5 replaces the list with the first 20 of the 35 loaded words.
        run(adapterHolder, many, 5);
        assertEquals(many.subList(0, 20), items);
        // Codes 6 and 7 are each expected to append after the 20 loaded words.
        run(adapterHolder, List.of("x"), 6);
        run(adapterHolder, List.of("y"), 7);
        assertEquals(List.of("x", "y"), items.subList(20, 22));
    }

    @Test
    public void hooksReachLibraries() {
        // Each hook code (8 to 18, and 21) hands its argument to a library object, and the test
        // checks the field or callback where it lands.
        SimpleBasePlayer player = new SimpleBasePlayer();
        PlayerState state = new PlayerState(3, true);
        run(player, state, 8);
        assertSame(state, player.state);
        ConditionVariable condition = new ConditionVariable();
        run(App.get(), condition, 9);
        assertTrue(condition.isOpen());
        assertNotNull(AudioManagerCompat.audioManager);
        MediaMetricsListener metrics = new MediaMetricsListener();
        run(metrics, new TrackChangeEvent.Builder(TrackChangeEvent.TRACK_TYPE_AUDIO).build(), 10);
        run(metrics, new NetworkEvent.Builder().build(), 11);
        run(metrics, new PlaybackErrorEvent.Builder().setException(new Exception()).build(), 12);
        run(metrics, new PlaybackMetrics.Builder().build(), 13);
        run(metrics, new PlaybackStateEvent.Builder().build(), 14);
        // One report for each metrics event, codes 10 to 14.
        assertEquals(5, metrics.reported.size());
        List<Object> heard = new ArrayList<>();
        run(new AudioRendererEventListener.EventDispatcher(heard::add), "dec", 15);
        AudioSink.AudioTrackConfig config = new AudioSink.AudioTrackConfig(48000);
        run((AudioSink.Listener) heard::add, config, 16);
        // Code 15 forwards the decoder name and code 16 forwards the track config, in that order.
        assertEquals(List.of("dec", config), heard);
        SphericalGLSurfaceView view = new SphericalGLSurfaceView(App.get());
        SurfaceTexture texture = new SurfaceTexture(0);
        run(view, texture, 17);
        assertSame(texture, view.surfaceTexture);
        PlayerView playerView = new PlayerView(App.get());
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        run(playerView, bitmap, 18);
        assertSame(bitmap, playerView.artwork);
        XLTaskHelper helper = new XLTaskHelper();
        run(helper, new GetTaskId(42), 21);
        assertEquals(42, helper.taskId);
    }

    @Test
    public void keepMergesAndModuleWrites() throws Exception {
        List<Keep> keeps = new ArrayList<>(List.of(new Keep("a", "A")));
        // Code 19 adds only entries whose first value is not already present: "a" keeps the name
        // "A", and "b" is appended.
        run(keeps, List.of(new Keep("a", "A2"), new Keep("b", "B")), 19);
        assertEquals(2, keeps.size());
        assertEquals("A", keeps.get(0).name);
        File file = new File(App.get().getCacheDir(), "m.js");
        run(file, "x".getBytes(), 20);
        assertEquals("x", Files.readString(file.toPath()));
    }

    @Test
    public void eventsReachListenerHandlerAndBus() {
        EventHub.getDefault().register(listener);
        Event event = new Event(1);
        List<Event> heard = new ArrayList<>();
        // Code 26 calls the listener at once. Code 27 posts through the handler, so only one event
        // has been heard until the main looper is idled.
        run((Listener) heard::add, event, 26);
        run(new callbacks.Handler(heard::add), event, 27);
        assertEquals(1, heard.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(event, event), heard);
        // Code 28 is expected to post the event on the bus with its keyword set.
        run(event, "word", 28);
        assertEquals("word", events.poll().keyword);
    }

    /**
     * Runs code -1 on a wallpaper update for the URL and waits up to 5 seconds for each of two bus
     * events: the passed event and a RefreshEvent with code 6.
     */
    private Event wall(String url) throws Exception {
        EventHub.getDefault().register(listener);
        Event event = new Event(0);
        run(new WallpaperUpdate(new Config(url)), event, -1);
        // Set.of rejects nulls and duplicates, so both polls must yield distinct, non-null events.
        Set<Event> got = Set.of(events.poll(5, TimeUnit.SECONDS), events.poll(5, TimeUnit.SECONDS));
        assertTrue(got.contains(event));
        assertTrue(got.stream().anyMatch(e -> e instanceof RefreshEvent && e.code == 6));
        EventHub.getDefault().unregister(listener);
        return event;
    }

    @Test
    public void wallUpdateSucceedsOrReports() throws Exception {
        String url = serve(200, "img");
        // A 200 answer gives code 3, saves the body as the wall file and sets "wall" to 0.
        assertEquals(3, wall(url + "ok").code);
        assertEquals("img", Files.readString(Config.getWallFile().toPath()));
        assertEquals(0, Prefs.getInt("wall", -1));
        // An empty URL is expected to give code 5, remove the wall file and set "wall" to 1.
        Event empty = wall("");
        assertEquals(5, empty.code);
        assertFalse(Config.getWallFile().exists());
        assertEquals(1, Prefs.getInt("wall", -1));
        server.stop(0);
        // serve starts a second server that answers 500; the download still reports code 3 but
        // carries an error.
        Event failed = wall(serve(500, "") + "bad");
        assertEquals(3, failed.code);
        assertNotNull(failed.error);
    }
}
