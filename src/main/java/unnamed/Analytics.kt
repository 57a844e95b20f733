package unnamed

/** The screens' names in the analytics. */
object Analytics {
    enum class Screen { APPROVAL, CONFERMA, SEARCH_FORM }
}
