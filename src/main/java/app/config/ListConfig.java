package app.config;

import java.util.List;

/** A list of entries and the current one. */
public class ListConfig {

    private final List<?> list;
    private final Object current;

    public ListConfig(List<?> list, Object current) {
        this.list = list;
        this.current = current;
    }

    public List<?> getList() {
        return list;
    }

    public Object getCurrent() {
        return current;
    }
}
