/* Stand-in for androidx FragmentManager (not served here): the fragments an activity holds. */
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentManager {

    private final FragmentActivity activity;
    private final List<Fragment> fragments = new ArrayList<>();

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    void add(Fragment fragment) {
        fragment.activity = activity;
        fragments.add(fragment);
    }

    public List<Fragment> getFragments() {
        return Collections.unmodifiableList(fragments);
    }
}
