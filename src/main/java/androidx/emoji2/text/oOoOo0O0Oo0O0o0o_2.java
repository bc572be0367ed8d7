package androidx.emoji2.text;

/** The emoji configuration: the loader of the font's metadata. */
public class oOoOo0O0Oo0O0o0o_2 {

    public final OoOoO0o0oO0O0O0O_2 loader;

    public oOoOo0O0Oo0O0o0o_2(OoOoO0o0oO0O0O0O_2 loader) {
        this.loader = loader;
    }
}
