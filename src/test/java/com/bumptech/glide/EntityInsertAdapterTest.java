/*
 * Tests static helpers in EntityInsertAdapter under Robolectric, each with hand-picked inputs and
 * the exact result or exception message expected. The arithmetic tests trace overflow checks,
 * saturation, rounding modes and gcd through boundary values. The view tests build small
 * hierarchies or a display context and check visibility codes, grid item sizes and child search.
 * Other tests run a script function, insert rows through DownloadDao into an AppDatabase and read
 * back SQLite's change count and last row id, select tree elements, and check lazy values, close
 * handling and popup settings.
 */
package com.bumptech.glide;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Style;
import com.fongmi.android.tv.db.AppDatabase;
import com.fongmi.android.tv.db.DownloadDao;

import java.io.Closeable;
import java.io.IOException;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.setting.Prefs;
import base.Host;
import download.DownloadItem;
import lazy.LazyValue;
import popup.PopupView;
import select.ElementList;
import select.Query;
import sqlite.Connection;
import tree.TreeElement;

@RunWith(RobolectricTestRunner.class)
public class EntityInsertAdapterTest {

    @Test
    public void checkedAddAndSaturatedMultiply() {
        assertEquals(5L, EntityInsertAdapter.checkedAdd(2, 3));
        ArithmeticException e = assertThrows(ArithmeticException.class, () -> EntityInsertAdapter.checkedAdd(Long.MAX_VALUE, 1));
        // The message repeats both operands.
        assertEquals("overflow: checkedAdd(" + Long.MAX_VALUE + ", 1)", e.getMessage());
        assertEquals(12L, EntityInsertAdapter.saturatedMultiply(3, 4));
        // An overflowing product clamps to the bound that matches the true result's sign.
        assertEquals(Long.MAX_VALUE, EntityInsertAdapter.saturatedMultiply(Long.MAX_VALUE, 2));
        assertEquals(Long.MIN_VALUE, EntityInsertAdapter.saturatedMultiply(Long.MAX_VALUE, -2));
        // -1 × Long.MIN_VALUE is 2^63, one past MAX_VALUE, so it saturates to MAX_VALUE.
        assertEquals(Long.MAX_VALUE, EntityInsertAdapter.saturatedMultiply(-1, Long.MIN_VALUE));
        // 2^32 × -2^31 = -2^63, exactly MIN_VALUE, so no clamping is needed.
        assertEquals(Long.MIN_VALUE, EntityInsertAdapter.saturatedMultiply(1L << 32, -(1L << 31)));
    }

    @Test
    public void divideWithEachRoundingMode() {
        RoundingMode[] modes = {RoundingMode.DOWN, RoundingMode.UP, RoundingMode.FLOOR, RoundingMode.CEILING, RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN};
        // Each mode rounds ±3.5: HALF_DOWN goes to ±3, HALF_UP to ±4, and HALF_EVEN to ±4 because
        // 4 is even.
        long[] negative = {-3, -4, -4, -3, -3, -4, -4};
        long[] positive = {3, 4, 3, 4, 3, 4, 4};
        for (int i = 0; i < modes.length; i++) {
            assertEquals(modes[i].name(), negative[i], EntityInsertAdapter.divide(-7, 2, modes[i]));
            assertEquals(modes[i].name(), positive[i], EntityInsertAdapter.divide(7, 2, modes[i]));
        }
        // 2.5 rounds to its even neighbour 2.
        assertEquals(2L, EntityInsertAdapter.divide(5, 2, RoundingMode.HALF_EVEN));
        // UNNECESSARY accepts an exact quotient and throws when there is a remainder.
        assertEquals(3L, EntityInsertAdapter.divide(6, 2, RoundingMode.UNNECESSARY));
        assertThrows(ArithmeticException.class, () -> EntityInsertAdapter.divide(7, 2, RoundingMode.UNNECESSARY));
        // A zero divisor throws ArithmeticException.
        assertThrows(ArithmeticException.class, () -> EntityInsertAdapter.divide(7, 0, RoundingMode.DOWN));
    }

