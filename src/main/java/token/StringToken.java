package token;

/** A string token read by a tokenizer. */
public class StringToken {

    public final String value;

    public StringToken(String value) {
        this.value = value;
    }
}
