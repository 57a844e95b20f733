package unnamed

/**
 * Holds a name.
 */
class NamedItem(val name: String)
