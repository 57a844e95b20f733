/*
 * Builds a StorageInfo from three static Environment queries about primary external storage and
 * sets it on the DeviceInfo, replacing any earlier value; the Context argument is not read.
 */
package app.device.collect;

import android.content.Context;
import android.os.Environment;

import device.model.DeviceInfo;
import device.model.StorageInfo;

/**
 * 获取有关设备外存的信息.
 *
 */

public class StorageCollector implements Collector<DeviceInfo> {
    @Override
    public void collectAndSet(Context context, DeviceInfo deviceInfo) {
        // 外部存储
        StorageInfo storage = new StorageInfo();
        storage.setExternalStorageIsEmulated(Environment.isExternalStorageEmulated());
        storage.setExternalStorageIsRemovable(Environment.isExternalStorageRemovable());
        storage.setExternalStorageState(Environment.getExternalStorageState());
        deviceInfo.setStorage(storage);
    }
}
