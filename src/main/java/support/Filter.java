package support;

import java.util.function.Predicate;

import select.Query;
import tree.TreeElement;

/** Tests elements of a tree against a query: kind 2 keeps the matches, any other kind the rest. */
public class Filter implements Predicate<TreeElement> {

    private final Query query;
    private final TreeElement root;
    private final int kind;

    public Filter(Query query, TreeElement root, int kind) {
        this.query = query;
        this.root = root;
        this.kind = kind;
    }

    @Override
    public boolean test(TreeElement element) {
        return query.matches(root, element) == (kind == 2);
    }
}
