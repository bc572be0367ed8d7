/*
 * Keeps one shared SQLite database for the app, built lazily on first use, and defines its
 * download table, where the UNIQUE url column allows only one row per URL.
 */
package com.fongmi.android.tv.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fongmi.android.tv.App;

/** The app's SQLite database; its download table keeps one row per URL. */
public class AppDatabase extends SQLiteOpenHelper {

    private static AppDatabase instance;

    public AppDatabase(Context context, String name) {
        // Schema version 1 with the default cursor factory; raising this number is what makes
        // onUpgrade run.
        super(context, name, null, 1);
    }

    public static synchronized AppDatabase get() {
        // Built from the application context on the first call, and synchronized so that
        // concurrent first calls share one instance.
        if (instance == null) instance = new AppDatabase(App.get(), "app.db");
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE download (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT NOT NULL UNIQUE, name TEXT, progress INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table discards every stored download before onCreate rebuilds it empty.
        db.execSQL("DROP TABLE IF EXISTS download");
        onCreate(db);
    }
}
