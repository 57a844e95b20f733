package unnamed

/** The line of business under which a screen's page views are tracked. */
typealias PageCategory = AnalyticsLOB
