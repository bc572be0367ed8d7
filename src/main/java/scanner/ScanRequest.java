package scanner;

import android.app.Activity;

/** A barcode scan asked of the scanning activity; hasImage asks for the frame to be saved too. */
public final class ScanRequest {

    public final Activity activity;
    public final boolean hasImage;

    public ScanRequest(Activity activity, boolean hasImage) {
        this.activity = activity;
        this.hasImage = hasImage;
    }

    /** Ends the scan by closing the scanning activity. */
    public void finish() {
        activity.finish();
    }
}
