/*
 * Holds two fixed groups of collectors. Ten of them fill in hardware and system details on a
 * DeviceInfo, and five fill the identity and network fields of a DeviceContext. Both sets are
 * built once in the constructor and handed out as they are. Because they are HashSets, callers
 * can't rely on any order when running them.
 */
package app.device.collect;

import java.util.HashSet;
import java.util.Set;

import device.model.DeviceInfo;
import app.trust.model.DeviceContext;

public class CollectorRegistry {

    private final Set<Collector<DeviceInfo>> deviceInfoCollectors = new HashSet<Collector<DeviceInfo>>();
    private final Set<Collector<DeviceContext>> executionContextCollectors;

    public CollectorRegistry() {
        deviceInfoCollectors.add(new BatteryCollector());
        deviceInfoCollectors.add(new BuildInfoCollector());
        deviceInfoCollectors.add(new CameraCollector());
        deviceInfoCollectors.add(new ConfigurationCollector());
        deviceInfoCollectors.add(new ConfigInfoCollector());
        deviceInfoCollectors.add(new DisplayCollector());
        deviceInfoCollectors.add(new InputDeviceCollector());
        deviceInfoCollectors.add(new RuntimeCollector());
        deviceInfoCollectors.add(new SensorCollector());
        deviceInfoCollectors.add(new StorageCollector());

        executionContextCollectors = new HashSet<Collector<DeviceContext>>();
        executionContextCollectors.add(new AndroidIdCollector());
        executionContextCollectors.add(new UniqueIdCollector());
        executionContextCollectors.add(new DeviceNameCollector());
        executionContextCollectors.add(new MacAddressCollector());
        executionContextCollectors.add(new NetworkTypeCollector());
    }

    /**
     * Returns the live set itself, so anything a caller adds or removes changes what later callers
     * get.
     */
    public Set<Collector<DeviceInfo>> getDeviceInfoCollectors() {
        return deviceInfoCollectors;
    }

    public Set<Collector<DeviceContext>> getExecutionContextCollectors() {
        return executionContextCollectors;
    }

}
