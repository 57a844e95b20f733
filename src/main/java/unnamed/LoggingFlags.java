/*
 * Holds one compile-time constant flag, set to false.
 */
package unnamed;

public class LoggingFlags {
    public static final boolean ENABLED = false;
}
