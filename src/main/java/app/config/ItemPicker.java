package app.config;

/** The picker's shared state: the item choice and the list choice now shown. */
public final class ItemPicker {

    public static ItemConfig instance;
    public static ListConfig listConfig;
}
