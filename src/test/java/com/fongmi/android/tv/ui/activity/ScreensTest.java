/*
 * Robolectric tests that build the home, video, live and download screens and check their
 * bindings, the layout chosen for each orientation, and how they react to rotation, wallpaper
 * updates, long presses and new downloads. Each test creates its activity through
 * Robolectric.buildActivity(...).setup(), so create, start and resume have already run before any
 * assertion. The download test builds several activities one after another to check that rows
 * outlive a single activity instance, and the rows helper turns its list into one string so a
 * whole list is compared at once.
 */
package com.fongmi.android.tv.ui.activity;

import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fongmi.android.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.DispatchRunnable;
import app.ui.binding.ControlBinding;
import app.ui.binding.PlayerBinding;
import bus.EventHub;
import callbacks.Listener;
import download.DownloadItem;
import events.Event;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void homeShowsItsListAndRefreshesOncePerRotation() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The binding's root must be the one view placed in the window's content frame, so the
        // layout was set from the binding.
        assertSame(home.binding.getRoot(), ((android.view.ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
        assertNotNull(home.binding.list);
        List<Event> events = new ArrayList<>();
        Listener listener = events::add;
        EventHub.getDefault().register(listener);
        Configuration land = new Configuration(home.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Both calls pass the same landscape configuration, so the second is a repeat; the
        // expected count of one means a repeated orientation must not post another event.
        home.onConfigurationChanged(land);
        home.onConfigurationChanged(land);
        // Unregistered before the assertion so only events from these two calls are counted.
        EventHub.getDefault().unregister(listener);
        assertEquals(1, events.size());
    }

    @Test
    public void homeShowsWallpaperOnRefresh() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Port 0 lets the system pick a free port, which is read back to build the URL.
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        byte[] png = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");
        server.createContext("/", ex -> {
            ex.sendResponseHeaders(200, png.length);
            ex.getResponseBody().write(png);
            ex.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/wall.png";
        // The server is stopped as soon as run returns, so the background assertion passes only if
        // the image was loaded within run.
        new DispatchRunnable(new com.bumptech.glide.manager.WallpaperUpdate(new com.fongmi.android.tv.bean.Config(url)), new Event(0), -1).run();
        server.stop(0);
        android.graphics.drawable.Drawable wall = home.binding.getRoot().getBackground();
        assertNotNull(wall);
        // An empty URL must leave the current background in place; assertSame requires the very
        // same Drawable, not an equal one.
        new DispatchRunnable(new com.bumptech.glide.manager.WallpaperUpdate(new com.fongmi.android.tv.bean.Config("")), new Event(0), -1).run();
        assertSame(wall, home.binding.getRoot().getBackground());
    }

    @Test
    public void videoPortraitUsesKindZeroWithAttachedSubtitlesOff() {
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class).setup().get();
        assertEquals(0, video.binding.kind);
        assertTrue(video.binding.castList instanceof ControlBinding);
        assertFalse(video.fullscreen);
        // In portrait the subtitle view is not in the activity's own tree; it is found in the most
        // recently shown dialog instead.
        assertNull(video.findViewById(R.id.subtitle));
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.subtitle));
    }

    @Test
    @Config(qualifiers = "land")
    public void videoLandscapeUsesKindOneAndLiveControlsTheTextVariant() {
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class).setup().get();
        assertEquals(1, video.binding.kind);
        // CoordinatorLayout resolves to the FrameLayout stub here, so this only checks which
        // layout class was inflated.
        assertTrue(video.binding.getRoot() instanceof CoordinatorLayout);
        assertTrue(video.fullscreen);
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class).setup().get();
        assertEquals(1, live.binding.panel.controls.mode);
    }

    @Test
    public void liveLongPresses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtra("url", "http://127.0.0.1/live.m3u8");
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class, intent).setup();
        LiveActivity live = controller.get();
        assertEquals(0, live.binding.panel.controls.mode);
        // A non-null parent shows that the live screen keeps the subtitle view attached to its own
        // tree.
        assertNotNull(live.findViewById(R.id.subtitle).getParent());
        live.binding.panel.frame.performLongClick();
        assertEquals(View.VISIBLE, live.binding.panel.overlay.getVisibility());
        // performLongClick returns whether the press was consumed; true here together with copied
        // means the url extra reached the clipboard.
        assertTrue(live.binding.control.urlText.performLongClick());
        assertTrue(live.copied);
        ClipboardManager clipboard = (ClipboardManager) live.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1/live.m3u8", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        android.widget.TextView label = ((PlayerBinding) live.binding.control.player).label;
        // Long presses on the label toggle the speed: the first sets 2.0x and activates the speed
        // button, the second goes back to 1.0x.
        label.performLongClick();
        assertEquals("2.0x", label.getText().toString());
        assertTrue(live.binding.panel.controls.speedButton.isActivated());
        label.performLongClick();
        assertEquals("1.0x", label.getText().toString());
        // With the URL emptied and the flag reset, a long press must be neither consumed nor
        // copied.
        live.presenter.url = "";
        live.copied = false;
        assertFalse(live.binding.control.urlText.performLongClick());
        assertFalse(live.copied);
        // Adds the land qualifier to the running configuration; recreate rebuilds the activity
        // under it, which must switch the controls to mode 1.
        RuntimeEnvironment.setQualifiers("+land");
        assertEquals(1, controller.recreate().get().binding.panel.controls.mode);
    }

    @Test
    public void downloadStoresNewItemsAndReplacesKnownOnes() {
        ActivityController<DownloadActivity> first = Robolectric.buildActivity(DownloadActivity.class).setup();
        first.get().onDownload(new DownloadItem("a.m3u8", "A", 10));
        first.get().onDownload(new DownloadItem("b", "B", 0));
        assertEquals("[A 10%, B 0%]", rows(first.get()));
        // Ending the first activity means the rows the next instance shows cannot come from this
        // one's views.
        first.pause().stop().destroy();
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        assertEquals("[A 10%, B 0%]", rows(activity));
        // Same first value as an earlier item: the row is replaced in place (A goes to 100% and B
        // stays second), not appended.
        activity.onDownload(new DownloadItem("a.m3u8", "A", 100));
        assertEquals("Transform finished", ((TextView) activity.findViewById(R.id.status)).getText().toString());
        assertEquals("[A 100%, B 0%]", rows(activity));
        assertEquals("[A 100%, B 0%]", rows(Robolectric.buildActivity(DownloadActivity.class).setup().get()));
    }

    /**
     * Joins the text of each list child with List.toString, e.g. rows A 10% and B 0% give "[A 10%,
     * B 0%]"; a child that is not a TextView fails the cast.
     */
    private static String rows(DownloadActivity activity) {
        ViewGroup list = activity.findViewById(R.id.list);
        List<CharSequence> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) texts.add(((TextView) list.getChildAt(i)).getText());
        return texts.toString();
    }
}
