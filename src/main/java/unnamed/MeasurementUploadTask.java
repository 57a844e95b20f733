/*
 * Upload job that, when called, prepares the owner's service, checks the owner's uploader with
 * ComponentChecks.requireReady, and returns the bytes from uploading the stored event with the
 * stored origin.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzbf;

import java.util.concurrent.Callable;

public final class MeasurementUploadTask implements Callable<byte[]> {
    public final zzbf event;
    public final String origin;
    public final MeasurementBinder owner;

    /**
     * The parameter order (owner, event, origin) differs from the field order, and str becomes the
     * origin.
     */
    public MeasurementUploadTask(MeasurementBinder owner, zzbf event, String str) {
        this.event = event;
        this.origin = str;
        this.owner = owner;
    }

    @Override
    public final byte[] call()
            throws Exception {
        MeasurementBinder.serviceOf(owner).prepare();
        EventUploader n = owner.core.uploader;
        ComponentChecks.requireReady(n);
        // Returns the bytes produced by the upload.
        return n.upload(event, origin);
    }
}
