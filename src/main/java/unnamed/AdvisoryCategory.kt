/*
 * Ties each advisory level to the line of business that AdvisoryState.brand reports and to four
 * link names.
 */
package unnamed

/**
 * The level of an advisory item, with the line of business and the link names that its
 * impressions and clicks are reported under.
 */
enum class AdvisoryCategory(
    val brand: AnalyticsLOB,
    val impressionLinkWithAdvisory: String,
    val impressionLinkWithoutAdvisory: String,
    val clickLinkWithAdvisory: String,
    val clickLinkWithoutAdvisory: String,
) {
    /**
     * Each level's link names begin with it: ALERT reports a view as alert_advisory_view with an
     * advisory or alert_messages_view without, and a tap as alert_advisory_tap or
     * alert_messages_tap.
     */
    ALERT(AnalyticsLOB.AIR, "alert_advisory_view", "alert_messages_view", "alert_advisory_tap", "alert_messages_tap"),
    WARNING(AnalyticsLOB.HOTEL, "warning_advisory_view", "warning_messages_view", "warning_advisory_tap", "warning_messages_tap"),
    NOTICE(AnalyticsLOB.CAR, "notice_advisory_view", "notice_messages_view", "notice_advisory_tap", "notice_messages_tap"),
    INFO(AnalyticsLOB.RAIL, "info_advisory_view", "info_messages_view", "info_advisory_tap", "info_messages_tap"),
}
