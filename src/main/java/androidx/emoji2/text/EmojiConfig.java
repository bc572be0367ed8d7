package androidx.emoji2.text;

/** The emoji configuration: the loader of the font's metadata. */
public class EmojiConfig {

    public final FontMetadataLoader loader;

    public EmojiConfig(FontMetadataLoader loader) {
        this.loader = loader;
    }
}