    @Test
    public void gcdNarrowingFirstNonNullAndRootCause() {
        assertEquals(6L, EntityInsertAdapter.gcd(12, 18));
        // gcd(0, b) is b.
        assertEquals(5L, EntityInsertAdapter.gcd(0, 5));
        // A negative argument is rejected, and the message names it with its value.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> EntityInsertAdapter.gcd(12, -18));
        assertEquals("b (-18) must be >= 0", e.getMessage());
        // 255 fits as an unsigned byte and is stored as the bit pattern of signed -1; 256 and -1
        // are rejected.
        assertEquals((byte) -1, EntityInsertAdapter.toUnsignedByte(255));
        assertEquals("out of range: 256", assertThrows(IllegalArgumentException.class, () -> EntityInsertAdapter.toUnsignedByte(256)).getMessage());
        assertThrows(IllegalArgumentException.class, () -> EntityInsertAdapter.toUnsignedByte(-1));
        assertEquals("b", EntityInsertAdapter.firstNonNull(null, "b"));
        assertEquals("a", EntityInsertAdapter.firstNonNull("a", null));
        // Two nulls throw NullPointerException instead of returning null.
        assertThrows(NullPointerException.class, () -> EntityInsertAdapter.firstNonNull(null, null));
        Throwable root = new IOException("disk");
        // The cause chain is followed to its last link, and a throwable with no cause is its own
        // root.
        assertSame(root, EntityInsertAdapter.rootCause(new RuntimeException(new IllegalStateException(root))));
        assertSame(root, EntityInsertAdapter.rootCause(root));
    }

    @Test
    public void visibilityCodes() {
        View view = new View(App.get());
        // A new visible view reports 2; alpha 0 and INVISIBLE both report 4; GONE reports 3.
        assertEquals(2, EntityInsertAdapter.visibilityState(view));
        view.setAlpha(0f);
        assertEquals(4, EntityInsertAdapter.visibilityState(view));
        view.setAlpha(1f);
        view.setVisibility(View.INVISIBLE);
        assertEquals(4, EntityInsertAdapter.visibilityState(view));
        view.setVisibility(View.GONE);
        assertEquals(3, EntityInsertAdapter.visibilityState(view));
    }

    @Test
    public void gridItemSizeFromScreenStyleAndSetting() {
        // A display context: Robolectric's activity context has no display of its own.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Host host = new Host(activity.createDisplayContext(activity.getWindowManager().getDefaultDisplay()));
        int width = host.getResources().getDisplayMetrics().widthPixels;
        // The default simulated display is 320 pixels wide, the width the size arithmetic below
        // starts from.
        assertEquals(320, width);
        // Phone, size 2: |2 - 5| = 3 columns; margins 32 + 2 * 16 = 64.
        assertArrayEquals(new int[]{85, 113}, EntityInsertAdapter.gridItemSize(host, new Style("rect", 0.75f)));
        // Oval adds 16 per column; land uses one column fewer.
        assertArrayEquals(new int[]{69, 92}, EntityInsertAdapter.gridItemSize(host, new Style("oval", 0.75f)));
        // Ratio 1.5 gives two columns: (320 - 32 - 16) / 2 = 136 wide, and 136 / 1.5 = 90.67
        // truncates to 90 high.
        assertArrayEquals(new int[]{136, 90}, EntityInsertAdapter.gridItemSize(host, new Style("rect", 1.5f)));
        // Size 1 gives |1 - 5| = 4 columns: (320 - 32 - 3 × 16) / 4 = 60 wide and 60 / 0.75 = 80
        // high.
        Prefs.put(1, "size");
        assertArrayEquals(new int[]{60, 80}, EntityInsertAdapter.gridItemSize(host, new Style("rect", 0.75f)));
    }

    @Test
    public void rhinoCallsNamedFunction() {
        String script = "function greet(a, b) { return 'hi ' + a + ' and ' + b; }";
        // The arguments reach the named function in order, and its result comes back as a string.
        assertEquals("hi x and y", EntityInsertAdapter.callFunction(script, "greet", "x", "y"));
        // Naming a variable that is not a function fails with ClassCastException.
        assertThrows(ClassCastException.class, () -> EntityInsertAdapter.callFunction("var v = 1;", "v"));
    }

