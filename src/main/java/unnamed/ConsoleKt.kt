package unnamed

import crypto.strings.StringDecoder
import java.nio.charset.Charset
import kotlin.io.ReadAfterEOFException

/**
 * Prints the given message to the standard output stream.
 */
public inline fun print(message: Byte) {
    // Inline, so this body is copied into each caller, and a change here only takes effect once
    // callers are recompiled. The byte prints as its signed decimal value, for example -1.
    System.out.print(message)
}

/**
 * Prints the given message to the standard output stream.
 */
public inline fun print(message: Char) {
    // Prints the character itself, not its numeric code.
    System.out.print(message)
}

/**
 * Prints the given message to the standard output stream.
 */
public inline fun print(message: Double) {
    // Uses Java's Double string form, so 1.0 prints as 1.0 and 1e10 prints as 1.0E10.
    System.out.print(message)
}

/**
 * Prints the given message to the standard output stream.
 */
public inline fun print(message: Float) {
    System.out.print(message)
}

/**
 * Prints the given message to the standard output stream.
 */
public inline fun print(message: Int) {
    System.out.print(message)
}

/**
 * Prints the given message to the standard output stream.
 */
public inline fun print(message: Long) {
    System.out.print(message)
}

/**
 * Prints the given message to the standard output stream.
 */
public inline fun print(message: Any?) {
    // A null message prints as the text null.
    System.out.print(message)
}

/**
 * Prints the given message to the standard output stream.
 */
public inline fun print(message: Short) {
    System.out.print(message)
}

/**
 * Prints the given message to the standard output stream.
 */
public inline fun print(message: Boolean) {
    System.out.print(message)
}

/**
 * Prints the given message to the standard output stream.
 */
public inline fun print(message: CharArray) {
    // Goes through PrintStream's char array overload, so the characters are printed rather than
    // the array's identity.
    System.out.print(message)
}

/**
 * Prints the line separator to the standard output stream.
 */
public inline fun println() {
    System.out.println()
}

/**
 * Prints the given message and the line separator to the standard output stream.
 */
public inline fun println(message: Byte) {
    // The byte prints as its signed decimal value, not as a character.
    System.out.println(message)
}

/**
 * Prints the given message and the line separator to the standard output stream.
 */
public inline fun println(message: Char) {
    System.out.println(message)
}

/**
 * Prints the given message and the line separator to the standard output stream.
 */
public inline fun println(message: Double) {
    System.out.println(message)
}

/**
 * Prints the given message and the line separator to the standard output stream.
 */
public inline fun println(message: Float) {
    System.out.println(message)
}

/**
 * Prints the given message and the line separator to the standard output stream.
 */
public inline fun println(message: Int) {
    System.out.println(message)
}

/**
 * Prints the given message and the line separator to the standard output stream.
 */
public inline fun println(message: Long) {
    System.out.println(message)
}

/**
 * Prints the given message and the line separator to the standard output stream.
 */
public inline fun println(message: Any?) {
    // A null message prints as null followed by the line separator.
    System.out.println(message)
}

/**
 * Prints the given message and the line separator to the standard output stream.
 */
public inline fun println(message: Short) {
    System.out.println(message)
}

/**
 * Prints the given message and the line separator to the standard output stream.
 */
public inline fun println(message: Boolean) {
    System.out.println(message)
}

/**
 * Prints the given message and the line separator to the standard output stream.
 */
public inline fun println(message: CharArray) {
    // Prints the characters of the array, then the line separator.
    System.out.println(message)
}

/**
 * Reads a line of input from the standard input stream using the default charset.
 *
 * @return the line read or `null` if no line could be read.
 */
public fun readLine(): String? = LineReader.readLine(System.`in`, Charset.defaultCharset())

/**
 * Reads a line of input from the standard input stream.
 *
 * @return the line read.
 * @throws ReadAfterEOFException if no line could be read
 */
@SinceKotlin("1.6")
public fun readLineOrThrow(): String = readLine() ?: throw ReadAfterEOFException(StringDecoder.decode("PVC1Pg"))

/**
 * Reads a line of input from the standard input stream.
 *
 * @return the line read or `null` if no line could be read.
 */
@SinceKotlin("1.6")
public fun readLineOrNull(): String? = readLine()
