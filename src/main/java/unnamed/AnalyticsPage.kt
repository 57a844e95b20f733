/*
 * Analytics pages, each tied to the line of business its events report.
 */
package unnamed

/** The pages that the analytics report, each under its line of business. */
enum class AnalyticsPage(val lob: AnalyticsLOB) {
    RAIL_DISCOUNT_CARDS(AnalyticsLOB.RAIL)
}
