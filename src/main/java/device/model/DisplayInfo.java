/*
 * Mutable record of display measurements: width and height as ints, and density, scaled density
 * and horizontal and vertical dpi as floats. Each field has a bare getter and setter with no unit
 * conversion or checks, so values read back exactly as they were set. Unset fields read as 0 or
 * 0.0.
 */
package device.model;

public class DisplayInfo {
    private float density;
    private int height;
    private float scaledDensity;
    private int width;
    private float xdpi;
    private float ydpi;

    public float getDensity() {
        return density;
    }

    public int getHeight() {
        return height;
    }

    public float getScaledDensity() {
        return scaledDensity;
    }

    public int getWidth() {
        return width;
    }

    public float getXdpi() {
        return xdpi;
    }

    public float getYdpi() {
        return ydpi;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setScaledDensity(float scaledDensity) {
        this.scaledDensity = scaledDensity;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setXdpi(float xdpi) {
        this.xdpi = xdpi;
    }

    public void setYdpi(float ydpi) {
        this.ydpi = ydpi;
    }
}
