package app.ui.base;

import androidx.fragment.app.FragmentActivity;

/** The base of the app's screens: an activity that holds fragments and dialogs. */
public class BaseActivity extends FragmentActivity {
}
