package com.fongmi.android.tv.bean;

import java.util.List;
import java.util.Objects;

/** A kept (favourite) item, known by its key. */
public final class Keep {

    public final String key;
    public final String name;

    public Keep(String key, String name) {
        this.key = key;
        this.name = name;
    }

    /** Adds to items each of others whose key it does not hold yet. */
    public static void merge(List<Keep> items, List<Keep> others) {
        for (Keep keep : others) if (!items.contains(keep)) items.add(keep);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Keep && Objects.equals(key, ((Keep) o).key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }
}
