/* Stand-in for androidx Fragment (not served here): a part of a screen that a FragmentManager holds. */
package androidx.fragment.app;

public class Fragment {

    FragmentActivity activity;

    public FragmentActivity getActivity() {
        return activity;
    }
}
