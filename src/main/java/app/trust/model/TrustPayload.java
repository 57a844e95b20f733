/*
 * Top-level object that the provider fills in, serializes to JSON and Base64-encodes. It carries
 * device info, execution context, configured dependencies, the root diagnostics, an overall status
 * and a schema version.
 */
package app.trust.model;

import java.util.ArrayList;
import java.util.List;

import device.model.DeviceInfo;

/**
 * A container for a Trust Payload
 */
public class TrustPayload {
    private DeviceInfo deviceInfo;
    private DeviceContext executionContext;
    /**
     * Starts as an empty list, so the provider can add its single blackbox dependency through the
     * getter without calling the setter first.
     */
    private List<DependencyPayload> configuredDependencies = new ArrayList<>();
    private Diagnostics diagnostics;
    /**
     * Remains INITIALIZATION until the provider sets COMPLETE or ERROR from the root diagnostics.
     */
    private PayloadStatus status = PayloadStatus.INITIALIZATION;
    /**
     * Defaults to 1, and no code in the provider changes it.
     */
    private int payloadSchemaVersion = 1;

    public List<DependencyPayload> getConfiguredDependencies() {
        return configuredDependencies;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public Diagnostics getDiagnostics() {
        return diagnostics;
    }

    public DeviceContext getExecutionContext() {
        return executionContext;
    }

    public int getPayloadSchemaVersion() {
        return payloadSchemaVersion;
    }

    public PayloadStatus getStatus() {
        return status;
    }

    public void setConfiguredDependencies(List<DependencyPayload> configuredDependencies) {
        this.configuredDependencies = configuredDependencies;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setDiagnostics(Diagnostics diagnostics) {
        this.diagnostics = diagnostics;
    }

    public void setExecutionContext(DeviceContext executionContext) {
        this.executionContext = executionContext;
    }

    public void setPayloadSchemaVersion(int payloadSchemaVersion) {
        this.payloadSchemaVersion = payloadSchemaVersion;
    }

    public void setStatus(PayloadStatus status) {
        this.status = status;
    }
}
