/*
 * Holds an input-device count and a list of device descriptions; the count is stored separately,
 * and nothing here keeps it equal to the list size.
 */
package device.model;

import java.util.List;

public class InputDeviceInfo {
    private int deviceCount;


    private List<String> devices;

    public int getDeviceCount() {
        return deviceCount;
    }

    public List<String> getDevices() {
        return devices;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public void setDevices(List<String> devices) {
        this.devices = devices;
    }
}
