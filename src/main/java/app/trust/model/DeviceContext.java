/*
 * Mutable bag of execution-context values serialized inside the trust payload: placement and
 * reporting segment, network type, device identifiers, host and fingerprint. Every field has a
 * plain getter and setter with no validation. The provider takes an instance from the device info
 * fetcher. When that fetcher throws first, it uses a fresh one in which every string is null.
 */
package app.trust.model;

/**
 * Container for context of execution of the payload collection.
 */
public class DeviceContext {
    private String placement;
    /**
     * Defaults to 1, so a context that never had a page set, including the fallback one built when
     * collection fails, still reports page 1 rather than 0.
     */
    private int placementPage = 1;
    private String reportingSegment;

    private String networkType;
    private String imei;
    private String deviceId;
    private String deviceName;
    private String macAddress;
    private String host;
    private String androidId;
    private String fingerprint;

    public String getAndroidId() {
        return androidId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public String getHost() {
        return host;
    }

    public String getImei() {
        return imei;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getPlacement() {
        return placement;
    }

    public int getPlacementPage() {
        return placementPage;
    }

    public String getReportingSegment() {
        return reportingSegment;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setPlacementPage(int placementPage) {
        this.placementPage = placementPage;
    }

    public void setReportingSegment(String reportingSegment) {
        this.reportingSegment = reportingSegment;
    }
}
