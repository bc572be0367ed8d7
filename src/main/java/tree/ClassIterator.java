/*
 * Walks a tree in pre-order with an explicit stack. It keeps one lookahead element of the
 * requested class, so hasNext is just a null check and next() fetches the following match.
 */
package tree;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks a tree depth-first from its root, yielding the elements of the given class. */
public class ClassIterator implements Iterator<TreeElement> {

    private final Deque<TreeElement> stack = new ArrayDeque<>();
    private final Class<? extends TreeElement> type;
    private TreeElement next;

    public ClassIterator(TreeElement root, Class<? extends TreeElement> type) {
        this.type = type;
        stack.push(root);
        advance();
    }

    private void advance() {
        next = null;
        while (next == null && !stack.isEmpty()) {
            TreeElement element = stack.pop();
            // Children are pushed last-first so the first child pops next, which keeps document
            // order: root(a(c), b) visits root, a, c, b.
            for (int i = element.children.size() - 1; i >= 0; i--) stack.push(element.children.get(i));
            // An element of another class is skipped, but its children have already been pushed
            // and are still searched.
            if (type.isInstance(element)) next = element;
        }
    }

    @Override
    public boolean hasNext() {
        return next != null;
    }

    @Override
    public TreeElement next() {
        if (next == null) throw new NoSuchElementException();
        TreeElement element = next;
        advance();
        return element;
    }
}
