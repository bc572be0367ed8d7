package compat;

import android.view.Display;

import base.Host;

/** The host's display, as API 30 gives it. */
public final class DisplayApi30 {

    public static Display getDisplay(Host host) {
        return host.getDisplay();
    }
}
