/*
 * Holds one public int constant, ZERO, whose value is 0.
 */
package unnamed;

public class Defaults4 {

    public static final int ZERO = 0;
}
