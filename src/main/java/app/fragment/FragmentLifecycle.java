/*
 * Wraps a fragment and exposes it as its LifecycleOwner.
 */
package app.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

public final class FragmentLifecycle {
    public final LifecycleOwner owner;

    public FragmentLifecycle(final Fragment fragment) {
        // AndroidX Fragment implements LifecycleOwner, so it is stored directly.
        this.owner = fragment;
    }
}
