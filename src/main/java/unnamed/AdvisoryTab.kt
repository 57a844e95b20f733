/*
 * Each tab carries its title as a string resource id, not as text.
 */
package unnamed

import com.dravavo.app.R

/** The tabs of the advisory screen, in the order in which they show. */
enum class AdvisoryTab(val titleRes: Int) {
    TRAVEL_ADVISORIES(R.string.travel_advisories),
    TRAVELER_MESSAGES(R.string.traveler_messages),
}
