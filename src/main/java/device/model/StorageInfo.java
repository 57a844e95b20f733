/*
 * Carries three facts about external storage that StorageCollector copies straight from
 * Environment: whether it is emulated, whether it is removable, and its state string. The setters
 * store values as given, and the boolean getters add an is prefix, giving names such as
 * isExternalStorageIsEmulated.
 */
package device.model;

public class StorageInfo {
    private boolean externalStorageIsEmulated;
    private boolean externalStorageIsRemovable;
    /**
     * Null until set; StorageCollector fills it with the string that
     * Environment.getExternalStorageState returns.
     */
    private String externalStorageState;

    public String getExternalStorageState() {
        return externalStorageState;
    }

    public boolean isExternalStorageIsEmulated() {
        return externalStorageIsEmulated;
    }

    public boolean isExternalStorageIsRemovable() {
        return externalStorageIsRemovable;
    }

    public void setExternalStorageIsEmulated(boolean externalStorageIsEmulated) {
        this.externalStorageIsEmulated = externalStorageIsEmulated;
    }

    public void setExternalStorageIsRemovable(boolean externalStorageIsRemovable) {
        this.externalStorageIsRemovable = externalStorageIsRemovable;
    }

    public void setExternalStorageState(String externalStorageState) {
        this.externalStorageState = externalStorageState;
    }
}
