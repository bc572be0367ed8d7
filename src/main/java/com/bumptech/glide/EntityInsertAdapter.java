/*
 * Static helpers for several unrelated jobs, plus abstract hooks that subclasses fill in. The
 * arithmetic helpers do checked addition, saturating multiplication, division with a chosen
 * rounding mode, binary GCD and byte narrowing. Other helpers size grid items for the screen, run
 * a Rhino JavaScript function, find a root cause and map view visibility. The SQLite helpers run
 * the subclass's SQL and read back row ids through changes() and last_insert_rowid(). The popup
 * helpers use API 23 calls when present and fall back to reflection below that; they cache each
 * reflective lookup in static fields behind a flag, so the lookup runs once per process even if it
 * fails.
 */
package com.bumptech.glide;

import android.os.Build;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.lifecycle.MessageBuilders;

import base.Host;

import builders.ListBuilders;

import callback.LifecycleCallback;

import checks.NullChecks;

import collections.LongList;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Style;

import compat.DisplayApi30;

import display.Screen;

import entries.Entry;
import entries.EntryReader;

import helper.Helper;

import lazy.LazyHolder;
import lazy.LazyMode;
import lazy.LazyValue;

import pending.Element;
import pending.ListenerEntry;
import pending.Row;

import popup.PopupView;

import prefs.Metrics;

import resources.Closeables;

import select.ElementList;
import select.Query;

import settings.PlayerSettings;

import sqlite.Connection;
import sqlite.Statement;

import supply.Supplier;

import support.Factory;
import support.Filter;
import support.SharedHelper;

import text.Strings;

import tree.ClassIterator;
import tree.TreeElement;

import validation.ArgumentChecks;

import widget.PopupWindowApi23;

import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.ScriptableObject;

public abstract class EntityInsertAdapter implements LifecycleCallback {
      public static SharedHelper requestSettings;
      public static boolean layoutTypeMethodFetched;
      public static Helper helper;
      public static Factory factory;
      /**
       * Set after the first attempt to look up mOverlapAnchor, whether or not it succeeded, so the
       * lookup is never retried.
       */
      public static boolean overlapAnchorFieldFetched;
      /**
       * The reflected mOverlapAnchor field, or null when the lookup failed; a null here turns the
       * pre-23 setter into a no-op.
       */
      public static Field overlapAnchorField;
      /**
       * The reflected setWindowLayoutType method, cached the same way behind layoutTypeMethodFetched.
       */
      public static Method setWindowLayoutTypeMethod;

      /**
       * Returns x + y or throws ArithmeticException on overflow. For example, Long.MAX_VALUE + 1
       * wraps to Long.MIN_VALUE: x ^ y is non-negative because the signs match, and x ^ l is
       * negative because the sign flipped, so the check throws.
       */
      public static long checkedAdd (long x,long y){
            long l = x + y;
            // Overflow only when both operands share a sign that the sum does not
            if (!((x ^ y) < 0L | (x ^ l) >= 0L)) {
                  throw new ArithmeticException(Strings.concat(MessageBuilders.startMessage(x, "overflow: checkedAdd(", ", "), y, ")"));
            }
            return l;
      }

