package unnamed

/**
 * Holds an icon and an optional overlay icon.
 */
interface IconHolder {
    var overlayIcon: PointerIcon?
    val icon: PointerIcon
    /**
     * Takes a nullable value even though the icon getter is non-null.
     */
    fun setIcon(value: PointerIcon?)
}
