package sqlite;

import android.database.sqlite.SQLiteStatement;

import java.io.Closeable;

/** A compiled statement: bind values, step it, and read the one value a query returns. */
public class Statement implements Closeable {

    private final SQLiteStatement statement;
    private final boolean query;
    private long value;

    Statement(SQLiteStatement statement, boolean query) {
        this.statement = statement;
        this.query = query;
    }

    public void bindText(int index, String text) {
        if (text == null) statement.bindNull(index);
        else statement.bindString(index, text);
    }

    public void bindLong(int index, long number) {
        statement.bindLong(index, number);
    }

    /** Runs the statement; a query keeps its single value for getLong. */
    public void step() {
        if (query) value = statement.simpleQueryForLong();
        else statement.execute();
    }

    /** The value of the query's only column (index 0). */
    public long getLong(int column) {
        return value;
    }

    /** Readies the statement to run again; the bound values stay until rebound. */
    public void reset() {
        value = 0;
    }

    @Override
    public void close() {
        statement.close();
    }
}
