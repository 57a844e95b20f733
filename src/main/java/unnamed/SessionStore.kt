package unnamed

/**
 * What is kept of the way the user last signed in.
 */
interface SessionStore {
    fun saveLoginSource(source: String)

    /** The signed-in traveller's company; null when there is none. */
    fun currentCompany(): String?

    /** The signed-in traveller's company id; -1 when there is none. */
    fun getCompanyId(): Int
}
