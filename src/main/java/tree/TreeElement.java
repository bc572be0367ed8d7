package tree;

import java.util.ArrayList;
import java.util.List;

/** A node of a tree of tagged elements. */
public class TreeElement {

    public final String tag;
    public final List<TreeElement> children = new ArrayList<>();

    public TreeElement(String tag, TreeElement... children) {
        this.tag = tag;
        for (TreeElement child : children) this.children.add(child);
    }
}
