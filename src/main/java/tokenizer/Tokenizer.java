package tokenizer;

/** Reads tokens from text by position. */
public class Tokenizer {

    public final String text;
    public int pos;

    public Tokenizer(String text) {
        this.text = text;
    }

    /** Steps past the current character. */
    public void advance() {
        pos++;
    }

    /** Reads up to the closing quote, taking a backslash's next character as is, and steps past it. */
    public String nextString() {
        StringBuilder builder = new StringBuilder();
        while (pos < text.length()) {
            char c = text.charAt(pos++);
            if (c == '"') return builder.toString();
            if (c == '\\' && pos < text.length()) c = text.charAt(pos++);
            builder.append(c);
        }
        throw new IllegalStateException("Unterminated string at " + pos);
    }
}
