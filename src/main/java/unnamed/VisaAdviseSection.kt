/*
 * Advice section data: heading, close callback and list of items.
 */
package unnamed

data class VisaAdviseSection(
    val heading: String,
    val closeClickHandler: () -> Unit,
    val adviseList: List<VisaAdviseItem>,
)
