package sqlite;

import android.database.sqlite.SQLiteDatabase;

/** A connection to an SQLite database that prepares statements. */
public class Connection {

    public final SQLiteDatabase database;

    public Connection(SQLiteDatabase database) {
        this.database = database;
    }

    public Statement prepare(String sql) {
        return new Statement(database.compileStatement(sql), sql.trim().regionMatches(true, 0, "SELECT", 0, 6));
    }
}
