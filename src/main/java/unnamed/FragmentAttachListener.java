package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Listener that is tied to a specific {@link FragmentManager} to listen for its {@link Fragment} children
 * attaching.
 */
public interface FragmentAttachListener {
    /**
     * @param fm The {@link FragmentManager} instance the {@code fragment} was attached to
     * @param fragment The fragment that has been attached to the fragment manager
     */
    @ApiTargets
    void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment fragment);
}
