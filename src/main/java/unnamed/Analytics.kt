/*
 * Nests two enums of screen names for the analytics, Screen and AnalyticsScreen.
 */
package unnamed

/** The screens' names in the analytics. */
object Analytics {
    enum class Screen { APPROVAL, CONFERMA, CAR_DETAILS, SEARCH_FORM, UNBOOKED_ITEM_CHECKOUT }

    /** The names of the screens that give theirs through getScreen (the acknowledgements, the confirmations). */
    enum class AnalyticsScreen { ACKNOWLEDGEMENTS, CANCEL_CONFIRMATION }
}
