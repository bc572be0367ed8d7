/*
 * Runs one of many small deferred jobs from a single Runnable type, so callers can post UI,
 * download and cleanup work without a class per job. Each instance fixes an actionId and an
 * untyped payload at construction. run() switches on the id and casts the payload to the type that
 * branch expects. A payload of the wrong type fails with ClassCastException only when run()
 * executes, not when the object is built. Ids 0 to 20 have their own branches, and every other
 * value falls to the default branch.
 */
package app.ui.action;

import app.ui.callback.ProgressCallback;
import app.ui.callback.TargetHolder;

import android.app.Dialog;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Danmaku;
import com.fongmi.android.tv.bean.Track;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.fongmi.android.tv.ui.custom.CustomSeekView;
import com.github.catvod.crawler.Spider;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.jeffmony.m3u8library.VideoProcessManager;
import com.jeffmony.m3u8library.listener.IVideoTransformListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;

import app.config.ItemConfig;
import app.config.ItemPicker;
import app.config.ListConfig;
import app.download.DownloadTask;
import app.download.RangeTask;
import app.setting.Prefs;
import app.ui.base.BaseActivity;
import app.ui.base.BaseDialog;
import app.ui.behavior.BehaviorHolder;
import app.ui.binding.BindingHolder;
import app.ui.binding.RecyclerBinding;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.DanmakuHolder;
import app.ui.dialog.ListHolder;
import app.ui.dialog.NoticeDialog;
import app.ui.dialog.ProgressEvent;
import app.ui.dialog.SubtitleFragment;
import app.ui.dialog.SubtitleLauncher;
import app.ui.dialog.TrackHolder;
import app.ui.download.RangeHolder;
import app.ui.func.ActionFunction;
import app.ui.helper.ClockTask;
import app.ui.helper.SizeFormatter;
import app.ui.helper.TimeBinding;
import app.ui.holder.BindingRef;
import app.ui.sheet.AuthFragment;
import app.ui.sheet.SheetHolder;
import app.ui.view.FloatingView;
import app.ui.view.ViewHolderRef;
import app.ui.widget.DialogHolder;
import app.util.AppUtils;

import org.chromium.net.AndroidTelephonyManagerBridge;
import org.chromium.net.ProxyChangeListener;

