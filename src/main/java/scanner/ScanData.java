package scanner;

import com.google.zxing.Result;

/** A decoded scan: the camera frame it came from and the decoder's result. */
public final class ScanData {

    public final Frame frame;
    public final Result result;

    public ScanData(Frame frame, Result result) {
        this.frame = frame;
        this.result = result;
    }

    /** A camera frame: its image data, ImageFormat and rotation in degrees. */
    public static final class Frame {

        public final Image data;
        public final int format;
        public final int rotation;

        public Frame(Image data, int format, int rotation) {
            this.data = data;
            this.format = format;
            this.rotation = rotation;
        }
    }

    /** Raw image bytes with their size. */
    public static final class Image {

        public final byte[] bytes;
        public final int width;
        public final int height;

        public Image(byte[] bytes, int width, int height) {
            this.bytes = bytes;
            this.width = width;
            this.height = height;
        }
    }
}
