/*
 * Builds a trust payload from two independent sources, the blackbox fetcher and the device info
 * fetcher, giving each its own timing and Diagnostics. It merges the results, serializes them to
 * JSON, Base64-encodes the text and saves it in the PayloadStore. The two sources run either one
 * after the other on the caller's thread or as two tasks on the shared executor. The async entry
 * points run the whole build on that executor, and getCachedPayload just reads back the last
 * stored string.
 */
package app.trust.fetch;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;

import device.model.DeviceInfo;
import app.trust.config.ResultCallback;
import app.trust.model.DependencyPayload;
import app.trust.model.TrustPayload;
import app.trust.model.DeviceContext;
import app.trust.model.Diagnostics;
import app.trust.model.PayloadStatus;
import renteLio.n0tWk5.nFR469.n6Wyr1.qKBzP1.BlackboxFetcher;
import renteLio.n0tWk5.nFR469.n6Wyr1.qKBzP1.DeviceInfoFetcher;
import renteLio.n0tWk5.nFR469.n6Wyr1.vYY0L5.PayloadStore;

import pO6qW1.n2Q3F1.StringDecoder;

import unnamed.JsonSerializer;
import unnamed.JsonBuilder;
import unnamed.Pair;

/**
 *  Trust payload provider service. This component is responsible for building encoded trustPayload based
 *  on the provided services and settings.
 */
public class TrustPayloadProvider {

    static final String EMPTY_IOVATION_ERROR_MSG = StringDecoder.decode("PVjV");
    static final String IOVATION_DEPENDENCY = StringDecoder.decode("PVjP");

    private final PayloadStore payloadStore;
    private final BlackboxFetcher iovationFetcher;
    private final DeviceInfoFetcher deviceInfoFetcher;
    private final ExecutorService executorService;
    private final JsonSerializer gson;

    public TrustPayloadProvider(PayloadStore payloadStore, BlackboxFetcher iovationFetcher, DeviceInfoFetcher deviceInfoFetcher, ExecutorService executorService) {
        this.payloadStore = payloadStore;
        this.iovationFetcher = iovationFetcher;
        this.deviceInfoFetcher = deviceInfoFetcher;
        this.executorService = executorService;
        var gsonBuilder = new JsonBuilder();
        gsonBuilder.nulls = true;
        gson = gsonBuilder.build();
    }

    /**
     * Builds, encodes and stores in that order, and returns the same string it stored, so a later
     * getCachedPayload call sees exactly what this caller received.
     */
    private String buildAndStorePayload(Context context, boolean useParallelExecution) {
        String encodedPayload = encodePayload(buildTrustPayload(context, useParallelExecution));
        payloadStore.storePayload(encodedPayload);
        return encodedPayload;
    }
    private String buildAndStorePayload(String reportingSegment, Context context, boolean useParallelExecution) {
        String encodedPayload = encodePayload(buildTrustPayload(context, useParallelExecution));
        payloadStore.storePayload(encodedPayload);
        return encodedPayload;
    }

    /**
     * Time is measured from before getData. A non-empty result returns a COMPLETE dependency with
     * error-free diagnostics. An empty result or an exception falls through to a REQUESTED
     * dependency that carries a decoded placeholder and one error entry.
     */
    private Pair<DependencyPayload, Diagnostics> fetchBlackboxPayload(Context context) {
        var startTs = System.currentTimeMillis();
        var dependencyName = StringDecoder.decode("PVjY");
        Diagnostics diagnostics = new Diagnostics(dependencyName);
        DependencyPayload dependencyPayload;
        try {
            var payload = this.iovationFetcher.getData(context);
            diagnostics.setTimeToProducePayload(System.currentTimeMillis() - startTs);
            if (payload == null || payload.isEmpty()) {
                diagnostics.getErrors().add("Empty iovation blackbox");
            } else {
                dependencyPayload = new DependencyPayload(dependencyName, payload, PayloadStatus.COMPLETE);
                return new Pair<>(dependencyPayload, diagnostics);
            }
        } catch (Exception e) {
            diagnostics.getErrors().add(e.getMessage());
        }
        // Sets the duration again so that a getData call that threw still gets a duration
        // recorded.
        diagnostics.setTimeToProducePayload(System.currentTimeMillis() - startTs);
        dependencyPayload = new DependencyPayload(dependencyName, StringDecoder.decode("PVjA"), PayloadStatus.REQUESTED);
        return new Pair<>(dependencyPayload, diagnostics);
    }