/**
 * Runnable that performs one of several deferred actions on its payload,
 * chosen by actionId.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(); any value outside 0 to 20 takes the default branch.
     */
    public final int actionId;
    /**
     * Its meaning depends entirely on actionId: each branch casts it to a different holder, view
     * or task type.
     */
    public final Object payload;

    public ActionRunnable(int actionId, Object payload) {
        this.actionId = actionId;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (actionId) {
            case 0: {
                RecyclerView.Adapter adapter = (RecyclerView.Adapter) payload;
                // Rebinds every current row without signalling inserts or removals; with an empty
                // adapter the range has length 0.
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                break;
            }
            case 1: {
                VideoProcessManager.transform((IVideoTransformListener) payload);
                break;
            }
            case 2: {
                // Stores false under "boot_live" before the live screen starts, and launches
                // through the application instance, so no activity has to be alive.
                Prefs.put(Boolean.FALSE, "boot_live");
                LiveActivity.start(App.instance);
                break;
            }
            case 3: {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                // The priority change applies to whichever thread calls run() and stays in effect
                // after the task returns.
                Runnable task = (Runnable) payload;
                task.run();
                break;
            }
            case 4: {
                // The payload must be an ActionFunction.
                Function0 callback = (ActionFunction) payload;
                callback.invoke();
                break;
            }
            case 5: {
                SubtitleLauncher launcher = (SubtitleLauncher) payload;
                DialogFragment fragment = new SubtitleFragment();
                BaseActivity activity = launcher.fragmentHolder;
                // If any AuthFragment is already attached, the method returns and the subtitle
                // fragment created above is never shown.
                for (Fragment current : activity.getSupportFragmentManager().getFragments()) {
                    if (current instanceof AuthFragment) {
                        return;
                    }
                }
                fragment.show(activity.getSupportFragmentManager(), null);
                break;
            }
            case 6: {
                // Scroll to the selected danmaku.
                DanmakuHolder holder = (DanmakuHolder) payload;
                CustomRecyclerView recycler = holder.binding.recycler;
                List<Danmaku> list = holder.danmakuList.payload;
                // Starts at 0, so an empty list or one with no selected entry scrolls to the top;
                // the first selected entry wins if several are set.
                int target = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelected()) {
                        target = i;
                        break;
                    }
                }
                recycler.scrollToPosition(target);
                break;
            }
            case 7: {
                CustomRecyclerView recycler = ((RecyclerBinding) ((BindingRef) payload).binding).recycler;
                ItemConfig config = ItemPicker.instance;
                // indexOf gives -1 when the selected item is absent from the list; unlike the
                // danmaku and track branches, there is no fallback to 0 here.
                recycler.scrollToPosition(config.getItems().indexOf(config.getSelected()));
                break;
            }
            case 8: {
                ListHolder holder = (ListHolder) payload;
                // Scrolls to whatever position the adapter currently records, with no check that
                // it lies inside the list.
                holder.binding.recycler.scrollToPosition(holder.adapter.position);
                break;
            }
            case 9: {
                // The recycler view sits in the first slot of the BindingHolder wrapped by the
                // RangeHolder.
                CustomRecyclerView recycler = (CustomRecyclerView) ((BindingHolder) ((RangeHolder) payload).payload).first;
                ListConfig config = ItemPicker.listConfig;
                // As in the item picker branch, an absent current entry yields -1 from indexOf.
                recycler.scrollToPosition(config.getList().indexOf(config.getCurrent()));
                break;
            }
            case 10: {
                ((NoticeDialog) ((TargetHolder) payload).target).update();
                break;
            }
            case 11: {
                // Scroll to the selected track.
                TrackHolder track = (TrackHolder) payload;
                CustomRecyclerView recycler = track.binding.recycler;
                List<Track> list = track.tracks.items;
                int target = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelected()) {
                        target = i;
                        break;
                    }
                }
                recycler.scrollToPosition(target);
                break;
            }
            case 12: {
                ((ConfirmDialog) ((TargetHolder) payload).target).update();
                android.support.v4.media.session.SessionChanges.confirm();
                break;
            }
            case 13: {
                ((Spider) payload).destroy();
                break;
            }
            case 14: {
                ((CustomSeekView) payload).onSeekChanged();
                break;
            }
            case 15: {
                FloatingView view = ((ViewHolderRef) payload).view;
                // Acts only when the view is not already hosted (its parent field is null) and a
                // player exists; otherwise the branch does nothing.
                if (view.parent == null && App.instance.player != null) {
                    // Detaches the view from its current container first, because an Android view
                    // can have only one parent at a time.
                    if (view.getParent() != null) {
                        ViewGroup parent = (ViewGroup) view.getParent();
                        parent.removeView(view);
                    }
                    DialogHolder holder = new DialogHolder(view, 23);
                    Dialog dialog = (BaseDialog) holder.payload;
                    // A dim amount of 0 leaves the content behind the floating dialog undarkened.
                    dialog.getWindow().setDimAmount(0.0F);
                    dialog.show();
                    // Recording the holder in view.parent makes a second run of this branch skip
                    // at the null check above.
                    view.parent = holder;
                    App.setView(view.url);
                }
                break;
            }
            case 16: {
                SheetHolder sheetHolder = (SheetHolder) payload;
                // The visible flag is cleared before either readiness path runs.
                sheetHolder.visible = false;
                SideSheetBehavior behavior = (SideSheetBehavior) sheetHolder.sheet;
                BehaviorHolder callback = behavior.callback;
                if (callback != null && callback.isReady()) {
                    sheetHolder.onReady(sheetHolder.payload);
                } else if (behavior.state == 2) {
                    behavior.settle(sheetHolder.payload);
                }
                break;
            }
            case 17: {
                BindingHolder holder = ((TimeBinding) payload).holder;
                // One Date instance is reused and overwritten on every tick instead of allocating
                // a new one.
                Date date = (Date) holder.first;
                try {
                    date.setTime(System.currentTimeMillis());
                    ClockTask task = (ClockTask) holder.second;
                    if (task != null) {
                        task.run();
                    }
                    // Null entries in the view list are skipped, and each remaining view gets the
                    // same formatted time.
                    for (TextView view : (List<TextView>) holder.third) {
                        if (view != null) {
                            SimpleDateFormat format = (SimpleDateFormat) holder.fourth;
                            view.setText(format.format(date));
                        }
                    }
                } catch (Exception e) {
                    // Ignored: the clock is refreshed again on the next tick.
                }
                break;
            }
            case 18: {
                ProgressCallback callback = (ProgressCallback) payload;
                long size = SizeFormatter.getSize(AppUtils.getCacheDir2());
                String sizeText;
                // Zero or a negative size is shown as "0 KB" rather than going through the
                // logarithm, which is undefined at 0.
                if (size <= 0L) {
                    sizeText = "0 KB";
                } else {
                    String[] unit = {"bytes", "KB", "MB", "GB", "TB"};
                    // The unit index is floor(log base 1024 of size). For example, 1,572,864 bytes
                    // gives about 2.06, so index 2, and 1,572,864 / 1024² = 1.5, shown as "1.5
                    // MB"; 500 bytes gives index 0 and "500 bytes".
                    int index = (int) (Math.log10(size) / Math.log10(1024.0));
                    DecimalFormat decimalFormat = new DecimalFormat("#,##0.#");
                    double power = Math.pow(1024.0, index);
                    sizeText = decimalFormat.format(size / power) + " " + unit[index];
                }
                // The formatted text goes back to the callback through a posted ProgressEvent
                // rather than a direct call.
                App.post(new ProgressEvent(callback, sizeText, 2));
                break;
            }
            case 19: {
                RangeTask rangeTask = (RangeTask) payload;
                RangeHolder rangeHolder = rangeTask.holder;
                int index = rangeTask.index;
                String range = rangeTask.range;
                HashMap<Integer, Boolean> completeMap = rangeHolder.map;
                Log.i("video_downloader", "onRangeCompleted Range=" + range + ", completeMap size=" + completeMap.size());
                // Marks this range index as done; a repeated completion of the same index just
                // overwrites true with true.
                completeMap.put(index, Boolean.TRUE);
                // Start the download task only once every range is complete.
                for (Boolean isCompleted : completeMap.values()) {
                    boolean isCompletedBoolean = isCompleted;
                    Log.i("video_downloader", "onRangeCompleted tag = " + isCompletedBoolean);
                    if (!isCompletedBoolean) {
                        return;
                    }
                }
                DownloadTask downloadTask = rangeHolder.downloadTask;
                Log.i("video_downloader", "TotalSize=" + downloadTask.totalSize);
                // Reached only when every value in the map is true; the first false value returns
                // early, leaving the task unstarted.
                downloadTask.start();
                break;
            }
            case 20: {
                AndroidTelephonyManagerBridge.startListening((AndroidTelephonyManagerBridge) payload);
                break;
            }
            default: {
                // Any actionId without its own case ends here and needs a ProxyChangeListener
                // payload.
                ProxyChangeListener.register((ProxyChangeListener) payload);
                break;
            }
        }
    }

    /**
     * Fixes actionId to 4 so run() invokes the function; the cast requires an ActionFunction and
     * throws at construction for any other Function0.
     */
    public ActionRunnable(Function0 action) {
        this.actionId = 4;
        this.payload = (ActionFunction) action;
    }
}
