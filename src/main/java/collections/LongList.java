package collections;

import java.util.ArrayList;

/** A growable list of long values. */
public class LongList extends ArrayList<Long> {
}
