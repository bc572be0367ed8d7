package com.fongmi.android.tv.db;

import android.database.Cursor;

import com.bumptech.glide.EntityInsertAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import download.DownloadItem;
import entries.Entry;
import entries.EntryReader;
import pending.Element;
import pending.ListenerEntry;
import pending.Row;
import sqlite.Connection;
import sqlite.Statement;

/** Stores download items in the download table; a URL already stored is left to update(). */
public class DownloadDao extends EntityInsertAdapter {

    private final AppDatabase database;
    private Connection connection;

    public DownloadDao(AppDatabase database) {
        this.database = database;
    }

    /** Stores one item: its row id, or -1 when its URL was already stored. */
    public long store(DownloadItem item) {
        return insert(connection(), item);
    }

    /** Stores the items in order: one row id (or -1) per item; null items get -1. */
    public List<Long> storeAll(Collection<DownloadItem> items) {
        return insertAll(connection(), items);
    }

    /** Every stored download, in the order it was stored. */
    public List<DownloadItem> getAll() {
        List<DownloadItem> items = new ArrayList<>();
        try (Cursor cursor = connection().database.rawQuery("SELECT url, name, progress FROM download ORDER BY id", null)) {
            while (cursor.moveToNext()) items.add(new DownloadItem(cursor.getString(0), cursor.getString(1), cursor.getInt(2)));
        }
        return items;
    }

    /** Writes a stored download's name and progress back to its row. */
    public void update(DownloadItem item) {
        connection().database.execSQL("UPDATE download SET name = ?, progress = ? WHERE url = ?", new Object[]{item.name, item.progress, item.url});
    }

    private synchronized Connection connection() {
        if (connection == null) connection = new Connection(database.getWritableDatabase());
        return connection;
    }

    @Override
    public String insertSql() {
        return "INSERT OR IGNORE INTO download (url, name, progress) VALUES (?, ?, ?)";
    }

    @Override
    public void bind(Statement statement, Object entity) {
        DownloadItem item = (DownloadItem) entity;
        statement.bindText(1, item.url);
        statement.bindText(2, item.name);
        statement.bindLong(3, item.progress);
    }

    /** Opens the database. */
    @Override
    public void open() throws IOException {
        onSync();
    }

    /** Closes the database. */
    @Override
    public void close() throws IOException {
        onRelease();
    }

    /** Deletes every stored download. */
    @Override
    public void clear() {
        connection().database.delete("download", null, null);
    }

    /** Stores every entry the reader gives. */
    @Override
    public void importFrom(EntryReader reader) throws IOException {
        for (Entry entry = reader.read(); entry != null; entry = reader.read()) {
            store(new DownloadItem(entry.url, entry.name, entry.progress));
        }
    }

    @Override
    public synchronized void onRelease() {
        database.close();
        connection = null;
    }

    @Override
    public void onSync() {
        connection();
    }

    @Override
    public void putThread(Element element, Thread thread) {
        element.thread = thread;
    }

    @Override
    public void putNext(Element first, Element second) {
        first.next = second;
    }

    @Override
    public void link(Entry first, Entry second) {
        first.next = second;
    }

    @Override
    public void link(Entry first, Entry second, Entry third) {
        first.next = second;
        second.next = third;
    }

    /** Puts second after the entry index links down the chain from first. */
    @Override
    public void insertAfter(Entry first, int index, Entry second) {
        Entry entry = first;
        for (int i = 0; i < index; i++) entry = entry.next;
        second.next = entry.next;
        entry.next = second;
    }

    @Override
    public boolean casWaiters(Row row, Element expected, Element update) {
        synchronized (row) {
            if (row.waiters != expected) return false;
            row.waiters = update;
            return true;
        }
    }

    @Override
    public boolean casListeners(Row row, ListenerEntry expected, ListenerEntry update) {
        synchronized (row) {
            if (row.listeners != expected) return false;
            row.listeners = update;
            return true;
        }
    }

    @Override
    public boolean casValue(Row row, Object expected, Object update) {
        synchronized (row) {
            if (row.value != expected) return false;
            row.value = update;
            return true;
        }
    }
}
