/*
 * Each constant holds the __typename string that a content block's GraphQL response carries.
 */
package unnamed

/** The GraphQL type names of the content blocks of an expense tab. */
enum class ContentTypes(val typename: String) {
    SEARCH_PANEL("ExpenseSearchPanel"),
    EXPENSE_LIST("ExpenseListContent"),
}
