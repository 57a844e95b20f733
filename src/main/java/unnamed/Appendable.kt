package unnamed

/**
 * Appends all [CharSequence] elements of the vararg [value] to this instance.
 *
 * @return The [Appendable] instance specified as a receiver for easy chain calling.
 */
public fun <T : Appendable> T.appendAll(vararg value: CharSequence): T {
    // Values are appended in argument order; an empty vararg leaves the receiver unchanged.
    value.forEach { append(it) }
    return this
}

/** Appends [element], converted by [transform] if one is given, otherwise as text. */
fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    when {
        // A given transform always takes precedence over the type checks below.
        transform != null -> {
            this.append(transform(element))
            return
        }
        // This check also matches null, so a null element goes to append(CharSequence?), which
        // writes "null" under the Appendable contract.
        element is CharSequence? -> {
            this.append(element as CharSequence?)
            return
        }
        element is Char -> {
            this.append(element as Char)
            return
        }
        else -> {
            this.append(element.toString())
            return
        }
    }
}

@SinceKotlin("1.4")
public fun Appendable.appendLine(): Appendable = append('\n')

/**
 * Appends the specified character sequence and a newline character to this [Appendable].
 */
@SinceKotlin("1.4")
public fun Appendable.appendLine(value: CharSequence): Appendable = append(value).appendLine()


/**
 * Appends the specified character and a newline character to this [Appendable].
 */
@SinceKotlin("1.4")
public fun Appendable.appendLine(value: Char): Appendable = append(value).appendLine()

/**
 * Appends the characters from startIndex up to but not including endIndex. The cast assumes append
 * returns the receiver itself.
 */
@SinceKotlin("1.4")
@Suppress("UNCHECKED_CAST")
fun <T : Appendable> T.appendRange(value: CharSequence, startIndex: Int, endIndex: Int): T = 
    append(value, startIndex, endIndex) as T
