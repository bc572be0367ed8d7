package settings;

import java.util.AbstractList;

/** The settings a player's controls offer, by name; EMPTY offers none. */
public final class PlayerSettings extends AbstractList<String> {

    public static final PlayerSettings EMPTY = new PlayerSettings();

    private final String[] names;

    public PlayerSettings(String... names) {
        this.names = names;
    }

    @Override
    public String get(int index) {
        return names[index];
    }

    @Override
    public int size() {
        return names.length;
    }
}
