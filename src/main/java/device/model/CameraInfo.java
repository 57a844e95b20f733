/*
 * Plain data holder for one camera: facing and orientation as ints, a free-text info string and an
 * error message. Each field has one getter and one setter with no validation, and unset fields
 * read as 0 or null.
 */
package device.model;

public class CameraInfo {
    private String errorMessage;
    private int facing;
    private String info;
    private int orientation;

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getFacing() {
        return facing;
    }

    public String getInfo() {
        return info;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