    @Test
    public void sqliteInsertOneAndMany() {
        AppDatabase database = new AppDatabase(App.get(), null);
        DownloadDao dao = new DownloadDao(database);
        // Row ids start at 1 in a new table.
        assertEquals(1L, dao.store(new DownloadItem("http://a", "A", 10)));
        List<Long> ids = dao.storeAll(Arrays.asList(new DownloadItem("http://b", null, 0), null, new DownloadItem("http://c", "C", 50)));
        // A null entry yields -1 in its slot without stopping the others, which get ids 2 and 3.
        assertEquals(Arrays.asList(2L, -1L, 3L), ids);
        Connection connection = new Connection(database.getWritableDatabase());
        // The change count reflects only the last insert, one row, and the last row id is 3.
        assertEquals(1, EntityInsertAdapter.changedRows(connection));
        assertEquals(3L, EntityInsertAdapter.lastInsertRowId(connection));
        // The same URL again changes nothing.
        assertEquals(-1L, dao.store(new DownloadItem("http://a", "A2", 99)));
        assertEquals(0, EntityInsertAdapter.changedRows(connection));
        // A null item also returns -1.
        assertEquals(-1L, dao.store(null));
        // Three rows remain, since the duplicate and the nulls added none.
        assertEquals(3L, android.database.DatabaseUtils.queryNumEntries(database.getReadableDatabase(), "download"));
        // Passing null as the first argument of insert throws NullPointerException.
        assertThrows(NullPointerException.class, () -> dao.insert(null, new DownloadItem("u", "n", 0)));
        database.close();
    }

    @Test
    public void childViewSearch() {
        FrameLayout parent = new FrameLayout(App.get());
        FrameLayout middle = new FrameLayout(App.get());
        TextView deep = new TextView(App.get());
        parent.setId(1);
        deep.setId(2);
        middle.addView(deep);
        parent.addView(new View(App.get()));
        parent.addView(middle);
        // The search goes down through middle to find deep two levels below parent.
        assertSame(deep, EntityInsertAdapter.findViewInChildren(2, parent));
        // The parent's own id does not match, because only its descendants are searched.
        assertNull(EntityInsertAdapter.findViewInChildren(1, parent));
        // A view with no children finds nothing, even for its own id.
        assertNull(EntityInsertAdapter.findViewInChildren(2, deep));
    }

    @Test
    public void treeSelectWithQuery() {
        TreeElement p1 = new TreeElement("p");
        TreeElement p2 = new TreeElement("p");
        TreeElement root = new TreeElement("p", new TreeElement("div", p1, new TreeElement("span")), p2);
        Query query = new Query("p");
        // Only descendants are collected, in tree order; the root p matches the query but is left
        // out.
        assertEquals(Arrays.asList(p1, p2), EntityInsertAdapter.collectMatching(query, root));
        ElementList again = EntityInsertAdapter.collectMatching(query, root);
        assertEquals(2, again.size());
        // matched is 2 after two full collections, not 4.
        assertEquals(2, query.matched);
    }

    @Test
    public void lazyValueCloseAndPopup() throws Exception {
        int[] runs = {0};
        // Creating the lazy value does not run the initializer.
        LazyValue lazy = EntityInsertAdapter.lazyOf(() -> ++runs[0]);
        assertEquals(0, runs[0]);
        assertEquals(1, lazy.getValue());
        assertEquals(1, lazy.getValue());
        // The initializer ran once, and later reads reuse the cached 1.
        assertEquals(1, runs[0]);

        Closeable failing = () -> { throw new IOException("close"); };
        Exception cause = new Exception("work");
        // With a pending cause, the close failure is added to it as suppressed instead of being
        // thrown.
        EntityInsertAdapter.closeFinally(failing, cause);
        assertEquals("close", cause.getSuppressed()[0].getMessage());
        // Without a cause, the close failure is thrown.
        assertThrows(IOException.class, () -> EntityInsertAdapter.closeFinally(failing, null));
        // A null closeable is ignored.
        EntityInsertAdapter.closeFinally(null, null);

        PopupView popup = new PopupView();
        EntityInsertAdapter.setOverlapAnchor(popup, true);
        assertTrue(popup.getOverlapAnchor());
        // The layout type is stored and read back unchanged.
        EntityInsertAdapter.setWindowLayoutType(popup, 1002);
        assertEquals(1002, popup.getWindowLayoutType());
    }
}
