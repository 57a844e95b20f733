package unnamed

/**
 * Something that can report whether it is checked.
 */
interface Checkable {
    /**
     * Queries whether this is checked.
     *
     * @return true if checked, false otherwise.
     */
    fun isChecked(): Boolean
}
