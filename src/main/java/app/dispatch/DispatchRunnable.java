/*
 * Packs a deferred action into a single Runnable. The constructor captures a target, an argument
 * and an integer code, and run() casts both objects to the types that code expects before acting.
 * Most codes forward straight to a method on the target or a static method of a library class. The
 * rest do their work inline: turning a barcode scan into an activity result, trimming and
 * refreshing search-history lists, replacing a changed download entry, or updating the wallpaper
 * configuration. If the code does not match the object types, the cast fails with
 * ClassCastException when run() executes, not at construction.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.text.TextUtils;
import android.util.Log;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import app.ui.binding.InfoBinding;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Keep;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.ui.activity.DownloadActivity;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.fongmi.android.tv.ui.adapter.DownloadAdapter;
import com.fongmi.android.tv.ui.adapter.HistoryAdapter;
import com.google.zxing.ResultMetadataType;
import com.xunlei.downloadlib.XLTaskHelper;
import com.xunlei.downloadlib.parameter.GetTaskId;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Runs one of several deferred actions, selected by {@code code}, on {@code target} with {@code arg}. */
public final class DispatchRunnable implements Runnable {

    /**
     * All three fields are set once by the constructor and read only by run(); code chooses the
     * branch and decides how target and arg are cast.
     */
    public final Object arg;
    public final int code;
    public final Object target;

