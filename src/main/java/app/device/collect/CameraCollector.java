/*
 * Builds one CameraInfo per camera that the CameraManager reports and stores the list on the
 * DeviceInfo. Each entry records the sensor orientation, the lens facing and, on API 28 and later,
 * the version info. Nothing is read unless the CAMERA permission check returns 0. In that case,
 * and when the manager or the id list is missing, an empty list is still set. A failure on one
 * camera goes into that camera's error message, and the loop moves on to the next camera.
 */
package app.device.collect;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import java.util.ArrayList;

import device.model.CameraInfo;
import device.model.DeviceInfo;

import unnamed.PermissionChecker;

public class CameraCollector implements Collector<DeviceInfo> {

    /**
     * Returns null instead of throwing when the camera service can't be reached, so the caller
     * treats that case the same as having no cameras.
     */
    private static String[] listCameraIds(CameraManager manager) {
        try {
            return manager.getCameraIdList();
        } catch (CameraAccessException e) {
            e.getLocalizedMessage();
        }
        return null;
    }

    @Override
    public void collectAndSet(Context context, DeviceInfo deviceInfo) {
        ArrayList<CameraInfo> cameraInfos = new ArrayList<CameraInfo>();
        try {
            if (PermissionChecker.check(context, "android.permission.CAMERA") == 0) {
                CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                if (manager != null) {
                    String[] camaraIds = listCameraIds(manager);
                    if (camaraIds != null) {
                        for (String cameraId : camaraIds) {
                            CameraInfo info = new CameraInfo();
                            try {
                                CameraCharacteristics cameraInfo = manager.getCameraCharacteristics(cameraId);
                                // INFO_VERSION only exists from API 28, so older devices leave
                                // that field unset.
                                if (Build.VERSION.SDK_INT >= 28) {
                                    info.setInfo(cameraInfo.get(CameraCharacteristics.INFO_VERSION));
                                }
                                info.setOrientation(cameraInfo.get(CameraCharacteristics.SENSOR_ORIENTATION).intValue());
                                info.setFacing(cameraInfo.get(CameraCharacteristics.LENS_FACING).intValue());
                            } catch (Exception e) {
                                e.getLocalizedMessage();
                                info.setErrorMessage("CAMERA:" + e.getLocalizedMessage());
                            }
                            cameraInfos.add(info);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        // Runs after every failure path, so the DeviceInfo always receives a list, possibly empty,
        // and never null.
        deviceInfo.setCameras(cameraInfos);
    }

}
