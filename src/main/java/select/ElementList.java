package select;

import java.util.ArrayList;

import tree.TreeElement;

/** The elements a query selected, in tree order. */
public class ElementList extends ArrayList<TreeElement> {

    public ElementList(int capacity) {
        super(capacity);
    }
}
