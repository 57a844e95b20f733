/*
 * Mutable holder for five configuration values: the OpenGL ES version as text, and four int fields
 * for input features, keyboard type, navigation and touchscreen kind. Each field has a plain
 * getter and setter with no checks, so the ints keep whatever encoding the filler uses. Unset ints
 * read as 0 and an unset version reads as null.
 */
package device.model;

public class ConfigurationInfo2 {
    private String glesVersion;
    private int inputFeatures;
    private int keyboardType;
    private int navigation;
    private int touchScreen;

    public String getGlesVersion() {
        return glesVersion;
    }

    public int getInputFeatures() {
        return inputFeatures;
    }

    public int getKeyboardType() {
        return keyboardType;
    }

    public int getNavigation() {
        return navigation;
    }

    public int getTouchScreen() {
        return touchScreen;
    }

    public void setGlesVersion(String glesVersion) {
        this.glesVersion = glesVersion;
    }

    public void setInputFeatures(int inputFeatures) {
        this.inputFeatures = inputFeatures;
    }

    public void setKeyboardType(int keyboardType) {
        this.keyboardType = keyboardType;
    }

    public void setNavigation(int navigation) {
        this.navigation = navigation;
    }

    public void setTouchScreen(int touchScreen) {
        this.touchScreen = touchScreen;
    }
}
