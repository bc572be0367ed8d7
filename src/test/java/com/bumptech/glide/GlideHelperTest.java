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
public class GlideHelperTest {

    @Test
    public void checkedAddAndSaturatedMultiply() {
        assertEquals(5L, oOoOoOo0O0O0oO0o_2.OoOo0oO0o0o0oOo0(2, 3));
        ArithmeticException e = assertThrows(ArithmeticException.class, () -> oOoOoOo0O0O0oO0o_2.OoOo0oO0o0o0oOo0(Long.MAX_VALUE, 1));
        assertEquals("overflow: checkedAdd(" + Long.MAX_VALUE + ", 1)", e.getMessage());
        assertEquals(12L, oOoOoOo0O0O0oO0o_2.OoOoO0oOoO0O0OoO(3, 4));
        assertEquals(Long.MAX_VALUE, oOoOoOo0O0O0oO0o_2.OoOoO0oOoO0O0OoO(Long.MAX_VALUE, 2));
        assertEquals(Long.MIN_VALUE, oOoOoOo0O0O0oO0o_2.OoOoO0oOoO0O0OoO(Long.MAX_VALUE, -2));
        assertEquals(Long.MAX_VALUE, oOoOoOo0O0O0oO0o_2.OoOoO0oOoO0O0OoO(-1, Long.MIN_VALUE));
        assertEquals(Long.MIN_VALUE, oOoOoOo0O0O0oO0o_2.OoOoO0oOoO0O0OoO(1L << 32, -(1L << 31)));
    }

    @Test
    public void divideWithEachRoundingMode() {
        RoundingMode[] modes = {RoundingMode.DOWN, RoundingMode.UP, RoundingMode.FLOOR, RoundingMode.CEILING, RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN};
        long[] negative = {-3, -4, -4, -3, -3, -4, -4};
        long[] positive = {3, 4, 3, 4, 3, 4, 4};
        for (int i = 0; i < modes.length; i++) {
            assertEquals(modes[i].name(), negative[i], oOoOoOo0O0O0oO0o_2.OoOoO0o0oO0O0O0O(-7, 2, modes[i]));
            assertEquals(modes[i].name(), positive[i], oOoOoOo0O0O0oO0o_2.OoOoO0o0oO0O0O0O(7, 2, modes[i]));
        }
        assertEquals(2L, oOoOoOo0O0O0oO0o_2.OoOoO0o0oO0O0O0O(5, 2, RoundingMode.HALF_EVEN));
        assertEquals(3L, oOoOoOo0O0O0oO0o_2.OoOoO0o0oO0O0O0O(6, 2, RoundingMode.UNNECESSARY));
        assertThrows(ArithmeticException.class, () -> oOoOoOo0O0O0oO0o_2.OoOoO0o0oO0O0O0O(7, 2, RoundingMode.UNNECESSARY));
        assertThrows(ArithmeticException.class, () -> oOoOoOo0O0O0oO0o_2.OoOoO0o0oO0O0O0O(7, 0, RoundingMode.DOWN));
    }

