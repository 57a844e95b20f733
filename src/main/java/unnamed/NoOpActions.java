/*
 * Static entry points that take the listed values and do nothing with them.
 */
package unnamed;

public class NoOpActions {
    public static void start() {
    }

    public static void stop() {
    }

    public static void setVolume(int value) {
    }

    public static void setBrightness(int value) {
    }

    public static void setMode(int value) {
    }

    public static void setLabel(String value) {
    }
}
