/*
 * Reads the vendor, version and extension strings of the current OpenGL ES context and stores them
 * as an OpenGLInfo on the DeviceInfo.
 */
package app.device.collect;

import android.content.Context;
import android.opengl.GLES20;

import device.model.OpenGLInfo;
import device.model.DeviceInfo;

public class OpenGlCollector implements Collector<DeviceInfo> {

    @Override
    public void collectAndSet(Context context, DeviceInfo executionInfo) {
        OpenGLInfo openGLInfo = new OpenGLInfo();
        // These calls only return values when a GL context is current on the calling thread.
        openGLInfo.setVendor(GLES20.glGetString(GLES20.GL_VENDOR));
        openGLInfo.setVersion(GLES20.glGetString(GLES20.GL_VERSION));
        openGLInfo.setExtensions(GLES20.glGetString(GLES20.GL_EXTENSIONS));
        executionInfo.setOpenGLInfo(openGLInfo);
    }

}
