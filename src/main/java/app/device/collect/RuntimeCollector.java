/*
 * Takes a snapshot of the Java runtime's processor count and heap figures into a RuntimeInfo on
 * the DeviceInfo.
 */
package app.device.collect;

import android.content.Context;

import device.model.RuntimeInfo;
import device.model.DeviceInfo;

public class RuntimeCollector implements Collector<DeviceInfo> {

    @Override
    public void collectAndSet(Context context, DeviceInfo deviceInfo) {
        RuntimeInfo runtimeInfo = new RuntimeInfo();
        Runtime runtime = Runtime.getRuntime();
        runtimeInfo.setAvailableProcessors(runtime.availableProcessors());
        // The memory values are in bytes and describe the heap as allocated now, while maxMemory
        // is the limit it may grow to.
        runtimeInfo.setFreeMemory(runtime.freeMemory());
        runtimeInfo.setTotalMemory(runtime.totalMemory());
        runtimeInfo.setMaxMemory(runtime.maxMemory());
        deviceInfo.setRuntime(runtimeInfo);
    }
}
