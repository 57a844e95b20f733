package unnamed

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** The pages of a screen's tabs, one fragment each. */
abstract class FragmentTabsAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior)
