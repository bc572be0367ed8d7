package info;

/** What the info panel shows: a title and its detail line. */
public final class InfoItem {

    public final String title;
    public final String detail;

    public InfoItem(String title, String detail) {
        this.title = title;
        this.detail = detail;
    }
}
