package download;

import java.util.Objects;

/** One download in the list; the same URL is the same download, whatever its progress. */
public final class DownloadItem {

    public final String url;
    public final String name;
    public final int progress;

    public DownloadItem(String url, String name, int progress) {
        this.url = url;
        this.name = name;
        this.progress = progress;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DownloadItem && Objects.equals(url, ((DownloadItem) other).url);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(url);
    }
}
