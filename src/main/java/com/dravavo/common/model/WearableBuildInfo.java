/*
 * A model of three strings with getters and no setters. The three-argument constructor fills it on
 * the sending side, and the no-argument one exists for reading it back from JSON.
 */
package com.dravavo.common.model;

/**
 * The watch's make, model and Android version, sent to the phone with a crash report.
 */
public class WearableBuildInfo implements JsonObject {

    private String manufacturer;
    private String model;
    private String androidVersion;

    /**
     * Leaves every field null until they are read in from JSON.
     */
    public WearableBuildInfo() {
    }

    public WearableBuildInfo(String manufacturer, String model, String androidVersion) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.androidVersion = androidVersion;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }
}
