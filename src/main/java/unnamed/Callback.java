/*
 * Receives notifications when a request finishes, when an event occurs, when a navigation
 * completes and when a request closes. NullCallback does nothing with them except pass each
 * parameter marked non-null to NullChecks.requireParameter, with a label per parameter.
 */
package unnamed;

import support.crypto.StringDecoder;

public interface Callback {
    void onRequest(@NonNull2 CallRequest request, @CanBeNull CustomAnnotations customAnnotations, @NonNull2 EventTime finishedAt);

    void onEvent(@NonNull2 CallEvent event);

    void onNavigation(
            @NonNull2 NavigationEvent navigation,
            @NonNull2 EventTime originalStartedAt,
            @NonNull2 EventTime finishedAt,
            @NonNull2 CustomAnnotations customAnnotations);

    void onClose(@NonNull2 CallRequest request);

    /** Implementation of {@link Callback} that ignores any callback invocation. */
    final class NullCallback implements Callback {
        /**
         * Shared instance, so callers need not allocate a new no-op callback.
         */
        @NonNull2 public static final NullCallback INSTANCE = new NullCallback(0);

        public NullCallback() {}

        @Override
        public void onRequest(
                @NonNull2 CallRequest request,
                @CanBeNull CustomAnnotations customAnnotations,
                @NonNull2 EventTime finishedAt) {
            // customAnnotations is not checked here because onRequest marks it as nullable.
            NullChecks.requireParameter(request, StringDecoder.decode("PVCUHh"));
            NullChecks.requireParameter(finishedAt, StringDecoder.decode("PVCUTF"));
        }

        @Override
        public void onEvent(@NonNull2 CallEvent event) {
            NullChecks.requireParameter(event, StringDecoder.decode("PVCUTV"));
        }

        @Override
        public void onNavigation(
                @NonNull2 NavigationEvent navigation,
                @NonNull2 EventTime originalStartedAt,
                @NonNull2 EventTime finishedAt,
                @NonNull2 CustomAnnotations customAnnotations) {
            NullChecks.requireParameter(navigation, StringDecoder.decode("PVCUTP"));
            NullChecks.requireParameter(originalStartedAt, StringDecoder.decode("PVCUTY"));
            NullChecks.requireParameter(finishedAt, StringDecoder.decode("PVCUTA"));
            // Checked here, unlike in onRequest, because onNavigation marks customAnnotations
            // non-null.
            NullChecks.requireParameter(customAnnotations, StringDecoder.decode("PVCUTO"));
        }

        @Override
        public void onClose(@NonNull2 CallRequest request) {
            NullChecks.requireParameter(request, StringDecoder.decode("PVCUTB"));
        }

        /**
         * The int argument is ignored, so this builds the same object as the no-argument
         * constructor.
         */
        public NullCallback(int i) {}
    }
}
