package entries;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/** Reads entries from text, one "url<TAB>name<TAB>progress" line each. */
public class EntryReader {

    private final BufferedReader reader;

    public EntryReader(Reader reader) {
        this.reader = new BufferedReader(reader);
    }

    /** The next entry, or null at the end of the text. */
    public Entry read() throws IOException {
        String line = reader.readLine();
        if (line == null) return null;
        String[] parts = line.split("\t");
        return new Entry(parts[0], parts[1], Integer.parseInt(parts[2]));
    }
}
