package unnamed

/** The screens' names in the analytics. */
object Analytics {
    enum class Screen { APPROVAL, CONFERMA, CAR_DETAILS, SEARCH_FORM }

    /** The confirmation screens' analytics names. */
    enum class AnalyticsScreen { CANCEL_CONFIRMATION }
}
