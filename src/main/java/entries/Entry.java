package entries;

/** One download line (url, name, progress), chained to the next one. */
public class Entry {

    public final String url;
    public final String name;
    public final int progress;
    public Entry next;

    public Entry(String url, String name, int progress) {
        this.url = url;
        this.name = name;
        this.progress = progress;
    }
}
