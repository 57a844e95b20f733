/*
 * Mutable snapshot of a device configuration: font scale, keyboard and navigation states, locale
 * and UI mode as text, mobile country and network codes, orientation, screen sizes and layout, and
 * touchscreen type. Each field has a plain getter and setter with no validation or conversion, so
 * each int keeps the code chosen by whatever fills it. Fields that are never set read as 0, 0.0 or
 * null, and callers cannot tell these apart from real zero values.
 */
package device.model;

public class DeviceConfig {
    /**
     * Stored as a double, so a float source widens without loss.
     */
    private double fontScale;
    private int hardKeyboardHidden;
    private int keyboard;
    private int keyboardHidden;
    /**
     * The locale is kept as text in whatever format the filler supplies.
     */
    private String locale;
    /**
     * Country and network codes are ints, so a network code written with a leading zero, such as
     * 01, is stored as 1.
     */
    private int mcc;
    private int mnc;
    private int navigation;
    private int navigationHidden;
    private int orientation;
    /**
     * No unit conversion happens in this class; the screen sizes are stored exactly as given.
     */
    private int screenHeightDp;
    private int screenLayout;
    private int screenWidthDp;
    private int smallestScreenWidthDp;
    private int touchscreen;
    /**
     * Unlike the other mode fields, the UI mode is a String, so its setter takes text and not a
     * numeric code.
     */
    private String uiMode;

    public double getFontScale() {
        return fontScale;
    }

    public int getHardKeyboardHidden() {
        return hardKeyboardHidden;
    }

    public int getKeyboard() {
        return keyboard;
    }

    public int getKeyboardHidden() {
        return keyboardHidden;
    }

    public String getLocale() {
        return locale;
    }

    public int getMcc() {
        return mcc;
    }

    public int getMnc() {
        return mnc;
    }

    public int getNavigation() {
        return navigation;
    }

    public int getNavigationHidden() {
        return navigationHidden;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getScreenHeightDp() {
        return screenHeightDp;
    }

    public int getScreenLayout() {
        return screenLayout;
    }

    public int getScreenWidthDp() {
        return screenWidthDp;
    }

    public int getSmallestScreenWidthDp() {
        return smallestScreenWidthDp;
    }

    public int getTouchscreen() {
        return touchscreen;
    }

    public String getUiMode() {
        return uiMode;
    }

    public void setFontScale(double fontScale) {
        this.fontScale = fontScale;
    }

    public void setHardKeyboardHidden(int hardKeyboardHidden) {
        this.hardKeyboardHidden = hardKeyboardHidden;
    }

    public void setKeyboard(int keyboard) {
        this.keyboard = keyboard;
    }

    public void setKeyboardHidden(int keyboardHidden) {
        this.keyboardHidden = keyboardHidden;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMcc(int mcc) {
        this.mcc = mcc;
    }

    public void setMnc(int mnc) {
        this.mnc = mnc;
    }

    public void setNavigation(int navigation) {
        this.navigation = navigation;
    }

    public void setNavigationHidden(int navigationHidden) {
        this.navigationHidden = navigationHidden;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setScreenHeightDp(int screenHeightDp) {
        this.screenHeightDp = screenHeightDp;
    }

    public void setScreenLayout(int screenLayout) {
        this.screenLayout = screenLayout;
    }

    public void setScreenWidthDp(int screenWidthDp) {
        this.screenWidthDp = screenWidthDp;
    }

    public void setSmallestScreenWidthDp(int smallestScreenWidthDp) {
        this.smallestScreenWidthDp = smallestScreenWidthDp;
    }

    public void setTouchscreen(int touchscreen) {
        this.touchscreen = touchscreen;
    }

    public void setUiMode(String uiMode) {
        this.uiMode = uiMode;
    }
}
