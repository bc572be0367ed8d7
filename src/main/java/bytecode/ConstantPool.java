package bytecode;

import java.util.ArrayList;
import java.util.List;

/** A class file's constant pool: class entries by index. */
public class ConstantPool {

    /** The pool's entries; index 0 is unused, as in class files. */
    public final Entries entries = new Entries();

    /** Adds a class entry for the name (once) and returns its index. */
    public int addClassInfo(String name) {
        int index = entries.items.indexOf(name);
        if (index > 0) return index;
        entries.items.add(name);
        return entries.items.size() - 1;
    }

    /** The entries of a pool. */
    public static class Entries {

        final List<Object> items = new ArrayList<>(List.of(""));

        public Object getObject(int index) {
            return items.get(index);
        }
    }
}
