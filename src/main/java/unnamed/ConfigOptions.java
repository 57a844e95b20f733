/*
 * Holds an int array, a nullable retry policy and flag bits, all taken from a Builder when build
 * is called. The Builder defaults to an empty array and ResourceIds.Defaults.FLAGS. resolveRetries
 * prefers the policy's retry count over a fallback supplied by the caller.
 */
package unnamed;

public class ConfigOptions {
    @NonNull
    @Repeated
    public final int[] values;
    @MaybeNull
    public final RetryPolicy retryPolicy;
    @IntFlags
    public final int flags;

    public ConfigOptions(ConfigOptions.Builder builder) {
        // Stores the builder's array by reference, so later changes to that array, or to the one
        // getValues returns, are seen by this object.
        this.values = ConfigOptions.Builder.getValues(builder);
        this.retryPolicy = ConfigOptions.Builder.getRetryPolicy(builder);
        this.flags = ConfigOptions.Builder.getFlags(builder);
    }

    @NonNull
    public static ConfigOptions create() {
        Builder builder = new Builder();
        builder.setRetryPolicy(RetryPolicy.createDefault());
        return builder.build();
    }

    @IntFlags
	public int getFlags() {
        return this.flags;
    }

    @MaybeNull
	public RetryPolicy getRetryPolicy() {
        return this.retryPolicy;
    }

    @NonNull
    @Repeated
    public int[] getValues() {
        return this.values;
    }

    /**
     * Falls back to defaultValue when there is no policy or its retries is 0. For example, retries
     * 3 with default 5 gives 3, and retries 0 gives 5.
     */
    @IntDefault
    public int resolveRetries(@IntDefault int defaultValue) {
        RetryPolicy policy = this.retryPolicy;
        int retries;
        if (policy != null) {
            retries = policy.retries;
            if (retries != 0) {
                defaultValue = retries;
            }
        }

        return defaultValue;
    }

    public static class Builder {
        @IntFlags
        public int flags;
        @MaybeNull
        public RetryPolicy retryPolicy;
        @NonNull
        @Repeated
        public int[] values;

        public Builder() {
            this.values = new int[0];
            this.flags = ResourceIds.Defaults.FLAGS;
        }

        /**
         * These static accessors read the builder's fields for the ConfigOptions constructor.
         */
        public static int[] getValues(ConfigOptions.Builder builder) {
            return builder.values;
        }

        public static RetryPolicy getRetryPolicy(ConfigOptions.Builder builder) {
            return builder.retryPolicy;
        }

        public static int getFlags(ConfigOptions.Builder builder) {
            return builder.flags;
        }

        @NonNull
        public ConfigOptions build() {
            return new ConfigOptions(this);
        }

        @NonNull
        @BuilderAnnotation
        public ConfigOptions.Builder setFlags(@IntFlags int flags) {
            this.flags = flags;
            return this;
        }

        @NonNull
        @BuilderAnnotation
        public ConfigOptions.Builder setRetryPolicy(@MaybeNull RetryPolicy retryPolicy) {
            // Null is accepted and makes resolveRetries return its fallback.
            this.retryPolicy = retryPolicy;
            return this;
        }

        @NonNull
        @BuilderAnnotation
        public ConfigOptions.Builder setValues(@NonNull @Repeated int[] values) {
            this.values = values;
            return this;
        }
    }
}