    /**
     * The third parameter becomes code. Nothing checks it against target and arg here, so a wrong
     * pairing only shows up when run() casts them.
     */
    public DispatchRunnable(Object target, Object arg, int code) {
        this.code = code;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // Counter used in two branches: it numbers the byte-segment extras in code 1 and indexes
        // the download list in code 22. Each run takes only one branch, so it always starts at
        // zero there.
        int i = 0;
        switch (this.code) {
            case 0:
                InfoBinding infoBinding = (InfoBinding) target;
                infoBinding.setInfo((info.InfoItem) arg);
                return;
            case 1:
                scanresult.ScanResultHolder holder = (scanresult.ScanResultHolder) target;
                scanner.ScanRequest request = (scanner.ScanRequest) holder.scan;
                scanner.ScanData data = (scanner.ScanData) arg;
                String imagePath;
                // The camera frame is saved only when the request asked for an image; otherwise
                // the result intent carries no image path extra.
                if (request.hasImage) {
                    int width = data.frame.data.width;
                    int height = data.frame.data.height;
                    Rect rect = new Rect(0, 0, width, height);
                    YuvImage yuvImage =
                            new YuvImage(
                                    data.frame.data.bytes,
                                    data.frame.format,
                                    width,
                                    height,
                                    null);
                    ByteArrayOutputStream outstr = new ByteArrayOutputStream();
                    // The raw YUV frame is first encoded to JPEG at quality 90 over the whole
                    // frame rectangle, so that BitmapFactory can decode it into a Bitmap.
                    yuvImage.compressToJpeg(rect, 90, outstr);
                    byte[] imageBytes = outstr.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A sample size of 2 halves each dimension, so a 1280x720 frame decodes to a
                    // 640x360 bitmap with a quarter of the pixels.
                    options.inSampleSize = 2;
                    Bitmap bitmap =
                            BitmapFactory.decodeByteArray(
                                    imageBytes, 0, imageBytes.length, options);
                    // Rotation is applied only when the frame reports one. For example, 90 degrees
                    // turns the 640x360 bitmap into 360x640, with filtering off.
                    if (data.frame.rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(data.frame.rotation);
                        bitmap =
                                Bitmap.createBitmap(
                                        bitmap,
                                        0,
                                        0,
                                        bitmap.getWidth(),
                                        bitmap.getHeight(),
                                        matrix,
                                        false);
                    }
                    try {
                        // The bitmap is written to a uniquely named file in the activity's cache
                        // directory. On an IOException a warning is logged and the result simply
                        // has no image path, rather than the scan failing.
                        File tempImage =
                                File.createTempFile(
                                        "barcodeimage", ".jpg", request.activity.getCacheDir());
                        FileOutputStream fos = new FileOutputStream(tempImage);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.close();
                        imagePath = tempImage.getAbsolutePath();
                    } catch (IOException e) {
                        Log.w(
                                "BarcodeScan",
                                "Unable to create temporary file and store bitmap! " + e);
                        imagePath = null;
                    }
                } else {
                    imagePath = null;
                }
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                // The text and format extras are always set; the raw bytes are added only when
                // present and non-empty.
                intent.putExtra("SCAN_RESULT", data.result.getText());
                intent.putExtra("SCAN_RESULT_FORMAT", data.result.getBarcodeFormat().toString());
                byte[] rawBytes = data.result.getRawBytes();
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }
                // Each metadata extra is added only if the decoder supplied that key; a null map
                // skips all of them.
                Map<ResultMetadataType, Object> metadata = data.result.getResultMetadata();
                if (metadata != null) {
                    if (metadata.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
                        intent.putExtra(
                                "SCAN_RESULT_UPC_EAN_EXTENSION",
                                metadata.get(ResultMetadataType.UPC_EAN_EXTENSION).toString());
                    }
                    Number orientation = (Number) metadata.get(ResultMetadataType.ORIENTATION);
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.intValue());
                    }
                    String level = (String) metadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
                    if (level != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", level);
                    }
                    // Every byte segment gets its own numbered key, SCAN_RESULT_BYTE_SEGMENTS_0,
                    // then _1 and so on, in iteration order.
                    Iterable<byte[]> iterable =
                            (Iterable) metadata.get(ResultMetadataType.BYTE_SEGMENTS);
                    if (iterable != null) {
                        Iterator<byte[]> it = iterable.iterator();
                        while (it.hasNext()) {
                            intent.putExtra(
                                    "SCAN_RESULT_BYTE_SEGMENTS_" + i, it.next());
                            i++;
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath);
                }
                // The result is set before the request is finished so that the caller receives the
                // intent.
                request.activity.setResult(Activity.RESULT_OK, intent);
                request.finish();
                return;
            case 2:
                guards.Guard guard = (guards.Guard) target;
                Runnable runnable = (Runnable) arg;
                // The guard is released in finally, so it is freed even when the wrapped runnable
                // throws; the exception itself still propagates.
                try {
                    runnable.run();
                    return;
                } finally {
                    guard.release();
                }
            case 3:
                search.SearchTask searchTask = (search.SearchTask) target;
                Site site = (Site) arg;
                // The keyword comes from the task's arguments. Any failure of the search, errors
                // included, is swallowed and the branch just returns.
                String searchKeyword = searchTask.args.getString("keyword");
                try {
                    searchTask.repo.search(site, searchKeyword, false);
                    return;
                } catch (Throwable ignored) {
                    return;
                }
            case 4:
                HistoryAdapter adapter = ((search.HistoryHolder) target).adapter;
                List<String> items = adapter.items;
                String newKeyword = (String) arg;
                // Removing first and then inserting at the front moves a repeated keyword to the
                // top instead of duplicating it. Example: with eight entries and a new word, the
                // list grows to nine and the entry at index 8 is dropped; a word already present
                // keeps the size at eight.
                items.remove(newKeyword);
                items.add(0, newKeyword);
                if (items.size() > 8) {
                    items.remove(8);
                }
                adapter.notifyDataSetChanged();
                ((search.HistoryHolder) adapter.holder).updateCount(items.size());
                // The whole trimmed list is serialized to JSON and reported under the keyword key,
                // after the adapter and count have been updated.
                analytics.Reporter.report(App.instance.gson.toJson(items), "keyword");
                return;
            case 5:
                HistoryAdapter adapter2 = ((search.AdapterHolder) target).holder.adapter;
                List<String> keyword = (List) arg;
                // Clears the list, then keeps at most the first 20 keywords: 35 incoming keeps 20,
                // while 5 incoming keeps all 5.
                adapter2.items.clear();
                adapter2.items.addAll(keyword.subList(0, Math.min(keyword.size(), 20)));
                adapter2.notifyDataSetChanged();
                return;
            case 6:
                HistoryAdapter adapter3 = ((search.AdapterHolder) target).holder.adapter;
                List<String> list2 = (List) arg;
                // Appends up to 20 entries without clearing first, so repeated runs keep growing
                // the list; code 7 does the same.
                adapter3.items.addAll(list2.subList(0, Math.min(list2.size(), 20)));
                adapter3.notifyDataSetChanged();
                return;
            case 7:
                HistoryAdapter adapter4 = ((search.AdapterHolder) target).holder.adapter;
                List<String> list3 = (List) arg;
                adapter4.items.addAll(list3.subList(0, Math.min(list3.size(), 20)));
                adapter4.notifyDataSetChanged();
                return;
            case 8:
                // Codes 8 to 18 and 21 hand target and arg unchanged to a static method of the
                // named library class.
                SimpleBasePlayer.setState((SimpleBasePlayer) target, (PlayerState) arg);
                return;
            case 9:
                AudioManagerCompat.fetchAudioManager((Context) target, (ConditionVariable) arg);
                return;
            case 10:
                MediaMetricsListener.reportTrackChange(
                        (MediaMetricsListener) target, (TrackChangeEvent) arg);
                return;
            case 11:
                MediaMetricsListener.reportNetwork((MediaMetricsListener) target, (NetworkEvent) arg);
                return;
            case 12:
                MediaMetricsListener.reportPlaybackError(
                        (MediaMetricsListener) target, (PlaybackErrorEvent) arg);
                return;
            case 13:
                MediaMetricsListener.reportPlaybackMetrics((MediaMetricsListener) target, (PlaybackMetrics) arg);
                return;
            case 14:
                MediaMetricsListener.reportPlaybackState(
                        (MediaMetricsListener) target, (PlaybackStateEvent) arg);
                return;
            case 15:
                AudioRendererEventListener.EventDispatcher.decoderReleased(
                        (AudioRendererEventListener.EventDispatcher) target, (String) arg);
                return;
            case 16:
                DefaultAudioSink.audioTrackInitialized(
                        (AudioSink.Listener) target, (AudioSink.AudioTrackConfig) arg);
                return;
            case 17:
                SphericalGLSurfaceView.setSurfaceTexture(
                        (SphericalGLSurfaceView) target, (SurfaceTexture) arg);
                return;
            case 18:
                PlayerView.setArtwork((PlayerView) target, (Bitmap) arg);
                return;
            case 19:
                // Codes 19 and 20 likewise delegate, to Keep.merge and Module.write, passing
                // target and arg in that order.
                Keep.merge((List) target, (List) arg);
                return;
            case 20:
                com.fongmi.quickjs.utils.Module.write((File) target, (byte[]) arg);
                return;
            case 21:
                XLTaskHelper.takeTaskId((XLTaskHelper) target, (GetTaskId) arg);
                return;
            case 22:
                DownloadAdapter adapter5 = ((DownloadActivity) target).adapter;
                // Scans every entry and replaces each one equal to arg with arg itself, refreshing
                // the adapter after each replacement. The loop does not stop at the first match,
                // and when nothing matches the list is left untouched.
                while (true) {
                    List list4 = adapter5.items;
                    if (i < list4.size()) {
                        download.DownloadItem item = (download.DownloadItem) list4.get(i);
                        download.DownloadItem downloadItem = (download.DownloadItem) arg;
                        if (item.equals(downloadItem)) {
                            list4.set(i, downloadItem);
                            adapter5.notifyDataSetChanged();
                        }
                        i++;
                    } else {
                        return;
                    }
                }
            case 23:
                HomeActivity homeActivity = (HomeActivity) target;
                Configuration configuration = (Configuration) arg;
                // Refreshes only when the orientation actually changed. The new value is recorded
                // first, so a later configuration with the same orientation does nothing.
                if (homeActivity.lastOrientation != configuration.orientation) {
                    homeActivity.lastOrientation = configuration.orientation;
                    refresh.RefreshEvent.refresh();
                    return;
                }
                return;
            case 24:
                LiveActivity liveActivity = (LiveActivity) target;
                subtitle.Builder liveBuilder = new subtitle.Builder();
                liveBuilder.view = (SubtitleView) arg;
                // Live subtitles are always shown attached; video subtitles in code 25 instead
                // follow the activity's fullscreen flag.
                liveBuilder.attached = true;
                liveBuilder.show(liveActivity);
                return;
            case 25:
                VideoActivity activity = (VideoActivity) target;
                subtitle.Builder videoBuilder = new subtitle.Builder();
                videoBuilder.view = (SubtitleView) arg;
                videoBuilder.attached = activity.fullscreen;
                videoBuilder.show(activity);
                return;
            // Codes 26 to 28 pass the event, or the search string, directly to the target.
            case 26:
                ((callbacks.Listener) target).onEvent((events.Event) arg);
                return;
            case 27:
                ((callbacks.Handler) target).onEvent((events.Event) arg);
                return;
            case 28:
                ((events.Event) target).search((String) arg);
                return;
            // Any code outside 0 to 28, negatives included, lands here and updates the wallpaper
            // configuration.
            default:
                events.Event event = (events.Event) arg;
                com.bumptech.glide.manager.WallpaperUpdate updater =
                        (com.bumptech.glide.manager.WallpaperUpdate) target;
                try {
                    // A 0 is reported before the update runs. If the update then throws, a 1 is
                    // reported as well, so a failed run records both values.
                    analytics.Reporter.report(0, "wall");
                    com.bumptech.glide.manager.WallpaperUpdate.deleteWallFile();
                    updater.config.update();
                    // The same RefreshEvent(6) is posted on both success and failure, so listeners
                    // refresh either way.
                    bus.EventHub.getDefault().post(new refresh.RefreshEvent(6));
                    App.execute(new tasks.Task(event, 3));
                    return;
                } catch (Throwable wallUpdateThrowable) {
                    // An empty config URL schedules Task code 5; otherwise the failure callback is
                    // scheduled with the thrown error.
                    if (TextUtils.isEmpty(updater.config.getUrl())) {
                        App.execute(new tasks.Task(event, 5));
                    } else {
                        App.execute(new callbacks.Failure(event, wallUpdateThrowable, 3));
                    }
                    analytics.Reporter.report(1, "wall");
                    bus.EventHub.getDefault().post(new refresh.RefreshEvent(6));
                    wallUpdateThrowable.printStackTrace();
                    return;
                }
        }
    }
}
