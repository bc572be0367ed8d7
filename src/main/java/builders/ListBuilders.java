package builders;

import java.util.Collections;
import java.util.List;

import collections.LongList;

/** Builds lists in two steps: fill a fresh list, then freeze it. */
public final class ListBuilders {

    public static LongList create() {
        return new LongList();
    }

    public static List<Long> build(LongList list) {
        return Collections.unmodifiableList(list);
    }
}
