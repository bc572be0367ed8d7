package app.config;

import java.util.List;

/** A list of items to pick from and the item picked. */
public class ItemConfig {

    private final List<?> items;
    private final Object selected;

    public ItemConfig(List<?> items, Object selected) {
        this.items = items;
        this.selected = selected;
    }

    public List<?> getItems() {
        return items;
    }

    public Object getSelected() {
        return selected;
    }
}
