package com.fongmi.android.tv;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.player.PlayerPresenter;

/** The application: shared Gson, the current player, and the main and background threads. */
public class App extends Application {

    public static App instance;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public final Gson gson = new Gson();
    public PlayerPresenter player;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App get() {
        return instance;
    }

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /** Plays the given URL in the current player, as the floating window does. */
    public static void setView(String url) {
        if (instance.player != null) instance.player.url = url;
    }
}
