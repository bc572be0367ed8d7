package common;

import java.io.File;
import java.util.Comparator;

/** Orders files by name (mode 0) or by last change time (any other mode). */
public class FileComparator implements Comparator<File> {

    private final int mode;

    public FileComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(File a, File b) {
        return mode == 0 ? a.getName().compareTo(b.getName()) : Long.compare(a.lastModified(), b.lastModified());
    }
}
