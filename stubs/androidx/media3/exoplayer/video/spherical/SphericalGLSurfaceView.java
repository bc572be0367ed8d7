/* Stand-in for media3's SphericalGLSurfaceView (not served here): a GL view rendering into a surface texture. */
package androidx.media3.exoplayer.video.spherical;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;

public class SphericalGLSurfaceView extends GLSurfaceView {

    public SurfaceTexture surfaceTexture;

    public SphericalGLSurfaceView(Context context) {
        super(context);
    }

    /** Stores the texture that became available as the view's surface texture. */
    public static void setSurfaceTexture(SphericalGLSurfaceView view, SurfaceTexture texture) {
        view.surfaceTexture = texture;
    }
}
