package select;

import tree.TreeElement;

/** Matches the elements with one tag, other than the root, and counts the matches since reset(). */
public class Query {

    private final String tag;
    public int matched;

    public Query(String tag) {
        this.tag = tag;
    }

    public void reset() {
        matched = 0;
    }

    public boolean matches(TreeElement root, TreeElement element) {
        boolean match = element != root && tag.equals(element.tag);
        if (match) matched++;
        return match;
    }
}
