/*
 * Extends PixelSink with one operation that takes a rectangle, a source int array with an offset,
 * and a destination array.
 */
package unnamed;

public interface PixelTransfer extends PixelSink {
    void transferPixels(int x, int y, int width, int height, int[] src, int offset, int[] dst);
}
