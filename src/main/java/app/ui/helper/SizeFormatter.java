package app.ui.helper;

import java.io.File;

/** Sizes of files on disk. */
public final class SizeFormatter {

    /** The size of a file, or the summed size of every file in a directory tree. */
    public static long getSize(File file) {
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += getSize(child);
        return size;
    }
}
