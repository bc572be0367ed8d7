package search;

import android.os.Bundle;

/** One search run: its arguments (the "keyword") and the repository that searches and keeps results. */
public final class SearchTask {

    public final Bundle args;
    public final SearchRepo repo;

    public SearchTask(Bundle args, SearchRepo repo) {
        this.args = args;
        this.repo = repo;
    }
}