    /**
     * Starts from empty DeviceInfo and DeviceContext objects so both stay non-null even when the
     * fetcher throws. If collectDeviceInfo succeeds but collectExecContext throws, the collected
     * info is kept alongside a blank context. The returned diagnostics has no name.
     */
    private Pair<Pair<DeviceInfo, DeviceContext>, Diagnostics> collectDeviceData(Context context) {
        var startTs = System.currentTimeMillis();
        var deviceInfo = new DeviceInfo();
        var deviceContext = new DeviceContext();
        var diagnostics = new Diagnostics();

        try {
            deviceInfo = this.deviceInfoFetcher.collectDeviceInfo(context);
            deviceContext = this.deviceInfoFetcher.collectExecContext(context);
        } catch (Exception e) {
            diagnostics.getErrors().add(e.getMessage());
        }
        diagnostics.setTimeToProducePayload(System.currentTimeMillis() - startTs);
        var pair = new Pair<>(deviceInfo, deviceContext);
        return new Pair<>(pair, diagnostics);
    }

    private String encodePayload(TrustPayload trustPayload) {
        // Turns the JSON into UTF-8 bytes and then Base64 with NO_WRAP, which gives a single line
        // with no inserted line breaks.
        return Base64.encodeToString(gson.toJson(trustPayload).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public TrustPayload buildTrustPayload(Context context, boolean useParallelExecution) {
        Pair<DependencyPayload, Diagnostics> blackboxResult;
        Pair<Pair<DeviceInfo, DeviceContext>, Diagnostics> deviceInfoResult;

        if (!useParallelExecution) {
            blackboxResult = fetchBlackboxPayload(context);
            deviceInfoResult = collectDeviceData(context);
        } else {
            // Submits both tasks before waiting on either, so the two fetches overlap; each get()
            // then blocks until its own task finishes.
            var fetchBlackboxTask = executorService.submit(() -> fetchBlackboxPayload(context));
            var deviceInfoTask = executorService.submit(() -> collectDeviceData(context));
            try {
                blackboxResult = fetchBlackboxTask.get();
            } catch (ExecutionException | InterruptedException e) {
                // A failed or interrupted task is rerun inline on the calling thread, so both
                // results are non-null before they are merged.
                blackboxResult = fetchBlackboxPayload(context);
            }
            try {
                deviceInfoResult = deviceInfoTask.get();
            } catch (ExecutionException | InterruptedException e) {
                deviceInfoResult = collectDeviceData(context);
            }
        }
        // The device diagnostics becomes the root, and the blackbox diagnostics is nested under it
        // as a dependency.
        var diagnostics = deviceInfoResult.second;
        diagnostics.getDependencies().add(blackboxResult.second);

        // Only root errors decide the status. For example, an empty blackbox records its error in
        // the nested entry, the root list stays empty, and the status is COMPLETE.
        var status = diagnostics.getErrors().isEmpty() ? PayloadStatus.COMPLETE : PayloadStatus.ERROR;
        var trustPayload = new TrustPayload();
        // The payload always holds exactly one configured dependency, the blackbox result.
        trustPayload.getConfiguredDependencies().add(blackboxResult.first);
        trustPayload.setDiagnostics(diagnostics);
        trustPayload.setDeviceInfo(deviceInfoResult.first.first);
        trustPayload.setExecutionContext(deviceInfoResult.first.second);
        trustPayload.setStatus(status);
        return trustPayload;
    }

    /**
     * Performs no build; the result is only as fresh as the last buildAndStorePayload call and
     * reflects no later change.
     */
    public String getCachedPayload(String reportingSegment) {
        return payloadStore.getStoredPayload();
    }

    /**
     * Runs the parallel build from inside an executor task, which submits two more tasks to the
     * same executor; the callback is invoked on the executor thread.
     */
    public void getPayloadAsync(String reportingSegment, Context context, ResultCallback<String> callback) {
        executorService.execute(() -> {
            var encodedPayload = buildAndStorePayload(reportingSegment, context, true);
            callback.call(encodedPayload);
        });
    }

    /**
     * Runs both fetches sequentially on the caller's thread and blocks until the payload is
     * stored.
     */
    public String getPayloadSync(String reportingSegment, Context context) {
        return buildAndStorePayload(reportingSegment, context, false);
    }

    /**
     * Sets the segment on the fetcher before scheduling, so the background collection reads the
     * new value; the result is only stored, never returned.
     */
    public void requestPayloadCollection(Context context, String reportingSegment) {
        this.deviceInfoFetcher.setReportingSegment(reportingSegment);
        executorService.execute(() -> buildAndStorePayload(null, context, true));
    }
}
