/*
 * Holds one group of timelines, with an optional title and optional footer dialog buttons.
 */
package unnamed

data class TimelineSection(
    val title: String? = null,
    val timelines: List<Timeline>,
    val footerAttributes: DialogButtons? = null
)
