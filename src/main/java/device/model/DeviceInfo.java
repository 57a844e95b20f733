/*
 * Aggregate that collectors fill one section at a time: build, battery, configuration, input
 * devices, sensors, display, cameras, OpenGL, storage and runtime. Each setter replaces one whole
 * section, and any section that is never set stays null. Lists are stored by reference, so changes
 * a caller makes after setSensors or setCameras show through this object.
 */
package device.model;

import java.util.List;

/**
 * Holds one reference per section and does no copying or validation; BatteryCollector and
 * StorageCollector each build a fresh object and pass it to the matching setter.
 */
public class DeviceInfo {
    // build
    private BuildInfo build;

    // 电池
    private BatteryInfo battery;

    /*---------- config begin ----------*/
    // device config
    private DeviceConfig config;
    // service configuration info
    private ConfigurationInfo2 configurationInfo;
    // input devices
    private InputDeviceInfo inputDevice;
    /*---------- config end ----------*/

    /*---------- Sensors begin ----------*/
    // 传感器
    private List<String> sensors;
    /*---------- Sensors end ----------*/

    /*---------- Display Metrics begin ----------*/
    // display metrics
    private DisplayInfo displayMetrics;
    /*---------- Display Metrics end ----------*/

    /*---------- Camera begin ----------*/
    // the list of all camera in the device
    private List<CameraInfo> cameras;
    /*---------- Camera end ----------*/

    /*---------- OpenGL begin ----------*/
    // openGL info
    private OpenGLInfo openGLInfo;
    /*---------- OpenGL end ----------*/

    /*---------- storage begin ----------*/
    private StorageInfo storage;
    /*---------- storage end ----------*/

    /*---------- runtime begin ----------*/
    private RuntimeInfo runtime;
    /*---------- runtime end ----------*/


    public BatteryInfo getBattery() {
        return battery;
    }

    public BuildInfo getBuild() {
        return build;
    }

    public DeviceConfig getConfig() {
        return config;
    }

    public ConfigurationInfo2 getConfigurationInfo() {
        return configurationInfo;
    }

    public DisplayInfo getDisplayMetrics() {
        return displayMetrics;
    }

    public InputDeviceInfo getInputDevice() {
        return inputDevice;
    }

    public OpenGLInfo getOpenGLInfo() {
        return openGLInfo;
    }

    public RuntimeInfo getRuntime() {
        return runtime;
    }

    public List<String> getSensors() {
        return sensors;
    }

    public StorageInfo getStorage() {
        return storage;
    }

    /**
     * Replaces the whole battery section; BatteryCollector passes a new BatteryInfo on each run,
     * so earlier values are not merged.
     */
    public void setBattery(BatteryInfo battery) {
        this.battery = battery;
    }

    public void setBuild(BuildInfo build) {
        this.build = build;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list are visible here.
     */
    public void setCameras(List<CameraInfo> cameras) {
        this.cameras = cameras;
    }

    public void setConfig(DeviceConfig config) {
        this.config = config;
    }

    public void setConfigurationInfo(ConfigurationInfo2 configurationInfo) {
        this.configurationInfo = configurationInfo;
    }

    public void setDisplayMetrics(DisplayInfo displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

    public void setInputDevice(InputDeviceInfo inputDevice) {
        this.inputDevice = inputDevice;
    }

    public void setOpenGLInfo(OpenGLInfo openGLInfo) {
        this.openGLInfo = openGLInfo;
    }

    public void setRuntime(RuntimeInfo runtime) {
        this.runtime = runtime;
    }

    /**
     * Sensor entries are plain strings, and the list is kept by reference like the camera list.
     */
    public void setSensors(List<String> sensors) {
        this.sensors = sensors;
    }

    /**
     * StorageCollector calls this on each run, replacing the previous StorageInfo.
     */
    public void setStorage(StorageInfo storage) {
        this.storage = storage;
    }
}
