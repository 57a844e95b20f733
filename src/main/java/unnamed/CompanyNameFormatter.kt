/*
 * Trims surrounding whitespace from the name and turns null into an empty string.
 */
package unnamed

/** The company name as the message headers show it: trimmed, empty where there is none. */
class CompanyNameFormatter {
    fun format(company: String?): String = company?.trim().orEmpty()
}
