/*
 * Exposes a webkit config object through the Chromium boundary interface, with each getter
 * forwarding to the wrapped config.
 */
package unnamed;

import org.chromium.support_lib_boundary.SpeculativeLoadingConfigBoundaryInterface;

public class SpeculativeLoadingConfigAdapter implements SpeculativeLoadingConfigBoundaryInterface {
    public final androidx.webkit.f config;

    public SpeculativeLoadingConfigAdapter(androidx.webkit.f config) {
        this.config = config;
    }

    @Override
    public int getMaxPrefetches() {
        // Returns config.a() unchanged, with no range check or conversion.
        return config.a();
    }

    @Override
    public int getPrefetchTTLSeconds() {
        return config.b();
    }
}
