/*
 * Exercises ActionRunnable, which is built from an integer action code and a target and, when run,
 * carries out the action that code selects on that target. It runs under Robolectric, so views,
 * activities, dialogs and the main looper are simulated. Each test builds a target, runs one or
 * more ActionRunnables, and then checks the visible effect: rebound rows, scroll positions,
 * changed text, shown dialogs or fragments, a started activity, or flags set on hook objects. Some
 * actions read process-wide state rather than their target, so tests set Prefs, ItemPicker's
 * static fields or App.instance.player first. Where an action posts its work, the test idles the
 * main looper before asserting.
 */
package app.ui.action;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.R;
import com.fongmi.android.tv.bean.Danmaku;
import com.fongmi.android.tv.bean.Track;
import com.fongmi.android.tv.ui.activity.DownloadActivity;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.fongmi.android.tv.ui.custom.CustomSeekView;
import com.github.catvod.crawler.Spider;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import org.chromium.net.AndroidTelephonyManagerBridge;
import org.chromium.net.ProxyChangeListener;

import app.config.ItemConfig;
import app.config.ItemPicker;
import app.config.ListConfig;
import app.download.DownloadTask;
import app.download.RangeTask;
import app.player.PlayerPresenter;
import app.setting.Prefs;
import app.ui.binding.BindingHolder;
import app.ui.binding.RecyclerBinding;
import app.ui.callback.TargetHolder;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.DanmakuHolder;
import app.ui.dialog.ListHolder;
import app.ui.dialog.NoticeDialog;
import app.ui.dialog.SubtitleFragment;
import app.ui.dialog.SubtitleLauncher;
import app.ui.dialog.TrackHolder;
import app.ui.download.RangeHolder;
import app.ui.func.ActionFunction;
import app.ui.helper.ClockTask;
import app.ui.helper.TimeBinding;
import app.ui.holder.BindingRef;
import app.ui.sheet.AuthFragment;
import app.ui.sheet.SheetHolder;
import app.ui.view.FloatingView;
import app.ui.view.ViewHolderRef;
import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class ActionRunnableTest {

    /**
     * Robolectric's simulated application, used to construct every view the tests create directly.
     */
    private final android.content.Context context = RuntimeEnvironment.getApplication();

    /**
     * Each call wraps a new CustomRecyclerView, so no two holders share a list or its scroll
     * position.
     */
    private RecyclerBinding list() {
        return new RecyclerBinding(new CustomRecyclerView(context));
    }

    @Test
    public void rebindsRunsTaskAndInvokesFunction() {
        // The list is fixed-size but writable; index 2 is changed below without notifying the
        // adapter, so only the rebind done by code 0 can make row 2 show z.
        List<String> items = Arrays.asList("a", "b", "c");
        ListHolder rebound = new ListHolder(list(), new ListHolder.Adapter(items, 0));
        items.set(2, "z");
        new ActionRunnable(0, rebound.adapter).run();
        assertEquals("z", ((TextView) rebound.binding.recycler.getChildAt(2)).getText().toString());
        boolean[] ran = new boolean[2];
        // The cast gives the lambda a target type; code 3 then runs that Runnable.
        new ActionRunnable(3, (Runnable) () -> ran[0] = true).run();
        // The one-argument form takes an ActionFunction and runs it with no action code.
        new ActionRunnable(new ActionFunction(() -> ran[1] = true)).run();
        assertTrue(ran[0] && ran[1]);
        // A value-returning lambda is rejected by the one-argument constructor itself with
        // ClassCastException, before run is ever called.
        assertThrows(ClassCastException.class, () -> new ActionRunnable(() -> null));
    }

    @Test
    public void forwardsToHooks() {
        Spider spider = new Spider();
        // Codes 13, 14, 20 and 99 each call into the given object; the combined assertion below
        // checks the flag each of them sets.
        new ActionRunnable(13, spider).run();
        CustomSeekView seek = new CustomSeekView(context);
        // Progress 75 is expected to show as 01:15, since 75 = 1 × 60 + 15, so code 14 formats the
        // bar's progress as minutes and seconds.
        seek.seekBar.setProgress(75);
        new ActionRunnable(14, seek).run();
        AndroidTelephonyManagerBridge bridge = new AndroidTelephonyManagerBridge();
        new ActionRunnable(20, bridge).run();
        ProxyChangeListener listener = new ProxyChangeListener();
        new ActionRunnable(99, listener).run();
        assertTrue(spider.destroyed && bridge.listening && listener.registered);
        assertEquals("01:15", seek.position.getText().toString());
    }

    @Test
    public void bootsToLive() {
        Prefs.put(Boolean.TRUE, "boot_live");
        new ActionRunnable(2, null).run();
        // Code 2 writes false rather than removing the key; a removed key would read as the
        // default true here.
        assertFalse(Prefs.get().getBoolean("boot_live", true));
        // The started intent is taken from the application's shadow, so the action starts
        // LiveActivity from the application context.
        assertEquals(LiveActivity.class.getName(), shadowOf(App.instance).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsSubtitleUnlessAuthAttached() {
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // commit.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        new ActionRunnable(5, new SubtitleLauncher(home)).run();
        assertTrue(home.getSupportFragmentManager().getFragments().get(0) instanceof SubtitleFragment);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        HomeActivity other = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With an AuthFragment already showing, code 5 adds nothing, so the count stays at 1, the
        // AuthFragment itself.
        new AuthFragment().show(other.getSupportFragmentManager(), null);
        new ActionRunnable(5, new SubtitleLauncher(other)).run();
        assertEquals(1, other.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void scrollsToSelection() {
        // The first selected item is at index 1, which is where code 6 scrolls.
        DanmakuHolder danmaku = new DanmakuHolder(list(), new ArrayList<>(Arrays.asList(new Danmaku(false), new Danmaku(true), new Danmaku(true))));
        new ActionRunnable(6, danmaku).run();
        assertEquals(1, danmaku.binding.recycler.getScrollPosition());
        TrackHolder none = new TrackHolder(list(), new ArrayList<>(Arrays.asList(new Track(false), new Track(false))));
        // Scrolling to 5 first lets the test see that, with no selected track, code 11 resets the
        // list to position 0.
        none.binding.recycler.scrollToPosition(5);
        new ActionRunnable(11, none).run();
        assertEquals(0, none.binding.recycler.getScrollPosition());

        RecyclerBinding picked = list();
        // Code 7 takes the items and the selected value c from ItemPicker.instance, not from the
        // binding, and scrolls to c's index 2.
        ItemPicker.instance = new ItemConfig(Arrays.asList("a", "b", "c"), "c");
        new ActionRunnable(7, new BindingRef(picked)).run();
        assertEquals(2, picked.recycler.getScrollPosition());
        // The adapter's second argument, 4, is the position code 8 scrolls to.
        ListHolder holder = new ListHolder(list(), new ListHolder.Adapter(Arrays.asList("a", "b", "c", "d", "e"), 4));
        new ActionRunnable(8, holder).run();
        assertEquals(4, holder.binding.recycler.getScrollPosition());
        CustomRecyclerView current = new CustomRecyclerView(context);
        // Code 9 reads the selection y from ItemPicker.listConfig and scrolls the recycler held
        // inside the RangeHolder's BindingHolder to index 1.
        ItemPicker.listConfig = new ListConfig(Arrays.asList("x", "y"), "y");
        new ActionRunnable(9, new RangeHolder(new BindingHolder(current, null, null, null))).run();
        assertEquals(1, current.getScrollPosition());
    }

    @Test
    public void updatesNoticeAndConfirm() {
        NoticeDialog notice = new NoticeDialog(new TextView(context));
        // Code 10 copies the notice field into the dialog's text view.
        notice.notice = "new notice";
        new ActionRunnable(10, new TargetHolder(notice)).run();
        assertEquals("new notice", notice.text.getText().toString());
        ConfirmDialog confirm = new ConfirmDialog(new Button(context));
        confirm.button.setEnabled(false);
        confirm.label = "OK";
        // The counter is read before the run so the test can require exactly one more update from
        // code 12.
        int before = android.support.v4.media.session.SessionChanges.updates;
        new ActionRunnable(12, new TargetHolder(confirm)).run();
        assertEquals("OK", confirm.button.getText().toString());
        // Code 12 both sets the label and re-enables the button that was disabled above.
        assertTrue(confirm.button.isEnabled());
        assertEquals(before + 1, android.support.v4.media.session.SessionChanges.updates);
    }

    @Test
    public void floatsPlayerOnceAndOnlyWithPlayer() {
        FloatingView view = new FloatingView(context, "http://127.0.0.1/a.m3u8");
        App.instance.player = null;
        // With no player, code 15 leaves the view without a floating parent.
        new ActionRunnable(15, new ViewHolderRef(view)).run();
        assertNull(view.parent);

        App.instance.player = new PlayerPresenter();
        FrameLayout container = new FrameLayout(context);
        // The view starts inside a container so the test can check that code 15 detaches it before
        // moving it into the dialog.
        container.addView(view);
        new ActionRunnable(15, new ViewHolderRef(view)).run();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // view.parent.payload holds the dialog the view was moved into.
        assertSame(view.parent.payload, dialog);
        assertEquals(0, container.getChildCount());
        // A dim amount of 0 means the floating dialog does not darken what lies behind it.
        assertEquals(0.0F, dialog.getWindow().getAttributes().dimAmount, 0.0F);
        // The URL given to the FloatingView is handed on to the player.
        assertEquals("http://127.0.0.1/a.m3u8", App.instance.player.url);

        // Running again while the view is already floating must not open a second dialog or move
        // the view.
        new ActionRunnable(15, new ViewHolderRef(view)).run();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertSame(dialog, view.parent.payload);
    }

    @Test
    public void readiesSideSheet() {
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class).setup().get();
        // On a fully set-up activity, code 16 marks the holder visible and shows the overlay.
        SheetHolder ready = new SheetHolder(live.sheet, live.binding.panel.overlay);
        new ActionRunnable(16, ready).run();
        assertTrue(ready.visible);
        assertEquals(View.VISIBLE, live.binding.panel.overlay.getVisibility());

        // create() alone stops the activity before start and resume.
        SideSheetBehavior settling = Robolectric.buildActivity(LiveActivity.class).create().get().sheet;
        settling.state = 2;
        SheetHolder pending = new SheetHolder(settling, new View(context));
        pending.visible = true;
        // With the behavior's state set to 2, code 16 clears visible and stores the sheet's view
        // in payload instead of showing the overlay.
        new ActionRunnable(16, pending).run();
        assertFalse(pending.visible);
        assertSame(pending.payload, settling.view);
    }

    @Test
    public void ticksClock() {
        boolean[] next = new boolean[1];
        TextView first = new TextView(context);
        TextView second = new TextView(context);
        // The date starts at epoch zero, so any refresh by code 17 makes getTime() positive.
        Date date = new Date(0);
        // The null entry checks that code 17 skips a missing view and still sets the views after
        // it.
        new ActionRunnable(17, new TimeBinding(new BindingHolder(date, new ClockTask(() -> next[0] = true, 1000),
                Arrays.asList(first, null, second), new SimpleDateFormat("yyyy-MM-dd")))).run();
        // The expected text uses today's date, not the Date(0) passed in, so code 17 refreshes the
        // date to now before formatting.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, first.getText().toString());
        assertEquals(today, second.getText().toString());
        assertTrue(date.getTime() > 0);
        // Idling the main looper for one second lets the ClockTask built with 1000 run its
        // callback, showing that code 17 schedules the next tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(next[0]);
    }

    @Test
    public void postsCacheSizeText() throws Exception {
        File cache = AppUtils.getCacheDir2();
        File sub = new File(cache, "sub");
        TextView text = Robolectric.buildActivity(DownloadActivity.class).setup().get().findViewById(R.id.cache);
        // Each round expects the previous text before the looper runs and its own text after, so
        // texts[i] and texts[i + 1] overlap by one: 0 KB, 500 bytes, then 1572864 = 1.5 × 1048576
        // shown as 1.5 MB.
        List<String> texts = new ArrayList<>(Arrays.asList("0 KB", "0 KB", "500 bytes", "1.5 MB"));
        // Waits until the activity's own first size text has arrived, so the first round starts
        // from a known value.
        do shadowOf(Looper.getMainLooper()).idle(); while (text.length() == 0);
        int[] sizes = {0, 500, 1572864};
        for (int i = 0; i < sizes.length; i++) {
            int size = sizes[i];
            clear(cache);
            sub.mkdirs();
            // Only the largest file goes into sub, so the last round also checks that files in
            // subdirectories are counted.
            try (FileOutputStream out = new FileOutputStream(new File(size > 500 ? sub : cache, "data"))) {
                out.write(new byte[size]);
            }
            // Code 18 posts its new text to the main looper instead of setting it at once, so the
            // text still holds the old value until the idle below.
            new ActionRunnable(18, text.getContext()).run();
            assertEquals(texts.get(i), text.getText().toString());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(texts.get(i + 1), text.getText().toString());
        }
    }

    /**
     * Deletes everything below dir, children before their parent, but keeps dir itself; listFiles
     * returns null for a plain file, which ends the recursion.
     */
    private static void clear(File dir) {
        File[] files = dir.listFiles();
        if (files != null) for (File file : files) {
            clear(file);
            file.delete();
        }
    }

    @Test
    public void startsDownloadOnceAllRangesComplete() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        // 2048 matches the two ranges below, 0-1023 and 1024-2047; the latch lets the test wait
        // for the callback the task runs once started.
        DownloadTask task = new DownloadTask(2048, ran::countDown);
        // The holder expects 2 ranges, and the task starts only after both have run through code
        // 19.
        RangeHolder holder = new RangeHolder(task, 2);
        new ActionRunnable(19, new RangeTask(holder, 0, "0-1023")).run();
        assertFalse(task.started);
        new ActionRunnable(19, new RangeTask(holder, 1, "1024-2047")).run();
        assertTrue(task.started);
        // Waits up to five seconds rather than assuming the callback ran during the run call.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}
