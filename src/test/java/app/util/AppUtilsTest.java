/*
 * Tests the static helpers in AppUtils and the HttpClient in the same package under Robolectric.
 * Each test calls one group of helpers, such as HTTP requests against a local server, cache and
 * download directory choice, file handling, byte and carry-less arithmetic, argument checks,
 * memoization, duration encoding or resource lookups, and compares the result with a value worked
 * out by hand or with the exact exception and message. HTTP is checked against a real JDK
 * HttpServer bound to loopback, which is stopped in a finally block. The cache-directory test
 * relies on the Prefs value it sets itself.
 */
package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.R;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.setting.Prefs;
import bytecode.ConstantPool;
import collections.CollectionBuilder;
import coroutines.ScopeCoroutine;
import duration.DurationUnit;
import exceptions.RequestException;
import jobs.JobStates;
import supplier.Supplier;
import tokenizer.Tokenizer;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void httpGetAndPostReachTheServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", ex -> {
            byte[] in = ex.getRequestBody().readAllBytes();
            // The handler echoes method, Content-Type, X-Id and body separated by spaces, so a
            // missing header appears as the word null.
            String out = ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Content-Type") + " "
                    + ex.getRequestHeaders().getFirst("X-Id") + " " + new String(in, StandardCharsets.UTF_8);
            // A response length of 0 selects chunked encoding, so the body can be written without
            // knowing its size first.
            ex.sendResponseHeaders(200, 0);
            ex.getResponseBody().write(out.getBytes(StandardCharsets.UTF_8));
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            HttpClient client = new HttpClient();
            // No headers and an empty body give GET null null followed by a trailing space.
            assertEquals("GET null null ", client.httpGetSimple(base + "/echo").string());
            assertEquals("GET null 7 ", client.httpGet(base + "/echo", Map.of("X-Id", List.of("7")), null).string());
            // httpPost sends application/json as its Content-Type without being given one.
            assertEquals("POST application/json 8 {}", client.httpPost(base + "/echo",
                    Map.of("X-Id", List.of("8")), "{}".getBytes(), null).string());
            // HttpServer answers 404 for a path with no context, and the client raises
            // RequestException carrying that code.
            RequestException e = assertThrows(RequestException.class, () -> client.httpGetSimple(base + "/none"));
            assertEquals(404, e.code);
        } finally {
            // stop(0) closes the server at once, without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void cacheAndThunderDirsFollowTheSetting() throws Exception {
        File internal = App.get().getCacheDir();
        assertEquals(internal, AppUtils.getCacheDirectory());
        assertTrue(AppUtils.getThunderDir("a").equals(new File(internal, "thunder/a")) && new File(internal, "thunder/a").isDirectory());
        File external = new File(App.get().getFilesDir(), "ext");
        // Storing the path alone is not enough: while that directory does not exist,
        // getCacheDirectory stays on the internal cache.
        Prefs.put(external.getPath(), "thunder_cache_dir");
        assertEquals(internal, AppUtils.getCacheDirectory());
        external.mkdirs();
        // Once the directory exists it is used, and the thunder and jpa directories follow it.
        assertEquals(external, AppUtils.getCacheDirectory());
        assertEquals(new File(external, "thunder/b"), AppUtils.getThunderDir("b"));
        assertEquals(new File(external, "jpa"), AppUtils.getJpaDir());
        assertEquals(new File(internal, "jar/http___x_a.jar"), AppUtils.getJarFile("http://x/a"));
    }

    @Test
    public void filesAreWrittenCopiedListedAndDeleted() throws Exception {
        File dir = AppUtils.getPyDir();
        File b = new File(dir, "b.txt");
        // b is written before a, so the sorted listing's order a, b comes from the names, not from
        // creation order.
        AppUtils.writeBytesToFile(b, "hi".getBytes());
        AppUtils.copyFileTo(b, new File(dir, "a.txt"));
        assertEquals("hi", AppUtils.readFileAsString(new File(dir, "a.txt")));
        // Writing into a missing subdirectory throws IOException instead of creating it.
        assertThrows(IOException.class, () -> AppUtils.writeStreamToFile(new File(dir, "none/c.txt"), new ByteArrayInputStream(new byte[1])));
        // Reading a file that does not exist gives an empty string instead of throwing.
        assertEquals("", AppUtils.readFileAsString(new File(dir, "none")));
        assertEquals(List.of(new File(dir, "a.txt"), b), AppUtils.listFilesSorted(dir));
        AppUtils.deleteRecursively(dir);
        assertFalse(dir.exists());
        // Listing a deleted directory yields an empty list, not null or an exception.
        assertTrue(AppUtils.listFilesSorted(dir).isEmpty());
    }

    @Test
    public void bytesRoundTripAndGcmMultiply() {
        byte[] data = new byte[8];
        // Little-endian stores the lowest byte first, giving 10 20 40 80.
        AppUtils.writeIntLittleEndian(0x80402010, data, 0);
        assertEquals(0x80402010, AppUtils.readIntLittleEndian(0, data));
        // The big-endian write overwrites all 8 bytes: high word 01020304 at offset 0, low word
        // 80402010 at offset 4, which toHex prints in byte order.
        AppUtils.writeLongBigEndian(data, 0, 0x0102030480402010L);
        assertEquals(0x01020304, AppUtils.readIntBigEndian(0, data));
        assertEquals(0x80402010, AppUtils.readIntBigEndian(4, data));
        assertEquals("0102030480402010", AppUtils.toHex(data));
        // GCM spec test case 2: GHASH(H, C) = (C*H ^ lengths)*H
        long[] h = {0x66e94bd4ef8a2c3bL, 0x884cfa59ca342b2eL};
        long[] x = {0x0388dace60b6a392L, 0xf328c2b971b2fe78L};
        AppUtils.multiplyGcmBlock(x, h);
        // 0x80 = 128 in the low word is the length block's ciphertext bit count, XORed in between
        // the two multiplications by H.
        x[1] ^= 0x80;
        AppUtils.multiplyGcmBlock(x, h);
        assertArrayEquals(new long[]{0xf38cbb1ad69223dcL, 0xc3457ae5b6b0f885L}, x);
        // Carry-less: 0b11 × 0b101 = 0b101 XOR 0b1010 = 0b1111, with no carries between bits.
        assertEquals(0b1111, AppUtils.carrylessMultiply(0b11, 0b101));
        long[] out = new long[2];
        AppUtils.spreadBits(0, 0x0000000180000000L, out);
        assertArrayEquals(new long[]{2, 1L << 63}, out);
    }

    @Test
    public void checkRadixNamesTheValidRange() {
        // 36 is the upper bound and passes without an exception.
        AppUtils.checkRadix(36);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> AppUtils.checkRadix(37));
        assertEquals("radix 37 was not in valid range 2..36", e.getMessage());
    }

    @Test
    public void memoizeAsksOnce() {
        AtomicInteger calls = new AtomicInteger();
        // Both suppliers share one counter; one is also cast to Serializable so both memoize paths
        // are covered.
        Supplier plain = calls::incrementAndGet;
        Supplier serial = (Supplier & Serializable) calls::incrementAndGet;
        for (Supplier s : new Supplier[]{AppUtils.memoize(plain), AppUtils.memoize(serial)}) {
            // Each memoized supplier calls its delegate once, so two gets return the same value
            // and the counter ends at 2, one per supplier.
            assertEquals(s.get(), s.get());
            // Memoizing an already memoized supplier returns it as is instead of wrapping it
            // again.
            assertSame(s, AppUtils.memoize(s));
        }
        assertEquals(2, calls.get());
        // The wrapper stays Serializable when its delegate is.
        assertTrue(AppUtils.memoize(serial) instanceof Serializable);
    }

    @Test
    public void toDurationInRangeAndClampedToMillis() {
        // In-range durations are nanoseconds shifted left one bit with the low bit 0: 5 s =
        // 5,000,000,000 ns.
        assertEquals(5_000_000_000L << 1, AppUtils.toDuration(5, DurationUnit.SECONDS));
        assertEquals(3_600_000_000_000L << 1, AppUtils.toDuration(1, DurationUnit.HOURS));
        // Integer.MAX_VALUE days do not fit as nanoseconds, so the value is kept in milliseconds,
        // shifted left with the low bit set to 1.
        long ms = Integer.MAX_VALUE * 86_400_000L;
        assertEquals((ms << 1) + 1, AppUtils.toDuration(Integer.MAX_VALUE, DurationUnit.DAYS));
    }

    @Test
    public void validationErrors() {
        AppUtils.requireNotNull("x");
        assertEquals("Object must not be null",
                assertThrows(ValidationException.class, () -> AppUtils.requireNotNull(null)).getMessage());
        assertEquals("String must not be empty",
                assertThrows(ValidationException.class, () -> AppUtils.requireNotEmptyString("")).getMessage());
        // The given text becomes the whole exception message.
        assertEquals("url", assertThrows(ValidationException.class, () -> AppUtils.requireNotEmptyWithMessage(null, "url")).getMessage());
        assertEquals("Must be true", assertThrows(ValidationException.class, () -> AppUtils.requireTrue(false)).getMessage());
    }

    @Test
    public void threadBuilderTokensTypesAndCoroutines() throws Throwable {
        // The test body runs on the main thread under Robolectric, so this call passes, while the
        // same call on a new thread throws IllegalStateException.
        AppUtils.assertMainThread();
        Throwable[] off = new Throwable[1];
        Thread t = new Thread(() -> off[0] = assertThrows(IllegalStateException.class, AppUtils::assertMainThread));
        t.start();
        t.join();
        assertNotNull(off[0]);
        // An empty builder builds to the shared EMPTY instance.
        assertSame(CollectionBuilder.EMPTY, AppUtils.build(AppUtils.createCollectionBuilder()));
        CollectionBuilder list = AppUtils.createCollectionBuilder();
        list.add("a");
        assertEquals(List.of("a"), AppUtils.build(list));
        // After build, the builder rejects further adds.
        assertThrows(UnsupportedOperationException.class, () -> list.add("b"));
        // The token is read up to the closing quote, before the trailing space, and the escaped
        // quote is unescaped, giving a"b.
        assertEquals("a\"b", AppUtils.readStringToken(new Tokenizer("\"a\\\"b\" ")).value);
        ConstantPool pool = new ConstantPool();
        // The tag is read back through the same pool to recover the type name; the descriptor J
        // maps to long.
        int tag = AppUtils.getTypeTag("Ljava/lang/String;", pool);
        assertEquals("Ljava/lang/String;", AppUtils.getFrameTypeName(tag, pool));
        assertEquals("long", AppUtils.getFrameTypeName(AppUtils.getTypeTag("J", pool), pool));
        ScopeCoroutine co = new ScopeCoroutine();
        // With no active children the block's result is returned directly.
        assertEquals("r", AppUtils.startUndispatchedOrReturn(co, co, (r, c) -> "r"));
        co = new ScopeCoroutine();
        // One active child makes the call return COROUTINE_SUSPENDED instead of the result.
        co.activeChildren = 1;
        assertSame(intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED, AppUtils.startUndispatchedOrReturn(co, co, (r, c) -> "r"));
        ScopeCoroutine f = new ScopeCoroutine();
        // An exception thrown by the block reaches the caller unchanged.
        assertThrows(ArithmeticException.class, () -> AppUtils.startUndispatchedOrReturn(f, f, (r, c) -> 1 / 0));
        ScopeCoroutine n = new ScopeCoroutine();
        assertNull(AppUtils.startUndispatchedOrReturn(n, n, (r, c) -> null));
        // A null result is returned as null and leaves the coroutine's state at JobStates.NULL.
        assertSame(JobStates.NULL, n.state);
    }

    @Test
    public void drawablesLocaleAndEmojiConfig() {
        App app = App.get();
        assertNotNull(AppUtils.getThemedDrawable(app, app, R.drawable.ic_play, app.getTheme()));
        assertEquals(app.getResources().getConfiguration().getLocales().get(0),
                AppUtils.getLocaleCompat(app.getResources().getConfiguration()));
        // With no emoji font provider registered yet, no config is made.
        assertNull(AppUtils.createEmojiConfig(app));
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "fonts.emoji";
        provider.packageName = "fonts.pkg";
        provider.applicationInfo = new ApplicationInfo();
        // The provider is flagged as a system app and its package given one signature;
        // createEmojiConfig then builds a request naming the provider's authority and carrying
        // that signature as its certificate.
        provider.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        ResolveInfo resolve = new ResolveInfo();
        resolve.providerInfo = provider;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), resolve);
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = "fonts.pkg";
        pkg.signingInfo = new SigningInfo();
        shadowOf(pkg.signingInfo).setSignatures(new Signature[]{new Signature(new byte[]{1, 2})});
        shadowOf(app.getPackageManager()).installPackage(pkg);
        font.FontRequest request = AppUtils.createEmojiConfig(app).loader.request;
        assertEquals("fonts.emoji", request.providerAuthority);
        assertArrayEquals(new byte[]{1, 2}, request.certificates.get(0).get(0));
    }
}
