package app.ui.dialog;

import app.ui.base.BaseActivity;

/** Opens the subtitle dialog on the screen it holds. */
public class SubtitleLauncher {

    public final BaseActivity fragmentHolder;

    public SubtitleLauncher(BaseActivity fragmentHolder) {
        this.fragmentHolder = fragmentHolder;
    }
}
