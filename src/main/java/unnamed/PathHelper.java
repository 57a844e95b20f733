package unnamed;

/**
 * Helper class to generate commonly used paths for drawing data points like
 * lines between two points, rectangles, etc.
 */
public final class PathHelper {

    /**
     * Adds a line between point A and point B and closes the contour.
     * This is done without resetting the passed in path.
     *
     * @param outPath Path instance that is modified to append the line
     * @param ax      x position of the start position of the line
     * @param ay      y position of the start position of the line
     * @param bx      x position of the end position of the line
     * @param by      y position of the end position of the line
     */
    public static void addTwoPointPath(Vector2 outPath, float ax, float ay, float bx, float by) {
        // Starts a new contour, so any contours already in outPath are kept.
        outPath.moveTo(ax, ay);
        outPath.lineTo(bx, by);
        // Closing joins B back to A, so the contour runs from A to B and back.
        outPath.close();
    }
}
