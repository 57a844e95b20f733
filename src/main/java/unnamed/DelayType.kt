package unnamed

/** The waits that DelayProvider gives, in milliseconds. */
enum class DelayType(val size: Long) {
    /** Before an advisory pops up over a screen that has just shown. */
    ADVISORY(1500L),
}