      /**
       * Returns {width, height} in pixels for one grid item. The span columns share the screen
       * width after a 32dp base margin, 16dp for each gap, any cutout inset and, for oval styles,
       * 16dp more per column. If dpToPx maps 1dp to 1px, span 5 on a 1080px screen with no cutout
       * gives min3 = 64 + 32 = 96 and width (1080 - 96) / 5 = 196; a ratio of 0.75 then gives
       * height 261.
       */
      public static int[] gridItemSize (Host activity,Style style){
            // Landscape uses one column fewer than spanCount reports.
            int span = style.isLand() ? spanCount(activity) - 1 : spanCount(activity);
            int base = Screen.dpToPx(32);
            int min = Screen.dpToPx((span - 1) * 16) + base;
            int size = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                  // API 30+ gets the display through DisplayApi30, while API 29 uses the
                  // WindowManager default display. getCutout() returns null when the display has
                  // no cutout, so size then stays 0.
                  DisplayCutout cutout = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? DisplayApi30.getDisplay(activity) : ((WindowManager) activity.getSystemService(android.content.Context.WINDOW_SERVICE)).getDefaultDisplay()).getCutout();
                  if (cutout != null) {
                        size = cutout.getSafeInsetLeft() + cutout.getSafeInsetRight();
                  }
            }
            int min2 = min + size;
            int min3 = style.isOval() ? min2 + Screen.dpToPx(span * 16) : min2;
            int[] result = new int[2];
            // Integer division drops the remainder, so a few pixels of the width can go unused.
            result[0] = (Screen.getScreenWidth(activity) - min3) / span;
            result[1] = (int) (result[0] / style.getRatio());
            return result;
      }

      /**
       * Evaluates script in a fresh Rhino scope, then calls the global function named functionName
       * with values and returns the result as a string. Optimization level -1 makes Rhino
       * interpret the script rather than compile it to classes. initSafeStandardObjects leaves out
       * Java package access.
       */
      public static String callFunction (String script,String functionName,String...values){
            try {
                  Context ctx = Context.enter();
                  ctx.setOptimizationLevel(-1);
                  ScriptableObject scope = ctx.initSafeStandardObjects();
                  ctx.evaluateString(scope, script, functionName, 1, null);
                  // Throws ClassCastException if the name is bound to something that is not a
                  // function.
                  Object result = ((Function) scope.get(functionName, scope)).call(ctx, scope, scope, values);
                  return result.toString();
            } finally {
                  Context.exit();
            }
      }

      /**
       * Walks getCause() until it returns null and returns the last throwable reached. For A
       * caused by B caused by C this returns C; a throwable with no cause is returned unchanged.
       */
      public static Throwable rootCause (Throwable throwable){
            if (throwable == null) {
                  throw new IllegalArgumentException("Cannot unwrap null throwable");
            }
            Throwable root = throwable;
            Throwable cause;
            for (; throwable != null; throwable = cause) {
                  cause = throwable.getCause();
                  root = throwable;
            }
            return root;
      }

      /**
       * The base is 7 for a tablet and 5 otherwise, plus 1 when smallestScreenWidthDp is at least
       * 600; the result is the absolute difference from Metrics.resolveSize("size", 2). For a
       * phone under 600dp the base stays 5, so a resolved value of 2 gives |2 - 5| = 3.
       */
      public static int spanCount (Host activity){
            int base = Screen.isTablet(activity) ? 7 : 5;
            int columns = (App.instance.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 1 : 0) + base;
            return Math.abs(Metrics.resolveSize("size", 2) - columns);
      }

      /**
       * Inserts each element with one prepared statement and returns one row id per element, in
       * input order. Null elements add -1 without touching the database, which keeps positions
       * aligned with the input; a null collection returns PlayerSettings.EMPTY.
       */
      public List insertAll(Connection connection, Collection args) {
            NullChecks.checkParameter(connection, "connection");
            if (args == null) {
                  return PlayerSettings.EMPTY;
            }
            LongList ids = ListBuilders.create();
            Statement prepare = connection.prepare(insertSql());
            try {
                  for (Object bindArgument : args) {
                        if (bindArgument != null) {
                              bind(prepare, bindArgument);
                              prepare.step();
                              // Resetting after each step lets the same compiled statement be
                              // rebound for the next element; the row id is read from the
                              // connection afterwards, not from this statement.
                              prepare.reset();
                              ids.add(Long.valueOf(lastInsertRowId(connection)));
                        } else {
                              ids.add(Long.valueOf(-1L));
                        }
                  }
            } catch (Throwable th) {
                  // Closing with the pending throwable keeps the original failure as the one
                  // rethrown on the next line.
                  Closeables.closeFinally(prepare, th);
                  throw th;
            }
            Closeables.closeFinally(prepare, null);
            return ListBuilders.build(ids);
      }

      /**
       * Searches only the children and their subtrees, never the view itself, and returns the
       * first match in child order; a view that is not a ViewGroup yields null.
       */
      public static View findViewInChildren (int id,View view){
            if (!(view instanceof ViewGroup)) {
                  return null;
            }
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                  View found = group.getChildAt(i).findViewById(id);
                  if (found != null) {
                        return found;
                  }
            }
            return null;
      }

      /**
       * Wraps producer in a LazyHolder with the default mode; the holder's fields are set directly
       * after construction.
       */
      public static LazyValue lazyOf (Function0 producer){
            LazyMode mode = LazyMode.DEFAULT;
            LazyHolder initializer = new LazyHolder(0);
            initializer.initializer = producer;
            initializer.mode = mode;
            return initializer;
      }

      /**
       * Divides p by q and rounds the truncated quotient according to mode; q == 0 throws
       * ArithmeticException at the division. For p = -7, q = 2: div = -3, rem = -1, signum = -1,
       * so FLOOR steps to -4 while DOWN and CEILING keep -3.
       */
      public static long divide (long p,long q,RoundingMode mode){
            Objects.requireNonNull(mode);
            long div = p / q;
            long rem = p - q * div;
            if (rem == 0L) {
                  return div;
            }
            // (p ^ q) >> 63 is 0 when the signs agree and -1 when they differ; OR-ing with 1 turns
            // this into +1 or -1, the direction away from zero.
            int signum = (int) ((p ^ q) >> 63) | 1;
            boolean increment;
            switch (mode) {
                  case UNNECESSARY:
                        if (rem != 0L) {
                              throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                        }
                        return div;
                  case DOWN:
                        increment = false;
                        break;
                  case FLOOR:
                        increment = signum < 0;
                        break;
                  case UP:
                        increment = true;
                        break;
                  case CEILING:
                        increment = signum > 0;
                        break;
                  case HALF_DOWN:
                  case HALF_UP:
                  case HALF_EVEN:
                        long absRem = Math.abs(rem);
                        // Compares the remainder with the distance to the next multiple: negative
                        // means below half, zero an exact tie. For 7 / 2, absRem = 1 and |q| -
                        // absRem = 1, a tie; HALF_EVEN sees div = 3 is odd and rounds to 4.
                        long absDiff = absRem - (Math.abs(q) - absRem);
                        if (absDiff == 0L) {
                              increment = mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (1L & div) != 0L);
                        } else {
                              increment = absDiff > 0L;
                        }
                        break;
                  default:
                        throw new AssertionError();
            }
            return increment ? div + (long) signum : div;
      }

      // Saturates to Long.MAX_VALUE or Long.MIN_VALUE on overflow
      public static long saturatedMultiply (long a,long b){
            // Counting leading zeros of each value and of its complement measures how many bits
            // each actually uses. A total above 65 guarantees the product fits in 64 bits, so
            // plain multiplication is exact.
            int leadingZeros = Long.numberOfLeadingZeros(a) + Long.numberOfLeadingZeros(~a) + Long.numberOfLeadingZeros(b) + Long.numberOfLeadingZeros(~b);
            if (leadingZeros > 65) {
                  return a * b;
            }
            // The limit is Long.MAX_VALUE when the signs agree; when they differ, adding 1 wraps
            // it to Long.MIN_VALUE.
            long limit = ((a ^ b) >>> 63) + Long.MAX_VALUE;
            // A total below 64 always overflows, as does MIN_VALUE times a negative; in the
            // remaining cases, dividing the product back by a detects wraparound.
            return ((leadingZeros < 64) | ((b == Long.MIN_VALUE) & (a < 0))) ? limit : (a == 0 || (a * b) / a == b) ? a * b : limit;
      }

      // Binary GCD
      public static long gcd (long a,long b){
            Values.checkNonNegative("a", a);
            Values.checkNonNegative("b", b);
            // When either value is zero the other is returned, so gcd(0, 0) is 0.
            if (a == 0) {
                  return b;
            }
            if (b == 0) {
                  return a;
            }
            // Common factors of two are stripped here and restored at the end by shifting by the
            // smaller count.
            int aTwos = Long.numberOfTrailingZeros(a);
            long a2 = a >> aTwos;
            int bTwos = Long.numberOfTrailingZeros(b);
            long b2 = b >> bTwos;
            while (a2 != b2) {
                  long delta = a2 - b2;
                  // minDeltaOrZero equals delta when it is negative and 0 otherwise, so a2 becomes
                  // |delta| and b2 becomes the smaller value. Trace gcd(12, 18): a2 = 3, b2 = 9,
                  // delta = -6, giving a2 = 6 >> 1 = 3 and b2 = 3; the loop ends and 3 << 1 = 6.
                  long minDeltaOrZero = delta & (delta >> 63);
                  a2 = (delta - minDeltaOrZero) - minDeltaOrZero;
                  b2 += minDeltaOrZero;
                  a2 >>= Long.numberOfTrailingZeros(a2);
            }
            return a2 << Math.min(aTwos, bTwos);
      }

      /**
       * Returns the row id of the last insert on this connection, or -1 when the most recent
       * statement changed no rows. Both reads are per connection, so call it right after the
       * insert, on the same connection.
       */
      public static final long lastInsertRowId(Connection connection) {
            NullChecks.checkParameter(connection, "connection");
            if (changedRows(connection) == 0) {
                  return -1L;
            }
            Statement prepare = connection.prepare("SELECT last_insert_rowid()");
            long i;
            try {
                  prepare.step();
                  i = prepare.getLong(0);
            } catch (Throwable th) {
                  Closeables.closeFinally(prepare, th);
                  throw th;
            }
            Closeables.closeFinally(prepare, null);
            return i;
      }

      /**
       * Returns the first non-null argument and throws NullPointerException only when both are
       * null.
       */
      public static Object firstNonNull(Object first, Object second) {
            if (first != null) {
                  return first;
            }
            if (second == null) {
                  throw new NullPointerException("Both parameters are null");
            }
            return second;
      }

      /**
       * Accepts only 0 through 255: a negative value keeps sign bits after >> 8 and fails. A value
       * of 255 passes and casts to the byte -1.
       */
      public static byte toUnsignedByte (long value){
            ArgumentChecks.checkArgument(value, "out of range: %s", value >> 8 == 0L);
            return (byte) value;
      }

      // Rethrows any throwable without declaring it
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrowUnchecked (Throwable x)throws T{
      // The cast to T is erased at runtime, so x passes through unchanged while the compiler
      // treats it as unchecked; the RuntimeException return type lets callers write throw before
      // the call, though the call never returns.
      throw(T)x;
      }

      /**
       * Resets predicate, then streams every TreeElement that ClassIterator yields from
       * initializer, one after another. The stream keeps those passing the Filter built from the
       * predicate and root, and collects them into the collection made by Supplier(2).
       */
      public static ElementList collectMatching (Query predicate,TreeElement initializer){
            predicate.reset();
            Objects.requireNonNull(initializer);
            return StreamSupport.stream(Spliterators.spliteratorUnknownSize(new ClassIterator(initializer, TreeElement.class), Spliterator.ORDERED | Spliterator.DISTINCT | Spliterator.NONNULL), false).filter(new Filter(predicate, initializer, 2)).collect(Collectors.toCollection(new Supplier(2)));
      }

      public abstract void open() throws IOException;

      public abstract void putThread(Element element, Thread thread);

      /**
       * An empty default, so subclasses override only the callbacks they need.
       */
      @Override
      public void onRelease (){

      }

      public void oOoO0oO0oOo0o0o0 (){

      }

      @Override
      public void onSync (){

      }

      public abstract void insertAfter(Entry first,int index,Entry second);
      public abstract void putNext(Element first, Element second);
      public abstract void link(Entry first,Entry second,Entry third);

      public abstract boolean casWaiters(Row row, Element expected, Element update);
      public abstract boolean casListeners(Row row, ListenerEntry expected, ListenerEntry update);
      public abstract boolean casValue(Row row,Object expected,Object update);
      public abstract void clear();

        public abstract void close() throws IOException;
        public abstract void bind(Statement statement, Object entity);

      public abstract void importFrom(EntryReader reader) throws IOException;
      public abstract void link(Entry first,Entry second);

      /**
       * The SQL that both insert helpers prepare; Values binds an entity to it.
       */
      public abstract String insertSql();

      /**
       * Inserts a single entity and returns its row id, or -1 when args is null or the insert
       * changed no rows.
       */
      public long insert(Connection connection, Object args) {
            NullChecks.checkParameter(connection, "connection");
            if (args == null) {
                  return -1L;
            }
            Statement prepare = connection.prepare(insertSql());
            try {
                  bind(prepare,args);
                  prepare.step();
            }catch (Throwable th) {
                  Closeables.closeFinally(prepare, th);
                  throw th;
            }
            Closeables.closeFinally(prepare, null);
            return lastInsertRowId(connection);
            }

      public void OoOo0o0oOoO0oOo0(CharSequence fullPath) {

      }

      /**
       * API 23+ sets overlap-anchor directly; older versions write the private mOverlapAnchor
       * field found by reflection.
       */
      public static void setOverlapAnchor (PopupView popupView,boolean overlapAnchor){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                  PopupWindowApi23.setOverlapAnchor(popupView, overlapAnchor);
                  return;
            }
            // Reflection fallback for API levels below 23
            if (!overlapAnchorFieldFetched) {
                  try {
                        (overlapAnchorField = PopupWindow.class.getDeclaredField("mOverlapAnchor")).setAccessible(true);
                  } catch (NoSuchFieldException e) {
                        Log.i("PopupWindowCompatApi21", "Could not fetch mOverlapAnchor field from PopupWindow", e);
                  }
                  overlapAnchorFieldFetched = true;
            }
            // When the lookup failed the call does nothing, and an access failure is only logged.
            if (overlapAnchorField != null) {
                  try {
                        overlapAnchorField.set(popupView, Boolean.valueOf(overlapAnchor));
                  } catch (IllegalAccessException e2) {
                        Log.i("PopupWindowCompatApi21", "Could not set overlap anchor field in PopupWindow", e2);
                  }
            }
      }

      /**
       * Maps the view's state to a code: VISIBLE (0) gives 2, INVISIBLE (4) gives 4 and GONE (8)
       * gives 3. A view that is VISIBLE but has alpha 0 skips the switch and also gets 4, the same
       * as INVISIBLE.
       */
      public static int visibilityState (View view){
            NullChecks.checkParameter(view, "<this>");
            if (view.getAlpha() != 0.0f || view.getVisibility() != View.VISIBLE) {
                  int visibility = view.getVisibility();
                  switch (visibility) {
                        case View.VISIBLE:
                              return 2;
                        case View.INVISIBLE:
                              return 4;
                        case View.GONE:
                              return 3;
                        default:
                              throw new IllegalArgumentException(Strings.appendNumber(visibility, "Unknown visibility "));
                  }
            }
            return 4;
      }

      /**
       * Closes closeable if it is not null. With no cause, a close failure propagates; with a
       * cause, it is added to cause as suppressed so the original failure is kept.
       * rethrowUnchecked lets a checked IOException escape without a throws clause.
       */
      public static final void closeFinally (Closeable closeable,Throwable cause){
            try {
                  if (closeable != null) {
                        if (cause == null) {
                              closeable.close();
                              return;
                        }
                        try {
                              closeable.close();
                        } catch (Throwable th) {
                              Closeables.addSuppressed(cause, th);
                        }
                  }
            } catch (Throwable thrown) {
                  throw rethrowUnchecked(thrown);
            }
      }

      /**
       * Same pattern as the overlap setter: API 23+ calls through PopupWindowApi23, older versions
       * invoke the reflected method once cached. Lookup and invoke failures are ignored without
       * logging.
       */
      public static void setWindowLayoutType (PopupWindow popupWindow,int layoutType){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                  PopupWindowApi23.setWindowLayoutType(popupWindow, layoutType);
                  return;
            }
            // Reflection fallback for API levels below 23
            if (!layoutTypeMethodFetched) {
                  try {
                        (setWindowLayoutTypeMethod = PopupWindow.class.getDeclaredMethod("setWindowLayoutType", Integer.TYPE)).setAccessible(true);
                  } catch (Exception e) {
                  }
                  layoutTypeMethodFetched = true;
            }
            if (setWindowLayoutTypeMethod != null) {
                  try {
                        setWindowLayoutTypeMethod.invoke(popupWindow, Integer.valueOf(layoutType));
                  } catch (Exception e2) {
                  }
            }
      }

      /**
       * SQLite's changes() reports rows modified by the most recent INSERT, UPDATE or DELETE on
       * this connection; the long result is narrowed to int.
       */
      public static final int changedRows(Connection connection) {
            NullChecks.checkParameter(connection, "connection");
            Statement prepare = connection.prepare("SELECT changes()");
            long i;
            try {
                  prepare.step();
                  i = prepare.getLong(0);
            } catch (Throwable th) {
                  Closeables.closeFinally(prepare, th);
                  throw th;
            }
            Closeables.closeFinally(prepare, null);
            return (int) i;
      }
}
