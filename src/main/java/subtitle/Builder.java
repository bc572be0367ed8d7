/*
 * Puts a subtitle view in an activity: into the content frame when attached, otherwise into a new
 * dialog. It first detaches the view from any earlier parent.
 */
package subtitle;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import androidx.media3.ui.SubtitleView;

/** Shows a subtitle view: attached inside the activity's content, or else in a dialog. */
public final class Builder {

    public SubtitleView view;
    public boolean attached;

    public void show(Activity activity) {
        // When attached and already inside this activity's window, there is nothing to move.
        if (attached && view.getRootView() == activity.getWindow().getDecorView()) return;
        // A view can have only one parent, and adding it while it is still parented throws
        // IllegalStateException.
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        if (attached) {
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        } else {
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(view);
            dialog.show();
        }
    }
}
