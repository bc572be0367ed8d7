/*
 * Static helpers used across the app, plus one abstract HTTP hook: subclasses implement execute,
 * and httpGetSimple, httpGet and httpPost fill a RequestBuilder and pass the built Request to it.
 * The other helpers fall into independent groups: themed drawable lookup, byte-order and 16-byte
 * XOR helpers, a carry-less 128-bit multiply, bytecode frame type tags, cache and storage folders,
 * file copy, read and delete, duration encoding, coroutine completion and small argument checks.
 * The drawable helpers share one static flag that turns off the theme path after a
 * NoClassDefFoundError. Directory getters create their folders on demand; getCacheDirectory's
 * configurable root feeds the thunder and jpa folders, while the others sit under the app's own
 * cache dir.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;

import androidx.emoji2.text.EmojiConfig;
import androidx.emoji2.text.FontMetadataLoader;
import androidx.lifecycle.MessageBuilders;
import androidx.media3.exoplayer.mediacodec.Locales;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import kotlin.jvm.functions.Function2;

import com.fongmi.android.tv.App;
import builder.RequestBuilder;
import bytecode.ConstantPool;
import collections.CollectionBuilder;
import common.FileComparator;
import common.Names;
import compat.ContextDrawables;
import coroutines.ScopeCoroutine;
import duration.DurationCompanion;
import duration.DurationSupport;
import duration.DurationUnit;
import exceptions.RequestException;
import font.FontRequest;
import helpers.MiscHelpers;
import intrinsics.CoroutineSingletons;
import jobs.CompletedExceptionally;
import jobs.JobStates;
import ranges.IntProgression;
import request.Request;
import resources.ResourcesHelper;
import response.Response;
import settings.RequestSettings;
import shared.SharedHelpers;
import signatures.SignatureHelper;
import supplier.MemoizingSupplier;
import supplier.NonSerializableMemoizingSupplier;
import supplier.Supplier;
import text.Messages;
import token.StringToken;
import tokenizer.Tokenizer;
import wrapper.ThemedContextWrapper;

public abstract class AppUtils {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Starts true and is set to false the first time getDrawableWithTheme throws
     * NoClassDefFoundError; no shown code sets it back, so after that every getThemedDrawable call
     * goes straight to the ResourcesHelper path. Volatile so the change is seen by other threads.
     */
    public static volatile boolean sThemeApiAvailable = true;

    /**
     * Uses the shared settings field when it has been set, otherwise RequestSettings.DEFAULT, and
     * sends no extra headers.
     */
    public Response httpGetSimple(String url) throws RequestException, IOException {
        RequestSettings settings = com.bumptech.glide.EntityInsertAdapter.requestSettings;
        if (settings == null) {
            settings = RequestSettings.DEFAULT;
        }
        return httpGet(url, null, settings);
    }

    public Response httpGet(String url, Map<String, List<String>> headers, RequestSettings settings)
            throws RequestException, IOException {
        // The builder's header map is cleared before copying, so a null headers argument sends no
        // extra headers rather than failing.
        RequestBuilder builder = new RequestBuilder(2);
        builder.method = "GET";
        builder.url = url;
        Map<String, List<String>> headerMap = builder.headers;
        headerMap.clear();
        if (headers != null) {
            headerMap.putAll(headers);
        }
        builder.settings = settings;
        return execute(new Request(builder));
    }

    public Response httpPost(String url, Map<String, List<String>> headers, byte[] body, RequestSettings settings)
            throws RequestException, IOException {
        // Caller headers are copied into a new map, so the caller's map is never changed by adding
        // Content-Type below.
        Map<String, List<String>> headerMap = new HashMap<>();
        if (headers != null) {
            headerMap.putAll(headers);
        }
        // Put after the copy, so it replaces a caller value stored under the exact key
        // "Content-Type"; HashMap keys are case-sensitive, so a "content-type" entry would stay
        // alongside it.
        headerMap.put(
                "Content-Type",
                Collections.singletonList("application/json")
        );

        RequestBuilder builder = new RequestBuilder(2);
        builder.method = "POST";
        builder.url = url;
        builder.body = body;
        Map<String, List<String>> headerMap1 = builder.headers;
        headerMap1.clear();
        headerMap1.putAll(headerMap);
        builder.settings = settings;
        return execute(new Request(builder));
    }

    /**
     * Single transport point: httpGetSimple, httpGet and httpPost all end here with a fully built
     * Request, and its exceptions pass straight through to their callers.
     */
    public abstract Response execute(
            Request request) throws RequestException, IOException;

    /**
     * Marks the builder read-only after checkIsMutable has run on it; a builder with size zero or
     * less is swapped for the shared CollectionBuilder.EMPTY instead of being returned itself.
     */
    public static CollectionBuilder
    build(CollectionBuilder builder) {
        builder.checkIsMutable();
        builder.isReadOnly = true;
        if (builder.size <= 0) {
            return CollectionBuilder.EMPTY;
        }
        return builder;
    }

    /**
     * Tries the themed inflation first. NoClassDefFoundError disables that path for good.
     * IllegalStateException falls back to an unthemed ContextDrawables lookup only when context
     * belongs to a different package than appContext, otherwise it is rethrown.
     * Resources.NotFoundException and the disabled flag both continue to ResourcesHelper, using
     * context's own theme when theme is null.
     */
    public static Drawable getThemedDrawable(Context appContext, Context context, int resId,
                                             Resources.Theme theme) {
        try {
            if (sThemeApiAvailable) {
                return getDrawableWithTheme(context, resId, theme);
            }
        } catch (NoClassDefFoundError e) {
            sThemeApiAvailable = false; //no need to check again later.
        } catch (IllegalStateException e) {
            if (!appContext.getPackageName().equals(context.getPackageName())) {
                return ContextDrawables.getDrawable(context, resId);
            }
            throw e;
        } catch (Resources.NotFoundException e) {
            // fall through to the resources lookup below
        }
        Resources.Theme actualTheme = theme;
        if (actualTheme == null) {
            //use the current context's theme.
            actualTheme = context.getTheme();
        }
        Resources resources = context.getResources();
        return ResourcesHelper.getDrawable(resources, resId, actualTheme);
    }

    /**
     * With a null theme the context is used unchanged; otherwise a ThemedContextWrapper carries
     * the theme and that theme's resource configuration, so the drawable resolves against them.
     */
    public static Drawable getDrawableWithTheme(Context context, int resId, Resources.Theme theme) {
        if (theme != null) {
            // Wrap the context so the drawable is inflated against the given theme
            ThemedContextWrapper wrapper = new ThemedContextWrapper(context);
            wrapper.theme = theme;
            wrapper.applyOverrideConfiguration(theme.getResources().getConfiguration());
            context = wrapper;
        }
        return SharedHelpers.getDrawable(context, resId);
    }

    /**
     * Each byte is masked with 0xff so sign extension of a negative byte cannot set the higher
     * bits. Example: bytes 01 02 03 04 starting at begin give 0x04030201. Needs begin + 3 to be a
     * valid index.
     */
    public static int readIntLittleEndian(int begin, byte[] data) {
        return
                (data[begin] & 0xff) |
                        ((data[begin + 1] & 0xff) << 8) |
                        ((data[begin + 2] & 0xff) << 16) |
                        ((data[begin + 3] & 0xff) << 24)
                ;
    }

    /**
     * The first byte needs no mask because shifting it left 24 pushes its sign-extended bits out
     * of the int. Example: bytes 01 02 03 04 give 0x01020304.
     */
    public static int readIntBigEndian(int begin, byte[] data) {
        return
                (data[begin] << 24) |
                        ((data[begin + 1] & 0xff) << 16) |
                        ((data[begin + 2] & 0xff) << 8) |
                        (data[begin + 3] & 0xff);
    }

    /**
     * Writes four bytes at start..start+3, most significant first; the (byte) casts keep only the
     * low 8 bits of each shifted value, so 0x01020304 becomes 01 02 03 04.
     */
    public static void writeIntBigEndian(int value, byte[] data, int start) {
        data[start] = (byte) (value >>> 24);
        data[start + 1] = (byte) (value >>> 16);
        data[start + 2] = (byte) (value >>> 8);
        data[start + 3] = (byte) value;
    }

    /**
     * Same four positions as writeIntBigEndian but least significant byte first: 0x01020304
     * becomes 04 03 02 01.
     */
    public static void writeIntLittleEndian(int value, byte[] data, int start) {
        data[start] = (byte) value;
        data[start + 1] = (byte) (value >>> 8);
        data[start + 2] = (byte) (value >>> 16);
        data[start + 3] = (byte) (value >>> 24);
    }

    /**
     * Occupies eight bytes: the high 32 bits go to start..start+3 and the low 32 bits to
     * start+4..start+7, so 0x0102030405060708 becomes 01 02 03 04 05 06 07 08.
     */
    public static void writeLongBigEndian(byte[] data, int start, long value) {
        writeIntBigEndian((int) (value >>> 32), data, start);
        writeIntBigEndian((int) value, data, start + 4);
    }

    /**
     * listFiles returns null when parent is not a readable directory; that case gives a new,
     * mutable empty ArrayList, while success gives a fixed-size Arrays.asList view of the sorted
     * array.
     */
    public static List<File> listFilesSorted(File parent) {
        File[] result = parent.listFiles();
        if (result != null) {
            Arrays.sort(result, new FileComparator(0));
        }
        return (result == null) ? new ArrayList<>() : Arrays.asList(result);
    }

    public static String getExternalStoragePath() {
        File externalStorage = Environment.getExternalStorageDirectory();
        return externalStorage.getAbsolutePath();
    }

    public static void requireNotNull(Object value) {
        if (value == null) {
            throw new ValidationException("Object must not be null");
        }
    }

    public static void requireNotEmptyWithMessage(String str, String message) {
        if (str == null || str.length() == 0) {
            throw new ValidationException(message);
        }
    }

    public static void requireNotEmptyString(String str) {
        if (str == null || str.length() == 0) {
            throw new ValidationException("String must not be empty");
        }
    }

    public static void requireTrue(boolean value) {
        if (!value) throw new ValidationException("Must be true");
    }

    /**
     * Accepts 2 through 36 inclusive; any other radix throws IllegalArgumentException whose
     * message includes the bad value and the allowed range.
     */
    public static void checkRadix(int i) {
        if (!(i >= 2 && i <= 36)) {
            throw new IllegalArgumentException(
                    Messages.build(
                            i, "radix ", " was not in valid range "
                    ).append(new IntProgression(2, 36, 1)).toString()
            );
        }
    }

    /**
     * Uses the same tags as getFrameTypeName and getTypeTag, where 3 is double and 4 is long.
     */
    public static boolean isWideType(int type) {
        return type == 3 /*double*/ || type == 4 /*long*/;
    }

    /**
     * Reads a stored path under "thunder_cache_dir", with the internal cache path as the default.
     * The internal cache dir is returned when the stored value equals it or names a path that does
     * not exist, so a removed custom folder falls back quietly; this method never creates the
     * folder.
     */
    public static File getCacheDirectory() {
        File internal = App.get().getCacheDir();
        String external = SharedHelpers.getString(
                "thunder_cache_dir",
                internal.getAbsolutePath()
        );

        if (external.equals(internal.getAbsolutePath())) {
            return internal;
        } else {
            File file = new File(external);
            if (!file.exists()) {
                return internal;
            }
            return file;
        }
    }

    public static File getCacheDir2() {
        return App.get().getCacheDir();
    }

    /**
     * Resolves under the configurable cache root, not the app cache dir, and creates both the
     * thunder folder and the named subfolder; mkdirs results are not checked, so the returned
     * folder may still be missing if creation fails.
     */
    public static File getThunderDir(String name) {
        String parent = MessageBuilders.join(
                new StringBuilder().append(getCacheDirectory()), File.separator, "thunder"
        );
        File thunder = new File(parent);
        if (!thunder.exists()) {
            thunder.mkdirs();
        }

        File cache = new File(thunder, name);
        if (!cache.exists()) {
            cache.mkdirs();
        }

        return cache;
    }

    /**
     * Only the epg folder is created; the returned File for name is not created.
     */
    public static File getEpgFile(String name) {
        String parent = MessageBuilders.join(
                new StringBuilder().append(getCacheDir2()), File.separator, "epg"
        );
        File epg = new File(parent);
        if (!epg.exists()) {
            epg.mkdirs();
        }

        File cache = new File(epg, name);
        return cache;
    }

    /**
     * Creates nothing; the path sits directly in the app cache dir.
     */
    public static File getCacheFile(String name) {
        File cache = new File(getCacheDir2(), name);
        return cache;
    }

    /**
     * The name goes through Names.toFileName before ".jar" is appended, and getJarDir creates the
     * jar folder.
     */
    public static File getJarFile(String name) {
        File jar = new File(getJarDir(), Names.toFileName(name).concat(".jar"));
        return jar;
    }

    public static File getJsFile(String pathname) {
        String parent = MessageBuilders.join(
                new StringBuilder().append(getCacheDir2()), File.separator, "js");
        File js = new File(parent);
        if (!js.exists()) {
            js.mkdirs();
        }

        File cache = new File(js, pathname);
        return cache;
    }

    /**
     * An int[] is widened element by element into a new long[] ({1, -2} gives {1L, -2L}); a long[]
     * is returned as the same instance, not a copy; any other input, null included, gives null.
     */
    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] ints = (int[]) serializable;
            long[] longs = new long[ints.length];
            for (int i = 0; i < ints.length; i++) {
                longs[i] = ints[i];
            }
            return longs;
        } else if (serializable instanceof long[]) {
            return (long[]) serializable;
        } else {
            return null;
        }
    }

    /**
     * Carry-less multiplication of two 64-bit values, keeping the low 64 bits.
     */
    public static long carrylessMultiply(long x, long y) {
        // Each operand is split into four lanes holding every fourth bit, so set bits inside a
        // lane are four apart and ordinary integer multiplication can stand in for XOR
        // accumulation; each output mask keeps only the lane that its combination of input lanes
        // lands in.
        long x0 = x & 0x1111111111111111L;
        long x1 = x & 0x2222222222222222L;
        long x2 = x & 0x4444444444444444L;
        long x3 = x & 0x8888888888888888L;
        long y0 = y & 0x1111111111111111L;
        long y1 = y & 0x2222222222222222L;
        long y2 = y & 0x4444444444444444L;
        long y3 = y & 0x8888888888888888L;
        return (x0 * y0 ^ x1 * y3 ^ x2 * y2 ^ x3 * y1) & 0x1111111111111111L
                | (x0 * y1 ^ x1 * y0 ^ x2 * y3 ^ x3 * y2) & 0x2222222222222222L
                | (x0 * y2 ^ x1 * y1 ^ x2 * y0 ^ x3 * y3) & 0x4444444444444444L
                | (x0 * y3 ^ x1 * y2 ^ x2 * y1 ^ x3 * y0) & 0x8888888888888888L;
    }

    /**
     * Multiplies the 128-bit field element in block by factor and stores the result in block.
     */
    public static void multiplyGcmBlock(long[] block, long[] factor) {
        long x0 = block[0];
        long x1 = block[1];
        long y0 = factor[0];
        long y1 = factor[1];

        // carrylessMultiply keeps only the low 64 bits, so multiplying the bit-reversed operands
        // and reversing the result gives the high 64 bits of each 128-bit partial product.
        long rx0 = Long.reverse(x0);
        long rx1 = Long.reverse(x1);
        long ry0 = Long.reverse(y0);
        long ry1 = Long.reverse(y1);
        long h0 = Long.reverse(carrylessMultiply(rx0, ry0));
        long h1 = carrylessMultiply(x0, y0) << 1;
        long h2 = Long.reverse(carrylessMultiply(rx1, ry1));
        long low = carrylessMultiply(x1, y1);
        long h3 = low << 1;
        // Three products per half (x0*y0, x1*y1 and (x0^x1)*(y0^y1)) are enough, because XORing
        // out the first two from the third recovers the cross term.
        long h4 = Long.reverse(carrylessMultiply(rx0 ^ rx1, ry0 ^ ry1));
        long mid = carrylessMultiply(x0 ^ x1, y0 ^ y1) << 1 ^ (h2 ^ h1 ^ h3) ^ (low << 63 ^ low << 58);

        // The shift-and-XOR steps reduce the combined product back into two longs written over
        // block; they depend on the bit-reversed layout above, so no single shift amount can be
        // changed on its own. factor is only read.
        block[0] = h0 ^ (mid >>> 2 ^ (mid >>> 1 ^ mid) ^ mid >>> 7);
        block[1] = mid << 57 ^ (mid << 63 ^ mid << 62)
                ^ (h4 ^ (h1 ^ h0 ^ h2) ^ (h3 ^ h3 >>> 1 ^ h3 >>> 2 ^ h3 >>> 7));
    }

    public static CollectionBuilder createCollectionBuilder() {
        return new CollectionBuilder(10);
    }

    /**
     * Identical chars match even when ignoreCase is false. For case-insensitive compares the
     * uppercase forms are checked first, then the lowercase of those uppercase forms, which
     * catches characters whose uppercase forms differ but share a lowercase form.
     */
    public static final boolean charEqualsIgnoreCase(char char1, char char2, boolean ignoreCase) {
        if (char1 == char2) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char c1 = Character.toUpperCase(char1);
        char c2 = Character.toUpperCase(char2);
        return (c1 == c2) || (Character.toLowerCase(c1) == Character.toLowerCase(c2));
    }

    /**
     * The input stream is closed by writeStreamToFile's try-with-resources, even if the copy
     * fails.
     */
    public static void copyFileTo(File file, File targetFile) throws IOException {
        InputStream stream = new FileInputStream(file);
        writeStreamToFile(targetFile, stream);
    }

    /**
     * The target goes through makeWorldWritable first, which creates it if missing and sets its
     * permissions; FileOutputStream then truncates it. Data is copied in 16 KiB chunks until read
     * returns -1, and both streams are closed on return or on an exception.
     */
    public static void writeStreamToFile(File file, InputStream file2) throws IOException {
        try (InputStream input = file2; FileOutputStream fileOutputStream = new FileOutputStream(makeWorldWritable(file))) {
            byte[] buffer = new byte[16384];
            while (true) {
                int read = file2.read(buffer);
                if (read != -1) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Children are deleted before their parent because File.delete cannot remove a directory that
     * still has entries. Only successful deletes are logged; failures are silently skipped, and a
     * null file does nothing.
     */
    public static void deleteRecursively(File file) {
        if (file == null) {
            return;
        }
        if (file.isDirectory()) {
            for (File child : listFilesSorted(file)) {
                deleteRecursively(child);
            }
        }
        if (file.delete()) {
            Log.d("AppUtils", "Deleted:" + file.getAbsolutePath());
        }
    }

    /**
     * Passing false as ownerOnly grants read, write and execute to all users, not just the owner.
     * Any exception, including an IOException from createNewFile, is printed and the same File is
     * still returned, so callers cannot tell whether these steps succeeded.
     */
    public static File makeWorldWritable(File file) {
        try {
            if (!file.canWrite()) {
                file.setWritable(true);
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            file.setReadable(true, false);
            file.setWritable(true, false);
            file.setExecutable(true, false);
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return file;
        }
    }

    /**
     * Lives directly under external storage rather than the app cache, and is created when
     * missing.
     */
    public static File getTvDir() {
        File externalStorage = Environment.getExternalStorageDirectory();
        File parent = new File(MessageBuilders.join(
                new StringBuilder().append(externalStorage), File.separator, "TV"
        ));
        if (!parent.exists()) {
            parent.mkdirs();
        }
        return parent;
    }

    public static File getPyDir() {
        File py = new File(MessageBuilders.join(
                new StringBuilder().append(getCacheDir2()), File.separator, "py"
        ));
        if (!py.exists()) {
            py.mkdirs();
        }
        return py;
    }

    /**
     * Like getThunderDir, this folder follows the configurable cache root from getCacheDirectory;
     * py, js, epg and jar use the fixed app cache dir.
     */
    public static File getJpaDir() {
        File jpa = new File(MessageBuilders.join(
                new StringBuilder().append(getCacheDirectory()), File.separator, "jpa"
        ));
        if (!jpa.exists()) {
            jpa.mkdirs();
        }
        return jpa;
    }

    public static File getJarDir() {
        File jar = new File(MessageBuilders.join(
                new StringBuilder().append(getCacheDir2()), File.separator, "jar"
        ));
        if (!jar.exists()) {
            jar.mkdirs();
        }
        return jar;
    }

    /**
     * Decodes as UTF-8. A missing or unreadable file gives an empty string instead of an
     * exception.
     */
    public static String readFileAsString(File file) {
        try (
                InputStream inputStream = new FileInputStream(file)
        ) {
            return new String(readAllBytes(inputStream), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * The caller keeps ownership of inputStream: it is read to the end but not closed here. Only
     * the internal buffer is closed.
     */
    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        try (ByteArrayOutputStream buffer = new ByteArrayOutputStream()) {
            byte[] chunk = new byte[16 * 1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(chunk)) != -1) {
                buffer.write(chunk, 0, bytesRead);
            }
            return buffer.toByteArray();
        }
    }

    /**
     * Existing content is replaced, not appended, after makeWorldWritable has created the file if
     * needed.
     */
    public static void writeBytesToFile(File file, byte[] data) throws IOException {
        try (FileOutputStream stream = new FileOutputStream(makeWorldWritable(file))) {
            stream.write(data);
            stream.flush();
        }
    }

    /**
     * XORs exactly 16 bytes of data into block in place, four per pass (i = 0, 4, 8, 12); both
     * arrays need at least 16 bytes.
     */
    public static void xorBlock(byte[] block, byte[] data) {
        int i = 0;
        do {
            block[i] ^= data[i];
            block[i + 1] ^= data[i + 1];
            block[i + 2] ^= data[i + 2];
            block[i + 3] ^= data[i + 3];
            i += 4;
        } while (i < 16);
    }

    /**
     * Same 16-byte XOR, but data is read from dataOffset..dataOffset+15, so data needs at least
     * dataOffset + 16 bytes.
     */
    public static void xorBlockWithOffset(byte[] block, byte[] data, int dataOffset) {
        for (int i = 0; i < 16; i += 4) {
            block[i] ^= data[dataOffset + i];
            block[i + 1] ^= data[dataOffset + i + 1];
            block[i + 2] ^= data[dataOffset + i + 2];
            block[i + 3] ^= data[dataOffset + i + 3];
        }
    }

    /**
     * Only the low 8 bits select the tag. Tag 7 is an object type whose upper bits are a
     * constant-pool index, resolved through getConstantString; unknown tags throw
     * IllegalArgumentException.
     */
    public static String getFrameTypeName(int type, ConstantPool verifier) {
        switch (type & 0xff) {
            case 0:
                return "top";
            case 1:
                return "int";
            case 2:
                return "float";
            case 3:
                return "double";
            case 4:
                return "long";
            case 5:
                return "null";
            case 6:
                return "uninitialized_this";
            case 7:
                return getConstantString(type, verifier);
            case 8:
                return "uninitialized";
            default:
                throw new IllegalArgumentException("bad type");
        }
    }

    public static final int getTypeTag(String descriptor, ConstantPool constantPool) {
        if (descriptor.length() == 1) {
            switch (descriptor.charAt(0)) {
                case 'F':
                    return 2;
                case 'B':
                case 'C':
                case 'S':
                case 'Z':
                case 'I':
                    return 1;
                case 'J':
                    return 4;
                case 'D':
                    return 3;
                default:
                    throw new IllegalArgumentException("bad type");
            }
        } else {
            return encodeObjectRef(constantPool.addClassInfo(descriptor));
        }
    }

    /**
     * Inverse of encodeObjectRef: the low byte must be 7, and ref >>> 8 is the entry index, so
     * 1287 reads entry 5.
     */
    public static final String getConstantString(int ref, ConstantPool verifier) {
        if ((ref & 0xff) != 7) {
            throw new IllegalArgumentException("expecting object type");
        }
        return (String) verifier.entries.getObject(ref >>> 8);
    }

    /**
     * Encodes the value as nanoseconds, or as clamped milliseconds when it does not fit;
     * the lowest bit marks which unit is used.
     */
    public static final long toDuration(int value, DurationUnit unit) {
        long rawValue;
        // Units up to SECONDS always go to nanoseconds. Larger units use nanoseconds only when the
        // value fits the limit converted into that unit; otherwise the value is stored in
        // milliseconds.
        if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
            rawValue = SharedHelpers.convertDurationUnit(value, unit, DurationUnit.NANOSECONDS) << 1;
            int companionMarker = DurationCompanion.marker;
            int supportMarker = DurationSupport.marker;
        } else {
            long longValue = value;
            DurationUnit nanoseconds = DurationUnit.NANOSECONDS;
            long maxInUnit = SharedHelpers.convertDurationUnit(4611686018426999999L, nanoseconds, unit);
            if (-maxInUnit <= longValue && longValue <= maxInUnit) {
                rawValue = SharedHelpers.convertDurationUnit(longValue, unit, nanoseconds) << 1;
                int companionMarker = DurationCompanion.marker;
                int supportMarker = DurationSupport.marker;
            } else {
                DurationUnit targetUnit = DurationUnit.MILLISECONDS;
                long millis = targetUnit.timeUnit.convert(longValue, unit.timeUnit);
                // Clamping keeps (millis << 1) + 1 inside the long range, so the shift cannot
                // overflow.
                if (millis < -4611686018427387903L) {
                    millis = -4611686018427387903L;
                } else if (millis > 4611686018427387903L) {
                    millis = 4611686018427387903L;
                }
                // The low bit tells the two encodings apart: nanoseconds n are stored as 2n with
                // bit 0 clear, milliseconds m as 2m + 1, so 7 ms is stored as 15.
                rawValue = (millis << 1) + 1L;
                int companionMarker = DurationCompanion.marker;
                int supportMarker = DurationSupport.marker;
            }
        }
        return rawValue;
    }

    /**
     * Suppliers that already memoize are returned unchanged, so they are never wrapped twice;
     * otherwise the wrapper type follows whether the delegate is Serializable.
     */
    public static Supplier memoize(Supplier delegate) {
        if (!(delegate instanceof NonSerializableMemoizingSupplier) && !(delegate instanceof MemoizingSupplier)) {
            return delegate instanceof Serializable
                    ? new MemoizingSupplier(delegate) : new NonSerializableMemoizingSupplier(delegate);
        }
        return delegate;
    }

    /**
     * The tokenizer is advanced before reading, so the returned token holds the string that
     * follows the current position.
     */
    public static StringToken readStringToken(Tokenizer tokenizer) {
        tokenizer.advance();
        String value = tokenizer.nextString();
        return new StringToken(value);
    }

    /**
     * Runs the block directly in the current thread and returns its result, or the suspended marker
     * while the coroutine still waits for children.
     */
    public static final Object startUndispatchedOrReturn(ScopeCoroutine coroutine,
            ScopeCoroutine receiver, Function2 block) throws Throwable {
        Object result;
        try {
            // Any throwable from the block is wrapped as a completion value instead of escaping,
            // so it goes through the same completion path as a normal result.
            result = block.invoke(receiver, coroutine);
        } catch (Throwable e) {
            result = new CompletedExceptionally(e, false);
        }
        Object outcome = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A suspended block returns the suspended marker unchanged. Otherwise the coroutine is
        // completed once. When it must still wait for children, the caller also gets the suspended
        // marker; an exceptional final state is rethrown; any other state is unboxed and returned.
        if (result != outcome) {
            Object state = coroutine.makeCompletingOnce(result);
            if (state != JobStates.COMPLETING_WAITING_CHILDREN) {
                if (state instanceof CompletedExceptionally) {
                    throw ((CompletedExceptionally) state).cause;
                }
                outcome = JobStates.unboxState(state);
            }
        }
        return outcome;
    }

    /**
     * The nested permutation steps rearrange the bits of value, then the spread result is split
     * into two longs holding every other bit (positions 1, 3, ..., 63): out[index] takes those
     * bits as they are, and out[index + 1] takes them after a one-bit left shift. out must have
     * room at index and index + 1.
     */
    public static void spreadBits(int index, long value, long[] out) {
        long spread = MiscHelpers.bitPermuteStep(1,
                MiscHelpers.bitPermuteStep(2,
                MiscHelpers.bitPermuteStep(4,
                MiscHelpers.bitPermuteStep(8,
                MiscHelpers.bitPermuteStep(16, value, 4294901760L), 280375465148160L),
                67555025218437360L), 868082074056920076L), 2459565876494606882L);
        out[index] = spread & 0xaaaaaaaaaaaaaaaaL;
        out[index + 1] = spread << 1 & 0xaaaaaaaaaaaaaaaaL;
    }

    public static void assertMainThread() {
        // Compares the main Looper with the calling thread's Looper; a thread with no Looper gets
        // null here and so also fails.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }

    public static List singletonListOf(Object element) {
        List list = Collections.singletonList(element);
        return list;
    }

    /**
     * The alphabet has exactly 64 characters, so nextInt(64) can pick every one of them with equal
     * chance. Length 0 gives an empty string, and a negative length makes the StringBuilder
     * constructor throw.
     */
    public static String randomString(int length, Random random) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".charAt(random.nextInt(64)));
        }
        return builder.toString();
    }

    public static File resolveStorageFile(String path) {
        // Every "file:/" occurrence is removed, not just a leading one. Example: "file:/TV/a.json"
        // becomes "TV/a.json", which is looked up under external storage first; if that file does
        // not exist, the relative path itself is returned unchecked.
        String relative = path.replace("file:/", "");
        File file = new File(Environment.getExternalStorageDirectory(), relative);
        return !file.exists() ? new File(relative) : file;
    }

    public static EmojiConfig createEmojiConfig(Context context) {
        SignatureHelper helper = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? new androidx.emoji2.text.SignatureHelperApi28(17) : new SignatureHelper(17);
        PackageManager packageManager = context.getPackageManager();
        MiscHelpers.checkNotNull(packageManager, "Package manager required to locate emoji font provider");
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        // Use the first provider that belongs to a system app
        ProviderInfo info = null;
        for (ResolveInfo resolveInfo : packageManager.queryIntentContentProviders(intent, 0)) {
            ProviderInfo candidate = resolveInfo.providerInfo;
            if (candidate == null) {
                continue;
            }
            ApplicationInfo applicationInfo = candidate.applicationInfo;
            if (applicationInfo != null
                    && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                info = candidate;
                break;
            }
        }
        FontRequest request;
        if (info != null) {
            try {
                String authority = info.authority;
                String packageName = info.packageName;
                Signature[] signatures = helper.getSigningSignatures(packageManager, packageName);
                // All signing certificates of the provider package go into one set, wrapped as a
                // single-entry list as FontRequest expects.
                List<byte[]> certificates = new ArrayList<>();
                for (Signature signature : signatures) {
                    certificates.add(signature.toByteArray());
                }
                request = new FontRequest(authority, packageName, "emojicompat-emoji-font",
                        Collections.singletonList(certificates));
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                request = null;
            }
        } else {
            request = null;
        }
        // Null is returned both when no system provider exists and when the provider package
        // cannot be found.
        return request != null ? new EmojiConfig(new FontMetadataLoader(context, request)) : null;
    }

    /**
     * Formatter prints a Byte with %x as its unsigned value, so each byte becomes exactly two
     * lowercase digits: {0x0a, (byte) 0xff} gives "0aff". An empty array gives "".
     */
    public static String toHex(byte[] data) {
        StringBuilder builder = new StringBuilder(data.length * 2);
        for (int i = 0; i < data.length; i++) {
            builder.append(String.format("%02x", Byte.valueOf(data[i])));
        }
        return builder.toString();
    }

    public static final Locale getLocaleCompat(Configuration configuration) {
        Locale locale;
        // From API 24 the first entry of the configuration's LocaleList is used; older versions
        // read the single deprecated locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = Locales.first(configuration.getLocales());
        } else {
            locale = configuration.locale;
        }
        return locale;
    }

    /**
     * Packs a constant-pool index above the object tag 7, and only its low 16 bits are kept: index
     * 5 gives (5 << 8) | 7 = 1287, while 65539 also gives 1031, the same as index 3.
     */
    public static final int encodeObjectRef(int index) {
        return ((index & 0xffff) << 8) | 7;
    }

}
