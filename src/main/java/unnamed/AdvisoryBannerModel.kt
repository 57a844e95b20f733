/*
 * AdvisoryBannerComposer picks the banner's text from type and calls onClick on a tap.
 */
package unnamed

/** What the banner shows, and what a tap on it does. */
class AdvisoryBannerModel(val type: AdvisoryBannerType, val onClick: () -> Unit)

enum class AdvisoryBannerType { ADVISORY, TRAVELER_MESSAGES }
