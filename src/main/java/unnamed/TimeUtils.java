package unnamed;

public final class TimeUtils {

    /**
     * If millis equals -1, return -1. If not, return millis / 1000.
     */
    public static int millisToSeconds(int millis) {
        // -1 is kept as a sentinel; 1999 ms gives 1.
        if (millis == -1) {
            return -1;
        } else {
            return millis / 1000;
        }
    }
}
