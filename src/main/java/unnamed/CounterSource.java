/*
 * Read-only int counters that implementations supply on top of MetricsBase.
 */
package unnamed;

public interface CounterSource extends MetricsBase {
    int getKeyCount();

    int getAccountCount();

    int getDeviceCount();

    int getRetryCount();

}