    @Test
    public void gcdNarrowingFirstNonNullAndRootCause() {
        assertEquals(6L, oOoOoOo0O0O0oO0o_2.oOoOoO0oOo0oO0O0(12, 18));
        assertEquals(5L, oOoOoOo0O0O0oO0o_2.oOoOoO0oOo0oO0O0(0, 5));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> oOoOoOo0O0O0oO0o_2.oOoOoO0oOo0oO0O0(12, -18));
        assertEquals("b (-18) must be >= 0", e.getMessage());
        assertEquals((byte) -1, oOoOoOo0O0O0oO0o_2.oOo0oO0o0O0O0Oo0(255));
        assertEquals("out of range: 256", assertThrows(IllegalArgumentException.class, () -> oOoOoOo0O0O0oO0o_2.oOo0oO0o0O0O0Oo0(256)).getMessage());
        assertThrows(IllegalArgumentException.class, () -> oOoOoOo0O0O0oO0o_2.oOo0oO0o0O0O0Oo0(-1));
        assertEquals("b", oOoOoOo0O0O0oO0o_2.oOoOo0o0OoO0Oo0o(null, "b"));
        assertEquals("a", oOoOoOo0O0O0oO0o_2.oOoOo0o0OoO0Oo0o("a", null));
        assertThrows(NullPointerException.class, () -> oOoOoOo0O0O0oO0o_2.oOoOo0o0OoO0Oo0o(null, null));
        Throwable root = new IOException("disk");
        assertSame(root, oOoOoOo0O0O0oO0o_2.oOoOoO0Oo0oOo0oO(new RuntimeException(new IllegalStateException(root))));
        assertSame(root, oOoOoOo0O0O0oO0o_2.oOoOoO0Oo0oOo0oO(root));
    }

    @Test
    public void visibilityCodes() {
        View view = new View(App.get());
        assertEquals(2, oOoOoOo0O0O0oO0o_2.oOoOoOo0O0O0oO0o(view));
        view.setAlpha(0f);
        assertEquals(4, oOoOoOo0O0O0oO0o_2.oOoOoOo0O0O0oO0o(view));
        view.setAlpha(1f);
        view.setVisibility(View.INVISIBLE);
        assertEquals(4, oOoOoOo0O0O0oO0o_2.oOoOoOo0O0O0oO0o(view));
        view.setVisibility(View.GONE);
        assertEquals(3, oOoOoOo0O0O0oO0o_2.oOoOoOo0O0O0oO0o(view));
    }

    @Test
    public void gridItemSizeFromScreenStyleAndSetting() {
        // A display context: Robolectric's activity context has no display of its own.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Host host = new Host(activity.createDisplayContext(activity.getWindowManager().getDefaultDisplay()));
        int width = host.getResources().getDisplayMetrics().widthPixels;
        assertEquals(320, width);
        // Phone, size 2: |2 - 5| = 3 columns; margins 32 + 2 * 16 = 64.
        assertArrayEquals(new int[]{85, 113}, oOoOoOo0O0O0oO0o_2.OoOo0OoO0OoO0oO0(host, new Style("rect", 0.75f)));
        // Oval adds 16 per column; land uses one column fewer.
        assertArrayEquals(new int[]{69, 92}, oOoOoOo0O0O0oO0o_2.OoOo0OoO0OoO0oO0(host, new Style("oval", 0.75f)));
        assertArrayEquals(new int[]{136, 90}, oOoOoOo0O0O0oO0o_2.OoOo0OoO0OoO0oO0(host, new Style("rect", 1.5f)));
        Prefs.put(1, "size");
        assertArrayEquals(new int[]{60, 80}, oOoOoOo0O0O0oO0o_2.OoOo0OoO0OoO0oO0(host, new Style("rect", 0.75f)));
    }

    @Test
    public void rhinoCallsNamedFunction() {
        String script = "function greet(a, b) { return 'hi ' + a + ' and ' + b; }";
        assertEquals("hi x and y", oOoOoOo0O0O0oO0o_2.OoOo0O0oOo0Oo0o0(script, "greet", "x", "y"));
        assertThrows(ClassCastException.class, () -> oOoOoOo0O0O0oO0o_2.OoOo0O0oOo0Oo0o0("var v = 1;", "v"));
    }

    @Test
    public void sqliteInsertOneAndMany() {
        AppDatabase database = new AppDatabase(App.get(), null);
        DownloadDao dao = new DownloadDao(database);
        assertEquals(1L, dao.store(new DownloadItem("http://a", "A", 10)));
        List<Long> ids = dao.storeAll(Arrays.asList(new DownloadItem("http://b", null, 0), null, new DownloadItem("http://c", "C", 50)));
        assertEquals(Arrays.asList(2L, -1L, 3L), ids);
        Connection connection = new Connection(database.getWritableDatabase());
        assertEquals(1, oOoOoOo0O0O0oO0o_2.oOoO0Oo0OoOoOoOo(connection));
        assertEquals(3L, oOoOoOo0O0O0oO0o_2.OoOoOo0o0OoO0oOo(connection));
        // The same URL again changes nothing.
        assertEquals(-1L, dao.store(new DownloadItem("http://a", "A2", 99)));
        assertEquals(0, oOoOoOo0O0O0oO0o_2.oOoO0Oo0OoOoOoOo(connection));
        assertEquals(-1L, dao.store(null));
        assertEquals(3L, android.database.DatabaseUtils.queryNumEntries(database.getReadableDatabase(), "download"));
        assertThrows(NullPointerException.class, () -> dao.oOoOoOoOoO0oOo0o(null, new DownloadItem("u", "n", 0)));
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
        assertSame(deep, oOoOoOo0O0O0oO0o_2.OoOo0oOoO0Oo0Oo0(2, parent));
        assertNull(oOoOoOo0O0O0oO0o_2.OoOo0oOoO0Oo0Oo0(1, parent));
        assertNull(oOoOoOo0O0O0oO0o_2.OoOo0oOoO0Oo0Oo0(2, deep));
    }

    @Test
    public void treeSelectWithQuery() {
        TreeElement p1 = new TreeElement("p");
        TreeElement p2 = new TreeElement("p");
        TreeElement root = new TreeElement("p", new TreeElement("div", p1, new TreeElement("span")), p2);
        Query query = new Query("p");
        assertEquals(Arrays.asList(p1, p2), oOoOoOo0O0O0oO0o_2.oOoOoO0oOoO0OoOo(query, root));
        ElementList again = oOoOoOo0O0O0oO0o_2.oOoOoO0oOoO0OoOo(query, root);
        assertEquals(2, again.size());
        assertEquals(2, query.matched);
    }

    @Test
    public void lazyValueCloseAndPopup() throws Exception {
        int[] runs = {0};
        LazyValue lazy = oOoOoOo0O0O0oO0o_2.OoOoO0o0Oo0O0Oo0(() -> ++runs[0]);
        assertEquals(0, runs[0]);
        assertEquals(1, lazy.getValue());
        assertEquals(1, lazy.getValue());
        assertEquals(1, runs[0]);

        Closeable failing = () -> { throw new IOException("close"); };
        Exception cause = new Exception("work");
        oOoOoOo0O0O0oO0o_2.oOoO0OoO0oOo0oOo(failing, cause);
        assertEquals("close", cause.getSuppressed()[0].getMessage());
        assertThrows(IOException.class, () -> oOoOoOo0O0O0oO0o_2.oOoO0OoO0oOo0oOo(failing, null));
        oOoOoOo0O0O0oO0o_2.oOoO0OoO0oOo0oOo(null, null);

        PopupView popup = new PopupView();
        oOoOoOo0O0O0oO0o_2.oOo0oOo0O0oOoO0o(popup, true);
        assertTrue(popup.getOverlapAnchor());
        oOoOoOo0O0O0oO0o_2.oOoOo0oOoOo0O0oO(popup, 1002);
        assertEquals(1002, popup.getWindowLayoutType());
    }
}
